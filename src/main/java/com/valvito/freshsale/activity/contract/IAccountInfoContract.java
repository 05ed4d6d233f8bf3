/*
 * Pairs an empty account-info view with a presenter that changes portrait, birthday and sex, each
 * given as a string.
 */
package com.valvito.freshsale.activity.contract;

public interface IAccountInfoContract {
    interface View extends BaseView {

    }

    interface Presenter {
        void modifyPortrait(String portarit);
        void modifyBirthday(String year);
        void modifySex(String sex);
    }
}
