/*
 * Sets an OrderDetailPresenter's mOrderProxy field from a Provider. injectMembers calls get() once
 * per injection, so whether presenters share one proxy depends on how the provider is scoped.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector
    implements MembersInjector<OrderDetailPresenter> {
  private final Provider<OrderProxy> mOrderProxyProvider;

  public OrderDetailPresenter_MembersInjector(Provider<OrderProxy> mOrderProxyProvider) {
    this.mOrderProxyProvider = mOrderProxyProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(
      Provider<OrderProxy> mOrderProxyProvider) {
    return new OrderDetailPresenter_MembersInjector(mOrderProxyProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // A null target fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mOrderProxy = mOrderProxyProvider.get();
  }
}
