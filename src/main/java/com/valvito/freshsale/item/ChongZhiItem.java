/*
 * Shows one wallet balance entry: a title, a time and an amount whose prefix and colour depend on
 * its sign. The caller fills title, time and value directly; originalData holds a source record of
 * any type T and is not read here. render is reached through BaseItem.bindView, and unbindView
 * blanks all three texts.
 */
package com.valvito.freshsale.item;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.utils.PriceUtils;

/**
 * BaseItem gets the raw ChongZhiItem type, so T is dropped in the holder and in render.
 */
public class ChongZhiItem<T> extends BaseItem<ChongZhiItem,ChongZhiItem.ViewHolder> {
    public T originalData;
    public String title;
    public String time;
    public float value;

    @Override
    public ChongZhiItem.ViewHolder getViewHolder(View v) {
        return new ChongZhiItem.ViewHolder(v);
    }

    @Override
    public void unbindView(ChongZhiItem.ViewHolder holder) {
        super.unbindView(holder);
        holder.mLeftInfo.setText(null);
        holder.mContent.setText(null);
        holder.mTime.setText(null);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_wallet_balance;
    }

    @Override
    public int getType() {
        return R.id.itemWalletBalance;
    }

    public class ViewHolder extends BaseViewHolder<ChongZhiItem> {

        @BindView(R.id.item_wallet_balance_title)
        TextView mLeftInfo;
        @BindView(R.id.item_wallet_balance_value)
        TextView mContent;
        @BindView(R.id.item_wallet_balance_time)
        TextView mTime;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void render(@NonNull final ChongZhiItem item) {
            mTime.setText(item.time);
            // Negative values get no prefix and one colour; zero and positive values get a "+"
            // prefix and another colour, so 0 shows as "+" followed by getPriceString(0).
            if (item.value < 0) {
                mContent.setText("" + PriceUtils.getPriceString(item.value));
                mContent.setTextColor(Color.parseColor("#323232"));
            } else{
                mContent.setText("+" + PriceUtils.getPriceString(item.value));
                mContent.setTextColor(Color.parseColor("#67CD2F"));
            }
            mLeftInfo.setText(item.title);
        }
    }
}
