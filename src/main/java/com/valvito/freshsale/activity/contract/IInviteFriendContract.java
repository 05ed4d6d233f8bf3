/*
 * Contract in which one load call hands the view the invite code as a string.
 */
package com.valvito.freshsale.activity.contract;

public interface IInviteFriendContract {
    interface View extends BaseView {
        void showData(String inviteCode);
    }

    interface Presenter {
        void loadData();
    }
}
