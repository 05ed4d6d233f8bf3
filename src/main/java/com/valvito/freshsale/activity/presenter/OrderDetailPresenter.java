/*
 * Presents one order's detail screen. Each method passes an order id to the injected OrderProxy,
 * runs the request on the io scheduler and delivers the outcome on the Android main thread. A
 * loaded detail goes to View.showData. Cancel, delete, refund and confirm-receipt all report
 * through the same View.onOperationSuccess, so that callback alone does not tell the view which
 * action finished. Any failure goes to the inherited showError. The view is fetched again inside
 * each callback and skipped when null, since it may have detached while the request ran.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IMeOrderDetailContract;
import com.valvito.freshsale.http.OrderProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OrderDetailPresenter extends BaseMvpPresenter<IMeOrderDetailContract.View> implements IMeOrderDetailContract.Presenter {
    /**
     * Assigned by the appComponent().inject call in the constructor. Every request method below
     * dereferences it.
     */
    @Inject
    public OrderProxy mOrderProxy;

    public OrderDetailPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void getOrderInfo(String orderId) {
        // The subscription is not kept, so a request already sent still completes after the screen
        // leaves. The null view check handles that case.
        mOrderProxy.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                            IMeOrderDetailContract.View view = getView();
                            if (view != null) {
                                view.showData(detail);
                            }
                        }
                        ,
                        this::showError);
    }

    @Override
    public void cancelOrder(String orderId) {
        mOrderProxy.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    IMeOrderDetailContract.View view = getView();
                    if (view != null) {
                        view.onOperationSuccess();
                    }
                }, this::showError);
    }

    @Override
    public void deleteOrder(String orderId) {
        mOrderProxy.deleteOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    IMeOrderDetailContract.View view = getView();
                    if (view != null) {
                        view.onOperationSuccess();
                    }
                }, this::showError);
    }

    public void applyRefund(String orderId) {
        mOrderProxy.refundOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    IMeOrderDetailContract.View view = getView();
                    if (view != null) {
                        view.onOperationSuccess();
                    }
                }, this::showError);
    }

    public void confirmReceiveOrder(String orderId) {
        mOrderProxy.confirmReceiveOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    IMeOrderDetailContract.View view = getView();
                    if (view != null) {
                        view.onOperationSuccess();
                    }
                }, this::showError);
    }
}
