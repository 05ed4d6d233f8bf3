/*
 * Contract for search. The presenter gets hot tags and history tags and runs a keyword search. Hot
 * tags come as http response objects and history tags as db beans. The view shows both tag lists,
 * appends one history tag and shows a list result.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.db.TagBean;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResHotTag;
import com.valvito.freshsale.http.response.ResTopProduct;

import java.util.List;

public interface ISearchContract {
    interface View extends BaseView {

        void showHotTag(List<ResHotTag> data);

        void showHistoryTag(List<TagBean> load);

        void addHistoryTag(TagBean tagBean);

        void showSearchResult(ResBaseList<ResTopProduct> data);

    }

    interface Presenter {
        void getHotTag();

        void getHistoryTag();

        void searchByKeyWord(String key);

    }
}
