/*
 * Loads the main page's banner, categories, top products and groups, unread-message count and hot
 * search tags through a MainPageProxy that the instance initializer injects. Every request runs on
 * the io scheduler, is observed on the main thread, and is delivered only if a view is attached;
 * failures go to the inherited showError. loadData starts three independent requests at once, so
 * their results can reach the view in any order.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IMainPageContract;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResCategory;
import com.valvito.freshsale.http.response.ResMarquee;
import com.valvito.freshsale.item.BannerItem;
import com.valvito.freshsale.item.TagItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MainPagePresenter extends BaseMvpPresenter<IMainPageContract.View>
        implements IMainPageContract.Presenter {

    @Inject
    MainPageProxy mProxy;

    {
        MyApplication.getApp().appComponent().inject(this);
    }

    public MainPagePresenter() {

    }

    /**
     * Each of the three requests fails on its own, so one loadData call can report up to three
     * errors while the other sections still show.
     */
    @Override
    public void loadData() {
        mProxy.getMarquee()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(marqueeList -> {
                    // Only the marquee result hides the loading indicator, and it does so even if
                    // no view is attached; the category and top-data results never call
                    // hideLoading here.
                    hideLoading();
                    IMainPageContract.View v = getView();
                    if (v != null) {
                        v.showBanner(convertMarquee(marqueeList));
                    }
                }, this::showError);

        mProxy.getCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categoryList -> {
                    IMainPageContract.View v = getView();
                    if (v != null) {
                        v.showTagData(convertTag(categoryList));
                    }
                }, this::showError);

        mProxy.getTopProductAndGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topNode -> {
                    IMainPageContract.View v = getView();
                    if (v != null) {
                        // topGroups is passed straight from the response, while the goods list is
                        // built from the whole node by Utils.convertTopGoods.
                        v.showTopData(topNode.topGroups, Utils.convertTopGoods(topNode));
                    }
                }, this::showError);
    }

    public void getMessageNum() {
        mProxy.getUnReadNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> {
                    IMainPageContract.View v = getView();
                    if (v != null) {
                        v.showUnReadMessage(num);
                    }
                }, this::showError);
    }

    public void getHotSearchTag() {
        mProxy.getHotTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IMainPageContract.View v = getView();
                    if (v != null) {
                        v.showHotTag(list);
                    }
                }, this::showError);
    }

    /**
     * Wraps the list by reference in a new BannerItem without filtering, so an empty or null list
     * passes through as it is; convertTag does the same with a TagItem.
     */
    private BannerItem convertMarquee(List<ResMarquee> list) {
        BannerItem item = new BannerItem();
        item.list = list;
        return item;
    }

    private TagItem convertTag(List<ResCategory> list) {
        TagItem item = new TagItem();
        item.list = list;
        return item;
    }
}
