/*
 * Drives the account info screen as a signed-in user. The first test sets an avatar from the
 * album, a nickname through ModifyUserNameActivity, a sex and a birthday. It checks each change
 * against the server's login/refresh answer, the user stored in Room and the me tab after home
 * resumes. The second test feeds the album two files that the upload refuses and reads the failure
 * toasts. Screens reached for a result are built separately, so their results are handed back with
 * receiveResult.
 */
package com.valvito.freshsale.activity.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.valvito.freshsale.AccountTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.http.response.ResUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountInfoActivityTest extends AccountTestBase {

    /**
     * An opaque colour for the test photo; isBlue compares a decoded pixel with it exactly.
     */
    private static final int BLUE = Color.rgb(46, 134, 193);

    @Test
    public void theProfileTakesAnAlbumAvatarANicknameASexAndABirthday() throws IOException {
        login("13800138000");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity main = home.get();
        click(main, R.id.fragment_me_user_icon_image_view);
        AccountInfoActivity info = next(AccountInfoActivity.class);
        assertEquals("鲜友8000", text(info, R.id.accountInfoName));
        assertEquals("女", text(info, R.id.accountInfoSex));

        // 头像: 相册 gives back a picture the user took earlier
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.accountInfoPortraitLayer);
        // Item 1 of the portrait list dialog is the album, and the intent it starts must carry
        // request code 111.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(111, album.requestCode);
        // An empty pick is delivered first, then the photo's file URI.
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, null); // a picker that hands back nothing
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // String.valueOf turns a null img into "null", so the wait keeps polling until an upload
        // path is stored.
        waitFor(() -> String.valueOf(storedUser().img).startsWith("/upload/user/"));
        String avatar = storedUser().img;
        assertTrue(avatar, avatar.startsWith("/upload/user/"));

        click(info, R.id.accountInfoNameLayer);
        ShadowActivity.IntentForResult rename = shadowOf(info).getNextStartedActivityForResult();
        // The rename screen is built with the intent the info screen started for a result, and its
        // edit field must already show the current name.
        ModifyUserNameActivity name = Robolectric.buildActivity(ModifyUserNameActivity.class, rename.intent).setup().get();
        assertEquals("鲜友8000", text(name, R.id.modifyUserNameEdit));
        type(name, R.id.modifyUserNameEdit, "小鲜新名");
        shadowOf(name).clickMenuItem(R.id.menu_address_edit_save);
        idle();
        assertTrue(name.isFinishing());
        waitFor(() -> "小鲜新名".equals(storedUser().name));
        // These screens were built separately, so nothing carries the result between them; the
        // finished screen's code and intent are handed back by hand.
        shadowOf(info).receiveResult(rename.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        idle();
        assertEquals("小鲜新名", text(info, R.id.accountInfoName));

        click(info, R.id.accountInfoSexLayer);
        // Item 0 is 男, which the server then holds as sex "1".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        idle();
        assertEquals("男", text(info, R.id.accountInfoSex));

        click(info, R.id.accountInfoBirthdayLayer);
        // DatePicker months start at 0, so month 4 is May and the screen shows 1990-05-20.
        datePicker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).updateDate(1990, 4, 20);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1990-05-20", text(info, R.id.accountInfoBirthday));

        // Called with the app's token, login/refresh returns the user as the server now holds it.
        JsonObject user = server("login/refresh", token()).getAsJsonObject("data").getAsJsonObject("user");
        assertEquals(avatar, user.get("img").getAsString());
        assertEquals("小鲜新名", user.get("name").getAsString());
        assertEquals("1", user.get("sex").getAsString());
        assertEquals("1990-05-20", user.get("birthday").getAsString());

        // back on the "me" tab, which reads the user again
        waitFor(() -> "1990-05-20".equals(storedUser().birthday));
        ResUser stored = storedUser();
        assertEquals(avatar, stored.img);
        // Finishing the info screen and pausing and resuming home makes the me tab read the stored
        // user again; the avatar arrives later, so the test waits for a blue centre pixel.
        info.finish();
        home.pause().resume();
        idle();
        assertEquals("小鲜新名", text(main, R.id.fragment_me_user_name_text_view));
        ImageView icon = main.findViewById(R.id.fragment_me_user_icon_image_view);
        waitFor(() -> isBlue(icon.getDrawable()));
        assertTrue(String.valueOf(icon.getDrawable()), isBlue(icon.getDrawable()));
    }

    @Test
    public void aPictureThatCannotBeCompressedOrIsRefusedSaysTheUploadFailed() throws IOException {
        // The login screen is the context that starts the info screen for the user stored in Room.
        AccountInfoActivity.startAccountInfoActivity(login("13800138000"), storedUser());
        AccountInfoActivity info = next(AccountInfoActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // over 100 KB, so it is compressed, but no image
        pick(info, "broken.png", new byte[200 * 1024]);
        // The picked file is 200 × 1024 = 204800 zero bytes, so it is compressed, but it holds no
        // image to decode; the toast wait lasts 10 s at most.
        waitFor(() -> String.valueOf(toast()).startsWith("上传失败：cannot decode"));
        assertTrue(toast(), toast().startsWith("上传失败：cannot decode"));
        // small, so sent as it is, and the server takes images only
        pick(info, "notes.txt", "购物清单".getBytes("UTF-8"));
        waitFor(() -> "上传失败：只能上传图片".equals(toast()));
        assertEquals("上传失败：只能上传图片", toast());
    }

    /** 头像: 相册 gives back a file of the app's with this name and content. */
    private static void pick(AccountInfoActivity info, String name, byte[] content) throws IOException {
        // Writes the file into the app's files directory, then goes through the portrait dialog's
        // item 1 and returns the file's URI as the album's pick.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), content);
        click(info, R.id.accountInfoPortraitLayer);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A photo in the app's files, as the album hands it over: solid blue. */
    private static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // A 200×150 ARGB bitmap filled with BLUE and saved as lossless PNG, so every pixel decodes
        // back to exactly BLUE.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean isBlue(Drawable d) {
        // Any drawable that is not a BitmapDrawable counts as not blue; otherwise only the centre
        // pixel is compared.
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == BLUE;
    }

    private static DatePicker datePicker(View v) {
        // Depth-first search of the dialog's views for the first DatePicker, returning null when
        // there is none.
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
