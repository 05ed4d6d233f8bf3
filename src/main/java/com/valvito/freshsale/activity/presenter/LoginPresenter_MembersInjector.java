/*
 * Dagger MembersInjector for LoginPresenter that writes mProxy from a UserProxy provider and mDb
 * from an AppDataBase provider, calling each provider once per injectMembers.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<UserProxy> mProxyProvider;

  private final Provider<AppDataBase> mDbProvider;

  public LoginPresenter_MembersInjector(Provider<UserProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mDbProvider = mDbProvider;
  }

  /**
   * Static factory taking the providers in constructor order: user proxy, then database.
   */
  public static MembersInjector<LoginPresenter> create(Provider<UserProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider) {
    return new LoginPresenter_MembersInjector(mProxyProvider, mDbProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance throws NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mDb = mDbProvider.get();
  }
}
