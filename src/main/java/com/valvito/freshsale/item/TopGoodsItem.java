/*
 * Shows one product in a three-column grid as a square cover image, name, price, struck-through
 * market price and a tag, with an add-to-cart button. Each item carries the product, the fragment
 * manager used for the SKU picker and the layout that add-to-cart events refer to, all given to
 * the constructor. When a logged-in user taps the button, the item either sends an add-to-cart
 * event on the app's RxBus or first lets the user pick a SKU. A picked SKU of a pre-sale product
 * goes to the pre-sale purchase flow instead of the cart.
 */
package com.valvito.freshsale.item;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.dialog.SkuListDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.RxBus;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;

public class TopGoodsItem extends BaseItem<TopGoodsItem, TopGoodsItem.ViewHolder> {

    public ResTopProduct product;
    private LinearLayout topLayer;
    /**
     * Passed to the SKU picker dialog, while topLayer above is passed unchanged in every
     * add-to-cart event.
     */
    private FragmentManager manager;

    public TopGoodsItem(FragmentManager m, ResTopProduct topProduct, LinearLayout top) {
        product = topProduct;
        topLayer = top;
        manager = m;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder viewHolder) {
        super.unbindView(viewHolder);
        // Clear any associated resources
        viewHolder.mPrice.setText(null);
        viewHolder.mOldPrice.setText(null);
        viewHolder.mName.setText(null);
        viewHolder.mIcons.setImageBitmap(null);
        viewHolder.mTagInfo.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_top_group_goods_v2;
    }

    @Override
    public int getType() {
        return R.id.itemTopGroupGoods;
    }

    public class ViewHolder extends BaseViewHolder<TopGoodsItem> {

        @BindView(R.id.goodsIcon)
        ImageView mIcons;
        @BindView(R.id.goodsName)
        TextView mName;
        @BindView(R.id.goodsPrice)
        TextView mPrice;
        @BindView(R.id.goodsOldPrice)
        TextView mOldPrice;
        @BindView(R.id.tagInfo)
        TextView mTagInfo;
        @BindView(R.id.addToCartAction)
        public ImageView mAddAction;

        /**
         * Taken from the application component when the holder is created, so it is ready before
         * any click.
         */
        RxBus mRxBus = MyApplication.getApp().appComponent().getRxBus();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void render(@NonNull final TopGoodsItem item) {

            int screenWidth = ResHelper.getScreenWidth(itemView.getContext());
            int margin = (int) itemView.getContext().getResources().getDimension(R.dimen.goods_detail_mark_right_margin);
            // Three covers share the width after four margins: 1080 px with a 10 px margin gives
            // (1080 - 40) / 3 = 346 px.
            int width = (screenWidth - margin * 4) / 3;

            Logger.i("width", " width =" + width + " margin =" + margin);

            // The cast needs the cover's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIcons.getLayoutParams();
            if (params == null) {
                params = new RelativeLayout.LayoutParams(width, width);
            } else {
                params.height = width;
                params.width = width;
            }
            mIcons.setLayoutParams(params);

            ImageUtils.loadImage(mIcons, item.product.coverImage, width, width);
            mName.setText(item.product.productName);
            mPrice.setText(PriceUtils.getPriceStringWithSymbol(item.product.price));
            // setFlags replaces the paint's flags, so anti-aliasing is set again alongside the
            // strike-through.
            mOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            mOldPrice.setText(PriceUtils.getPriceStringWithSymbol(item.product.productMarketPrice));

            // An active pre-sale takes precedence, so the pre-sale label shows even when the
            // product has its own tag name.
            if (DateUtils.isStartPreSale(item.product.pre_time1, item.product.pre_time2)) {
                mTagInfo.setText("预售");
                mTagInfo.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(item.product.tagName)) {
                    // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a
                    // tag keep the same layout.
                    mTagInfo.setVisibility(View.INVISIBLE);
                } else {
                    mTagInfo.setVisibility(View.VISIBLE);
                    mTagInfo.setText(item.product.tagName);
                }
            }

            mAddAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Only a user that Utils.checkLogin reports as logged in gets past this point.
                    if (Utils.checkLogin(itemView.getContext())) {

                        // Pre-sale state is read at tap time and captured for the dialog's
                        // callback.
                        final boolean isPre = DateUtils.isStartPreSale(item.product.pre_time1, item.product.pre_time2);
                        // A null or empty SKU list makes the tap do nothing. A single SKU goes
                        // straight to the cart; more than one opens a picker.
                        if (item.product.sku_list != null && !item.product.sku_list.isEmpty()) {
                            if (item.product.sku_list.size() <= 1) {
                                // The event carries the product id as a string, the button's
                                // on-screen location from getViewLocation, and the only SKU.
                                mRxBus.post(new Event.AddToCartEvent(String.valueOf(item.product.id), Utils.getViewLocation(v),
                                        topLayer, item.product.sku_list.get(0)));
                            } else {
                                SkuListDialog.showSkuListDialog(manager, (ArrayList<ResSku>) item.product.sku_list, item.product.productName, new SkuListDialog.OnSelectSku() {
                                    @Override
                                    public void onSelectSKU(ResSku sku) {
                                        // For a pre-sale product the chosen SKU goes to the
                                        // pre-sale purchase instead of the cart, along with the
                                        // product's weight, name, pre-sale times and cover.
                                        if (isPre) {
                                            Utils.buyPreGoods(itemView.getContext(), item.product.id, sku, item.product.weight, item.product.productName, item.product.pre_time1, item.product.pre_time2, item.product.coverImage);
                                        } else {
                                            mRxBus.post(new Event.AddToCartEvent(String.valueOf(item.product.id), Utils.getViewLocation(v),
                                                    topLayer, sku));
                                        }

                                    }
                                }, isPre);
                            }
                        }

                    }

                }
            });
        }
    }

}
