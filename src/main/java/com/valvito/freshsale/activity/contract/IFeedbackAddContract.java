/*
 * Contract for sending feedback. The presenter submits a phone and text. The view shows user info
 * and a success flag with a message.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResUser;

public interface IFeedbackAddContract {

    interface View extends BaseView {

        void showUserInfo(ResUser user);

        void showActionResult(boolean success, String message);
    }

    interface Presenter {
        void addFeedback(String phone, String content);
    }
}
