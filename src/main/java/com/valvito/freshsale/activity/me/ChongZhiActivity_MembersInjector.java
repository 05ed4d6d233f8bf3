/*
 * Sets the OrderProxy field of a ChongZhiActivity from a Provider stored at construction. The
 * constructor and create only keep that provider, and each injection asks it again through get.
 */
package com.valvito.freshsale.activity.me;

import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChongZhiActivity_MembersInjector implements MembersInjector<ChongZhiActivity> {
  private final Provider<OrderProxy> mProxyProvider;

  public ChongZhiActivity_MembersInjector(Provider<OrderProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<ChongZhiActivity> create(Provider<OrderProxy> mProxyProvider) {
    return new ChongZhiActivity_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(ChongZhiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }

  /**
   * Takes the provider per call and does not test instance first, so a null instance fails at the
   * field write itself.
   */
  public static void injectMProxy(ChongZhiActivity instance, Provider<OrderProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }
}
