/*
 * Dagger MembersInjector for FeedbacAddPresenter holding an OrderProxy provider and an AppDataBase
 * provider. injectMembers writes mProxy and then mDb, calling each provider once per injection.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbacAddPresenter_MembersInjector implements MembersInjector<FeedbacAddPresenter> {
  private final Provider<OrderProxy> mProxyProvider;

  private final Provider<AppDataBase> mDbProvider;

  public FeedbacAddPresenter_MembersInjector(Provider<OrderProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mDbProvider = mDbProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: order proxy first, database
   * second.
   */
  public static MembersInjector<FeedbacAddPresenter> create(Provider<OrderProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider) {
    return new FeedbacAddPresenter_MembersInjector(mProxyProvider, mDbProvider);
  }

  @Override
  public void injectMembers(FeedbacAddPresenter instance) {
    // Null instances are rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mDb = mDbProvider.get();
  }
}
