/*
 * Lists the user's coupons. initView reads the type argument, attaches a FastItemAdapter to the
 * RecyclerView and asks the presenter to load. The presenter's showData result turns every coupon
 * into a CouponGetItem and switches between the list and the empty-coupon page.
 */
package com.valvito.freshsale.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.IMeCouponContract;
import com.valvito.freshsale.activity.main.fragment.BaseFragment;
import com.valvito.freshsale.activity.presenter.MeCouponPresenter;
import com.valvito.freshsale.http.response.ResCoupon;
import com.valvito.freshsale.item.CouponGetItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeCouponFragment extends BaseFragment<IMeCouponContract.View, MeCouponPresenter>
                implements IMeCouponContract.View{

    @BindView(R.id.noCouponPage)
    LinearLayout mEmpty;

    @BindView(R.id.meCouponList)
    RecyclerView mList;

    FastItemAdapter mAdapter;

    String mType;

    /**
     * Factory that stores the type in the arguments bundle; initView reads it back under the key
     * "type".
     */
    public static MeCouponFragment getMeCouponFragment(String type)
    {
        MeCouponFragment fragment = new MeCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showData(List<ResCoupon> coupon) {
        // The coupons replace the adapter's rows, and the list or the empty page is shown.
        if (coupon != null && coupon.size() > 0)
        {
            List<CouponGetItem> items = new ArrayList<>();
            for (ResCoupon resCoupon : coupon)
            {
                // Unlike CouponListActivity, no got or amount check is made here, so every coupon
                // becomes a CouponGetItem.
                items.add(new CouponGetItem(resCoupon));
            }
            mAdapter.set(items);
            showData();
        }else {
            // On null or empty input, any old rows stay in the adapter, but the list is hidden
            // behind the empty page.
            showEmpty();
        }
    }

    @Override
    public void initView() {
        Bundle b = getArguments();
        if (b != null)
        {
            // Without arguments, mType stays null.
            mType = b.getString("type");
        }
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FastItemAdapter();
        mList.setAdapter(mAdapter);
        getPresenter().loadData();
    }

    @Override
    public MeCouponPresenter createPresenter() {
        return new MeCouponPresenter();
    }

    /**
     * Private overload with no arguments that only toggles visibility; the public showData(List)
     * is what fills the rows.
     */
    private void showData()
    {
        mList.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
    }

    private void showEmpty()
    {
        mList.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_me_coupon;
    }

    @Override
    public void onGetSuccess(String errorMsg) {

    }
}
