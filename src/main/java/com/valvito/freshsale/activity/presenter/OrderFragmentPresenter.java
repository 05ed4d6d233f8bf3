/*
 * Backs one order list page. The two getOrderList overloads choose between all orders and the
 * orders of one status, and both go through showList; delete, cancel and confirm-receipt each go
 * through operate. Both helpers run the request on the io scheduler, return to the main thread,
 * and reach the view only while it is attached, sending failures to showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IOrderFragmentContract;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResOrderDetail;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of one order list page: loads the orders of a status and runs the row actions.
 */
public class OrderFragmentPresenter extends BaseMvpPresenter<IOrderFragmentContract.View> {
    @Inject
    public OrderProxy mProxy;

    public OrderFragmentPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    /** 全部订单 */
    public void getOrderList() {
        showList(mProxy.getOrderList());
    }

    /** 按状态查询订单 */
    public void getOrderList(int status) {
        // status is handed to the proxy as given.
        showList(mProxy.getOrderListByStatus(status));
    }

    public void deleteOrder(String orderId) {
        // Delete, cancel and confirm differ only in the proxy call; their replies are treated the
        // same way.
        operate(mProxy.deleteOrder(orderId));
    }

    public void cancelOrder(String orderId) {
        operate(mProxy.cancelOrder(orderId));
    }

    public void confirmReceiveOrder(String orderId) {
        operate(mProxy.confirmReceiveOrder(orderId));
    }

    private void showList(Single<ResBaseList<ResOrderDetail>> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    IOrderFragmentContract.View view = getView();
                    if (view != null) {
                        view.showData(res.list);
                    }
                }, this::showError);
    }

    /**
     * Every action changes an order's status, so each reports type 1, on which the pages reload.
     */
    private void operate(Single<Integer> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    IOrderFragmentContract.View view = getView();
                    if (view != null) {
                        // true is passed on every success.
                        view.onOperateOrderSuccess(1, true);
                    }
                }, this::showError);
    }
}
