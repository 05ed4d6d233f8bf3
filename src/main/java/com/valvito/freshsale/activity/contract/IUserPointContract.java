package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResTopGroup;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.http.response.ResUserPoint;

import java.util.List;

public interface IUserPointContract {
    interface View extends BaseView {
        /**
         * The points a sign-in awarded arrive as an int, apart from the point records and top
         * groups.
         */
        void onSuccess(int addedPoint);

        void showData(List<ResUserPoint> data);

        void showTopGroup(List<ResTopGroup> groupList, List<ResTopProduct> list);

    }

    interface Presenter {
        void loadData();

    }

}
