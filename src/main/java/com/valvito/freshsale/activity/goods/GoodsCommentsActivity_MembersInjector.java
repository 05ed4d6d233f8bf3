/*
 * Sets the mProxy field of a GoodsCommentsActivity to a GoodsProxy taken from the Provider given
 * at construction; create is a static factory that does the same as the constructor.
 */
package com.valvito.freshsale.activity.goods;

import com.valvito.freshsale.http.GoodsProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsCommentsActivity_MembersInjector implements MembersInjector<GoodsCommentsActivity> {
  private final Provider<GoodsProxy> mProxyProvider;

  public GoodsCommentsActivity_MembersInjector(Provider<GoodsProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<GoodsCommentsActivity> create(Provider<GoodsProxy> mProxyProvider) {
    return new GoodsCommentsActivity_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(GoodsCommentsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether proxies are shared depends on how it is
    // scoped.
    instance.mProxy = mProxyProvider.get();
  }
}
