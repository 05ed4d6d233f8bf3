/*
 * Sends the add-address screen's network requests and hands the results to the attached view. Each
 * request runs on an io thread and delivers on the main thread, where a view that has detached
 * meanwhile simply misses the result. Failures go to the shared showError handler. The proxy is
 * injected in the constructor, so it is set before any method runs.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IAddressAddContract;
import com.valvito.freshsale.http.AddressProxy;
import com.valvito.freshsale.http.param.AddressParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddressAddPresenter extends BaseMvpPresenter<IAddressAddContract.View> implements IAddressAddContract.Presenter {

    @Inject
    public AddressProxy mProxy;

    public AddressAddPresenter(){
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void addAddress(AddressParam param) {
        mProxy.addAddress(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IAddressAddContract.View mView = getView();
                    if (mView != null){
						mView.addSuccess(list);
                    }
                },this::showError);
    }

    public void loadCity(){
        mProxy.getArea("1", "2", null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IAddressAddContract.View mView = getView();
                    // The city list reaches the view only when it is non-null and non-empty;
                    // otherwise the view is left unchanged and no error is shown.
                    if (mView != null && list != null && list.size() > 0){
                        mView.onGetCity(list);
                    }
                },this::showError);
    }

    public void getCityAreaId(String city,String area){
        mProxy.getCityAreaId(city, area).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    IAddressAddContract.View mView = getView();
                    if (mView != null && !(s == null)){
                        mView.setCityAreaId(s);
                    }
                },this::showError);
    }

}
