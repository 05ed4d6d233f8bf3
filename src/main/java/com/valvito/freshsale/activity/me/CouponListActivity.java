/*
 * Shows the coupon center list and lets the user claim coupons from it. initView connects a
 * RecyclerView to a FastItemAdapter, hooks clicks on the get button of each claimable row, and
 * asks the presenter to load data. The presenter answers through showData, which builds claimable
 * and non-claimable rows, and through onGetSuccess, which drops the row just claimed. The tapped
 * row is kept in mGetItem between the claim request and its success callback, so each request must
 * be followed by its own callback.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IMeCouponContract;
import com.valvito.freshsale.activity.presenter.CouponListPresenter;
import com.valvito.freshsale.http.response.ResCoupon;
import com.valvito.freshsale.item.CouponCanNotUseItem;
import com.valvito.freshsale.item.CouponGetItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseMvpWithTitleActivity<IMeCouponContract.View, CouponListPresenter> implements IMeCouponContract.View {

    @BindView(R.id.meCouponList)
    RecyclerView mCouponList;
    FastItemAdapter mAdapter;

    /**
     * Static launcher that passes no extras, so the list always comes from the presenter's own
     * loadData call.
     */
    public static void startCouponListActivity(Context act)
    {
        Intent intent = new Intent(act, CouponListActivity.class);
        act.startActivity(intent);
    }

    @Override
    public void initView() {
        mCouponList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FastItemAdapter();
        mCouponList.setAdapter(mAdapter);

        // The hook finds a view only for CouponGetItem holders and returns null for any other
        // holder, so CouponCanNotUseItem rows get no click handling.
        mAdapter.withEventHook(new ClickEventHook<CouponGetItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CouponGetItem.ViewHolder)
                    return ((CouponGetItem.ViewHolder) viewHolder).mGetAction;
                return null;
            }

            @Override
            public void onClick(View view, int i, FastAdapter fastAdapter, CouponGetItem couponGetItem) {
                // The item is stored before the request so onGetSuccess knows which row to remove.
                // The coupon id is sent as its decimal string, so id 42 becomes "42".
                mGetItem = couponGetItem;
                getPresenter().getCouonAction(String.valueOf(mGetItem.message.id));
            }
        });
        getPresenter().loadData();
    }

    @NonNull
    @Override
    public CouponListPresenter createPresenter() {
        return new CouponListPresenter();
    }

    @Override
    public void showData(List<ResCoupon> coupons) {
        // A null or empty list leaves the current rows untouched. For example, got 0 with amount 5
        // gives a CouponGetItem, while got 1, or amount 0, gives a CouponCanNotUseItem.
        if (coupons != null && coupons.size() > 0)
        {
            List data = new ArrayList<>();
            for (ResCoupon coupon : coupons)
            {
                // already received or none left: shown as not obtainable
                if (coupon.got == 1 || coupon.amount == 0)
                {
                    data.add(new CouponCanNotUseItem(coupon));
                }
                else
                {
                    data.add(new CouponGetItem(coupon));
                }
            }
            mAdapter.clear();
            mAdapter.set(data);
            mAdapter.notifyAdapterDataSetChanged();
        }
    }

    /**
     * Holds the last coupon whose get button was tapped. A second tap before success replaces it,
     * so only one claim is tracked at a time.
     */
    CouponGetItem mGetItem;
    @Override
    public void onGetSuccess(String message) {
        List items = mAdapter.getAdapterItems();
        if (items != null && items.size() > 0)
        {
            // If nothing was tapped yet, mGetItem is null and no row is removed, but the whole
            // list is still redrawn.
            items.remove(mGetItem);
            mAdapter.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public String getTitleName() {
        return "领券中心";
    }
}
