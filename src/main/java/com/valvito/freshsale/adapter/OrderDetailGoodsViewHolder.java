package com.valvito.freshsale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.utils.ImageUtils;

/**
 * Fills one item_order_detail_goods row from its ExpandableBean, as ExpandableAdatper does. The
 * callers pass the bean in both screens; T only names what they show.
 */
public class OrderDetailGoodsViewHolder<T> {

    private final Context mContext;
    private final ExpandableBean<?> mData;
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mPrice;
    private final TextView mPromotion;
    private final TextView mUnit;
    private final TextView mAmount;
    private final TextView mTotalPrice;
    private final TextView mOriginalPrice;

    public OrderDetailGoodsViewHolder(Context context, View itemView, ExpandableBean<?> data) {
        mContext = context;
        mData = data;
        mIcon = itemView.findViewById(R.id.mCartGoodsIcon);
        mTitle = itemView.findViewById(R.id.goodsName);
        mPrice = itemView.findViewById(R.id.goodsPrice);
        mPromotion = itemView.findViewById(R.id.promotionDesc);
        mUnit = itemView.findViewById(R.id.goodsUnit);
        mAmount = itemView.findViewById(R.id.order_detail_goods_num);
        mTotalPrice = itemView.findViewById(R.id.order_detail_goods_price);
        mOriginalPrice = itemView.findViewById(R.id.originalPrice);
    }

    public void refreshUI() {
        // Colours are set here as in ExpandableAdatper, since the rows share item_order_detail_goods.
        int red = mContext.getResources().getColor(R.color.red_price);
        mPrice.setTextColor(red);
        mTotalPrice.setTextColor(red);
        mPrice.setText(mData.price);
        mTitle.setText(mData.title);
        ImageUtils.loadImage(mIcon, mData.imageUrl);
        mAmount.setText(mData.amount);
        mTotalPrice.setText(mData.totalPrice);
        mUnit.setText(mData.unit);
        // Without a promotion, promotion and original price keep their space but are not shown.
        if (TextUtils.isEmpty(mData.promotion)) {
            mPromotion.setVisibility(View.INVISIBLE);
            mOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            mPromotion.setVisibility(View.VISIBLE);
            mPromotion.setText(mData.promotion);
            mOriginalPrice.setVisibility(View.VISIBLE);
            mOriginalPrice.setText(mData.originalPrice);
        }
    }
}
