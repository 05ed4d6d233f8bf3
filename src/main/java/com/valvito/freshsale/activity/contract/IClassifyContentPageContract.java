/*
 * Contract for a category's goods list. The first page is loaded by keyword, category and sort.
 * Later pages are loaded by passing lastId with the same category and sort.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.item.GoodsItem;

import java.util.List;

public interface IClassifyContentPageContract {
    interface View extends BaseView {
        void showData(List<GoodsItem> data);
    }

    interface Presenter {
        void load(String keyword, String categoryId, String sortParam);

        void loadNextPage(String lastId, String categoryId, String sortParam);
    }
}
