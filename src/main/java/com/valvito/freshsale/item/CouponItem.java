/*
 * Renders a user's own coupon as a plain row showing its validity range, name and value text, with
 * no status or action label. The holder reads all three from message on each bind. unbindView
 * empties the texts when the row is released.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResUserCoupon;
import com.valvito.freshsale.utils.StringUtils;

public class CouponItem extends BaseItem<CouponItem, CouponItem.ViewHolder>
{
    /**
     * This is the only data source. render dereferences it without a null check, so items must be
     * built with a non-null coupon.
     */
    public ResUserCoupon message;

    public CouponItem(ResUserCoupon message)
    {
        this.message = message;
    }

    @Override
    public ViewHolder getViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    @Override
    public void unbindView(ViewHolder holder)
    {
        super.unbindView(holder);
        holder.mLeftInfo.setText(null);
        holder.mContent.setText(null);
        holder.mTime.setText(null);
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.item_coupon;
    }

    @Override
    public int getType()
    {
        return R.id.itemCoupon;
    }

    public class ViewHolder extends BaseViewHolder<CouponItem>
    {
        @BindView(R.id.item_coupon_info)
        TextView mContent;
        @BindView(R.id.item_coupon_time)
        TextView mTime;
        @BindView(R.id.item_coupon_left_info)
        TextView mLeftInfo;

        public ViewHolder(View view)
        {
            super(view);
        }

        @Override
        public void render(@NonNull CouponItem item)
        {
            mTime.setText(item.message.start_date + " - " + item.message.end_date);
            mContent.setText(item.message.coupon_name);
            // The left-hand value text comes from StringUtils.getCouponLeftText, given the row's
            // context and the coupon's face value.
            mLeftInfo.setText(StringUtils.getCouponLeftText(itemView.getContext(), item.message.face_value));
        }
    }
}
