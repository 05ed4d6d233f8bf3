/*
 * Assigns an OrderFragmentPresenter's mProxy field from a Provider of OrderProxy, taking a fresh
 * value from the provider on each injectMembers call. create is a static factory equivalent to the
 * constructor.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragmentPresenter_MembersInjector
    implements MembersInjector<OrderFragmentPresenter> {
  private final Provider<OrderProxy> mProxyProvider;

  public OrderFragmentPresenter_MembersInjector(Provider<OrderProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<OrderFragmentPresenter> create(
      Provider<OrderProxy> mProxyProvider) {
    return new OrderFragmentPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(OrderFragmentPresenter instance) {
    // A null target throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
