/*
 * Lists the user's delivery addresses with FastAdapter. Each row has three bound controls: a
 * default box, edit and delete. Each control calls the presenter or opens the edit screen. Add and
 * edit screens are started with one request code, and any RESULT_OK reloads the list from the
 * server. Only in pick mode does tapping a row return that address to the caller.
 */
package com.valvito.freshsale.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IAddressManageContract;
import com.valvito.freshsale.activity.presenter.AddressManagePresenter;
import com.valvito.freshsale.http.response.ResAddress;
import com.valvito.freshsale.item.AddressiItem;
import com.valvito.freshsale.utils.DialogUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收货地址列表: set default, edit, delete, add. Started for a result it also picks: a tapped row
 * goes back as ResAddress under "address" with RESULT_OK.
 */
public class AddressManageActivity extends BaseMvpWithTitleActivity<IAddressManageContract.View, AddressManagePresenter> implements IAddressManageContract.View {

    /**
     * One request code serves both the add and the edit screen, since both results are handled by
     * reloading the list.
     */
    private static final int EDIT_ADDRESS = 1;

    FastItemAdapter<AddressiItem> mAdapter;

    /**
     * Browse mode: the "isSelect" extra is absent, so tapping a row does nothing.
     */
    public static void startAddressManageActivity(Context context) {
        context.startActivity(new Intent(context, AddressManageActivity.class));
    }

    /**
     * Pick mode: sets "isSelect" so that tapping a row returns the address.
     */
    public static void startAddressManageActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressManageActivity.class);
        intent.putExtra("isSelect", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.address_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FastItemAdapter<>();
        list.setAdapter(mAdapter);
        mAdapter.withEventHook(new ClickEventHook<AddressiItem>() {
            @Override
            public List<View> onBindMany(@NonNull RecyclerView.ViewHolder viewHolder) {
                // Only address rows get the three controls. Any other holder binds no views.
                if (viewHolder instanceof AddressiItem.ViewHolder) {
                    AddressiItem.ViewHolder holder = (AddressiItem.ViewHolder) viewHolder;
                    return Arrays.asList(holder.mIsSetDefault, holder.mEidtAction, holder.mDeleteAction);
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<AddressiItem> fastAdapter, AddressiItem item) {
                // The presenter takes the address id as a string.
                final String id = String.valueOf(item.address.id);
                if (v instanceof CheckBox) {
                    // The box has already toggled itself, so its state is the wanted flag.
                    getPresenter().setDefault(id, ((CheckBox) v).isChecked() ? 1 : 0);
                } else if (v.getId() == R.id.item_address_manage_edit) {
                    AddressEditActivity.startAddressEditActivity(AddressManageActivity.this, item.address, EDIT_ADDRESS);
                } else {
                    DialogUtils.showTwoButtonDialog(AddressManageActivity.this, "确定要删除此地址吗？", "确定", "取消",
                            (dialog, which) -> getPresenter().deleteAddress(id)).show();
                }
            }
        });
        // The row listener is added only in pick mode.
        if (getIntent().getBooleanExtra("isSelect", false)) {
            mAdapter.withOnClickListener((v, adapter, item, position) -> {
                setResult(RESULT_OK, new Intent().putExtra("address", item.address));
                finish();
                return false;
            });
        }
        // The add screen shares the edit request code, so a saved address also triggers a reload.
        findViewById(R.id.address_add_action).setOnClickListener(
                v -> AddressAddActivity.startAddressAddActivity(this, EDIT_ADDRESS));
        getPresenter().loadData();
    }

    @NonNull
    @Override
    public AddressManagePresenter createPresenter() {
        return new AddressManagePresenter();
    }

    @Override
    public void showData(List<ResAddress> data) {
        List<AddressiItem> items = new ArrayList<>();
        // A null list is shown as empty and clears the rows.
        if (data != null) {
            for (ResAddress address : data) {
                items.add(new AddressiItem(address));
            }
        }
        mAdapter.set(items);
    }

    /**
     * After a delete the row goes; after a default change the list is reloaded, since the server
     * also cleared the flag of the former default.
     */
    @Override
    public void refreshData(String addressId, boolean isNeedClear) {
        if (!isNeedClear) {
            getPresenter().loadData();
            return;
        }
        // The first row whose id matches is removed. If no row matches, the list is left as it is.
        for (AddressiItem item : mAdapter.getAdapterItems()) {
            if (String.valueOf(item.address.id).equals(addressId)) {
                mAdapter.remove(mAdapter.getAdapterPosition(item));
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit leaves the list untouched.
        if (requestCode == EDIT_ADDRESS && resultCode == RESULT_OK) {
            getPresenter().loadData();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_manage;
    }

    @Override
    public String getTitleName() {
        return "收货地址";
    }
}
