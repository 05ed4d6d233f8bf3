/*
 * Connects a GoodsDetailActivityCommon to its layout. The constructor looks up each required view
 * by id, stores it in the matching activity field, and hooks five clickable views to activity
 * methods through debounced listeners. Those five views are also kept here so that unbind, which
 * may run only once, can detach their listeners and null every field it filled. The binding must
 * be made after the activity's content view is set.
 */
package com.valvito.freshsale.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.view.CountdownTextView;
import com.valvito.freshsale.view.NoScrollRecycleView;
import com.youth.banner.Banner;

public class GoodsDetailActivityCommon_ViewBinding implements Unbinder {
  private GoodsDetailActivityCommon target;

  /**
   * The five view fields hold the views that got click listeners, so unbind can remove those
   * listeners; views bound only to activity fields are not kept here.
   */
  private View commentsLayerView;

  private View cartIconView;

  private View addToCartView;

  private View backView;

  private View shareView;

  @UiThread
  public GoodsDetailActivityCommon_ViewBinding(GoodsDetailActivityCommon target) {
    // Uses the window's decor view as the search root, which works only once setContentView has
    // placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it; they keep calling the activity
   * until unbind clears them.
   */
  @UiThread
  public GoodsDetailActivityCommon_ViewBinding(final GoodsDetailActivityCommon target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the stated
    // class; the quoted text names the field in that error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_good_detai_img, "field 'iv'", Banner.class);
    target.mActivityLayer = Utils.findRequiredViewAsType(source, R.id.goods_detail_promotion_down_time_layer, "field 'mActivityLayer'", RelativeLayout.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.goods_detail_promotion_count_down, "field 'mCountDownTextView'", CountdownTextView.class);
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.goods_detail_promotion_desc, "field 'mActivityName'", TextView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_detail_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsSecondName = Utils.findRequiredViewAsType(source, R.id.goods_detail_name_second, "field 'mGoodsSecondName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsCandi = Utils.findRequiredViewAsType(source, R.id.goods_detail_candi, "field 'mGoodsCandi'", TextView.class);
    target.mGoodsGuiGe = Utils.findRequiredViewAsType(source, R.id.goods_detail_guige, "field 'mGoodsGuiGe'", TextView.class);
    target.mGoodsBaozi = Utils.findRequiredViewAsType(source, R.id.goods_detail_baozi, "field 'mGoodsBaozi'", TextView.class);
    target.mGoodsCommentsNum = Utils.findRequiredViewAsType(source, R.id.goods_detail_comments_total_desc, "field 'mGoodsCommentsNum'", TextView.class);
    target.mGoodsCommentsRate = Utils.findRequiredViewAsType(source, R.id.goods_detail_good_comment_rate, "field 'mGoodsCommentsRate'", TextView.class);
    target.mGoodsLastComment = Utils.findRequiredViewAsType(source, R.id.goods_detail_latest_comment_info, "field 'mGoodsLastComment'", TextView.class);
    target.mStarLayer = Utils.findRequiredViewAsType(source, R.id.startLayer, "field 'mStarLayer'", LinearLayout.class);
    target.mFav1 = Utils.findRequiredViewAsType(source, R.id.order_comment_first_evaluate, "field 'mFav1'", CheckBox.class);
    target.mFav2 = Utils.findRequiredViewAsType(source, R.id.order_comment_second_evaluate, "field 'mFav2'", CheckBox.class);
    target.mFav3 = Utils.findRequiredViewAsType(source, R.id.order_comment_third_evaluate, "field 'mFav3'", CheckBox.class);
    target.mFav4 = Utils.findRequiredViewAsType(source, R.id.order_comment_forth_evaluate, "field 'mFav4'", CheckBox.class);
    target.mFav5 = Utils.findRequiredViewAsType(source, R.id.order_comment_fifth_evaluate, "field 'mFav5'", CheckBox.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, then kept in commentsLayerView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_good_comment_layer, "field 'mCommentsLayer' and method 'toCommentsActivity'");
    target.mCommentsLayer = Utils.castView(view, R.id.ll_good_comment_layer, "field 'mCommentsLayer'", LinearLayout.class);
    commentsLayerView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap does not call toCommentsActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommentsActivity();
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llTitle'", RelativeLayout.class);
    target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", LinearLayout.class);
    // The cart icon follows the same find, cast, keep and listen order, calling clickToCartPage.
    view = Utils.findRequiredView(source, R.id.goods_detail_cart_icon, "field 'mCartImage' and method 'clickToCartPage'");
    target.mCartImage = Utils.castView(view, R.id.goods_detail_cart_icon, "field 'mCartImage'", ImageView.class);
    cartIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToCartPage();
      }
    });
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title_good, "field 'tvGoodTitle'", TextView.class);
    target.tvCartGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_detail_cart_num, "field 'tvCartGoodsNum'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_original_price_info, "field 'tvOriginalPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.goodsDetailVipPrice, "field 'tvVipPrice'", TextView.class);
    target.tvGoodsSaleNum = Utils.findRequiredViewAsType(source, R.id.goodsSaleNum, "field 'tvGoodsSaleNum'", TextView.class);
    target.tvCartPrice = Utils.findRequiredViewAsType(source, R.id.goodsTotalPrice, "field 'tvCartPrice'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.goodsDetialImages, "field 'mDetails'", NoScrollRecycleView.class);
    // Add to cart is bound both to the addToCart field and to addGoodsToCart.
    view = Utils.findRequiredView(source, R.id.goods_detail_add_to_cart, "field 'addToCart' and method 'addGoodsToCart'");
    target.addToCart = Utils.castView(view, R.id.goods_detail_add_to_cart, "field 'addToCart'", TextView.class);
    addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGoodsToCart();
      }
    });
    // mMarkLayer is the last field-only view; the views after it get listeners only.
    target.mMarkLayer = Utils.findRequiredViewAsType(source, R.id.markLayer, "field 'mMarkLayer'", LinearLayout.class);
    // Back and share have no activity field, so this binding's own backView and shareView are the
    // only references kept for them.
    view = Utils.findRequiredView(source, R.id.iv_good_detai_back, "method 'clickBackAction'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_detai_share, "method 'shareAction'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivityCommon target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.iv = null;
    target.mActivityLayer = null;
    target.mCountDownTextView = null;
    target.mActivityName = null;
    target.mGoodsName = null;
    target.mGoodsSecondName = null;
    target.mGoodsPrice = null;
    target.mGoodsCandi = null;
    target.mGoodsGuiGe = null;
    target.mGoodsBaozi = null;
    target.mGoodsCommentsNum = null;
    target.mGoodsCommentsRate = null;
    target.mGoodsLastComment = null;
    target.mStarLayer = null;
    target.mFav1 = null;
    target.mFav2 = null;
    target.mFav3 = null;
    target.mFav4 = null;
    target.mFav5 = null;
    target.mCommentsLayer = null;
    target.llTitle = null;
    target.llOffset = null;
    target.mCartImage = null;
    target.tvGoodTitle = null;
    target.tvCartGoodsNum = null;
    target.tvOriginalPrice = null;
    target.tvVipPrice = null;
    target.tvGoodsSaleNum = null;
    target.tvCartPrice = null;
    target.mDetails = null;
    target.addToCart = null;
    target.mMarkLayer = null;

    // Each anonymous listener holds the activity, so setting listeners to null breaks that link
    // from the views back to it.
    commentsLayerView.setOnClickListener(null);
    commentsLayerView = null;
    cartIconView.setOnClickListener(null);
    cartIconView = null;
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
