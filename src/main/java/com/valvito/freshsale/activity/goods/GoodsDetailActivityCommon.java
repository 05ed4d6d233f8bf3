/*
 * Shows one product, picked by the "goodsId" extra, on the detail screen. onCreate sets the
 * layout, calls bind() to find views and inject GoodsProxy (GoodsDetailActivity overrides it),
 * then requests the detail, which showDetail spreads over the banner, prices, promotion strip,
 * labels, specs, comment summary and detail image list. onResume refreshes the cart count and
 * total for a signed-in user. The add-to-cart and share clicks use mProduct, so they do nothing
 * until showDetail has stored it; adding either carts the chosen SKU through mProxy or, in a
 * started pre-sale, hands it to Utils.buyPreGoods.
 */
package com.valvito.freshsale.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.dialog.SkuListDialog;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResProductDetail;
import com.valvito.freshsale.http.response.ResProductDetailImage;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.item.GoodsDetailImageItem;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.StringUtils;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.CountdownTextView;
import com.valvito.freshsale.view.NoScrollRecycleView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品详情: images, prices, promotion countdown, specs, the latest comment, detail images, and a
 * bottom bar with the cart count and total, add to cart and share.
 */
public class GoodsDetailActivityCommon extends AppCompatActivity {

    /**
     * Filled by bind(); every request here comes after that call.
     */
    @Inject
    GoodsProxy mProxy;

    @BindView(R.id.iv_good_detai_img) Banner iv;
    @BindView(R.id.goods_detail_promotion_down_time_layer) RelativeLayout mActivityLayer;
    @BindView(R.id.goods_detail_promotion_count_down) CountdownTextView mCountDownTextView;
    @BindView(R.id.goods_detail_promotion_desc) TextView mActivityName;
    @BindView(R.id.goods_detail_name) TextView mGoodsName;
    @BindView(R.id.goods_detail_name_second) TextView mGoodsSecondName;
    @BindView(R.id.goods_detail_price) TextView mGoodsPrice;
    @BindView(R.id.goods_detail_candi) TextView mGoodsCandi;
    @BindView(R.id.goods_detail_guige) TextView mGoodsGuiGe;
    @BindView(R.id.goods_detail_baozi) TextView mGoodsBaozi;
    @BindView(R.id.goods_detail_comments_total_desc) TextView mGoodsCommentsNum;
    @BindView(R.id.goods_detail_good_comment_rate) TextView mGoodsCommentsRate;
    @BindView(R.id.goods_detail_latest_comment_info) TextView mGoodsLastComment;
    @BindView(R.id.startLayer) LinearLayout mStarLayer;
    @BindView(R.id.order_comment_first_evaluate) CheckBox mFav1;
    @BindView(R.id.order_comment_second_evaluate) CheckBox mFav2;
    @BindView(R.id.order_comment_third_evaluate) CheckBox mFav3;
    @BindView(R.id.order_comment_forth_evaluate) CheckBox mFav4;
    @BindView(R.id.order_comment_fifth_evaluate) CheckBox mFav5;
    @BindView(R.id.ll_good_comment_layer) LinearLayout mCommentsLayer;
    @BindView(R.id.ll_good_detail) RelativeLayout llTitle;
    @BindView(R.id.ll_offset) LinearLayout llOffset;
    @BindView(R.id.goods_detail_cart_icon) ImageView mCartImage;
    @BindView(R.id.tv_good_detail_title_good) TextView tvGoodTitle;
    @BindView(R.id.goods_detail_cart_num) TextView tvCartGoodsNum;
    @BindView(R.id.tv_good_detail_original_price_info) TextView tvOriginalPrice;
    @BindView(R.id.goodsDetailVipPrice) TextView tvVipPrice;
    @BindView(R.id.goodsSaleNum) TextView tvGoodsSaleNum;
    @BindView(R.id.goodsTotalPrice) TextView tvCartPrice;
    @BindView(R.id.goodsDetialImages) NoScrollRecycleView mDetails;
    @BindView(R.id.goods_detail_add_to_cart) TextView addToCart;
    @BindView(R.id.markLayer) LinearLayout mMarkLayer;

    /**
     * Read once in onCreate; the comments page and the cart request use it, so it is available
     * before the detail arrives.
     */
    String mGoodsId;

