/*
 * Shows one product in a goods list row: cover image, name, subtitle, price, struck-through market
 * price, member price, sales count and a tag badge. The caller assigns product on a new item.
 * render copies product's fields into the views and picks the badge text by a fixed priority.
 * unbindView empties the views when the row is recycled.
 */
package com.valvito.freshsale.item;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResProduct;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.ImageUtils;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.StringUtils;

public class GoodsItem extends BaseItem<GoodsItem, GoodsItem.ViewHolder> {

    /**
     * There is no constructor, so this must be assigned before the row is rendered; render reads
     * it without null checks.
     */
    public ResProduct product;
    public int cartGoodsNum;
    public boolean isNeedMinusForCart;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends BaseViewHolder<GoodsItem> {

        @BindView(R.id.goodsIcon)
        ImageView mIcons;

        @BindView(R.id.goodsName)
        TextView mName;

        @BindView(R.id.goodsPrice)
        TextView mPrice;

        @BindView(R.id.goodsDesc)
        TextView mDesc;

        @BindView(R.id.addToCartAction)
        public ImageView mAddAction;

        @BindView(R.id.goodsSaleNum)
        TextView mGoodsSaleNum;

        @BindView(R.id.tagInfo)
        TextView mTagInfo;

        @BindView(R.id.originalPrice)
        TextView mOriginalPrice;

        /**
         *
         *会员价
         */
        @BindView(R.id.goodsVipPrice)
        TextView mVipPrice;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void render(@NonNull GoodsItem item) {
            // Logs the icon size in pixels on every render; the value is not used for layout.
            Log.i("goods"," width :"+itemView.getResources().getDimensionPixelOffset(R.dimen.goods_list_icon_width_height));
            ImageUtils.loadImage(mIcons, item.product.coverImage);
            mName.setText(item.product.productName);
            mDesc.setText(item.product.title);
            mPrice.setText(StringUtils.getGoodsPriceText(PriceUtils.getPriceStringWithSymbol(item.product.price), 18));
            // setFlags replaces all paint flags, so only hinting, strike-through and anti-aliasing
            // stay set, and the market price always shows crossed out.
            mOriginalPrice.getPaint().setFlags(Paint.HINTING_ON|Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            mOriginalPrice.setText(PriceUtils.getPriceStringWithSymbol(item.product.productMarketPrice));
            // vip_price is used as a format pattern, with the symbol-prefixed member price as its
            // argument.
            mVipPrice.setText(String.format(itemView.getResources().getString(R.string.vip_price),PriceUtils.getPriceStringWithSymbol(item.product.vipPrice)));
            mGoodsSaleNum.setText(StringUtils.getGoodsSaleNumText(itemView.getContext(), item.product.sales));
            // Badge priority: an active presale, as judged by DateUtils from the two presale
            // times, shows the presale label even when tagName is set. Otherwise an empty tagName
            // hides the badge, and any other tagName is shown.
            if(DateUtils.isStartPreSale(item.product.pre_time1,item.product.pre_time2)){
                mTagInfo.setText("预售");
                mTagInfo.setVisibility(View.VISIBLE);
            }else if(TextUtils.isEmpty(item.product.tagName)){
                // INVISIBLE rather than GONE keeps the badge's space, so the row's layout does not
                // shift.
                mTagInfo.setVisibility(View.INVISIBLE);
            }else {
                mTagInfo.setVisibility(View.VISIBLE);
                mTagInfo.setText(item.product.tagName);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_v2;
    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Clears the recycled row's texts and icon; badge visibility is left for the next render
        // to set.
        super.unbindView(holder);
        holder.mPrice.setText(null);
        holder.mOriginalPrice.setText(null);
        holder.mVipPrice.setText(null);
        holder.mName.setText(null);
        holder.mIcons.setImageBitmap(null);
        holder.mDesc.setText(null);
        holder.mGoodsSaleNum.setText(null);
        holder.mDesc.setText(null);
        holder.mTagInfo.setText(null);
    }

    @Override
    public int getType() {
        // Same type id as GoodsSearchItem, and both inflate item_goods_v2.
        return R.id.itemGoods;
    }
}
