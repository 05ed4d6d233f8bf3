/*
 * Supplies UserProxy and AppDataBase to a ModifyUserNamePresenter. injectMembers rejects a null
 * target and then calls get() on each Provider, the proxy first and the database second.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyUserNamePresenter_MembersInjector implements MembersInjector<ModifyUserNamePresenter> {
  private final Provider<UserProxy> mProxyProvider;

  private final Provider<AppDataBase> mDbProvider;

  public ModifyUserNamePresenter_MembersInjector(
      Provider<UserProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mDbProvider = mDbProvider;
  }

  public static MembersInjector<ModifyUserNamePresenter> create(
      Provider<UserProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider) {
    return new ModifyUserNamePresenter_MembersInjector(mProxyProvider, mDbProvider);
  }

  @Override
  public void injectMembers(ModifyUserNamePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mDb = mDbProvider.get();
  }

  /**
   * Writes only mProxy and leaves mDb as it was, so a caller using this helper alone must set the
   * database some other way before updateLocalData runs.
   */
  public static void injectMProxy(
      ModifyUserNamePresenter instance, Provider<UserProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }
}
