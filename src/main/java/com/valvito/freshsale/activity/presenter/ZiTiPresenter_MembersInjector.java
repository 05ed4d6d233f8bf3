/*
 * Dagger members injector that sets ZiTiPresenter's mProxy field from a provider. create wraps the
 * provider, and injectMembers asks it for a value on each call.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZiTiPresenter_MembersInjector implements MembersInjector<ZiTiPresenter> {
  private final Provider<OrderProxy> mProxyProvider;

  public ZiTiPresenter_MembersInjector(Provider<OrderProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<ZiTiPresenter> create(Provider<OrderProxy> mProxyProvider) {
    return new ZiTiPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(ZiTiPresenter instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
