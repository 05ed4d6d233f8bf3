package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResOrderDetail;

import java.util.List;

public interface IOrderFragmentContract {
    interface View extends BaseView {

        void showData(List<ResOrderDetail> data);

        /**
         * The view gets the list index of the affected order and a cancel flag.
         */
        void onOperateOrderSuccess(int index, boolean cancel);
    }
}
