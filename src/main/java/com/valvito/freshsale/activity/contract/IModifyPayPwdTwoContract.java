/*
 * Second pay-password step: the presenter takes the password and its confirmation, and the view
 * finishes.
 */
package com.valvito.freshsale.activity.contract;

public interface IModifyPayPwdTwoContract {
    interface View extends BaseView {
        void onFinish();
    }

    interface Presenter {
        void modifyPayPwd(String pay, String confirm);
    }
}
