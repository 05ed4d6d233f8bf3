package com.valvito.freshsale.http.service;

import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResBalanceDetail;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResLogin;
import com.valvito.freshsale.http.response.ResMessage;
import com.valvito.freshsale.http.response.ResMessageAndNum;
import com.valvito.freshsale.http.response.ResUserCenterInfo;
import com.valvito.freshsale.http.response.ResUserInfo;
import com.valvito.freshsale.http.response.ResUserPoint;
import com.valvito.freshsale.http.response.ResVipChargeType;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 所有用户相关的api
 */
public interface IUserService {

    /************************** start account************************************/
    /** 登录*/
    @FormUrlEncoded
    @POST("shop/api/login")
    Single<BaseResponse<ResLogin>> login(@FieldMap Map<String, String> params);

    /** 第三方登录*/
    @FormUrlEncoded
    @POST("shop/api/login/open")
    Single<BaseResponse<ResLogin>> loginWithThirParty(@Field("openid") String openid, @Field("open_type") String openType);

    /** 第三方登录下的绑定手机号*/
    @FormUrlEncoded
    @POST("shop/api/user/bind")
    Single<BaseResponse<ResLogin>> bindPhone(@Field("openid") String openid, @Field("mobile") String mobile, @Field("valicode") String valicode, @Field("nickname") String nickname, @Field("img") String img);

    /** 注销*/
    @POST("shop/api/login/logout")
    Single<BaseResponse<String>> logout();

    /** 刷新token*/
    @POST("shop/api/login/refresh")
    Single<BaseResponse<ResLogin>> refreshToken();

    /** 获取验证码*/
    @FormUrlEncoded
    @POST("shop/api/valicode/send")
    Single<BaseResponse<String>> getValidCode(@Field("mobile") String phone, @Field("type") String type);

    /** 验证验证码是否正确*/
    @FormUrlEncoded
    @POST("shop/api/valicode/check")
    Single<BaseResponse<Integer>> valideCode(@Field("mobile") String phone, @Field("valicode") String valicode);

    /** 忘记登录密码*/
    @FormUrlEncoded
    @POST("shop/api/user/findPass")
    Single<BaseResponse<String>> forgetLoginPassword(@Field("username") String phone, @Field("valicode") String valicode, @Field("password") String password);

    /** 用户信息修改界面修改登录密码*/
    @FormUrlEncoded
    @POST("shop/api/user/changeLoginPass")
    Single<BaseResponse<String>> modifyLoginPassword(@Field("mobile") String phone, @Field("valicode") String valicode, @Field("password") String password);

    /** 用户信息修改界面修改支付密码*/
    @FormUrlEncoded
    @POST("shop/api/user/changePayPass")
    Single<BaseResponse<String>> modifyPayPassword(@Field("mobile") String phone, @Field("valicode") String valicode, @Field("password") String password);



    /** 获取vip充值类型*/
    @POST("shop/api/vipChargeType")
    Single<BaseResponse<List<ResVipChargeType>>> getVipChargeType();


//**********************************************************************************************************************/

    /************************** start user info************************************/


    /** 更新头像*/
    @FormUrlEncoded
    @POST("shop/api/user/update")
    Single<BaseResponse<ResUserInfo>> updatePortrait(@Field("img") String value);

    /** 更新昵称*/
    @FormUrlEncoded
    @POST("shop/api/user/update")
    Single<BaseResponse<ResUserInfo>> updateNickName(@Field("name") String value);

    /** 更新性别*/
    @FormUrlEncoded
    @POST("shop/api/user/update")
    Single<BaseResponse<ResUserInfo>> updateSex(@Field("sex") String value);

    /** 更新生日*/
    @FormUrlEncoded
    @POST("shop/api/user/update")
    Single<BaseResponse<ResUserInfo>> updateBirthday(@Field("birthday") String value);

//******************************************************************************************************************/

    /*************************   message *********************/
    /** 获取消息列表*/
    @POST("shop/api/notice")
    Single<BaseResponse<ResBaseList<ResMessage>>> getMessageList();

    /** 获取系统消息列表*/
    @POST("shop/api/sysMessage")
    Single<BaseResponse<ResBaseList<ResMessage>>> getSysMessageList();

    /** 更新消息读取时间*/
    @FormUrlEncoded
    @POST("shop/api/notice/read")
    Single<BaseResponse<String>> setMessageReadTime(@Field("id") String id);

    /** 获取最近的消息信息*/
    @POST("shop/api/notice/last")
    Single<BaseResponse<ResMessageAndNum>> getLastMessageAndTotalNum();
//******************************************************************************************************************/

    /**************  userCenter *********************/
    /** 用户签到*/
    @POST("shop/api/userPoint/sign")
    Single<BaseResponse<Integer>> sign();

    /** 获取用户积分信息*/
    @POST("shop/api/userPoint")
    Single<BaseResponse<ResBaseList<ResUserPoint>>> getUserPoint();

    /** 获取积分字典*/
    @FormUrlEncoded
    @POST("shop/api/dict")
    Single<BaseResponse<String>> getUserPointData(@Field("type") String type);

    /** 获取用户余额流水明细*/
    @POST("shop/api/userMoney")
    Single<BaseResponse<ResBaseList<ResBalanceDetail>>> getBalanceDetail();

    /** 获取用户中心信息*/
    @POST("shop/api/userCenter/info")
    Single<BaseResponse<ResUserCenterInfo>> getUserBalanceOrderInfo();

    /** 获取钱包余额*/
    @POST("shop/api/userCenter/money")
    Single<BaseResponse<Float>> getUserWalletBalance();
}
