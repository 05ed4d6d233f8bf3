/*
 * Fills PayMethodActivity's mProxy and mRxBus fields from two providers, calling get() once per
 * field on each injection.
 */
package com.valvito.freshsale.activity.order;

import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMethodActivity_MembersInjector implements MembersInjector<PayMethodActivity> {
  private final Provider<OrderProxy> mProxyProvider;

  private final Provider<RxBus> mRxBusProvider;

  public PayMethodActivity_MembersInjector(
      Provider<OrderProxy> mProxyProvider, Provider<RxBus> mRxBusProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<PayMethodActivity> create(
      Provider<OrderProxy> mProxyProvider, Provider<RxBus> mRxBusProvider) {
    return new PayMethodActivity_MembersInjector(mProxyProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(PayMethodActivity instance) {
    // A null activity is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  /**
   * These static helpers each set a single field from its provider and do not check instance for
   * null.
   */
  public static void injectMProxy(PayMethodActivity instance, Provider<OrderProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }

  public static void injectMRxBus(PayMethodActivity instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
