/*
 * Assigns PayMethodPresenter.mProxy from a Provider of UserProxy. injectMembers guards against a
 * null target. The static injectMProxy sets the same field with no null check, so a null instance
 * there fails on the field write.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMethodPresenter_MembersInjector
    implements MembersInjector<PayMethodPresenter> {
  private final Provider<UserProxy> mProxyProvider;

  public PayMethodPresenter_MembersInjector(Provider<UserProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<PayMethodPresenter> create(Provider<UserProxy> mProxyProvider) {
    return new PayMethodPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(PayMethodPresenter instance) {
    // Rejects a null presenter before the provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }

  public static void injectMProxy(PayMethodPresenter instance, Provider<UserProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }
}
