/*
 * Contract for the "me" tab. The presenter loads user info and wallet info through separate calls.
 * The view gets the user, the user-center info and an unread count.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResUser;
import com.valvito.freshsale.http.response.ResUserCenterInfo;

public interface IMeFragmentContract {
    interface View extends BaseView {
        void showUserInfo(ResUser data);

        void showUserCenterInfo(ResUserCenterInfo data);

        void showUnReadMessage(int unReadCount);

    }

    interface Presenter {
        void loadUserInfo();

        void loadWalletInfo();

    }

}
