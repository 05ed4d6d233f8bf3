package com.valvito.freshsale.activity.account;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<AppDataBase> dbProvider;

  private final Provider<UserProxy> mProxyProvider;

  private final Provider<RxBus> mRxBusProvider;

  public SettingActivity_MembersInjector(Provider<AppDataBase> dbProvider,
      Provider<UserProxy> mProxyProvider, Provider<RxBus> mRxBusProvider) {
    this.dbProvider = dbProvider;
    this.mProxyProvider = mProxyProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<AppDataBase> dbProvider,
      Provider<UserProxy> mProxyProvider, Provider<RxBus> mRxBusProvider) {
    return new SettingActivity_MembersInjector(dbProvider, mProxyProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      // Rejects null up front, before any provider is asked for an instance.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get asks the provider, which decides whether the instance is shared or new.
    instance.db = dbProvider.get();
    instance.mProxy = mProxyProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  /**
   * Sets only db, with no null check on instance.
   */
  public static void injectDb(SettingActivity instance, Provider<AppDataBase> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectMProxy(SettingActivity instance, Provider<UserProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }

  public static void injectMRxBus(SettingActivity instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
