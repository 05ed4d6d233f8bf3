/*
 * Contract for the login screen. The presenter logs in with phone, password and code, or requests
 * a code or password for a phone. The view gets the code text or the login result.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResLogin;

public interface ILoginContract {
    interface View extends BaseView {
        void onGetValideCode(String data);

        void onLoginSuccess(ResLogin user);

    }

    interface Presenter {
        void login(String phone, String password, String vercode);

        void getValidCode(String phone);

        void getPwd(String phone);
    }
}
