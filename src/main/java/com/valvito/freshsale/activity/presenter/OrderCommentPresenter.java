/*
 * Presenter for the order-comment screen: it loads an order's detail, submits a comment as a field
 * map and passes image-upload events on to the view. Uploads use the injected UploadManager.
 * Progress is turned into a whole percent, and both upload success and upload error call the same
 * view method with the other argument set to null. Each view call first checks getView() for null,
 * so a null view skips the update.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IMeOrderCommentContract;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.response.ResUploadImage;
import com.valvito.freshsale.upload.UploadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OrderCommentPresenter extends BaseUploadPresenter<IMeOrderCommentContract.View> implements IMeOrderCommentContract.Presenter {

    @Inject
    public OrderProxy mOrderProxy;
    @Inject
    UploadManager uploadManager;

    public OrderCommentPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public UploadManager getUploadManager() {
        return uploadManager;
    }

    @Override
    public void onProgress(float progress, long speed) {
        IMeOrderCommentContract.View view = getView();
        if (view != null) {
            // Multiplies and then truncates: a progress of 0.537 shows as 53, and 1.0 shows as
            // 100.
            view.showUploadingProgress((int) (progress * 100));
        }
    }

    @Override
    public void onUploadError(Exception error) {
        IMeOrderCommentContract.View view = getView();
        if (view != null) {
            // A null response with a non-null error tells the view the upload failed;
            // onUploadSuccess passes the reverse.
            view.onUploadingProgress(null, error);
        }
    }

    @Override
    public void onUploadSuccess(List<ResUploadImage> response) {
        IMeOrderCommentContract.View view = getView();
        if (view != null) {
            view.onUploadingProgress(response, null);
        }
    }

    public void getOrderInfo(String orderId) {
        mOrderProxy.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resOrderDetail -> {
                    IMeOrderCommentContract.View view = getView();
                    if (view != null) {
                        view.showData(resOrderDetail);
                    }
                }, this::showError);
    }

    @Override
    public void addOrderComment(Map<String, String> fields) {
        // The fields go to the server as given; on success the view is only told to finish, and
        // the reply is not read.
        mOrderProxy.addOrderComment(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    IMeOrderCommentContract.View view = getView();
                    if (view != null) {
                        view.onFinish();
                    }
                }, this::showError);
    }

    @Override
    public String getModule() {
        return "comment";
    }
}
