/*
 * Searches products by keyword, category and sort order and shows them as goods items on a
 * classify content page. The search runs on an io thread. On the main thread the response is
 * stored, converted and passed to the view if it is still attached. Errors go to showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IClassifyContentPageContract;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.item.GoodsItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClassifyContentPresenter extends BaseMvpPresenter<IClassifyContentPageContract.View> implements IClassifyContentPageContract.Presenter{

    @Inject MainPageProxy mProxy;

    /**
     * Holds the latest search response; each load replaces it, even when the view has detached.
     */
    private ResBaseList<ResTopProduct> mResultList;

    public ClassifyContentPresenter(){
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void load(String keyword, String category,String order) {
        mProxy.searchProductByKeywordAndCategory(keyword,category,order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mResultList -> {
                    this.mResultList = mResultList;
                    IClassifyContentPageContract.View view = getView();
                    if (view != null){
                        view.showData(convertToGoods(mResultList));
                    }
                },this::showError);
    }

    @Override
    public void loadNextPage(String product, String category,String order) {

    }

    /**
     * Wraps each product in a GoodsItem with isNeedMinusForCart set to true. A null or empty list
     * returns null rather than an empty list, so showData must accept null.
     */
    private List<GoodsItem> convertToGoods(ResBaseList<ResTopProduct> resBaseList){
        if (resBaseList.list != null && resBaseList.list.size() > 0){
            List<GoodsItem> goodsItems = new ArrayList<>();
            for (ResTopProduct product : resBaseList.list){
                GoodsItem gi = new GoodsItem();
                gi.product = product;
                gi.isNeedMinusForCart = true;
                goodsItems.add(gi);
            }
            return goodsItems;
        }
        return null;
    }

}
