/*
 * Adds a new delivery address through the shared address form. City loading, location lookup and
 * saving are passed to AddressAddPresenter, and a server success closes the screen.
 */
package com.valvito.freshsale.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.valvito.freshsale.activity.contract.IAddressAddContract;
import com.valvito.freshsale.activity.presenter.AddressAddPresenter;
import com.valvito.freshsale.http.param.AddressParam;
import com.valvito.freshsale.http.response.ResAddress;

import java.util.List;

/**
 * 新增收货地址. RESULT_OK once the server has saved it; the caller reloads its list.
 */
public class AddressAddActivity extends AddressFormActivity<IAddressAddContract.View, AddressAddPresenter> implements IAddressAddContract.View {

    public static void startAddressAddActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddressAddActivity.class), requestCode);
    }

    @NonNull
    @Override
    public AddressAddPresenter createPresenter() {
        return new AddressAddPresenter();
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
        // is_default is sent as the string "1" or "0" from the check box. Only this screen sends
        // it.
        param.is_default = mDefault.isChecked() ? "1" : "0";
        getPresenter().addAddress(param);
    }

    @Override
    public void addSuccess(List<ResAddress> user) {
        // The returned list is not used here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getTitleName() {
        return "新增收货地址";
    }
}
