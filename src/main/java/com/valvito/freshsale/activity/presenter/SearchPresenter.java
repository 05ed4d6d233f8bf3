/*
 * Drives a search screen from three injected sources. Search-history tags are read from the local
 * database, hot tags and keyword or category searches come from MainPageProxy, and add-to-cart
 * goes through GoodsProxy. Each read runs on the io scheduler and hands its list to the matching
 * View method on the main thread, skipping a detached view and routing errors to showError.
 * saveTag writes a history tag in the background and reports nothing, so the history shown on
 * screen changes only when getHistoryTag is called again.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.ISearchContract;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.db.TagBean;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.utils.ToastHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchPresenter extends BaseMvpPresenter<ISearchContract.View> implements ISearchContract.Presenter {
    @Inject
    public MainPageProxy mProxy;
    @Inject
    public GoodsProxy mGoodsProxy;
    @Inject
    public AppDataBase mDb;

    public SearchPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }


    @Override
    public void getHistoryTag() {
        mDb.tagDao().getTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    ISearchContract.View view = getView();
                    if (view != null) {
                        view.showHistoryTag(list);
                    }
                }, this::showError);
    }

    @Override
    public void getHotTag() {
        mProxy
                .getHotTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    ISearchContract.View view = getView();
                    if (view != null) {
                        view.showHotTag(list);
                    }
                }, this::showError);
    }

    /**
     * Both keyword searches feed the same showSearchResult, so the view shows whichever result
     * arrives last, which may not be the last one requested.
     */
    @Override
    public void searchByKeyWord(String keyword) {
        this.mProxy
                .searchProductByKeyword(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    ISearchContract.View view = getView();
                    if (view != null) {
                        view.showSearchResult(list);
                    }
                }, this::showError);
    }

    public void searchByCategoryKeyWord(String keyWord, String categoryKeyWord, String categoryKeyValue) {
        this.mProxy.searchProductByKeywordAndCategory(keyWord, categoryKeyWord, categoryKeyValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    ISearchContract.View view = getView();
                    if (view != null) {
                        view.showSearchResult(list);
                    }
                }, this::showError);
    }

    public void addToCart(long goodsId, ResSku sku) {
        // The goods id becomes a string by concatenation and the sku id by String.valueOf; the
        // quantity is sku.goodsNum. A null sku throws here on the caller's thread, before any
        // request is made.
        this.mGoodsProxy.addGoodsIntoCart("" + goodsId, String.valueOf(sku.id), sku.goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Success is confirmed only by a toast; the view is not told.
                    ToastHelper.show("加入购物车成功");
                }, this::showError);
    }


    public void saveTag(TagBean tag) {
        // defer postpones the insert until subscription, so it runs on the io thread rather than
        // the caller's thread.
        Single.defer(() -> {
            long r = mDb.tagDao().inserTag(tag);
            // A positive row id maps to true and anything else to false. With no consumer passed
            // to subscribe(), neither the boolean nor an insert error reaches the view.
            if (r > 0) {
                return Single.just(true);
            }
            return Single.just(false);
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
