/*
 * Shows the recharge plans from the injected OrderProxy in a three-column grid. Tapping a plan's
 * value marks it as the only selected plan and keeps it in mSelected. The action button passes
 * that plan's id and money to PayMethodActivity. It refuses with a toast while nothing is chosen.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.activity.order.PayMethodActivity;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.response.ResRechargeType;
import com.valvito.freshsale.item.ChongZhiSelectItem;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.ToastHelper;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 充值: lists the recharge plans; the chosen plan is paid on PayMethodActivity (chargeType "charge").
 */
public class ChongZhiActivity extends BaseActivity {

    @Inject
    OrderProxy mProxy;

    FastItemAdapter<ChongZhiSelectItem> mAdapter;

    /**
     * Stays null until a plan is tapped. The action button checks this.
     */
    private ChongZhiSelectItem mSelected;

    public static void startChongZhiActivity(Context context) {
        context.startActivity(new Intent(context, ChongZhiActivity.class));
    }

    @Override
    public void initView() {
        MyApplication.getApp().appComponent().inject(this);
        RecyclerView list = findViewById(R.id.chongZhiList);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FastItemAdapter<>();
        list.setAdapter(mAdapter);
        // 选中一个充值金额，其余取消选中
        mAdapter.withEventHook(new ClickEventHook<ChongZhiSelectItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                // Only the value view of a plan cell is bound, so taps elsewhere in the cell do
                // not select.
                if (viewHolder instanceof ChongZhiSelectItem.ViewHolder) {
                    return ((ChongZhiSelectItem.ViewHolder) viewHolder).mValue;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<ChongZhiSelectItem> fastAdapter, ChongZhiSelectItem item) {
                for (ChongZhiSelectItem one : mAdapter.getAdapterItems()) {
                    // Compared by identity, so exactly the tapped item ends up selected.
                    one.isSelected = one == item;
                }
                mSelected = item;
                // Every cell is redrawn so the previously selected plan loses its highlight.
                mAdapter.notifyAdapterDataSetChanged();
            }
        });
        findViewById(R.id.chongZhiAction).setOnClickListener(v -> {
            if (mSelected == null) {
                ToastHelper.show("请选择充值金额");
            } else {
                // The plan id and its money go on to PayMethodActivity, which handles the payment.
                PayMethodActivity.startPayMethodActivity(this, mSelected.id, mSelected.data.money, true);
            }
        });
        loadData();
    }

    private void loadData() {
        // Plans are loaded once, when the screen opens. On error showError is called and the grid
        // stays empty.
        mProxy.getReChargeType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(types -> mAdapter.set(convert(types)), this::showError);
    }

    /**
     * Title "money元", and the plan's description below it.
     */
    private List<ChongZhiSelectItem> convert(List<ResRechargeType> types) {
        // For each plan the title is the price string from PriceUtils with "元" appended, and the
        // id is the plan id as a string.
        List<ChongZhiSelectItem> items = new ArrayList<>();
        for (ResRechargeType type : types) {
            ChongZhiSelectItem item = new ChongZhiSelectItem();
            item.data = type;
            item.id = String.valueOf(type.id);
            item.title = PriceUtils.getPriceString(type.money) + "元";
            // A null description becomes an empty string, so the cell shows no text instead of
            // "null".
            item.desc = type.describe != null ? type.describe : "";
            items.add(item);
        }
        return items;
    }

    @Override
    public String getTitleName() {
        return "充值";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chongzhi;
    }
}
