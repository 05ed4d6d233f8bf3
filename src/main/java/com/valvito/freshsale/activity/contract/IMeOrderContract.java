/*
 * Contract for the order list screen. getOrderList feeds showData, and the view can also switch to
 * a tab by index and show a string-resource message.
 */
package com.valvito.freshsale.activity.contract;

import android.support.annotation.StringRes;

import com.valvito.freshsale.http.response.ResOrderDetail;

import java.util.List;

public interface IMeOrderContract {
    interface View extends BaseView {

        void openTab(int index);

        void showData(List<ResOrderDetail> data);

        void showMessage(@StringRes int msg);

    }

    interface Presenter {

        void getOrderList();
    }
}
