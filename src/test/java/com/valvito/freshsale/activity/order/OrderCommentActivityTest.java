/*
 * Walks a VIP order to delivery and rates it on the rating screen with stars, text, anonymity and
 * one album photo. It then checks the comment on the product's comments screen and through the
 * goods API. Before the detail screen's button leads to the rating, the order is paid with
 * balance, shipped on the stub server and confirmed as received. The photo is a generated noise
 * PNG, and the test waits until the image list grows by one after the upload. A rating screen
 * opened for order "0" shows that submitting without a loaded order leaves the screen open.
 */
package com.valvito.freshsale.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.valvito.freshsale.CheckoutTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.goods.GoodsCommentsActivity;
import com.valvito.freshsale.http.response.ResComment;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.item.OrderCommentImageItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderCommentActivityTest extends CheckoutTestBase {

    /** A photo in the album: a 1600 x 1200 PNG of noise, well over Luban's 100 KB. */
    private static File photo() throws IOException {
        // A fixed seed of 7 gives the same noise on every run, and random pixels compress poorly,
        // so the PNG stays large.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        int[] pixels = new int[1600 * 1200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        bitmap.setPixels(pixels, 0, 1600, 0, 0, 1600, 1200);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void rateADeliveredOrderWithStarsTextAndAnAlbumPhotoAndTheCommentShowsOnTheProduct() throws IOException {
        login(VIP);
        address("会员小鲜", "建设路 18 号", true);
        ResOrderDetail order = order(108, 2, null);
        payWithBalance(order.id);
        ShopServer.ship(order.id);
        // blockingGet waits for the confirm-receipt call, so the order is already received when
        // the detail screen loads.
        orders().confirmReceiveOrder(String.valueOf(order.id)).blockingGet();
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", String.valueOf(order.id)));
        click(detail, R.id.order_detail_cancel);
        OrderCommentActivity comment = follow(detail);

        // five stars to start with; unchecking the fourth leaves three
        comment.findViewById(R.id.order_comment_forth_evaluate).performClick();
        // The third star stays checked after the fourth is tapped.
        assertTrue(((CheckBox) comment.findViewById(R.id.order_comment_third_evaluate)).isChecked());
        type(comment, R.id.order_comment_edit_text, "蛋很新鲜，包装完好");
        comment.findViewById(R.id.order_comment_anonymous).performClick();

        // The storage permission is granted before the image row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = comment.findViewById(R.id.order_comment_upload_image_list);
        row(images, 0).performClick();
        idle();
        // The chooser is the dialog fragment tagged "time"; its item1 starts an
        // ACTION_OPEN_DOCUMENT intent, as the next check shows.
        DialogFragment choose = (DialogFragment) comment.getSupportFragmentManager().findFragmentByTag("time");
        choose.getDialog().findViewById(R.id.item1).performClick();
        idle();
        Intent album = shadowOf(comment).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, album.getAction());
        File photo = photo();
        // Returns the photo's file URI as the result of that album intent.
        shadowOf(comment).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The compression and upload finish off the main thread, so the test polls until the
        // adapter holds two items, one more than before.
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        assertEquals(2, images.getAdapter().getItemCount());
        // The first adapter item holds the server path that the upload returned, for example
        // /upload/comment/123.jpg.
        String url = ((OrderCommentImageItem) ((FastItemAdapter<?>) images.getAdapter()).getAdapterItem(0)).imageUrl;
        // Luban wrote the PNG as a JPEG before it went up
        assertTrue(url, url.matches("/upload/comment/\\d+\\.jpg"));

        shadowOf(comment).clickMenuItem(R.id.menu_feedback_commit);
        idle();
        assertTrue(comment.isFinishing());
        // 提交 on an order whose detail did not load sends nothing
        OrderCommentActivity gone = open(OrderCommentActivity.class, new Intent().putExtra("orderId", "0"));
        shadowOf(gone).clickMenuItem(R.id.menu_feedback_commit);
        idle();
        assertFalse(gone.isFinishing());
        // is_comment of 1 on the rated order shows that the first submission reached the server.
        assertEquals(1, view(order.id).is_comment);

        GoodsCommentsActivity comments = open(GoodsCommentsActivity.class, new Intent().putExtra("goodsId", "108"));
        View newest = row((RecyclerView) comments.findViewById(R.id.group_goods_list), 0);
        assertEquals("蛋很新鲜，包装完好", text(newest.findViewById(R.id.commentsInfo)));
        assertEquals("匿名用户", text(newest.findViewById(R.id.userName)));
        assertTrue(((CheckBox) newest.findViewById(R.id.order_comment_third_evaluate)).isChecked());
        // Third star checked and fourth not is the three-star rating, which the API confirms below
        // with star 3.
        assertFalse(((CheckBox) newest.findViewById(R.id.order_comment_forth_evaluate)).isChecked());
        List<ResComment> held = goods().getGoodsComments("108").blockingGet().list;
        // The stored comment image is the same path that the rating screen showed after the
        // upload.
        assertEquals(url, held.get(0).comment_images);
        assertEquals(3, held.get(0).star);
    }
}
