package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResLogin;

public interface IForgetPwdContract {

    interface View extends BaseView {

        void onGetValidCode(String validCode);

        void onModifySuccess(ResLogin data);
    }

    interface Presenter {
        /**
         * The presenter gets the phone, the code and the new password as typed.
         */
        void submit(String phone, String code, String password);
    }

}
