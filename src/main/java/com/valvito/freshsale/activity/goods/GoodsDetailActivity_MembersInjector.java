/*
 * Fills the mProxy field of a GoodsDetailActivity with a GoodsProxy from the supplied Provider,
 * through either the constructor or the static create.
 */
package com.valvito.freshsale.activity.goods;

import com.valvito.freshsale.http.GoodsProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector implements MembersInjector<GoodsDetailActivity> {
  private final Provider<GoodsProxy> mProxyProvider;

  public GoodsDetailActivity_MembersInjector(Provider<GoodsProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<GoodsDetailActivity> create(Provider<GoodsProxy> mProxyProvider) {
    return new GoodsDetailActivity_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so whether the proxy is shared depends on the
    // provider's scope.
    instance.mProxy = mProxyProvider.get();
  }
}
