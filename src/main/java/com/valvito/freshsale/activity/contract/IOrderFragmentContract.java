package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResOrderDetail;

import java.util.List;

public interface IOrderFragmentContract {
    interface View extends BaseView {

        void showData(List<ResOrderDetail> data);

        /**
         * The view gets the type of the operation and a success flag.
         */
        void onOperateOrderSuccess(int operateType, boolean success);
    }
}
