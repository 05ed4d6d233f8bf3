/*
 * Shows the user's point records on a titled screen driven by a UserPointPresenter.
 * startUserPointActivity passes a point value as the "userPoint" extra, which initView reads
 * before it wires the RecyclerView and asks the presenter to load. The presenter answers through
 * showData, which maps each ResUserPoint onto a ChongZhiItem and replaces the adapter's contents.
 * A menu item opens a guide page in WebViewActivity.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.WebViewActivity;
import com.valvito.freshsale.activity.contract.IUserPointContract;
import com.valvito.freshsale.activity.presenter.UserPointPresenter;
import com.valvito.freshsale.http.response.ResTopGroup;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.http.response.ResUserPoint;
import com.valvito.freshsale.item.ChongZhiItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserPointActivity extends BaseMvpWithTitleActivity<IUserPointContract.View, UserPointPresenter>
    implements IUserPointContract.View {

    @BindView(R.id.jifen_list)
    RecyclerView recyclerView;

    private double userPoint;

    FastItemAdapter mAdpter;


    public static void startUserPointActivity(Context context, double point) {
        Intent intent = new Intent(context, UserPointActivity.class);
        intent.putExtra("userPoint", point);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the intent carries no such extra.
            userPoint = intent.getDoubleExtra("userPoint", 0);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdpter = new FastItemAdapter();
        recyclerView.setAdapter(mAdpter);
        // Runs after mAdpter is set, since showData writes into it.
        getPresenter().loadData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_jifen_list;
    }

    @Override
    public String getTitleName() {
        return "积分明细";
    }

    @NonNull
    @Override
    public UserPointPresenter createPresenter() {
        return new UserPointPresenter();
    }

    @Override
    public void showTopGroup(List<ResTopGroup> list, List<ResTopProduct> list1) {

    }

    @Override
    public void showData(List<ResUserPoint> resUserPoint) {
        // A null or empty list keeps the rows already shown.
        if (resUserPoint != null && resUserPoint.size() > 0) {
            mAdpter.clear();
            mAdpter.set(convert(resUserPoint));
        }
    }

    @Override
    public void onSuccess(int count) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_jifen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the guide does not consume the event; it still goes on to the superclass
        // handler.
        if (item.getItemId() == R.id.menu_jifen_info) {
            WebViewActivity.startWebView(this, "http://shop.example/shop/html/point-guide.html");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies point, create_time and type_name into the item's value, time and title, and keeps the
     * whole record in originalData; the order follows the input list.
     */
    private List<ChongZhiItem> convert(List<ResUserPoint> data) {
        List<ChongZhiItem> items = new ArrayList<>();
        for (ResUserPoint resUserPoint : data) {
            ChongZhiItem item = new ChongZhiItem();
            item.value = resUserPoint.point;
            item.originalData = resUserPoint;
            item.time = resUserPoint.create_time;
            item.title = resUserPoint.type_name;
            items.add(item);
        }
        return items;
    }

}
