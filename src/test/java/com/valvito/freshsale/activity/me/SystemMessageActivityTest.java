/*
 * Checks that the me tab's unread badges count the system messages, that the message screen lists
 * them in the server's order, and that both badges are hidden when the user comes back to the main
 * screen after reading.
 */
package com.valvito.freshsale.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class SystemMessageActivityTest extends MeJobsBase {

    @Test
    public void readingTheMessagesTakesTheUnreadCountOffHomeAndMe() {
        login("13800000027");
        MainActivity main = meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.textNumValue).getVisibility());
        // The badge count of 2 matches the two rows that the message screen lists below.
        assertEquals("2", text(main, R.id.fragment_me_message_num_text_view));

        click(main, R.id.textNumValue);
        SystemMessageActivity messages = next(main, SystemMessageActivity.class);
        List<View> rows = rows((RecyclerView) messages.findViewById(R.id.system_message_list));
        assertEquals(2, rows.size());
        assertEquals("每日 9:00-21:00 分时段配送，满39元免配送费，也可到自提点自提。", text(rows.get(0), R.id.item_system_message_content));
        assertEquals("新人专享满30减5优惠券，去“领券中心”领取吧。", text(rows.get(1), R.id.item_system_message_content));

        // back() pauses and resumes the main screen; after that, the badge next to the tab and the
        // one on the me page are both GONE.
        back(main);
        assertEquals(View.GONE, main.findViewById(R.id.textNumValue).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_me_message_num_text_view).getVisibility());
    }
}
