/*
 * Contract for commenting on an order. The presenter submits the comment as a string map. The view
 * shows the order, upload progress as an int, the uploaded images or the error, and a finish
 * callback.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.http.response.ResUploadImage;

import java.util.List;
import java.util.Map;

public interface IMeOrderCommentContract {
    interface View extends BaseView {
        void showData(ResOrderDetail data);

        void showUploadingProgress(int progress);

        void onFinish();

        void onUploadingProgress(List<ResUploadImage> images, Throwable throwable);
    }

    interface Presenter {
        void addOrderComment(Map<String, String> map);
    }
}
