/*
 * Loads the user's address list and applies set-default and delete actions to it. Requests run on
 * an io thread, results arrive on the main thread and reach the view only while it is attached,
 * and errors go to showError. After a change the list is not reloaded. Instead the view gets the
 * affected id through refreshData, with true for a delete and false for a default change.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IAddressManageContract;
import com.valvito.freshsale.http.AddressProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddressManagePresenter extends BaseMvpPresenter<IAddressManageContract.View> implements IAddressManageContract.Presenter {

    @Inject
    public AddressProxy mProxy;

    public AddressManagePresenter(){
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void loadData() {
        mProxy.getAddressList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IAddressManageContract.View mView = getView();
                    if (mView != null){
                        mView.showData(list);
                    }
                },this::showError);
    }

    @Override
    public void setDefault(final String id, int flag) {
        mProxy.setDefaultAddress(id,flag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IAddressManageContract.View mView = getView();
                    if (mView != null){
                        mView.refreshData(id,false);
                    }
                },this::showError);
    }

    @Override
    public void deleteAddress(final String id) {
        mProxy.deleteAddress(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IAddressManageContract.View mView = getView();
                    if (mView != null){
                        mView.refreshData(id,true);
                    }
                },this::showError);
    }


}
