/*
 * Lists system messages on a titled screen built on a presenter. initView sets up the RecyclerView
 * and adapter and then asks the SystemPresenter to load. The presenter answers through showData,
 * which converts each ResMessage into a SystemMessageItem and replaces the adapter's items.
 */
package com.valvito.freshsale.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.ISystemMessageContract;
import com.valvito.freshsale.activity.presenter.SystemPresenter;
import com.valvito.freshsale.http.response.ResMessage;
import com.valvito.freshsale.item.SystemMessageItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseMvpWithTitleActivity<ISystemMessageContract.View, SystemPresenter> implements ISystemMessageContract.View {

    @BindView(R.id.system_message_list)
    RecyclerView recyclerView;

    /**
     * Created in initView before the load starts, so showData can use it.
     */
    FastItemAdapter mAdpter;


    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdpter = new FastItemAdapter();
        recyclerView.setAdapter(mAdpter);
        // Must come after the adapter is set, because showData writes into mAdpter.
        getPresenter().loadData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_system_message;
    }

    public static void startSystemMessageActivity(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return "系统消息";
    }

    @NonNull
    @Override
    public SystemPresenter createPresenter() {
        return new SystemPresenter();
    }


    @Override
    public void showData(List<ResMessage> messages) {
        // A null or empty result leaves the items already shown in place.
        if (messages != null && messages.size() > 0) {
            mAdpter.clear();
            mAdpter.set(convert(messages));
            mAdpter.notifyAdapterDataSetChanged();
        }
    }

    /**
     * Produces one item per message and keeps the input order.
     */
    private List<SystemMessageItem> convert(List<ResMessage> data) {
        List<SystemMessageItem> items = new ArrayList<>();
        for (ResMessage resMessage : data) {
            items.add(new SystemMessageItem(resMessage));
        }
        return items;
    }

}
