/*
 * Lets the user pick one coupon from a list handed in by the caller and returns that choice as the
 * activity result. startCouponListActivity packs the list into the intent. initView reads the list
 * back, sets up a RecyclerView with a FastItemAdapter, and fills it through showData, which wraps
 * each coupon in a CouponItem. A tap on an item puts that item's message into the result under
 * "coupon", sets RESULT_OK and finishes the activity.
 */
package com.valvito.freshsale.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.http.response.ResUserCoupon;
import com.valvito.freshsale.item.CouponItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderCouponListActivity extends BaseActivity {
    /**
     * Stays null if there is no intent or no "data" extra; showData then adds nothing.
     */
    ArrayList<ResUserCoupon> list;
    @BindView(R.id.meCouponList)
    RecyclerView mCouponList;
    FastItemAdapter mAdapter;

    public static void startCouponListActivity(Activity activity, ArrayList<ResUserCoupon> data, int requestCode) {
        Intent intent = new Intent(activity, OrderCouponListActivity.class);
        // The list travels as a Serializable extra under "data", and the caller receives the
        // chosen coupon in onActivityResult with this requestCode.
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            list = (ArrayList<ResUserCoupon>) intent.getSerializableExtra("data");
        }
        mCouponList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the click listener is added and before showData runs,
        // because showData writes into it.
        mAdapter = new FastItemAdapter();
        mCouponList.setAdapter(mAdapter);
        mAdapter.withOnClickListener(new FastAdapter.OnClickListener<CouponItem>() {
            @Override
            public boolean onClick(View v, IAdapter adapter, CouponItem item, int position) {
                Intent intent = new Intent();
                // The caller reads the chosen coupon back from the result intent under the key
                // "coupon".
                intent.putExtra("coupon", item.message);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return false;
            }
        });

        showData(list);
    }

    public void showData(List<ResUserCoupon> list) {
        // A null or empty list leaves the adapter untouched, so on first display the list is
        // simply empty.
        if (list != null && list.size() > 0) {
            List dataList = new ArrayList<>();
            for (ResUserCoupon c : list) {
                CouponItem item = new CouponItem(c);
                dataList.add(item);
            }
            mAdapter.clear();
            mAdapter.set(dataList);
            mAdapter.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public String getTitleName() {
        // Fixed title text for this screen.
        return "选择优惠券";
    }
}
