/*
 * Wires a GoodsDetailActivity to its layout. The constructor fills each view field by id,
 * including the GradationScrollView and ScrollViewContainer, and attaches debounced click
 * listeners for back, share and add to cart. None of those three clickable views goes into an
 * activity field, so this binding keeps them itself. unbind detaches their listeners and nulls
 * every field it set. The binding must be made after the content view is set, and unbind may run
 * only once.
 */
package com.valvito.freshsale.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.library.GradationScrollView;
import com.hankkin.library.ScrollViewContainer;
import com.valvito.freshsale.R;
import com.valvito.freshsale.view.CountdownTextView;
import com.valvito.freshsale.view.NoScrollRecycleView;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Only the three listener views are held, so unbind can clear their listeners.
   */
  private View backView;

  private View shareView;

  private View addToCartView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view with this id is missing or has another class, naming
    // the field in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", GradationScrollView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_good_detai_img, "field 'iv'", Banner.class);
    target.mActivityLayer = Utils.findRequiredViewAsType(source, R.id.goods_detail_promotion_down_time_layer, "field 'mActivityLayer'", RelativeLayout.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.goods_detail_promotion_count_down, "field 'mCountDownTextView'", CountdownTextView.class);
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.goods_detail_promotion_desc, "field 'mActivityName'", TextView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_detail_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_price, "field 'mGoodsPrice'", TextView.class);
    target.mDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_discount, "field 'mDiscountPrice'", TextView.class);
    target.mPromotion = Utils.findRequiredViewAsType(source, R.id.promotionDesc, "field 'mPromotion'", TextView.class);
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
    // Unlike the common detail binding, this one has no comments layer or cart icon click target;
    // its field list adds scrollView, mDiscountPrice, mPromotion and container.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llTitle'", RelativeLayout.class);
    target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'container'", ScrollViewContainer.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title_good, "field 'tvGoodTitle'", TextView.class);
    target.tvCartGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_detail_cart_num, "field 'tvCartGoodsNum'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_original_price_info, "field 'tvOriginalPrice'", TextView.class);
    target.tvCartPrice = Utils.findRequiredViewAsType(source, R.id.goodsTotalPrice, "field 'tvCartPrice'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.goodsDetialImages, "field 'mDetails'", NoScrollRecycleView.class);
    // Back, share and add to cart are found by id with only a method named in the error text,
    // since no activity field takes them.
    view = Utils.findRequiredView(source, R.id.iv_good_detai_back, "method 'clickBackAction'");
    backView = view;
    // The debouncing listener ignores a click that lands too soon after the previous one, so rapid
    // taps don't repeat clickBackAction.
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
    // Here the add to cart view gets a listener only, whereas the common detail binding also
    // stores it in addToCart.
    view = Utils.findRequiredView(source, R.id.goods_detail_add_to_cart, "method 'addGoodsToCart'");
    addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGoodsToCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the activity drop its references to the inflated views.
    target.scrollView = null;
    target.iv = null;
    target.mActivityLayer = null;
    target.mCountDownTextView = null;
    target.mActivityName = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mDiscountPrice = null;
    target.mPromotion = null;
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
    target.llTitle = null;
    target.llOffset = null;
    target.container = null;
    target.tvGoodTitle = null;
    target.tvCartGoodsNum = null;
    target.tvOriginalPrice = null;
    target.tvCartPrice = null;
    target.mDetails = null;

    // Removing each listener drops the link from the view to the activity captured in it.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    addToCartView.setOnClickListener(null);
    addToCartView = null;
  }
}
