/*
 * Follows the invite screen from the me tab and reads its QR code by decoding the shown bitmap
 * with ZXing. It then fetches the decoded address from the stub server to confirm that the page
 * names the inviter. The same test taps the code to enlarge it, long-presses it to save it under
 * external storage, and shares the link through a chooser. The second test puts a plain file where
 * the save folder belongs, so saving fails and the failure toast shows.
 */
package com.valvito.freshsale.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.PictureViewComponent;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendActivityTest extends MeJobsBase {

    /** What a phone's camera reads from the QR code. */
    private static String scan(Bitmap qr) throws Exception {
        // Copies the bitmap's ARGB pixels into one array, row by row with a stride equal to the
        // width, which is the layout RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code, so it decodes without
        // searching a larger picture; getText returns the encoded string.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void theInviteLinkIsAQrCodeToEnlargeSaveAndShare() throws Exception {
        login("13800000029");
        MainActivity main = meTab();
        click(main, R.id.fragment_me_invite_text_view);
        InviteFriendActivity invite = next(main, InviteFriendActivity.class);
        ImageView qr = invite.findViewById(R.id.invite_qr_image_view);
        // The drawable is cast to BitmapDrawable; any other drawable type fails the test here.
        String link = scan(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertEquals("http://shop.example//shop/html/register/index.html?ids=10002", link);
        // Fetching the decoded link shows that the code points at a page the server serves for
        // this inviter.
        assertTrue(page(link).contains("您的好友 鲜友0029（138****0029）邀请您加入宜鲜生。"));

        click(invite, R.id.invite_qr_image_view);
        Intent large = shadowOf(invite).getNextStartedActivity();
        assertEquals(PictureViewComponent.class.getName(), large.getComponent().getClassName());
        ArrayList<String> images = large.getStringArrayListExtra(PictureViewComponent.IMAGES);
        // The enlarge intent carries a file path rather than the bitmap, so the image must already
        // exist on disk.
        assertTrue(new File(images.get(0)).isFile());

        qr.performLongClick();
        assertEquals("二维码保存成功", toast());
        // The folder holds exactly one file after a single long press.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "宜生鲜").list().length);

        click(invite, R.id.invite_share_text_view);
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请您加入宜鲜生APP", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text ends with the same decoded link, so the QR code and the shared message
        // agree.
        assertEquals("选购更多优惠新鲜水果 " + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aQrCodeThatCannotBeWrittenIsNotSaidToBeSaved() throws Exception {
        // a file where the folder should be: the storage takes no image
        assertTrue(new File(Environment.getExternalStorageDirectory(), "宜生鲜").createNewFile());
        // This test neither logs in nor goes through the me tab; only the failing save is checked.
        InviteFriendActivity invite = open(InviteFriendActivity.class);
        invite.findViewById(R.id.invite_qr_image_view).performLongClick();
        assertEquals("二维码保存失败", toast());
    }
}
