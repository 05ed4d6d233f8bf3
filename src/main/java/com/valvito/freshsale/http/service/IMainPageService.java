package com.valvito.freshsale.http.service;

import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResCategory;
import com.valvito.freshsale.http.response.ResCheckVersion;
import com.valvito.freshsale.http.response.ResHotTag;
import com.valvito.freshsale.http.response.ResMarquee;
import com.valvito.freshsale.http.response.ResTopProduct;
import com.valvito.freshsale.http.response.ResTopProductAndGroup;
import com.valvito.freshsale.http.response.ResUserProfile;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 首页相关的api
 */
public interface IMainPageService {
    /** 获取必要信息*/
    @POST("shop/api/index/top/group")
    Single<BaseResponse<ResTopProductAndGroup>> getTopList();

    /** 获取公告*/
    @POST("shop/api/marquee")
    Single<BaseResponse<List<ResMarquee>>> getMarquee();

    /** 获取热门关键字*/
    @POST("shop/api/searchHot")
    Single<BaseResponse<List<ResHotTag>>> getHotTag();

    /** 获取一级分类*/
    @POST("shop/api/index/top/category")
    Single<BaseResponse<List<ResCategory>>> getCategory();

    /** 获取分类列表*/
    @POST("shop/api/category")
    Single<BaseResponse<List<ResCategory>>> getCategoryList();

    /** 获取版本更新信息*/
    @POST("shop/api/version/android")
    Single<BaseResponse<ResCheckVersion>> getVersion();

    /** 获取用户信息*/
    @POST("shop/api/user/profile")
    Single<BaseResponse<ResUserProfile>> getUserProfile();

    /** 获取未读站内信息*/
    @POST("shop/api/sysMessage/unReadNum")
    Single<BaseResponse<Integer>> getUnReadMessageNum();

    /** 获取商品列表*/
    @FormUrlEncoded
    @POST("shop/api/product")
    Single<BaseResponse<ResBaseList<ResTopProduct>>> searchProductByKeyword(@Field("keyword") String keyword);

    /** 获取商品列表*/
    @POST("shop/api/product/queryByCat")
    Single<BaseResponse<ResBaseList<ResTopProduct>>> searchProductByKeywordAndCategory(@QueryMap Map<String, String> params);
}
