/*
 * Runs one upload as a WorkManager job. It parses the JSON UploadEntity from its input data, sends
 * the file as a multipart part to IUploadService, and reports through RxBus. Dependencies are
 * field-injected from the application component in the constructor, so they are set before doWork
 * runs. doWork blocks on the Rx chain until it yields a Result. On success it posts a success
 * event. When offline or on a network-level failure it returns retry and posts no event. Any other
 * failure posts a failure event and still returns success.
 */
package com.valvito.freshsale.upload;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.dagger.ApplicationScope;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResUploadImage;
import com.valvito.freshsale.http.service.IUploadService;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.RxUtils;

import dagger.internal.Preconditions;

import io.reactivex.Single;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.SSLException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传
 */
@ApplicationScope
public class UploadWorker extends Worker {

    public static final String KEY_UPLOAD_ENTITY = "key_upload_entity";

    /**
     * Assigned in doWork; the progress listener is built earlier, in the constructor, which is why
     * it checks for null.
     */
    protected UploadEntity mUploadEntity;

    private static final long PROGRESS_SAMPLE_DURATION = 300;

    @Inject
    Context mContext;
    @Inject
    UploadManager mUploadManager;
    @Inject
    RxBus mRxBus;
    @Inject
    IUploadService mUploadService;

    StateListener operationListener;

    public UploadWorker(@NonNull Context mContext, @NonNull WorkerParameters params) {
        super(mContext, params);
        // WorkManager builds the worker through this constructor, so the @Inject fields stay null
        // until this call.
        MyApplication.getApp().appComponent().inject(this);

        // The progress event carries speed, module and path; the progress and max arguments are
        // not passed on.
        operationListener = new StateListener() {
            @Override
            public void onProgress(long progress, long max, float speed) {
                if (mUploadEntity != null) {
                    mRxBus.post(new Event.UploadProgressEvent(false, null,
                            speed, mUploadEntity.moudle, mUploadEntity.sourceFile));
                }
            }
        };
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing entry throws NullPointerException with this message and ends doWork before any
        // upload starts.
        Preconditions.checkNotNull(getInputData().getString(KEY_UPLOAD_ENTITY), "Set KEY_UPLOAD_ENTITY input data in UploadManager");

        mUploadEntity = new Gson().fromJson(getInputData().getString(KEY_UPLOAD_ENTITY), UploadEntity.class);

        // doWork runs off the main thread, so blocking here holds only the worker's thread until a
        // Result is produced.
        return startUpload().blockingGet();
    }

    private Single<Result> startUpload() {
        // If the cancellation signal for this upload id fires first, takeUntil fails the Single
        // with CancellationException, which reaches uploadFailed like any other error. Errors
        // raised inside uploadCompleted also reach it.
        return copy(mUploadEntity.sourceFile, mUploadEntity.moudle, operationListener)
                .takeUntil(mUploadManager.cancellationSignal(mUploadEntity.getUploadId()))
                .doOnSubscribe(disposable -> uploadStarted())
                // 等待这个外层任务的执行结果
                .flatMap(this::uploadCompleted)
                .onErrorResumeNext(t -> uploadFailed(mUploadEntity.sourceFile, mUploadEntity.moudle, t));
    }

    public Single<List<ResUploadImage>> copy(@NonNull String sourceFile, @NonNull String moudle,
                                             @NonNull StateListener stateListener) {
        // The file name is the text after the last '/', so "/sdcard/img/a.jpg" gives "a.jpg". With
        // no '/', lastIndexOf returns -1 and the whole path is used.
        return uploadFileToServer(moudle, sourceFile, sourceFile.substring(sourceFile.lastIndexOf("/") + 1), stateListener);
    }

    public Single<List<ResUploadImage>> uploadFileToServer(@NonNull String moudle, @NonNull String filePath,
                                               @NonNull String fileName, @NonNull StateListener operationListener) {
            // defer builds the request body on subscription, so an exception while creating it
            // arrives as an error of the Single instead of being thrown to the caller.
            return Single.defer(() -> {
                // 构造进度条
                RequestBody requestFile = RequestBodyHelper.withProgress(filePath, operationListener);

                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body = MultipartBody.Part.createFormData("file_1", fileName, requestFile);

                return mUploadService.uploadImage(moudle, body)
                        .compose(RxUtils.applyGetDataTransformerForSingle());
            });
    }

    private void uploadStarted() {
    }

    protected Single<Result> uploadCompleted(List<ResUploadImage> resUploadImages) {
        return Single.fromCallable(() -> {
            // publish event bus
            mRxBus.post(new Event.UploadResultEvent(true, null, resUploadImages,
                    mUploadEntity.moudle, mUploadEntity.sourceFile));
            return Result.success();
        });
    }

    protected Single<Result> uploadFailed(@NonNull String sourceFile, @NonNull String moudle,
                                          @NonNull Throwable throwable) {
        return Single.fromCallable(() -> {
            // retry when offline or on network-level failures
            final boolean shouldRetry = !Utils.isConnected(getApplicationContext()) ||
                    throwable instanceof UnknownHostException ||
                    throwable instanceof SocketTimeoutException ||
                    throwable instanceof SSLException;

            if (shouldRetry) {
                // A retry posts no event, so subscribers hear nothing until a later attempt
                // finishes.
                return Result.retry();
            }

            mRxBus.post(new Event.UploadResultEvent(false, throwable, null,
                    moudle, sourceFile));

            // Returning success after a permanent failure marks the work finished, so WorkManager
            // does not schedule it again.
            return Result.success();
        });
    }

    private void deleteCachedFile() {
        mUploadEntity.getSourceFile();
    }

    protected void publishProgress(long bytesUploaded, long totalBytes) {
        if (totalBytes <= 0) return;

        final int progress = (int) ((bytesUploaded * 100) / totalBytes);
    }

    private void notifyUploadStatus(final int state, @Nullable Throwable error) {
    }
}
