/*
 * Sets the AddressProxy, OrderProxy and UserProxy fields of an OrderConfirmPresenter. The
 * constructor, or create, stores the three Providers in field order. After rejecting a null
 * target, injectMembers pulls one value from each Provider and assigns them in that same order.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.AddressProxy;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmPresenter_MembersInjector implements MembersInjector<OrderConfirmPresenter> {
  private final Provider<AddressProxy> mProxyProvider;

  private final Provider<OrderProxy> mOrderProxyProvider;

  private final Provider<UserProxy> mUserProxyProvider;

  public OrderConfirmPresenter_MembersInjector(
      Provider<AddressProxy> mProxyProvider,
      Provider<OrderProxy> mOrderProxyProvider,
      Provider<UserProxy> mUserProxyProvider) {
    // mProxyProvider supplies the AddressProxy. Because each Provider has a distinct generic type,
    // passing the three to create in the wrong order fails to compile.
    this.mProxyProvider = mProxyProvider;
    this.mOrderProxyProvider = mOrderProxyProvider;
    this.mUserProxyProvider = mUserProxyProvider;
  }

  public static MembersInjector<OrderConfirmPresenter> create(
      Provider<AddressProxy> mProxyProvider,
      Provider<OrderProxy> mOrderProxyProvider,
      Provider<UserProxy> mUserProxyProvider) {
    return new OrderConfirmPresenter_MembersInjector(
        mProxyProvider, mOrderProxyProvider, mUserProxyProvider);
  }

  @Override
  public void injectMembers(OrderConfirmPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mOrderProxy = mOrderProxyProvider.get();
    instance.mUserProxy = mUserProxyProvider.get();
  }
}
