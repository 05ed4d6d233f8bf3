/*
 * Removes the observer that cancelAll registered with observeForever when its Completable ends or
 * is disposed; MainThreadDisposable runs onDispose on the main thread, as removeObserver requires.
 */
package com.valvito.freshsale.upload;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import io.reactivex.android.MainThreadDisposable;

class WorkInfoDisposable extends MainThreadDisposable {

   final BaseWorkManager manager;
   final LiveData workInfosLiveData;
   final Observer observer;

   WorkInfoDisposable(BaseWorkManager manager, LiveData workInfosLiveData, Observer observer) {
      this.manager = manager;
      this.workInfosLiveData = workInfosLiveData;
      this.observer = observer;
   }

   @Override
   protected void onDispose() {
      workInfosLiveData.removeObserver(observer);
   }
}
