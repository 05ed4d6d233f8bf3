/*
 * Contract for the category page. The presenter's load fills the category list, and the view can
 * also receive cart lines to update its cart count.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResCategory;

import java.util.List;

public interface IClassifyPageContract {
    interface View extends BaseView {
        void showData(List<ResCategory> data);

        void updateShoppingCartNum(List<ResCart> resCarts);
    }

    interface Presenter {
        void load();
    }
}
