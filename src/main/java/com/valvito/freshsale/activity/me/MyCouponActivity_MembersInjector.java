/*
 * Sets MyCouponActivity's public mProxy field from a Dagger provider. The provider is asked for a
 * value on each injectMembers call, so whether the same OrderProxy is shared depends on how that
 * provider is scoped. A null activity is rejected with a NullPointerException.
 */
package com.valvito.freshsale.activity.me;

import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  private final Provider<OrderProxy> mProxyProvider;

  public MyCouponActivity_MembersInjector(Provider<OrderProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<MyCouponActivity> create(Provider<OrderProxy> mProxyProvider) {
    return new MyCouponActivity_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
