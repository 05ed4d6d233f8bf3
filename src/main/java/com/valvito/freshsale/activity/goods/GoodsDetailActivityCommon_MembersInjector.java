/*
 * Supplies the mProxy field of a GoodsDetailActivityCommon from the GoodsProxy Provider handed in,
 * with create as a static route to the same constructor.
 */
package com.valvito.freshsale.activity.goods;

import com.valvito.freshsale.http.GoodsProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivityCommon_MembersInjector
    implements MembersInjector<GoodsDetailActivityCommon> {
  private final Provider<GoodsProxy> mProxyProvider;

  public GoodsDetailActivityCommon_MembersInjector(Provider<GoodsProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<GoodsDetailActivityCommon> create(
      Provider<GoodsProxy> mProxyProvider) {
    return new GoodsDetailActivityCommon_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(GoodsDetailActivityCommon instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get from the provider and overwrites any value mProxy held before.
    instance.mProxy = mProxyProvider.get();
  }
}
