/*
 * Contract for one order's detail. The presenter fetches, cancels or deletes an order by id. The
 * view shows the order or gets a bare success callback.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResOrderDetail;

public interface IMeOrderDetailContract {
    interface View extends BaseView {
        void showData(ResOrderDetail data);

        void onOperationSuccess();
    }

    interface Presenter {
        void getOrderInfo(String orderId);

        void cancelOrder(String orderId);

        void deleteOrder(String orderId);

    }
}
