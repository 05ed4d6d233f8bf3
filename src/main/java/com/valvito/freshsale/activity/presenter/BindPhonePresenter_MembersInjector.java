/*
 * Supplies BindPhonePresenter's UserProxy and AppDataBase fields from two providers. injectMembers
 * rejects a null instance and then sets both fields, asking each provider afresh on every call.
 * injectUserProxy sets only the proxy and has no null check, so a null instance there fails on the
 * field write itself. Both fields are written directly, so neither may be private in the
 * presenter.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhonePresenter_MembersInjector implements MembersInjector<BindPhonePresenter> {
  private final Provider<UserProxy> userProxyProvider;

  private final Provider<AppDataBase> mDbProvider;

  public BindPhonePresenter_MembersInjector(
      Provider<UserProxy> userProxyProvider, Provider<AppDataBase> mDbProvider) {
    this.userProxyProvider = userProxyProvider;
    this.mDbProvider = mDbProvider;
  }

  public static MembersInjector<BindPhonePresenter> create(
      Provider<UserProxy> userProxyProvider, Provider<AppDataBase> mDbProvider) {
    return new BindPhonePresenter_MembersInjector(userProxyProvider, mDbProvider);
  }

  @Override
  public void injectMembers(BindPhonePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userProxy = userProxyProvider.get();
    instance.mDb = mDbProvider.get();
  }

  public static void injectUserProxy(
      BindPhonePresenter instance, Provider<UserProxy> userProxyProvider) {
    instance.userProxy = userProxyProvider.get();
  }
}
