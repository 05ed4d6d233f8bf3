/*
 * Fills a ClassifyContentPresenter's mProxy field through Dagger's MembersInjector, reading the
 * held Provider once on each injectMembers call.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.MainPageProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyContentPresenter_MembersInjector implements MembersInjector<ClassifyContentPresenter> {
  private final Provider<MainPageProxy> mProxyProvider;

  public ClassifyContentPresenter_MembersInjector(Provider<MainPageProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<ClassifyContentPresenter> create(
      Provider<MainPageProxy> mProxyProvider) {
    return new ClassifyContentPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(ClassifyContentPresenter instance) {
    // A null target is rejected with a NullPointerException carrying a fixed message, before the
    // provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }

  /**
   * This static variant takes the provider on each call and has no null check, so a null instance
   * fails on the field write itself.
   */
  public static void injectMProxy(ClassifyContentPresenter instance,
      Provider<MainPageProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }
}
