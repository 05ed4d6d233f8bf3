/*
 * Turns local file paths plus a module string into WorkManager one-time requests that run
 * UploadWorker, and returns one upload id per file once the requests are enqueued. Each id is a
 * prefix plus an MD5 of path and module, so the same pair always maps to the same id. That id is
 * added to the request as a tag and is recomputed later to look up status. BaseWorkManager
 * supplies enqueueWorks, cancel, cancelAll and getWorkManager, while this class supplies the
 * requests, the id prefix and the parallel limit.
 */
package com.valvito.freshsale.upload;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class UploadManagerImpl extends BaseWorkManager<UploadEntity> implements UploadManager {

    private static final String UPLOAD_WORK_TAG = "upload_work";

    public UploadManagerImpl(@NonNull final Context context) {
        super(context);
    }

    @Override
    public Single<String> upload(@NonNull String sourceFile, @NonNull String moudle) {
        // The list overload keeps input order, so element 0 is the id for this single file.
        return upload(Arrays.asList(sourceFile), moudle).map(list -> list.get(0));
    }

    @Override
    public Single<List<String>> upload(@NonNull List<String> sourceFiles, @NonNull String moudle) {
        // cache() makes the mapping run once, so the enqueue step and the id list below share the
        // same UploadEntity objects and do not rebuild them for each subscription.
        final Observable<UploadEntity> requests = Observable.fromIterable(sourceFiles)
                .map(sourceFile -> {
                    final String uploadId = createUploadId(sourceFile, moudle);
                    return new UploadEntity(uploadId, sourceFile, moudle);
                })
                .cache();

        // Ids are emitted only after enqueueWorks completes. If it errors, the Single fails and no
        // ids are returned. An empty input list yields an empty id list.
        return requests.toList()
                .flatMapCompletable(this::enqueueWorks)
                .andThen(requests.map(UploadEntity::getUploadId).toList());
    }

    @Override
    public Completable cancel(@NonNull String uploadId) {
        return super.cancel(uploadId);
    }

    @Override
    public Completable cancelAll() {
        // createRequest adds this tag to every request, so this reaches all uploads made through
        // this manager.
        return cancelAll(UPLOAD_WORK_TAG);
    }

    @Override
    public Maybe<WorkInfo> getUploadStatus(@NonNull String sourceFile, @NonNull String moudle) {
        // The observer removes itself after its first callback, so the Maybe reports one snapshot
        // and does not follow later state changes. LiveData.observeForever must be called on the
        // main thread, so this Maybe has to be subscribed there.
        return Maybe.create(emitter -> {
            final String uploadId = createUploadId(sourceFile, moudle);
            final LiveData<List<WorkInfo>> workInfoLiveData = getWorkManager().getWorkInfosByTagLiveData(uploadId);

            workInfoLiveData.observeForever(new Observer<List<WorkInfo>>() {
                @Override
                public void onChanged(@Nullable List<WorkInfo> workInfoLst) {
                    if (workInfoLst == null || workInfoLst.isEmpty()) {
                        emitter.onComplete();
                    } else {
                        // If the same file and module were enqueued more than once, several works
                        // share the tag and only the first in the list is reported.
                        final WorkInfo workInfo = workInfoLst.get(0);
                        emitter.onSuccess(workInfo);
                    }

                    workInfoLiveData.removeObserver(this);
                }
            });
        });
    }

    @Override
    protected Observable<OneTimeWorkRequest> createRequests(@NonNull List<UploadEntity> requests) {
        return Observable.fromIterable(requests)
                .doOnNext(uploadEntity -> Timber.d("upload:Upload for %s was enqueued", uploadEntity.getSourceFile()))
                .map(this::createRequest);
    }

    private OneTimeWorkRequest createRequest(@NonNull UploadEntity uploadEntity) {
        // The per-upload tag lets getUploadStatus find this work by recomputing the id; the shared
        // tag serves cancelAll.
        return new OneTimeWorkRequest.Builder(selectWorkerByUploadType())
                .setConstraints(buildConstraints())
                .setInputData(buildInputData(uploadEntity))
                .addTag(createUploadId(uploadEntity.getSourceFile(), uploadEntity.getMoudle()))
                .addTag(UPLOAD_WORK_TAG)
                .build();
    }

    @NonNull
    private Constraints buildConstraints() {
        // The work is held back until a network connection is available.
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }

    @NonNull
    private Data buildInputData(@NonNull UploadEntity uploadEntity) {
        // UploadWorker.doWork reads this same key and parses it back with Gson, so UploadEntity
        // fields must serialize in both directions.
        String json = new Gson().toJson(uploadEntity);
        return new Data.Builder()
                .putString(UploadWorker.KEY_UPLOAD_ENTITY, json)
                .build();
    }

    @NonNull
    private String createUploadId(@NonNull String sourceFile, @NonNull String moudle) {
        // Path and module are joined with no separator before hashing. For example, path
        // "/img/a.jpg" with module "m" hashes the text "/img/a.jpgm", and the result starts with
        // "upload_id:".
        return getWorkIdPrefix() + Md5Utils.toMd5(sourceFile + moudle);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Worker> selectWorkerByUploadType() {
        return UploadWorker.class;
    }

    @Override
    protected int getParallelWorksLimit() {
        return 3;
    }

    @Override
    protected String getWorkIdPrefix() {
        return "upload_id:";
    }
}
