package com.valvito.freshsale.utils;

import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.BaseResponse;

import io.reactivex.SingleTransformer;

public class RxUtils {

    /**
     * Fails with the server's error unless the code is 200, then passes on data.
     */
    public static <T> SingleTransformer<BaseResponse<T>, T> applyGetDataTransformerForSingle() {
        return upstream -> upstream.flatMap(res -> Utils.validateNetworkError(res))
                .map(res -> res.getData());
    }
}
