/*
 * Fills the mOrderProxy field of a MeOrderPresenter. create and the constructor only store the
 * Provider, and injectMembers checks for a null target before asking the Provider for an
 * OrderProxy once per call.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.OrderProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeOrderPresenter_MembersInjector implements MembersInjector<MeOrderPresenter> {
  private final Provider<OrderProxy> mOrderProxyProvider;

  public MeOrderPresenter_MembersInjector(Provider<OrderProxy> mOrderProxyProvider) {
    this.mOrderProxyProvider = mOrderProxyProvider;
  }

  public static MembersInjector<MeOrderPresenter> create(Provider<OrderProxy> mOrderProxyProvider) {
    return new MeOrderPresenter_MembersInjector(mOrderProxyProvider);
  }

  @Override
  public void injectMembers(MeOrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so mOrderProxy must not be private in MeOrderPresenter.
    instance.mOrderProxy = mOrderProxyProvider.get();
  }
}
