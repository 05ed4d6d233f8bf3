/*
 * Fills the activity's two @Inject fields from Dagger providers. injectMembers sets both fields
 * and rejects a null target, while the static helpers each set one field without a null check.
 * Every assignment takes a fresh get() from its provider.
 */
package com.valvito.freshsale.wxapi;

import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector
    implements MembersInjector<WXPayEntryActivity> {
  private final Provider<OrderProxy> mProxyProvider;

  private final Provider<RxBus> mRxBusProvider;

  public WXPayEntryActivity_MembersInjector(
      Provider<OrderProxy> mProxyProvider, Provider<RxBus> mRxBusProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<OrderProxy> mProxyProvider, Provider<RxBus> mRxBusProvider) {
    return new WXPayEntryActivity_MembersInjector(mProxyProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // The null check comes before any provider is asked, so no dependency is created for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMProxy(
      WXPayEntryActivity instance, Provider<OrderProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }

  public static void injectMRxBus(
      WXPayEntryActivity instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
