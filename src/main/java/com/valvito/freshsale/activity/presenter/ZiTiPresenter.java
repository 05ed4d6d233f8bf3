package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IZiTiContract;
import com.valvito.freshsale.http.OrderProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the station list for the view: the network call runs on the io scheduler and the result is
 * delivered on the Android main thread.
 */
public class ZiTiPresenter extends BaseMvpPresenter<IZiTiContract.View> {

    @Inject
    public OrderProxy mProxy;

    public ZiTiPresenter() {
        // Injection runs in the constructor, so mProxy is set before any loadData call.
        MyApplication.getApp().appComponent().inject(this);
    }

    public void loadData(String provinceName, String cityName) {
        // Province and city are repeated as the district and community arguments, so this uses the
        // same four-argument request as the overload below.
        mProxy.getGetStationList(provinceName, cityName, provinceName, cityName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IZiTiContract.View view = getView();
                    // The view may be detached before the response arrives, and then the list is
                    // dropped.
                    if (view != null) {
                        view.showData(list);
                    }
                }, this::showError);
    }

    public void loadData(String provinceName, String cityName, String distName) {
        mProxy.getGetStationList(provinceName, cityName, distName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IZiTiContract.View view = getView();
                    if (view != null) {
                        view.showData(list);
                    }
                }, this::showError);
    }

    public void loadData(String provinceName, String cityName, String distName, String communityName) {
        mProxy.getGetStationList(provinceName, cityName, distName, communityName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IZiTiContract.View view = getView();
                    if (view != null) {
                        view.showData(list);
                    }
                }, this::showError);
    }
}
