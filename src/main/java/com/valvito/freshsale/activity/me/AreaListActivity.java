/*
 * Picks a district for an address form. It asks the injected AddressProxy for the areas at level
 * "3" under the parent id the caller passed, and shows them in a FastAdapter list. A tapped row is
 * returned as the activity result. Load errors go to showError.
 */
package com.valvito.freshsale.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.http.AddressProxy;
import com.valvito.freshsale.http.response.ResArea;
import com.valvito.freshsale.item.AreaItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the districts (level 3) of the city given as "parentId". A tap returns the ResArea under
 * "area" with RESULT_OK.
 */
public class AreaListActivity extends BaseActivity {

    @Inject
    AddressProxy mProxy;

    FastItemAdapter<AreaItem> mAdapter;

    public static void startAreaListActivity(Activity activity, String parentId, int requestCode) {
        Intent intent = new Intent(activity, AreaListActivity.class);
        intent.putExtra("parentId", parentId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        // Injection has to come before the request below, which uses mProxy.
        MyApplication.getApp().appComponent().inject(this);
        RecyclerView list = findViewById(R.id.area_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FastItemAdapter<>();
        list.setAdapter(mAdapter);
        // Each tap returns the tapped row's ResArea and closes the screen.
        mAdapter.withOnClickListener((v, adapter, item, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("area", item.originalData));
            finish();
            return false;
        });
        // The request runs on the io scheduler, and both of its results are handled on the main
        // thread.
        mProxy.getArea("3", getIntent().getStringExtra("parentId")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showData, this::showError);
    }

    /**
     * Each result replaces all rows with the loaded list.
     */
    private void showData(List<ResArea> areas) {
        List<AreaItem> items = new ArrayList<>();
        for (ResArea area : areas) {
            items.add(new AreaItem(area));
        }
        mAdapter.set(items);
    }

    @Override
    public String getTitleName() {
        return "选择区县";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_area_list;
    }
}
