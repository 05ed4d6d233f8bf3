/*
 * First pay-password step: the presenter requests a code for a phone, and the view gets the code
 * text and a call to show the next step.
 */
package com.valvito.freshsale.activity.contract;

public interface IModifyPayPwdOneContract {
    interface View extends BaseView {
        void onGetValideCode(String data);

        void showNextStep();
    }

    interface Presenter {
        void getValid(String phone);
    }
}
