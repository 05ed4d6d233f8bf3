/*
 * Lists a coupon the user can act on: either a general coupon to claim or the user's own coupon to
 * use. Each constructor fills one record. render prefers the general coupon and labels the action
 * "立即领取" (claim now); otherwise it falls back to the user coupon and labels the action "立即使用" (use
 * now). unbindView clears the date, name and value texts when a row is released.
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

public class CouponGetItem extends BaseItem<CouponGetItem, CouponGetItem.ViewHolder>
{
    /**
     * Set only when built from a ResUserCoupon; render uses it only if message is null.
     */
    public ResUserCoupon userCoupon;
    /**
     * The general coupon. Here message names a ResCoupon, whereas in CouponCanNotUseItem message
     * is the user's coupon.
     */
    public ResCoupon message;


    public CouponGetItem(ResCoupon resCoupon)
    {
        this.message = resCoupon;
    }

    public CouponGetItem(ResUserCoupon userCoupon)
    {
        this.userCoupon = userCoupon;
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
        return R.layout.item_coupon_get;
    }

    @Override
    public int getType()
    {
        return R.id.itemCouponGet;
    }

    public class ViewHolder extends BaseViewHolder<CouponGetItem>
    {
        @BindView(R.id.item_coupon_info)
        TextView mContent;
        @BindView(R.id.item_coupon_time)
        TextView mTime;
        @BindView(R.id.item_coupon_left_info)
        TextView mLeftInfo;
        @BindView(R.id.item_coupon_get_action)
        public TextView mGetAction;

        public ViewHolder(View view)
        {
            super(view);
        }

        @Override
        public void render(@NonNull CouponGetItem item)
        {
            // Because message is checked first, an item with both public fields set would show the
            // general coupon and the claim label.
            if (item.message != null)
            {
                mTime.setText(item.message.start_date + " - " + item.message.end_date);
                mContent.setText(item.message.name);
                mLeftInfo.setText(StringUtils.getCouponLeftText(itemView.getContext(), item.message.face_value));
                mGetAction.setText("立即领取");
            } else if (item.userCoupon != null)
            {
                mTime.setText(item.userCoupon.start_date + " - " + item.userCoupon.end_date);
                mContent.setText(item.userCoupon.coupon_name);
                mLeftInfo.setText(StringUtils.getCouponLeftText(itemView.getContext(), item.userCoupon.face_value));
                mGetAction.setText("立即使用");
            }

        }
    }

}
