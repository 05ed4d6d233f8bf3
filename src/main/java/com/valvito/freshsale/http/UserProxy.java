/*
 * Wraps the user-account endpoints of the remote service: login and verification codes, token
 * refresh and logout, messages, points and balance, password and profile changes, check-in and VIP
 * charge types. Each method forwards its arguments to the Retrofit-built IUserService and passes
 * the response through Utils.validateNetworkError, then, except for sign, unwraps the payload with
 * BaseResponse.getData. refreshToken is the only method that touches the database or sets
 * schedulers; it writes the refreshed user and the member flag before handing the result on. The
 * other methods leave threading to whoever subscribes.
 */
package com.valvito.freshsale.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.db.AppDataBase;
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
import com.valvito.freshsale.http.service.IUserService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class UserProxy {
    /**
     * Built once from the Retrofit instance in the constructor; every request in the class goes
     * through it.
     */
    IUserService mService;
    /**
     * Only refreshToken uses the database, to store the refreshed user.
     */
    AppDataBase mDb;

    public UserProxy(Retrofit retrofit, AppDataBase db) {
        this.mService = retrofit.create(IUserService.class);
        mDb = db;
    }

    /**
     * Builds the form map so that one method serves both password and code login: username is
     * always sent, while password and valicode are added only when non-empty, since
     * TextUtils.isEmpty treats null and "" alike. For example, password "abc" with a null code
     * sends username and password only; if both are given, both are sent.
     */
    public Single<ResLogin> login(@NonNull String phoneNum, String password, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phoneNum);
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("valicode", code);
        }
        return mService.login(params).flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * The four public code requests differ only in the fixed type string they pass to getValide,
     * so a new purpose needs a wrapper with its own string.
     */
    public Single<String> getValideForLogin(@NonNull String phone) {
        return getValide(phone, "1");
    }

    public Single<String> getValideForModifyPwd(@NonNull String phone) {
        return getValide(phone, "2");
    }

    public Single<String> getValideForBindWechat(@NonNull String phone) {
        return getValide(phone, "3");
    }

    public Single<String> getValideForModifyPayPwd(@NonNull String phone) {
        return getValide(phone, "4");
    }

    private Single<String> getValide(@NonNull String phone, @NonNull String typeNo) {
        return mService.getValidCode(phone, typeNo)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }


    /**
     * The returned data becomes a boolean: only a value equal to 1 gives true, so 0 or any other
     * code gives false.
     */
    public Single<Boolean> valideCode(@NonNull String phone, @NonNull String code) {
        return mService.valideCode(phone, code).flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData)
                .map(res -> res == 1);
    }

    public Single<Float> getUserWalletBalance() {
        return mService.getUserWalletBalance().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Maps onto the service's getUserBalanceOrderInfo request; the payload type is
     * ResUserCenterInfo.
     */
    public Single<ResUserCenterInfo> getUserCenterInfo() {
        return mService.getUserBalanceOrderInfo().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResLogin> refreshToken() {
        Single<ResLogin> resLoginSingle = mService.refreshToken().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
        // The refreshed user is stored before the caller gets it, in the caller's one request; a
        // failure reaches the caller. The store runs on the io scheduler because the DAO write must
        // not happen on the main thread.
        resLoginSingle = resLoginSingle.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(res -> {
                    // A null response or null user skips the store, so the caller still receives
                    // the result but nothing local changes.
                    if (res != null && res.user != null) {
                        mDb.userDao().updateUser(res.user);
                        // Membership comes from role_id compared case-insensitively with "vip":
                        // "VIP" or "Vip" sets it, while any other value, or a null role_id, clears
                        // it.
                        MyApplication.setIsMember("vip".equalsIgnoreCase(res.user.role_id));
                    }
                });
        return resLoginSingle;
    }

    public Single<String> logout() {
        return mService.logout().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Returns the same ResLogin type as login; unlike refreshToken, nothing is stored locally
     * here.
     */
    public Single<ResLogin> loginWithThirdParty(@NonNull String openId, String openType) {
        return mService.loginWithThirParty(openId, openType).flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<String> setMessageReadTime(String id) {
        return mService.setMessageReadTime(id).flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResMessageAndNum> getLastMessageAndTotalNum() {
        return mService.getLastMessageAndTotalNum().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResBaseList<ResMessage>> getMessageList() {
        return mService.getMessageList().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResBaseList<ResMessage>> getSysMessageList() {
        return mService.getSysMessageList().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResBaseList<ResUserPoint>> getUserPoint() {
        return mService.getUserPoint().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResBaseList<ResBalanceDetail>> getUserBalanceDetail() {
        return mService.getBalanceDetail().flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Takes the same three arguments as forgetLoginPassword and differs from it only in the
     * service call it reaches.
     */
    public Single<String> modifyLoginPassword(String phone, String valicode, String password) {
        return mService.modifyLoginPassword(phone, valicode, password).flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<String> forgetLoginPassword(String phone, String valicode, String password) {
        return mService.forgetLoginPassword(phone, valicode, password).flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<String> modifyPayPassword(String phone, String valicode, String password) {
        return mService.modifyPayPassword(phone, valicode, password)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResLogin> bindPhone(String openId, String mobile, String valicode, String nickname, String img) {
        return mService.bindPhone(openId, mobile, valicode, nickname, img)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResUserInfo> modifyUserName(String name) {
        return mService.updateNickName(name)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResUserInfo> modifyBirthday(String birthday) {
        return mService.updateBirthday(birthday)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResUserInfo> modifySex(String sex) {
        return mService.updateSex(sex)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Sends the given path string to updatePortrait as is; the updated ResUserInfo is returned but
     * not stored in the database.
     */
    public Single<ResUserInfo> modifyPortrait(String filePath) {
        return mService.updatePortrait(filePath)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }


    /**
     * Unlike the other calls, this returns the whole envelope from validateNetworkError without
     * getData, so the caller reads the Integer payload and any other response fields itself.
     */
    public Single<BaseResponse<Integer>> sign() {
        return mService.sign().flatMap(Utils::validateNetworkError);
    }

    /**
     * The payload is a plain List rather than the ResBaseList wrapper used by the message, point
     * and balance lists.
     */
    public Single<List<ResVipChargeType>> getVipChargeType() {
        return mService.getVipChargeType()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
}
