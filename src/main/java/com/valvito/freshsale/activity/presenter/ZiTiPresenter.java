/*
 * Fetches station lists through OrderProxy and passes them to the attached view. Each loadData
 * overload builds an Rx request that runs on the io scheduler and then switches to the Android
 * main thread. The list is handed to showData only while a view is still attached, and errors go
 * to showError. The constructor has the application's Dagger component fill mProxy, so
 * construction must finish before any load.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IZiTiContract;
import com.valvito.freshsale.http.OrderProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ZiTiPresenter extends BaseMvpPresenter<IZiTiContract.View> {

    @Inject
    public OrderProxy mProxy;

    public ZiTiPresenter() {
        // mProxy is field-injected, so without this call every loadData would run against a null
        // proxy.
        MyApplication.getApp().appComponent().inject(this);
    }

    public void loadData(String lng, String lat) {
        // The point is repeated as the distance reference (xlng, xlat), so this uses the same
        // four-argument request as the overload below.
        mProxy.getGetStationList(lng, lat, lng, lat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The view may have detached while the request ran, so a null view simply
                    // drops the result.
                    IZiTiContract.View view = getView();
                    if (view != null) {
                        view.showData(list);
                    }
                }, this::showError);
    }

    /**
     * Searches by keyword around the given point instead of using a separate distance reference.
     */
    public void loadData(String keyword, String lng, String lat) {
        mProxy.getGetStationList(keyword, lng, lat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IZiTiContract.View view = getView();
                    if (view != null) {
                        view.showData(list);
                    }
                }, this::showError);
    }

    /**
     * Takes a search point and a distinct reference point, while the two-argument overload passes
     * the same point as both.
     */
    public void loadData(String lng, String lat, String xlng, String xlat) {
        mProxy.getGetStationList(lng, lat, xlng, xlat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IZiTiContract.View view = getView();
                    if (view != null) {
                        view.showData(list);
                    }
                }, this::showError);
    }
}