    /**
     * Null until the detail has loaded; the bar actions wait for it.
     */
    ResProductDetail.Product mProduct;

    public static void startGoodsDetailActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivityCommon.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // The order matters: ButterKnife needs the content view set above, and the request below
        // needs mProxy injected.
        bind();
        Utils.setAndroidNativeLightStatusBar(this, true);
        mGoodsId = getIntent().getStringExtra("goodsId");
        mDetails.setLayoutManager(new LinearLayoutManager(this));
        // Both success and failure are delivered on the main thread, where showDetail and
        // showError touch views.
        mProxy.getGoodsDetail(mGoodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetail, this::showError);
    }

    /**
     * Binds the views and injects; GoodsDetailActivity binds and injects through its own classes.
     */
    void bind() {
        ButterKnife.bind(this);
        MyApplication.getApp().appComponent().inject(this);
    }

    /**
     * The cart count and total are reloaded on every return, e.g. from the cart page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A guest gets no cart request, so the badge and total keep whatever they showed.
        if (Utils.isLogin(this)) {
            mProxy.getCartListData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> showCart(res.list), this::showError);
        }
    }

    private void showDetail(ResProductDetail detail) {
        ResProductDetail.Product product = detail.product;
        mProduct = product;

        List<String> images = new ArrayList<>();
        // The banner gets every product image URL in order, or the single cover image when there
        // are none, so its list is never empty.
        if (product.product_images != null && product.product_images.size() > 0) {
            for (ResProductDetailImage image : product.product_images) {
                images.add(image.url);
            }
        } else {
            images.add(product.cover_image);
        }
        iv.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // path is one entry of images, a URL string, so toString returns it unchanged.
                ImageUtils.loadImage((ImageView) imageView, path.toString());
            }

            @Override
            public View createImageView(Context context) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }
        });
        iv.setImages(images);
        iv.start();

        tvGoodTitle.setText(product.productName);
        mGoodsName.setText(product.productName);
        mGoodsSecondName.setText(product.title);

        // A started pre-sale sells at the pre-sale price and is bought at once, not carted.
        boolean isPre = DateUtils.isStartPreSale(product.pre_time1, product.pre_time2);
        mGoodsPrice.setText(PriceUtils.getPriceStringWithSymbol(isPre ? product.product_pre_price : product.price));
        addToCart.setText(isPre ? "立即购买" : "加入购物车");
        Utils.addLineToTextView(tvOriginalPrice);
        // The market price fills the original-price view after Utils.addLineToTextView has styled
        // it.
        tvOriginalPrice.setText(PriceUtils.getPriceStringWithSymbol(product.market_price));
        tvVipPrice.setText(PriceUtils.getVipPriceStringWithSymbol(product.vipPrice));
        tvGoodsSaleNum.setText(StringUtils.getGoodsSaleNumText(this, product.sales));

        // The promotion strip shows only while its countdown runs, to the start or to the end.
        boolean inActivity = product.activity != null
                && DateUtils.setCountDown(mCountDownTextView, product.activity.timeStart, product.activity.timeEnd);
        mActivityLayer.setVisibility(inActivity ? View.VISIBLE : View.GONE);
        if (inActivity) {
            mActivityName.setText(product.activity.name + " " + PriceUtils.getPriceStringWithSymbol(product.activity.price));
        }

        // mark holds comma-separated labels, e.g. "新鲜,包邮".
        if (!TextUtils.isEmpty(product.mark)) {
            // Each piece becomes its own coloured TextView appended to mMarkLayer; split keeps
            // empty inner pieces, so "新鲜,,包邮" gives three labels, the middle one blank.
            for (String mark : product.mark.split(",")) {
                TextView label = new TextView(this);
                label.setText(mark);
                label.setTextColor(0xFFFF8019);
                // The 24-pixel right padding is the only gap between neighbouring labels.
                label.setPadding(0, 0, 24, 0);
                mMarkLayer.addView(label);
            }
        }

        mGoodsCandi.setText(product.place_origin);
        mGoodsGuiGe.setText(product.spec);
        mGoodsBaozi.setText(product.specDesc);

        // Whatever detail.comments holds is shown in the brackets, e.g. 12 gives 商品评价(12).
        mGoodsCommentsNum.setText("商品评价(" + detail.comments + ")");
        mGoodsCommentsRate.setText("好评率 " + detail.praise_rate);
        if (detail.comment != null) {
            mGoodsLastComment.setText(detail.comment.comment_content);
            // The stars fill from the left, e.g. star 3 checks the first three.
            CheckBox[] stars = {mFav1, mFav2, mFav3, mFav4, mFav5};
            for (int i = 0; i < stars.length; i++) {
                // A star of 0 leaves all five unchecked and anything above 5 checks all five.
                stars[i].setChecked(i < detail.comment.star);
            }
        } else {
            // Without a latest comment the stars are hidden and a placeholder text shows.
            mStarLayer.setVisibility(View.GONE);
            mGoodsLastComment.setText("暂无评价");
        }

        List<GoodsDetailImageItem> items = new ArrayList<>();
        // Missing detail images leave the list empty rather than failing.
        if (product.detail_images != null) {
            for (ResProductDetailImage image : product.detail_images) {
                items.add(new GoodsDetailImageItem(image));
            }
        }
        // A new adapter is made for each loaded detail and replaces any earlier one on the list.
        FastItemAdapter<GoodsDetailImageItem> adapter = new FastItemAdapter<>();
        mDetails.setAdapter(adapter);
        adapter.set(items);
    }

    /**
     * The badge counts the pieces in the cart, the total prices them.
     */
    private void showCart(List<ResCart> carts) {
        tvCartGoodsNum.setText(String.valueOf(Utils.countNum(carts)));
        tvCartPrice.setText(PriceUtils.getTotalPriceOfCart(carts));
    }

    private void showError(Throwable throwable) {
        // Every request error on this screen ends here as a toast of its message.
        ToastHelper.show(throwable.getMessage());
    }

    @OnClick(R.id.ll_good_comment_layer)
    public void toCommentsActivity() {
        // Uses mGoodsId, not mProduct, so the comments open even before the detail loads.
        GoodsCommentsActivity.startGoodsCommentsActivity(this, mGoodsId);
    }

    @OnClick(R.id.goods_detail_cart_icon)
    public void clickToCartPage() {
        // The cart icon opens CartActivity whether or not the detail has loaded.
        CartActivity.startCartActivity(this);
    }

    /**
     * The SKU dialog sets the SKU and the quantity.
     */
    @OnClick(R.id.goods_detail_add_to_cart)
    public void addGoodsToCart() {
        // Nothing happens until the detail is in, when it has no SKU list, or when
        // Utils.checkLogin returns false.
        if (mProduct == null || mProduct.sku_list == null || !Utils.checkLogin(this)) {
            return;
        }
        // The product is taken once so the dialog callback works on the one shown when it opened.
        ResProductDetail.Product product = mProduct;
        // Pre-sale is judged again at click time, and the dialog is told the result as well.
        boolean isPre = DateUtils.isStartPreSale(product.pre_time1, product.pre_time2);
        // sku_list is cast to ArrayList for the dialog, so it must be one at run time.
        SkuListDialog.showSkuListDialog(getSupportFragmentManager(), (ArrayList<ResSku>) product.sku_list, product.productName, sku -> {
            if (isPre) {
                Utils.buyPreGoods(this, product.id, sku, product.weight, product.productName,
                        product.pre_time1, product.pre_time2, product.cover_image);
            } else {
                // The quantity comes from the chosen SKU's goodsNum, and the cart list in the
                // reply refreshes the bar without waiting for onResume.
                mProxy.addGoodsIntoCart(mGoodsId, String.valueOf(sku.id), sku.goodsNum)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            ToastHelper.show("加入购物车成功");
                            showCart(res.list);
                        }, this::showError);
            }
        }, isPre);
    }

    @OnClick(R.id.iv_good_detai_back)
    public void clickBackAction() {
        finish();
    }

    @OnClick(R.id.iv_good_detai_share)
    public void shareAction() {
        // Share waits for the detail, since its title and text come from it.
        if (mProduct == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mProduct.productName);
        oks.setText(mProduct.title);
        // The attached image is the bundled share icon, not a product picture.
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon));
        // The product has no web page; the link is its cover image.
        oks.setUrl(ImageUtils.getServerImageUrl(mProduct.cover_image));
        oks.show(this);
    }
}
