/*
 * Fills UserInfoPresenter's four injected fields from their own Providers, in this order within
 * injectMembers: UserProxy, AppDataBase, RxBus and UploadManager. UserInfoPresenter's constructor
 * calls mRxBus.subscribe right after injection, so a null from mRxBusProvider would fail there
 * rather than here. The static injectUploadManager sets only the upload manager and skips the
 * null-instance check.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.upload.UploadManager;
import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector
    implements MembersInjector<UserInfoPresenter> {
  private final Provider<UserProxy> mProxyProvider;

  private final Provider<AppDataBase> mDbProvider;

  private final Provider<RxBus> mRxBusProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  public UserInfoPresenter_MembersInjector(
      Provider<UserProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<UploadManager> uploadManagerProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mDbProvider = mDbProvider;
    this.mRxBusProvider = mRxBusProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<UserProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<UploadManager> uploadManagerProvider) {
    return new UserInfoPresenter_MembersInjector(
        mProxyProvider, mDbProvider, mRxBusProvider, uploadManagerProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mDb = mDbProvider.get();
    instance.mRxBus = mRxBusProvider.get();
    instance.uploadManager = uploadManagerProvider.get();
  }

  /**
   * Lets this single field be set on its own. A null instance fails with NullPointerException on
   * the field write.
   */
  public static void injectUploadManager(
      UserInfoPresenter instance, Provider<UploadManager> uploadManagerProvider) {
    instance.uploadManager = uploadManagerProvider.get();
  }
}
