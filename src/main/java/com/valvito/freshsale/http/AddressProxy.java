/*
 * Turns the Retrofit-built IAddress service into Singles that yield just the response payload.
 * Each method ends in one service call, passes the BaseResponse through Utils.validateNetworkError
 * with flatMap, then maps it to getData, so callers never handle the wrapper. The two
 * address-writing methods first copy fields from an AddressParam into a string map. The class
 * keeps no state beyond the service instance made once in the constructor.
 */
package com.valvito.freshsale.http;

import com.valvito.freshsale.http.param.AddressParam;
import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResAddress;
import com.valvito.freshsale.http.response.ResArea;
import com.valvito.freshsale.http.service.IAddress;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class AddressProxy {
    /**
     * Created once per proxy by Retrofit.create and shared by every call; Retrofit generates the
     * implementation from the interface's annotations.
     */
    private IAddress mService;

    public AddressProxy(Retrofit retrofit) {
        mService = retrofit.create(IAddress.class);
    }

    /**
     * flatMap means validateNetworkError returns a Single of its own, so its outcome, value or
     * error, decides whether getData is reached.
     */
    public Single<List<ResArea>> getArea(String status, String level, String parentId) {
        return mService.getArea(status, level, parentId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Same lookup with the status fixed at "1".
     */
    public Single<List<ResArea>> getArea(String level, String parentId) {
        return getArea("1", level, parentId);
    }

    public Single<List<ResAddress>> eidtAddress(AddressParam param) {
        // Editing sends the record id with the field map but no is_default; addAddress below does
        // the reverse.
        Map<String, String> map = new HashMap();
        map.put("city_id", param.city_id);
        map.put("detail", param.detail);
        map.put("receiver", param.receiver);
        map.put("tel", param.tel);
        map.put("district_id", param.districtId);
        map.put("id", param.id);
        return mService.eidtAddress(map)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResAddress>> addAddress(AddressParam param) {
        Map<String, String> map = new HashMap();
        map.put("city_id", param.city_id);
        map.put("detail", param.detail);
        map.put("receiver", param.receiver);
        map.put("tel", param.tel);
        // is_default goes over as whatever string the param holds, whereas setDefaultAddress takes
        // an int value instead.
        map.put("is_default", param.is_default);
        map.put("district_id", param.districtId);
        return mService.addAddress(map)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResAddress>> setDefaultAddress(String id, int val) {
        return mService.setDefaultAddress(id, val)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResAddress>> deleteAddress(String id) {
        return mService.deleteAddress(id)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResAddress>> getAddressList() {
        return mService.getAddressList()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Looks up by city and area and returns a single ResArea rather than a list.
     */
    public Single<ResArea> getCityAreaId(String city, String area) {
        return mService.getAreaInfo(city, area).flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
}
