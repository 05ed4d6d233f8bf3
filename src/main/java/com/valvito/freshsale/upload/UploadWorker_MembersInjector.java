/*
 * Fills the four @Inject fields of an UploadWorker from Dagger providers. The fields are
 * package-private, and these writes work because this class sits in the same package.
 * injectMembers calls get() on every provider for each worker, so whether workers share an
 * instance depends on how each provider is scoped. The static injectM* methods do the same for a
 * single field.
 */
package com.valvito.freshsale.upload;

import android.content.Context;

import com.valvito.freshsale.http.service.IUploadService;
import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorker_MembersInjector implements MembersInjector<UploadWorker> {
  private final Provider<Context> mContextProvider;

  private final Provider<UploadManager> mUploadManagerProvider;

  private final Provider<RxBus> mRxBusProvider;

  private final Provider<IUploadService> mUploadServiceProvider;

  public UploadWorker_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<UploadManager> mUploadManagerProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<IUploadService> mUploadServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mUploadManagerProvider = mUploadManagerProvider;
    this.mRxBusProvider = mRxBusProvider;
    this.mUploadServiceProvider = mUploadServiceProvider;
  }

  public static MembersInjector<UploadWorker> create(
      Provider<Context> mContextProvider,
      Provider<UploadManager> mUploadManagerProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<IUploadService> mUploadServiceProvider) {
    // Static factory taking the same four providers as the constructor.
    return new UploadWorker_MembersInjector(
        mContextProvider, mUploadManagerProvider, mRxBusProvider, mUploadServiceProvider);
  }

  @Override
  public void injectMembers(UploadWorker instance) {
    // A null target fails here with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mUploadManager = mUploadManagerProvider.get();
    instance.mRxBus = mRxBusProvider.get();
    instance.mUploadService = mUploadServiceProvider.get();
  }

  /**
   * Each static helper writes one field from a fresh provider get(), for callers that inject
   * fields one at a time.
   */
  public static void injectMContext(UploadWorker instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMUploadManager(
      UploadWorker instance, Provider<UploadManager> mUploadManagerProvider) {
    instance.mUploadManager = mUploadManagerProvider.get();
  }

  public static void injectMRxBus(UploadWorker instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMUploadService(
      UploadWorker instance, Provider<IUploadService> mUploadServiceProvider) {
    instance.mUploadService = mUploadServiceProvider.get();
  }
}
