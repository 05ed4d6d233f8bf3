/*
 * Presenter for the order-confirmation screen that coordinates three injected proxies.
 * AddressProxy supplies the address list, OrderProxy handles pricing, coupons and order
 * submission, and UserProxy handles points and token refresh. Every request runs on the io
 * scheduler and reports to the view on the main thread, skipping the update when getView() is
 * null. Address loading picks one default address from the list before showing it. Failures from
 * confirmOrder go through confirmError to the view's onConfirmFail, while every other request
 * sends its errors to showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IConfirmOrderContract;
import com.valvito.freshsale.http.AddressProxy;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.response.ResAddress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class OrderConfirmPresenter extends BaseMvpPresenter<IConfirmOrderContract.View> implements IConfirmOrderContract.Presenter {
    @Inject
    public AddressProxy mProxy;

    @Inject
    public OrderProxy mOrderProxy;

    @Inject
    public UserProxy mUserProxy;

    public OrderConfirmPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void confirmOrder(String addressId, String psJson, String couponId, String stationId) {
        // Errors use confirmError rather than showError, so the throwable reaches the view's
        // onConfirmFail instead of the shared error path.
        mOrderProxy.confirmOrderDetailV2(addressId, psJson, couponId, stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resOrderConfirm -> {
                    IConfirmOrderContract.View view = getView();
                    if (view != null) {
                        view.onConfirmSuccess(resOrderConfirm);
                    }
                }, this::confirmError);
    }

    @Override
    public void getOrderCoupon(String psJson) {
        mOrderProxy.getOrderCoupon(psJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IConfirmOrderContract.View view = getView();
                    if (view != null) {
                        view.showCoupon(list);
                    }
                }, this::showError);
    }


    public void submitOrder(String psJson,
                            String memo,
                            String couponId,
                            String usePoint,
                            String deliverDate,
                            String addressId,
                            String timeStart,
                            String timeEnd,
                            String stationTel,
                            String stationId) {
        // The ten strings are passed to addNewOrderV2 in parameter order. Because all of them are
        // String, swapping any two, for example timeStart and timeEnd, would not be caught at
        // compile time.
        mOrderProxy.addNewOrderV2(psJson, memo, couponId, usePoint, deliverDate, addressId, timeStart, timeEnd, stationTel, stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resOrderDetail -> {
                    IConfirmOrderContract.View view = getView();
                    if (view != null) {
                        view.onSubmitSuccess(resOrderDetail);
                    }
                }, this::showError);
    }

    @Override
    public void getDefaultAddressList() {
        mProxy.getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resAddresses -> {
                    IConfirmOrderContract.View view = getView();
                    if (view != null) {
                        // showSelectAddress receives null when the list is null, is empty, or
                        // holds two or more addresses with none flagged.
                        view.showSelectAddress(getDefaultAddress(resAddresses));
                    }
                }, this::showError);
    }

    /**
     * 获得用户积分
     */
    public void getUserInfo() {
        mUserProxy.getUserCenterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resUserCenterInfo -> {
                    IConfirmOrderContract.View view = getView();
                    if (view != null) {
                        view.showUserPoint(resUserCenterInfo.point);
                    }
                }, this::showError);
    }

    public void refreshToken() {
        // The new login goes to the view through onRefresh; the presenter keeps no copy of it.
        mUserProxy.refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resLogin -> {
                    IConfirmOrderContract.View view = getView();
                    if (view != null) {
                        view.onRefresh(resLogin);
                    }
                }, this::showError);
    }


    /**
     * 获得默认地址；如果没有指定默认且只有一个地址则返回该地址，否则返回null
     */
    private ResAddress getDefaultAddress(List<ResAddress> list) {
        // Picks the first entry whose is_default is 1; for example, with three addresses flagged
        // 0, 1, 1, the second one is returned.
        if (list != null && list.size() > 0) {
            for (ResAddress address : list) {
                if (address.is_default == 1) {
                    return address;
                }
            }
        }

        // 在为1的情况下,某些情况下不会主动添加is_default=1 这里写死逻辑,如果只有一个地址,那么直接返回该地址
        if (list != null && list.size() == 1) {
            return list.get(0);
        }

        return null;
    }

    /**
     * This is the only handler that reports to onConfirmFail; a null view drops the error.
     */
    private void confirmError(Throwable error) {
        IConfirmOrderContract.View view = getView();
        if (view != null) {
            view.onConfirmFail(error);
        }
    }
}
