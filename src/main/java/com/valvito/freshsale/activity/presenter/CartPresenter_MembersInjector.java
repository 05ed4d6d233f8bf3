/*
 * Sets the GoodsProxy field of a CartPresenter from a provider. injectMembers throws a
 * NullPointerException for a null instance before taking a value from the provider. The static
 * injectMProxy does the same single write without the null check. Each call asks the provider
 * again, so sharing depends on its scope.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.GoodsProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartPresenter_MembersInjector implements MembersInjector<CartPresenter> {
  private final Provider<GoodsProxy> mProxyProvider;

  public CartPresenter_MembersInjector(Provider<GoodsProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<CartPresenter> create(Provider<GoodsProxy> mProxyProvider) {
    return new CartPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(CartPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }

  public static void injectMProxy(CartPresenter instance, Provider<GoodsProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }
}
