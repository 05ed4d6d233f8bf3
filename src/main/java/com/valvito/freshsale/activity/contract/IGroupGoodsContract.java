package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.http.response.ResTopGroupOne;

import java.util.List;

public interface IGroupGoodsContract {
    interface View extends BaseView {
        void showData(ResTopGroupOne group);

        void addToCart(List<ResCart> carts);

    }

    interface Presenter {
        void getGroupGoods(String id);

        /**
         * The product id is passed as a long along with the chosen sku. The view then gets the
         * updated cart list.
         */
        void addToCart(long productId,ResSku selectedSku);
    }
}
