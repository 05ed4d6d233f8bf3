/*
 * Contract for settings: the presenter logs out or clears the cache, and the view adds nothing to
 * BaseView.
 */
package com.valvito.freshsale.activity.contract;

public interface ISettingContract {
    interface View extends BaseView {
    }

    interface Presenter {
        void logout();

        void clearCache();

    }
}
