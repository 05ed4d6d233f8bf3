/*
 * Fills the OrderProxy field of a MeCouponPresenter from a stored Provider. injectMembers first
 * rejects a null target, then calls get() once per injection, so each presenter receives whatever
 * instance the Provider hands out at that moment.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeCouponPresenter_MembersInjector implements MembersInjector<MeCouponPresenter> {
  private final Provider<OrderProxy> mProxyProvider;

  public MeCouponPresenter_MembersInjector(Provider<OrderProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<MeCouponPresenter> create(Provider<OrderProxy> mProxyProvider) {
    return new MeCouponPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(MeCouponPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
