/*
 * Drives the feedback screen in Robolectric through the helpers of MeJobsBase. It checks that a
 * logged-in user's text reaches the stub shop server prefixed with their phone number. It also
 * checks that an empty submission is refused with a toast while the screen stays open.
 */
package com.valvito.freshsale.activity.me;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends MeJobsBase {

    @Test
    public void feedbackIsSentWithTheUsersPhoneAndKeptByTheServer() {
        login("13800000028");
        MainActivity main = meTab();
        click(main, R.id.fragment_me_feedback_text_view);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        // The phone field shows the number masked: the first three and last four digits are kept,
        // and the middle four become asterisks.
        assertEquals("138****0028", text(feedback, R.id.feedback_phone_edit_text));
        type(feedback, R.id.feedback_edit_text, "希望多上些进口水果");
        shadowOf(feedback).clickMenuItem(R.id.menu_feedback_commit);
        // idle() runs the queued main-looper work, so the submission's toast and finish have
        // happened before the checks.
        idle();
        assertEquals("提交成功！", toast());
        assertTrue(feedback.isFinishing());
        assertEquals("13800000028: 希望多上些进口水果", ShopServer.feedback());
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheScreenStays() {
        login("13800000128");
        // A null intent opens the screen directly and skips the me tab, since only the refusal is
        // under test.
        FeedbackActivity feedback = show(FeedbackActivity.class, null);
        shadowOf(feedback).clickMenuItem(R.id.menu_feedback_commit);
        idle();
        assertEquals("请填写 500 字以内的反馈内容", toast());
        assertFalse(feedback.isFinishing());
        // The server's stored feedback is still empty, so nothing was sent.
        assertEquals("", ShopServer.feedback());
    }
}
