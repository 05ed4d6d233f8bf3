/*
 * Checks the two choices of the "me" tab's customer-service sheet. A phone call starts only once
 * CALL_PHONE is granted, and a QQ chat starts only once a package with QQ's name is installed. The
 * contact helper re-opens the sheet and checks its labels before every choice.
 */
package com.valvito.freshsale.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.me.MeJobsBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ThreeItemSelectDialogTest extends MeJobsBase {

    /** Taps "联系客服" on the "me" tab, then one of the sheet's choices. */
    private static void contact(MainActivity main, int choice) {
        click(main, R.id.fragment_me_contact_text_view);
        // The dialog shown most recently is taken as the sheet, so the tap above must open it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("拔打电话", text(sheet.findViewById(R.id.item0)));
        assertEquals("客服QQ", text(sheet.findViewById(R.id.item1)));
        sheet.findViewById(choice).performClick();
        idle();
    }

    @Test
    public void customerServiceIsCalledAfterThePermissionOrReachedOnQq() {
        login("13800000030");
        MainActivity main = meTab();
        contact(main, R.id.item0);
        // the permission is asked for, and no call placed
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Granting on the application lets the second tap pass the permission check and place the
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact(main, R.id.item0);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12300000000", call.getDataString());

        // Emptying the queue makes the null check below see only the QQ tap.
        shadowOf(main).clearNextStartedActivities();
        contact(main, R.id.item1);
        // With no QQ package installed, the QQ choice starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package under QQ's name is what lets the next tap start the chat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        contact(main, R.id.item1);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=1234567890", chat.getDataString());
    }
}
