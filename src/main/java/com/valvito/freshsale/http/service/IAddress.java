package com.valvito.freshsale.http.service;

import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResAddress;
import com.valvito.freshsale.http.response.ResArea;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 地址api
 */
public interface IAddress {
    /** 获取地址列表*/
    @POST("shop/api/address")
    Single<BaseResponse<List<ResAddress>>> getAddressList();

    /** 地址详情*/
    @FormUrlEncoded
    @POST("shop/api/area/query")
    Single<BaseResponse<ResArea>> getAreaInfo(@Field("s2") String city, @Field("s3") String area);

    /** 获取地区列表*/
    @FormUrlEncoded
    @POST("shop/api/area")
    Single<BaseResponse<List<ResArea>>> getArea(@Field("status") String status, @Field("level") String level, @Field("parentId") String parentId);

    /** 添加地址*/
    @FormUrlEncoded
    @POST("shop/api/address/add")
    Single<BaseResponse<List<ResAddress>>> addAddress(@FieldMap Map<String, String> params);

    /** 删除地址*/
    @FormUrlEncoded
    @POST("shop/api/address/del")
    Single<BaseResponse<List<ResAddress>>> deleteAddress(@Field("id")String id);

    /** 修改地址*/
    @FormUrlEncoded
    @POST("shop/api/address/edit")
    Single<BaseResponse<List<ResAddress>>> eidtAddress(@FieldMap Map<String, String> params);

    /** 设置默认地址*/
    @FormUrlEncoded
    @POST("shop/api/address/setDefault")
    Single<BaseResponse<List<ResAddress>>> setDefaultAddress(@Field("id") String id, @Field("is_default") int is_default);
}
