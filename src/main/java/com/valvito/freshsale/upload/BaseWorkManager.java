/*
 * Turns a list of items into WorkManager one-time requests and enqueues them as one chain: the
 * first batch of up to getParallelWorksLimit() requests runs in parallel, then each following
 * batch of the same size starts after the previous one. Cancellation goes through a shared
 * subject: cancel and cancelAll push work ids into it, and cancellationSignal lets code running a
 * work wait for its own id and fail with CancellationException. Subclasses supply the requests and
 * the tag prefix that marks a work id.
 */
package com.valvito.freshsale.upload;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import timber.log.Timber;

public abstract class BaseWorkManager<T> {

   /**
    * Default batch size; subclasses change it by overriding getParallelWorksLimit.
    */
   private static final int PARALLEL_WORKS_LIMIT = 5;
   /**
    * A PublishSubject does not replay, so a cancellationSignal subscribed after the id was pushed
    * never sees it.
    */
   private final Subject<String> mCancellationSubject;

   protected final Context mContext;

   public BaseWorkManager(@NonNull Context context) {
      mCancellationSubject = PublishSubject.create();
      mContext = context;
   }

   protected Completable enqueueWorks(@NonNull List<T> works) {
      // cache() makes createRequests run once and gives the take and skip branches the same
      // request objects; without it each branch would subscribe and build its own requests.
      Observable<OneTimeWorkRequest> worksRequestObservable = createRequests(works)
            .subscribeOn(Schedulers.io())
            .cache();

      // Example with 12 requests and a limit of 5: the prefix holds requests 0-4, and the suffix
      // skips 5 and buffers into [5..9] and [10, 11], giving the chain begin(5) then(5) then(2).
      Single<List<OneTimeWorkRequest>> prefixRequestsSingle = worksRequestObservable
            .take(getParallelWorksLimit())
            .toList();

      Observable<List<OneTimeWorkRequest>> suffixRequestsObservable = worksRequestObservable
            .skip(getParallelWorksLimit())
            .buffer(getParallelWorksLimit());

      // reduce starts from the beginWith continuation, so with no suffix batches the prefix
      // continuation is enqueued unchanged.
      return prefixRequestsSingle
            .map(getWorkManager()::beginWith)
            .flatMap(workContinuation -> suffixRequestsObservable.reduce(workContinuation,
                  (continuation, requests) -> continuation.then(requests)))
            .flatMapCompletable(workContinuation -> Completable.fromAction(workContinuation::enqueue));
   }

   /**
    * The work id is used as the WorkManager tag; the id is pushed after the cancel call, so
    * listeners hear of it only once the cancel has been issued.
    */
   protected Completable cancel(@NonNull String workId) {
      return Completable.fromAction(() -> {
         getWorkManager().cancelAllWorkByTag(workId);
         mCancellationSubject.onNext(workId);
      });
   }

   protected Completable cancelAll(@NonNull String tag) {
      // Must be subscribed on the main thread, because LiveData.observeForever and
      // MainThreadDisposable both require it.
      return Completable.create(emitter -> {

         // On the first delivery, ids of works still RUNNING are pushed to the subject so their
         // cancellationSignal fires; enqueued or finished works are skipped, and a null list only
         // completes.
         Observer<List<WorkInfo>> workInfosObserver = workInfos -> {
            if (workInfos != null) {
               for (WorkInfo workInfo : workInfos) {
                  if (workInfo.getState() == WorkInfo.State.RUNNING) {
                     String workId = getWorkIdFromTags(workInfo.getTags());
                     if (workId != null) mCancellationSubject.onNext(workId);
                  }
               }
            }
            // Completing disposes the emitter's resource, so the observer is removed after this
            // first callback.
            emitter.onComplete();
         };

         getWorkManager().cancelAllWorkByTag(tag);
         LiveData<List<WorkInfo>> workInfosLiveData = getWorkManager().getWorkInfosByTagLiveData(tag);

         workInfosLiveData.observeForever(workInfosObserver);
         emitter.setDisposable(new WorkInfoDisposable(this, workInfosLiveData, workInfosObserver));
      });
   }

   @Nullable
   protected String getWorkIdFromTags(@NonNull Set<String> tags) {
      for (String tag : tags) {
         if (tag.startsWith(getWorkIdPrefix())) {
            return tag;
         }
      }
      return null;
   }

   /**
    * Never completes normally: it stays pending until the id is pushed, then errors with
    * CancellationException; only the first matching id counts.
    */
   public Completable cancellationSignal(@NonNull String workId) {
      return mCancellationSubject
            .filter(id -> workId.equals(id))
            .firstElement()
            .ignoreElement()
            .andThen(Completable.error(new CancellationException()));
   }

   @Nullable
   protected WorkManager getWorkManager() {
      try {
         return WorkManager.getInstance();
      } catch (Exception e) {
         WorkManager.initialize(mContext, new Configuration.Builder().build());
         try {
            return WorkManager.getInstance();
         } catch (Exception ignored) {
            Timber.e("It's not possible get instance of WorkManager");
            return null;
         }
      }
   }

   /**
    * Returns parallel works limit during enqueueWorks
    */
   protected int getParallelWorksLimit() {
      return PARALLEL_WORKS_LIMIT;
   }

   /**
    * Returns prefix string for work id appended in tags
    */
   @NonNull
   protected abstract String getWorkIdPrefix();

   /**
    * Creates work requests from given works
    */
   protected abstract Observable<OneTimeWorkRequest> createRequests(@NonNull List<T> works);
}
