/*
 * Contract declaring only a view for the main screen. It switches tabs, updates the cart count
 * from cart lines, shows string-resource messages, handles a version-check result and shows the
 * sign button from the user profile.
 */
package com.valvito.freshsale.activity.contract;

import android.support.annotation.StringRes;

import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResCheckVersion;
import com.valvito.freshsale.http.response.ResUserProfile;

import java.util.List;

public interface IMainActivityContract {
    interface View extends BaseView {

        void openTab(int tab);

        void updateShoppingCartNum(List<ResCart> data);

        void showMessage(@StringRes int msg);

        void checkVersion(ResCheckVersion versionCode);

        void showSignButton(ResUserProfile data);

    }
}
