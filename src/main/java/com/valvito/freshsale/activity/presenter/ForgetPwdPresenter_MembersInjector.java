/*
 * Dagger MembersInjector for ForgetPwdPresenter that sets userProxy and then mDb from their
 * providers, calling get() once on each per injectMembers call.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdPresenter_MembersInjector implements MembersInjector<ForgetPwdPresenter> {
  /**
   * get() is called anew on every injection, so the binding behind each provider decides whether
   * instances are shared.
   */
  private final Provider<UserProxy> userProxyProvider;

  private final Provider<AppDataBase> mDbProvider;

  public ForgetPwdPresenter_MembersInjector(Provider<UserProxy> userProxyProvider,
      Provider<AppDataBase> mDbProvider) {
    this.userProxyProvider = userProxyProvider;
    this.mDbProvider = mDbProvider;
  }

  public static MembersInjector<ForgetPwdPresenter> create(Provider<UserProxy> userProxyProvider,
      Provider<AppDataBase> mDbProvider) {
    return new ForgetPwdPresenter_MembersInjector(userProxyProvider, mDbProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    // A null instance throws NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userProxy = userProxyProvider.get();
    instance.mDb = mDbProvider.get();
  }

  /**
   * Static helper that sets only userProxy from a provider the caller passes in, with no null
   * check; mDb is left as it was.
   */
  public static void injectUserProxy(ForgetPwdPresenter instance,
      Provider<UserProxy> userProxyProvider) {
    instance.userProxy = userProxyProvider.get();
  }
}
