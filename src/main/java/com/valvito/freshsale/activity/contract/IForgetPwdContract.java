package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResLogin;

public interface IForgetPwdContract {

    interface View extends BaseView {

        void onGetValidCode(String validCode);

        void onModifySuccess(ResLogin data);
    }

    interface Presenter {
        /**
         * The presenter gets both password entries, so any match check happens there, not in the
         * view.
         */
        void submit(String verifyCode, String password, String conPassword);
    }

}
