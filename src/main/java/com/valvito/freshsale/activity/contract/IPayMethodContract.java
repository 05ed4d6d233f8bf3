/*
 * Contract for choosing a payment method. The view gets the user and the account balance as a
 * float, and the presenter declares no methods.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResLogin;

public interface IPayMethodContract {
    interface View extends BaseView {
        void userInfo(ResLogin user);

        void showAccountBalance(float balance);
    }

    interface Presenter {
    }
}
