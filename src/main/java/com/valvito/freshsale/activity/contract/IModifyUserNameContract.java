package com.valvito.freshsale.activity.contract;

public interface IModifyUserNameContract {
    interface View extends BaseView {
        void onResultFinish(String userName);
    }

    interface Presenter {
        /**
         * Generic key/value update. The view gets back only the user name.
         */
        void modifyUserName(String key, String value);
    }
}
