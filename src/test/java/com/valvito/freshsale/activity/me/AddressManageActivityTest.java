/*
 * Runs the address list and its add and edit forms against the checkout server. Addresses are
 * seeded through address(...) and read back through addresses(); the forms are reached with
 * follow() and closed with returnTo(). The first test adds an address through the city dialog and
 * the area list, makes it the default, edits it, deletes the other, and checks what the server
 * holds. The second checks the form's refusals and the city dialog's locate button.
 */
package com.valvito.freshsale.activity.me;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.valvito.freshsale.CheckoutTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressManageActivityTest extends CheckoutTestBase {

    @Test
    public void addAnAddressThroughTheCityPickerAndAreaListThenMakeItDefaultEditItAndDeleteTheOther() {
        login("13800138001");
        // One default address is seeded, so the list starts with a single row.
        address("张三", "玉林北路 3 号", true);
        AddressManageActivity list = open(AddressManageActivity.class);
        RecyclerView rows = list.findViewById(R.id.address_list);
        assertEquals(1, rows.getAdapter().getItemCount());

        click(list, R.id.address_add_action);
        AddressAddActivity add = follow(list);
        type(add, R.id.address_receiver, "王小鲜");
        type(add, R.id.address_tel, "13711112222");
        // City and district are filled before the detail field; the district cannot be chosen
        // before a city.
        pickChenghua(add);
        type(add, R.id.address_detail, "建设路 18 号 3 栋");
        click(add, R.id.address_save);
        // returnTo brings the form's result back to the list, which then shows the new row.
        returnTo(list, add);

        assertEquals(2, rows.getAdapter().getItemCount());
        // The new address is added as row 1 and starts out not default, since 张三's address already
        // is.
        View added = row(rows, 1);
        assertEquals("王小鲜  13711112222", text(added.findViewById(R.id.item_address_username)));
        assertFalse(((CheckBox) added.findViewById(R.id.item_address_manage_checkbox)).isChecked());
        // Checking row 1 makes it the default and unchecks row 0, so only one address is default
        // at a time.
        added.findViewById(R.id.item_address_manage_checkbox).performClick();
        idle();
        assertTrue(((CheckBox) row(rows, 1).findViewById(R.id.item_address_manage_checkbox)).isChecked());
        assertFalse(((CheckBox) row(rows, 0).findViewById(R.id.item_address_manage_checkbox)).isChecked());

        row(rows, 1).findViewById(R.id.item_address_manage_edit).performClick();
        idle();
        AddressEditActivity edit = follow(list);
        // The edit form opens filled with the saved district.
        assertEquals("成华区", text(edit, R.id.address_district));
        type(edit, R.id.address_detail, "建设路 20 号");
        click(edit, R.id.address_save);
        returnTo(list, edit);
        assertEquals("建设路 20 号", text(row(rows, 1).findViewById(R.id.item_address_info)));

        // Deleting 张三's address asks first; confirm() answers the dialog and returns its message
        // for the check.
        row(rows, 0).findViewById(R.id.item_address_manage_delete).performClick();
        idle();
        assertEquals("确定要删除此地址吗？", confirm());
        assertEquals(1, rows.getAdapter().getItemCount());

        // The server keeps only the edited address, with its district and the default flag set to
        // 1.
        List<ResAddress> held = addresses().getAddressList().blockingGet();
        assertEquals(1, held.size());
        assertEquals("王小鲜", held.get(0).receiver);
        assertEquals("建设路 20 号", held.get(0).detail);
        assertEquals(510108, held.get(0).district_id);
        assertEquals(1, held.get(0).is_default);
    }

    @Test
    public void theFormLocatesTheCityAndAsksForACityBeforeItsAreasAndForEveryFieldAndAMobileNumber() {
        login("13800138001");
        AddressManageActivity list = open(AddressManageActivity.class);
        click(list, R.id.address_add_action);
        AddressAddActivity add = follow(list);

        // The district picker refuses before a city is chosen and starts no screen.
        click(add, R.id.address_district);
        assertEquals("请先选择城市", toast());
        assertNull(shadowOf(add).getNextStartedActivity());

        // An empty form is refused with one message covering all the missing fields.
        click(add, R.id.address_save);
        assertEquals("请填写完整的收货信息", toast());

        type(add, R.id.address_receiver, "王小鲜");
        type(add, R.id.address_detail, "建设路 18 号");
        // 定位 in the city picker, before any screen has located the device: its city and area
        click(add, R.id.address_city);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("成都市", text(add, R.id.address_city));
        assertEquals("成华区", text(add, R.id.address_district));
        // A landline-style number is refused as not a mobile number; the form stays open and the
        // server holds no address.
        type(add, R.id.address_tel, "028-8000");
        click(add, R.id.address_save);
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(add.isFinishing());
        assertTrue(addresses().getAddressList().blockingGet().isEmpty());
    }

    /** 成都市 from the city picker, then 成华区 from the area list. */
    private static void pickChenghua(AddressAddActivity add) {
        click(add, R.id.address_city);
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, cities.getListView().getAdapter().getCount());
        cities.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("成都市", text(add, R.id.address_city));
        click(add, R.id.address_district);
        AreaListActivity areas = follow(add);
        View chenghua = row(areas.findViewById(R.id.area_list), 4);
        assertEquals("成华区", text(chenghua.findViewById(R.id.areaValue)));
        chenghua.performClick();
        returnTo(add, areas);
        assertEquals("成华区", text(add, R.id.address_district));
    }
}
