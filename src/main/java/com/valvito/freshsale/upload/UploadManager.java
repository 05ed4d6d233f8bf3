/*
 * Declares the upload queue as RxJava streams: enqueuing a file or a list under a module yields
 * upload ids, cancellations complete, and getUploadStatus looks up a WorkManager WorkInfo by file
 * and module.
 */
package com.valvito.freshsale.upload;

import android.support.annotation.NonNull;

import androidx.work.WorkInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * 图片上传队列：每个文件一个后台任务，返回其 uploadId
 */
public interface UploadManager {

    Single<String> upload(@NonNull String sourceFile, @NonNull String moudle);

    Single<List<String>> upload(@NonNull List<String> sourceFiles, @NonNull String moudle);

    Completable cancel(@NonNull String uploadId);

    Completable cancelAll();

    /**
     * Maybe: at most one WorkInfo.
     */
    Maybe<WorkInfo> getUploadStatus(@NonNull String sourceFile, @NonNull String moudle);

    /**
     * Fails with CancellationException once the upload with this id is cancelled.
     */
    Completable cancellationSignal(@NonNull String uploadId);
}
