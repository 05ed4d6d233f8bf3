/*
 * Dagger MembersInjector that sets MainPagePresenter.mProxy from a MainPageProxy provider on each
 * injectMembers call.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.MainPageProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPagePresenter_MembersInjector implements MembersInjector<MainPagePresenter> {
  private final Provider<MainPageProxy> mProxyProvider;

  public MainPagePresenter_MembersInjector(Provider<MainPageProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<MainPagePresenter> create(Provider<MainPageProxy> mProxyProvider) {
    return new MainPagePresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(MainPagePresenter instance) {
    // A null instance throws NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }

  /**
   * Static helper that takes the provider on each call; it skips the null check, so a null
   * instance fails on the field write.
   */
  public static void injectMProxy(MainPagePresenter instance,
      Provider<MainPageProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }
}
