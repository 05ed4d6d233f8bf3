/*
 * Contract for system messages: one loadData call hands the view the message list through
 * showData.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResMessage;

import java.util.List;

public interface ISystemMessageContract {
    interface View extends BaseView {

        void showData(List<ResMessage> data);

    }

    interface Presenter {
        void loadData();
    }
}
