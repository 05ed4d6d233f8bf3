/*
 * Opens the apple product's detail page from the home list and checks each value it shows from the
 * server data: the images in the pager and in the detail image list, name, current, original and
 * member prices, origin and spec. It then checks the comment summary and the comments page it
 * leads to. Last, it checks the text the share button hands to the system chooser.
 */
package com.valvito.freshsale.activity.goods;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valvito.freshsale.R;
import com.valvito.freshsale.ShopTestBase;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailActivityCommonTest extends ShopTestBase {

    @Test
    public void aProductShowsItsImagesPricesSpecsAndCommentsAndIsShared() {
        ActivityController<MainActivity> home = launch(MainActivity.class, null);
        // row finds the home-list item whose text matches the product name; clicking it starts the
        // detail page, which follow then builds.
        row(home.get().findViewById(R.id.mainList), R.id.itemGoods, "烟台红富士苹果").performClick();
        ActivityController<GoodsDetailActivityCommon> detail = follow(home, GoodsDetailActivityCommon.class);
        GoodsDetailActivityCommon screen = detail.get();

        ViewGroup images = screen.findViewById(R.id.iv_good_detai_img);
        // The image slot holds a ViewPager as its first child, with one page for the single image.
        assertEquals(1, ((ViewPager) images.getChildAt(0)).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.goodsDetialImages)).getAdapter().getItemCount());
        assertEquals("烟台红富士苹果", text(screen, R.id.goods_detail_name));
        assertEquals("¥6.80", text(screen, R.id.goods_detail_price));
        assertEquals("¥8.80", text(screen, R.id.tv_good_detail_original_price_info));
        assertEquals("会员价：¥6.20", text(screen, R.id.goodsDetailVipPrice));
        assertEquals("山东烟台", text(screen, R.id.goods_detail_candi));
        assertEquals("500g", text(screen, R.id.goods_detail_guige));

        // two comments, the latest shown; the comment page lists both, the anonymous one unnamed
        assertEquals("商品评价(2)", text(screen, R.id.goods_detail_comments_total_desc));
        assertEquals("个头均匀。", text(screen, R.id.goods_detail_latest_comment_info));
        click(screen, R.id.ll_good_comment_layer);
        ActivityController<GoodsCommentsActivity> comments = follow(detail, GoodsCommentsActivity.class);
        RecyclerView list = comments.get().findViewById(R.id.group_goods_list);
        // The list opens with the comment the detail page calls latest, so it runs newest first.
        assertEquals(Arrays.asList("匿名用户", "小王"), texts(list, R.id.userName));
        assertEquals(Arrays.asList("个头均匀。", "很甜很脆，下次还买。"), texts(list, R.id.commentsInfo));

        // The comment page is closed and the detail page resumed before share is tapped on it.
        back(comments, detail);

        // share hands the name and the link to the share sheet
        click(screen, R.id.iv_good_detai_share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share tap starts a chooser; the actual send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("烟台红富士苹果", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the product's short description followed by a space and the image
        // link.
        assertEquals("脆甜多汁 产地直发 http://images.example/shop/img/red.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
