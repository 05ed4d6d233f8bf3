/*
 * Assigns a SystemPresenter's mProxy from a Provider of UserProxy, asking the provider once per
 * injectMembers call. create builds the same injector as the constructor.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemPresenter_MembersInjector
    implements MembersInjector<SystemPresenter> {
  private final Provider<UserProxy> mProxyProvider;

  public SystemPresenter_MembersInjector(Provider<UserProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<SystemPresenter> create(Provider<UserProxy> mProxyProvider) {
    return new SystemPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(SystemPresenter instance) {
    // A null target is rejected with NullPointerException before get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
