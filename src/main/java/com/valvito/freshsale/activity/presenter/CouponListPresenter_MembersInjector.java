/*
 * Dagger MembersInjector that sets CouponListPresenter.mProxy from an OrderProxy provider each
 * time injectMembers runs.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListPresenter_MembersInjector implements MembersInjector<CouponListPresenter> {
  private final Provider<OrderProxy> mProxyProvider;

  public CouponListPresenter_MembersInjector(Provider<OrderProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same provider.
   */
  public static MembersInjector<CouponListPresenter> create(Provider<OrderProxy> mProxyProvider) {
    return new CouponListPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(CouponListPresenter instance) {
    // A null instance throws NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
