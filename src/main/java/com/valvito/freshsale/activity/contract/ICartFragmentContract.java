/*
 * Contract for the cart tab. A single load call lets the view receive both the cart lines and the
 * minimum order price, through separate callbacks.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResMiniOrderPrice;

import java.util.List;

public interface ICartFragmentContract {
    interface View extends BaseView {
        void showData(List<ResCart> data);
        void onGetMiniPrice(ResMiniOrderPrice resMiniOrderPrice);

    }

    interface Presenter {
        void loadData();
    }
}
