/*
 * Common view callbacks inherited by the screen contracts: loading progress, errors, the login
 * page and a no-network page.
 */
package com.valvito.freshsale.activity.contract;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseView extends MvpView {
    void showLoddingProgress();

    void showLoddingProgress(String message);

    void hideLoadingProgress();


    void showError(String error);

    void showLoginPage();

    void hideNoNetPage();

    void showNoNetPage();

}
