package com.valvito.freshsale.activity.contract;

public interface IModifyUserNameContract {
    interface View extends BaseView {
        void onResultFinish(String userName);
    }

    interface Presenter {
        /**
         * Takes the user's id and the new name. The view gets back only the user name.
         */
        void modifyUserName(String userId, String name);
    }
}
