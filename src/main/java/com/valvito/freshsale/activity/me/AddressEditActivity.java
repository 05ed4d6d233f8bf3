/*
 * Edits a saved address in the shared form. initView first lets the base class bind the views and
 * start loading cities, then fills them from the "address" extra. It keeps the city and district
 * ids, so saving without picking again still sends them. Both saving and the confirmed delete go
 * to AddressEditPresenter, and onComplete closes the screen.
 */
package com.valvito.freshsale.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.valvito.freshsale.activity.contract.IAddressEditContract;
import com.valvito.freshsale.activity.presenter.AddressEditPresenter;
import com.valvito.freshsale.http.param.AddressParam;
import com.valvito.freshsale.http.response.ResAddress;
import com.valvito.freshsale.utils.DialogUtils;

/**
 * 编辑收货地址: the form filled from the ResAddress extra "address", with a delete button. Saving
 * or deleting ends with RESULT_OK; the caller reloads its list.
 */
public class AddressEditActivity extends AddressFormActivity<IAddressEditContract.View, AddressEditPresenter> implements IAddressEditContract.View {

    private ResAddress mAddress;

    public static void startAddressEditActivity(Activity activity, ResAddress address, int requestCode) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        super.initView();
        // The "address" extra is required: the fields below, submit and the delete action all read
        // mAddress.
        mAddress = (ResAddress) getIntent().getSerializableExtra("address");
        mReceiver.setText(mAddress.receiver);
        mTel.setText(mAddress.tel);
        mDetail.setText(mAddress.detail);
        mCity.setText(mAddress.city_name);
        mDistrict.setText(mAddress.district_name);
        // The ids are kept as strings, as the form holds them. A prefilled district id passes the
        // check in save without a new pick.
        mCityId = String.valueOf(mAddress.city_id);
        mDistrictId = String.valueOf(mAddress.district_id);
        // The edit call sends no is_default: the list screen sets the default.
        mDefault.setVisibility(View.GONE);
        mDelete.setVisibility(View.VISIBLE);
        // The delete request is sent only after the user confirms in the dialog.
        mDelete.setOnClickListener(v -> DialogUtils.showTwoButtonDialog(this, "确定要删除此地址吗？", "确定", "取消",
                (dialog, which) -> getPresenter().deleteAddress(String.valueOf(mAddress.id))).show());
    }

    @NonNull
    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    void loadCity() {
        getPresenter().loadCity();
    }

    @Override
    void getCityAreaId(String city, String area) {
        getPresenter().getCityAreaId(city, area);
    }

    @Override
    void submit(AddressParam param) {
        // The id tells the server which address to overwrite.
        param.id = String.valueOf(mAddress.id);
        getPresenter().editAddress(param);
    }

    @Override
    public void onComplete() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getTitleName() {
        return "编辑收货地址";
    }
}
