/*
 * Shows a coupon the user cannot use as a list row, built from either the user's own coupon record
 * or a general coupon record. The item keeps whichever record it was given. Its holder's render
 * uses the user coupon first, then the general one, and fills the validity range, name, left-hand
 * value text and a status label. unbindView blanks all four texts so a reused row starts empty.
 * getLayoutRes and getType tie the row to its layout and view-type id.
 */
package com.valvito.freshsale.item;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResCoupon;
import com.valvito.freshsale.http.response.ResUserCoupon;
import com.valvito.freshsale.utils.StringUtils;

public class CouponCanNotUseItem extends BaseItem<CouponCanNotUseItem, CouponCanNotUseItem.ViewHolder>
{
    /**
     * The user's coupon, set only by the first constructor and null when the item was built from a
     * ResCoupon.
     */
    public ResUserCoupon message;
    /**
     * A general coupon, set only by the second constructor; render reads it only when message is
     * null.
     */
    public ResCoupon coupon;

    public CouponCanNotUseItem(ResUserCoupon message)
    {
        this.message = message;
    }

    public CouponCanNotUseItem(ResCoupon coupon)
    {
        this.coupon = coupon;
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
        holder.mStatus.setText(null);
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.item_coupon_can_not_use;
    }

    @Override
    public int getType()
    {
        return R.id.itemCouponCanNotUse;
    }

    public class ViewHolder extends BaseViewHolder<CouponCanNotUseItem>
    {
        @BindView(R.id.item_coupon_info)
        TextView mContent;
        @BindView(R.id.item_coupon_left_info)
        TextView mLeftInfo;
        @BindView(R.id.item_coupon_time)
        TextView mTime;
        @BindView(R.id.item_coupon_status)
        TextView mStatus;

        public ViewHolder(View view)
        {
            super(view);
        }

        @Override
        public void render(@NonNull CouponCanNotUseItem item)
        {
            // If both records are null, none of the four texts is set here.
            if (item.message!=null) {
                // The validity range is shown as start and end joined by " - ".
                mTime.setText(item.message.start_date + " - " + item.message.end_date);
                mContent.setText(item.message.coupon_name);
                mLeftInfo.setText(StringUtils.getCouponLeftText(itemView.getContext(), item.message.face_value));
                mStatus.setText(getStatusValue(item.message));
            } else if (item.coupon!=null)
            {
                mTime.setText(item.coupon.start_date + " - " + item.coupon.end_date);
                mContent.setText(item.coupon.name);
                mLeftInfo.setText(StringUtils.getCouponLeftText(itemView.getContext(), item.coupon.face_value));
                mStatus.setText(getStatusValue(item.coupon));
            }

        }

        /**
         * Maps status 1, 2 and 3 to the used, unavailable and expired labels; any other code gives
         * an empty label.
         */
        private String getStatusValue(ResUserCoupon coupon)
        {
            switch (coupon.status)
            {
                case 1://已使用
                    return "已使用";
                case 2:
                    return "不可用";
                case 3:
                    return "已过期";
            }
            return "";
        }

        /**
         * Claimed (got == 1) is checked before sold out (amount == 0), so got 1 with amount 0
         * shows the claimed label; otherwise the label is empty.
         */
        private String getStatusValue(ResCoupon coupon)
        {
            if (coupon.got == 1)
            {
                return "已领取";
            }
            if (coupon.amount == 0)
            {
                return "已抢光";
            }
            return "";
        }
    }
}
