/*
 * Contract whose presenter loads ResSelfGet entries for a longitude and latitude passed as
 * strings, which the view shows as a list.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResSelfGet;

import java.util.List;

public interface IZiTiContract {
    interface View extends BaseView {

        void showData(List<ResSelfGet> data);
    }

    interface Presenter {
        void loadData(String lng, String lat);

    }
}
