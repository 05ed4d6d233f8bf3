/*
 * Handles the edit-address screen: saving or deleting an address, loading cities and turning a
 * city and area pair into an id. Requests run on an io thread and deliver on the main thread,
 * errors route through showError, and a detached view misses the result. Edit and delete both end
 * in the same onComplete callback, so the view cannot tell from the callback which of the two
 * finished.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IAddressEditContract;
import com.valvito.freshsale.http.AddressProxy;
import com.valvito.freshsale.http.param.AddressParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddressEditPresenter extends BaseMvpPresenter<IAddressEditContract.View> implements IAddressEditContract.Presenter {

    @Inject
    public AddressProxy mProxy;

    public AddressEditPresenter(){
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void editAddress(AddressParam param) {
        // The server's reply is not used; only a successful completion matters before onComplete
        // is called.
        mProxy.eidtAddress(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IAddressEditContract.View mView = getView();
                    if (mView != null){
                        mView.onComplete();
                    }
                },this::showError);
    }

    @Override
    public void deleteAddress(String id) {
        mProxy.deleteAddress(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IAddressEditContract.View mView = getView();
                    if (mView != null){
                        mView.onComplete();
                    }
                },this::showError);
    }

    public void loadCity(){

        mProxy.getArea("1", "2", null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IAddressEditContract.View mView = getView();
                    // Only a non-null, non-empty city list is shown; otherwise the view keeps what
                    // it had and no error is reported.
                    if (mView != null && list != null && list.size() > 0){
                        mView.onGetCity(list);
                    }
                },this::showError);
    }

    /**
     * Resolves the chosen city and area names through the proxy and hands the returned id to the
     * view through setCityAreaId, but only while the view is attached.
     */
    public void getCityAreaId(String city,String area){
        mProxy.getCityAreaId(city, area).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    IAddressEditContract.View mView = getView();
                    if (mView != null && !(s == null)){
                        mView.setCityAreaId(s);
                    }
                },this::showError);
    }

}
