package com.valvito.freshsale.http.service;

import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResUploadImage;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * 上传图片
 */
public interface IUploadService {
    /** 上传图片*/
    @Multipart
    @POST("shop/api/upload/{module}")
    Single<BaseResponse<List<ResUploadImage>>> uploadImage(@Path("module") String module, @Part MultipartBody.Part file);
}
