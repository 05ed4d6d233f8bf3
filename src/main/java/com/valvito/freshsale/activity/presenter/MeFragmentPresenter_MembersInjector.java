/*
 * Sets the UserProxy, AppDataBase and MainPageProxy fields of a MeFragmentPresenter from three
 * Providers kept since construction. injectMembers throws NullPointerException on a null target
 * before touching any field. It then calls get() on each Provider, so every injection makes a
 * fresh request to all three.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragmentPresenter_MembersInjector implements MembersInjector<MeFragmentPresenter> {
  private final Provider<UserProxy> mProxyProvider;

  private final Provider<AppDataBase> dbProvider;

  private final Provider<MainPageProxy> mainPageProxyProvider;

  public MeFragmentPresenter_MembersInjector(
      Provider<UserProxy> mProxyProvider,
      Provider<AppDataBase> dbProvider,
      Provider<MainPageProxy> mainPageProxyProvider) {
    this.mProxyProvider = mProxyProvider;
    this.dbProvider = dbProvider;
    this.mainPageProxyProvider = mainPageProxyProvider;
  }

  public static MembersInjector<MeFragmentPresenter> create(
      Provider<UserProxy> mProxyProvider,
      Provider<AppDataBase> dbProvider,
      Provider<MainPageProxy> mainPageProxyProvider) {
    return new MeFragmentPresenter_MembersInjector(
        mProxyProvider, dbProvider, mainPageProxyProvider);
  }

  @Override
  public void injectMembers(MeFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field order, so a Provider that throws here leaves db and mainPageProxy
    // unset.
    instance.mProxy = mProxyProvider.get();
    instance.db = dbProvider.get();
    instance.mainPageProxy = mainPageProxyProvider.get();
  }
}
