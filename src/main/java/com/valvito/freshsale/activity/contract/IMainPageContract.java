/*
 * Contract for the home page. One loadData call lets the presenter fill the view through five
 * separate callbacks: hot tags, top groups with their goods, the banner, tag content and the
 * unread message count. Each section therefore has its own entry point.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResHotTag;
import com.valvito.freshsale.http.response.ResTopGroup;
import com.valvito.freshsale.item.BannerItem;
import com.valvito.freshsale.item.GoodsItem;
import com.valvito.freshsale.item.TagItem;

import java.util.List;

public interface IMainPageContract {
    interface View extends BaseView {
        void showHotTag(List<ResHotTag> data);

        void showTopData(List<ResTopGroup> entries, List<GoodsItem> list);

        void showBanner(BannerItem indexBanner);

        void showTagData(TagItem tagItem);

        void showUnReadMessage(int unReadCount);

    }

    interface Presenter {
        void loadData();
    }
}
