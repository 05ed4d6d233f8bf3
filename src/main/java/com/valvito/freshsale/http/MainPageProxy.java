/*
 * Wraps the Retrofit-built IMainPageService so each home-page, search, version and profile call
 * becomes a Single of just its payload. Every method calls the service, passes the BaseResponse
 * through Utils.validateNetworkError with flatMap, and maps to getData. The one method with logic
 * builds a query map that leaves out empty search criteria; the rest forward their arguments as
 * given. The proxy holds only the service created in its constructor.
 */
package com.valvito.freshsale.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResCategory;
import com.valvito.freshsale.http.response.ResCheckVersion;
import com.valvito.freshsale.http.response.ResHotTag;
import com.valvito.freshsale.http.response.ResMarquee;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.http.response.ResTopProductAndGroup;
import com.valvito.freshsale.http.response.ResUserProfile;
import com.valvito.freshsale.http.service.IMainPageService;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class MainPageProxy {

    private IMainPageService mService;

    public MainPageProxy(Retrofit retrofit) {
        mService = retrofit.create(IMainPageService.class);
    }

    /**
     * getCategory and getCategoryList hit different service methods yet return the same
     * List<ResCategory> type.
     */
    public Single<List<ResCategory>> getCategory() {
        return mService.getCategory()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResTopProductAndGroup> getTopProductAndGroup() {
        return mService.getTopList()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResMarquee>> getMarquee() {
        return mService.getMarquee()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<Integer> getUnReadNum() {
        return mService.getUnReadMessageNum()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Sends the keyword alone; the map-based search below adds category and sort.
     */
    public Single<ResBaseList<ResTopProduct>> searchProductByKeyword(@NonNull String keyword) {
        return mService.searchProductByKeyword(keyword)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResCategory>> getCategoryList() {
        return mService.getCategoryList()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResHotTag>> getHotTagList() {
        return mService.getHotTag()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResBaseList<ResTopProduct>> searchProductByKeywordAndCategory(@NonNull String keyword, @NonNull String categoryId, @NonNull String sort) {
        // Only non-empty criteria go in: TextUtils.isEmpty treats null and "" alike, so despite
        // @NonNull a null argument is just left out. Example: keyword "apple", categoryId "", sort
        // null gives {keyword=apple}.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)){
            map.put("keyword",keyword);
        }
        if (!TextUtils.isEmpty(categoryId)){
            map.put("category_id",categoryId);
        }
        if (!TextUtils.isEmpty(sort)){
            map.put("sort",sort);
        }

        // With all three criteria empty the map is empty and the service is called with no
        // criteria at all.
        return mService.searchProductByKeywordAndCategory(map)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * getVersion and getUserProfile take no arguments and each unwrap one object.
     */
    public Single<ResCheckVersion> getVersion() {
        return mService.getVersion()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResUserProfile> getUserProfile() {
        return mService.getUserProfile()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
}
