/*
 * Shows one cart entry as a row, with a selection flag kept on the item. render loads the cover
 * image, adds the pre-sale prefix to the name during pre-sale, and shows the first SKU's name as
 * the unit. Prices come from the activity promotion when it has a name; otherwise they come from
 * the first SKU or the product, using pre-sale prices during pre-sale. The checkbox state lives in
 * isSelect rather than in the view, so it survives recycling; unbindView blanks the texts and the
 * image before reuse.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.PriceUtils;

public class CartGoodsItem extends BaseItem<CartGoodsItem, CartGoodsItem.ViewHolder> {

    /**
     * Must hold a product, because render reads cart.product from its first line.
     */
    public ResCart cart;
    /**
     * Copied into the checkbox on every render; this class never writes it.
     */
    public boolean isSelect;

    @Override
    public CartGoodsItem.ViewHolder getViewHolder(View v) {
        return new CartGoodsItem.ViewHolder(v);
    }

    @Override
    public void unbindView(CartGoodsItem.ViewHolder holder) {
        super.unbindView(holder);
        holder.mPrice.setText(null);
        holder.mName.setText(null);
        // Clearing the bitmap keeps a recycled row from showing the previous product while the
        // next image loads.
        holder.mIcons.setImageBitmap(null);
        holder.mUnit.setText(null);
        holder.mPromotionDes.setText(null);
        holder.mOriginalPrice.setText(null);
        holder.mVipPrice.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cart_goods;
    }

    @Override
    public int getType() {
        return R.id.itemCartGoods;
    }

    public class ViewHolder extends BaseViewHolder<CartGoodsItem> {

        @BindView(R.id.mCartGoodsIcon)
        ImageView mIcons;

        @BindView(R.id.goodsName)
        TextView mName;

        @BindView(R.id.goodsPrice)
        TextView mPrice;

        @BindView(R.id.goodsUnit)
        TextView mUnit;

        @BindView(R.id.addToCartAction)
        public ImageView mAddAction;

        @BindView(R.id.minusFromCartAction)
        public ImageView mMinusAction;
        @BindView(R.id.removeFromCartAction)
        public ImageView mRemoveFromCart;

        @BindView(R.id.goodsNum)
        TextView mGoodsNum;

        @BindView(R.id.promotionDesc)
        TextView mPromotionDes;

        @BindView(R.id.originalPrice)
        TextView mOriginalPrice;

        @BindView(R.id.goodsVipPrice)
        TextView mVipPrice;

        @BindView(R.id.mIsSelect)
        public CheckBox mSelected;

        public ViewHolder(View view) {
            super(view);
        }
        @Override
        public void render(@NonNull CartGoodsItem item) {

            ImageUtils.loadImage(mIcons, item.cart.product.coverImage);
            // When DateUtils.isStartPreSale returns true for pre_time1 and pre_time2, the row gets
            // the pre-sale prefix and, in the non-activity branch, pre-sale prices.
            boolean isOnSale = DateUtils.isStartPreSale(item.cart.product.pre_time1, item.cart.product.pre_time2);
            if (isOnSale) {
                mName.setText("【预售】 " + item.cart.product.productName);
            } else {
                mName.setText(item.cart.product.productName);
            }
            // Only the first SKU is used, for both unit and prices; a null or empty list falls
            // back to the product's own fields.
            boolean hasSku = item.cart.product.sku_list != null && item.cart.product.sku_list.size() > 0;
            if (hasSku) {
                mUnit.setVisibility(View.VISIBLE);
                mUnit.setText(item.cart.product.sku_list.get(0).sku_name);
            } else {
                // INVISIBLE instead of GONE keeps the unit's space, so the row layout does not
                // shift.
                mUnit.setVisibility(View.INVISIBLE);
            }
            // Without an activity name, prices come from the first SKU, or from the product when
            // it has none, as the cart's totals take them.
            if (item.cart.product == null || item.cart.product.activity == null
                    || TextUtils.isEmpty(item.cart.product.activity.name)) {
                mPromotionDes.setVisibility(View.INVISIBLE);
                mOriginalPrice.setVisibility(View.INVISIBLE);
                if (isOnSale) {
                    // For example, during pre-sale with SKUs the first SKU's sku_pre_price is
                    // shown; without SKUs, product_pre_price is shown.
                    mPrice.setText(PriceUtils.getPriceStringWithSymbol(hasSku ? item.cart.product.sku_list.get(0).sku_pre_price : item.cart.product.product_pre_price));
                }else{
                    mPrice.setText(PriceUtils.getPriceStringWithSymbol(hasSku ? item.cart.product.sku_list.get(0).sku_price : item.cart.product.price));
                }
                // The VIP price ignores pre-sale: it is the first SKU's sku_vip_price, or the
                // product's vipPrice when there are no SKUs.
                mVipPrice.setText(PriceUtils.getVipPriceStringWithSymbol(hasSku ? item.cart.product.sku_list.get(0).sku_vip_price : item.cart.product.vipPrice));

            } else {
                mPrice.setText(PriceUtils.getPriceStringWithSymbol(item.cart.product.vipPrice));
                mPromotionDes.setVisibility(View.VISIBLE);
                mOriginalPrice.setVisibility(View.VISIBLE);

                mPromotionDes.setText(item.cart.product.activity.name);
                // The activity price becomes the shown price, and the product's regular price goes
                // into the original-price text.
                mPrice.setText(PriceUtils.getPriceStringWithSymbol(item.cart.product.activity.price));
                // R.string.original_price is a format string whose placeholder gets the price with
                // its symbol.
                mOriginalPrice.setText(String.format(itemView.getResources().getString(R.string.original_price), PriceUtils.getPriceStringWithSymbol(item.cart.product.price)));

            }
            // Minus and quantity are set visible on every render, so a view hidden elsewhere shows
            // again after a rebind.
            mMinusAction.setVisibility(View.VISIBLE);
            mGoodsNum.setVisibility(View.VISIBLE);
            // amount is shown as it is; no limit or zero check happens here.
            mGoodsNum.setText(String.valueOf(item.cart.amount));
            mSelected.setChecked(item.isSelect);

        }
    }
}
