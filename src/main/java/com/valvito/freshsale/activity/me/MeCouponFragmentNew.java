/*
 * Shows a list of coupons in a RecyclerView, with an empty page as the alternative. Data arrives
 * in one of two ways: a serializable ResCoupon list that getMeCouponFragment puts in the arguments
 * and that is rendered once the view is bound, or item lists that the host pushes later through
 * setUnUsedData and setCanNotUsedData. Each path clears the FastItemAdapter, replaces its contents
 * and toggles mList and mEmpty so that only one of them is visible. Tapping a row's get action or
 * the toMainPage view calls goToHomePage.
 */
package com.valvito.freshsale.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.http.response.ResCoupon;
import com.valvito.freshsale.item.CouponCanNotUseItem;
import com.valvito.freshsale.item.CouponGetItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

public class MeCouponFragmentNew extends Fragment {

    @BindView(R.id.meCouponList)
    RecyclerView mList;

    @BindView(R.id.noCouponPage)
    LinearLayout mEmpty;

    /**
     * Read from the arguments in initView; stays null when the fragment was created without
     * getMeCouponFragment.
     */
    ArrayList<ResCoupon> mData;

    /**
     * Created in initView, so it is null until the view exists; the public setters check for that.
     */
    FastItemAdapter mAdapter;

    /**
     * Stores the list in the arguments under the key "data", which the framework keeps across
     * fragment re-creation; initView reads it back under the same key.
     */
    public static MeCouponFragmentNew getMeCouponFragment(ArrayList<ResCoupon> data) {
        MeCouponFragmentNew fragment = new MeCouponFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to run before initView, which uses mList and mEmpty.
        ButterKnife.bind(this, view);
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me_coupon, container, false);
    }

    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast; getMeCouponFragment stored the value as an ArrayList of ResCoupon.
            mData = (ArrayList<ResCoupon>) bundle.getSerializable("data");
        }
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FastItemAdapter();
        mList.setAdapter(mAdapter);

        // Sends clicks on the mGetAction view of each CouponGetItem row to goToHomePage; onBind
        // picks that view, and other holder types fall back to the default binding.
        mAdapter.withEventHook(new ClickEventHook<CouponGetItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CouponGetItem.ViewHolder) {
                    return ((CouponGetItem.ViewHolder) viewHolder).mGetAction;
                }
                return super.onBind(viewHolder);
            }

            @Override
            public void onClick(View view, int position, FastAdapter<CouponGetItem> fastAdapter, CouponGetItem item) {
                goToHomePage();
            }
        });
        // Coupons passed through getMeCouponFragment are shown at once.
        if (mData != null) {
            showData();
        }
    }


    /**
     * Shows the empty page when list is null or empty, otherwise shows the list and replaces the
     * adapter's items. If it is called before onViewCreated, the views and adapter are null, so
     * those steps are skipped and the list is not kept for later.
     */
    public void setUnUsedData(ArrayList<CouponGetItem> list) {
        if (list == null || list.size() <= 0) {
            showEmpty();
        } else {
            if (mList != null) {
                mList.setVisibility(View.VISIBLE);
            }
            if (mEmpty != null) {
                mEmpty.setVisibility(View.GONE);
            }
            if (mAdapter != null) {
                mAdapter.clear();
                mAdapter.set(list);
                mAdapter.notifyAdapterDataSetChanged();
            }
        }
    }

    /**
     * Replaces the items in the same way as setUnUsedData, but a null or empty list leaves the
     * current views and items as they are instead of showing the empty page.
     */
    public void setCanNotUsedData(ArrayList<CouponCanNotUseItem> list) {
        if (list != null && list.size() > 0) {
            if (mList != null) {
                mList.setVisibility(View.VISIBLE);
            }
            if (mEmpty != null) {
                mEmpty.setVisibility(View.GONE);
            }
            if (mAdapter != null) {
                mAdapter.clear();
                mAdapter.set(list);
                mAdapter.notifyAdapterDataSetChanged();
            }
        }
    }

    /**
     * Also bound to the toMainPage view. Starts MainActivity and finishes the host activity; it
     * does nothing when the fragment is detached and getActivity returns null.
     */
    @OnClick(R.id.toMainPage)
    public void goToHomePage() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    /**
     * Relies on initView having set mList, mEmpty and mAdapter. The list is made visible even when
     * mData is empty, in which case the adapter keeps whatever it held.
     */
    private void showData() {
        mList.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
        if (mData != null && mData.size() > 0) {
            List<CouponGetItem> items = new ArrayList<>();
            for (ResCoupon resCoupon : mData) {
                items.add(new CouponGetItem(resCoupon));
            }
            mAdapter.clear();
            mAdapter.set(items);
            mAdapter.notifyAdapterDataSetChanged();
        }
    }

    /**
     * The null checks let this run before the views are bound.
     */
    private void showEmpty() {
        if (mList != null) {
            mList.setVisibility(View.GONE);
        }

        if (mEmpty != null) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }
}
