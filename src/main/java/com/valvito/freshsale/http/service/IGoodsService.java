package com.valvito.freshsale.http.service;

import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResComment;
import com.valvito.freshsale.http.response.ResMiniOrderPrice;
import com.valvito.freshsale.http.response.ResProductDetail;
import com.valvito.freshsale.http.response.ResTopGroupOne;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 商品相关api
 */
public interface IGoodsService {

    /** 商品详情*/
    @FormUrlEncoded
    @POST("shop/api/product/view")
    Single<BaseResponse<ResProductDetail>> getGoodsDetail(@Field("id") String id);

    /** 获取组合商品详情*/
    @FormUrlEncoded
    @POST("shop/api/group/view")
    Single<BaseResponse<ResTopGroupOne>> getGroupData(@Field("id") String groupId);

    /** 获取收藏列表*/
    @FormUrlEncoded
    @POST("shop/api/favorite")
    Single<BaseResponse<String>> getFavoriteList(@Field("module") String module);

    /** 收藏商品*/
    @FormUrlEncoded
    @POST("shop/api/favorite/add")
    Single<BaseResponse<String>> addFavorite(@Field("module") String module, @Field("module_id") String id);

    /** 取消收藏商品*/
    @FormUrlEncoded
    @POST("shop/api/favorite/delete")
    Single<BaseResponse<String>> deleteFavorite(@Field("module") String module, @Field("module_id") String id);

    /** 添加商品到购物车*/
    @FormUrlEncoded
    @POST("shop/api/cart/add")
    Single<BaseResponse<ResBaseList<ResCart>>> addGoodsIntoCart(@Field("pid") String pid, @Field("skuId") String skuId, @Field("amount") int amount);

    /** 减少购物车中商品数量*/
    @FormUrlEncoded
    @POST("shop/api/cart/reduce")
    Single<BaseResponse<ResBaseList<ResCart>>> reduceNumGoodsIntoCart(@Field("pid") String pid);

    /** 获取购物车数据*/
    @POST("shop/api/cart")
    Single<BaseResponse<ResBaseList<ResCart>>> getCartList();

    /** 修改购物车数量*/
    @FormUrlEncoded
    @POST("shop/api/cart/edit")
    Single<BaseResponse<ResBaseList<ResCart>>> editCart(@Field("id")String id, @Field("amount") int amount);

    /** 删除购物车数据*/
    @FormUrlEncoded
    @POST("shop/api/cart/del")
    Single<BaseResponse<ResBaseList<ResCart>>> deleteFromCartList(@Field("id")String id);

    /** 获取商品评论*/
    @FormUrlEncoded
    @POST("shop/api/product/comment")
    Single<BaseResponse<ResBaseList<ResComment>>> getGoodsComments(@Field("productId") String productId);

    /**
     * 获取全局信息
     */
    @POST("shop/api/global/view")
    Single<BaseResponse<ResMiniOrderPrice>> getMiniOrderPrice();
}
