/*
 * Sets WalletBalancePresenter.mProxy from a Provider of UserProxy, drawing one value per
 * injectMembers call. create is a static shortcut for the constructor.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletBalancePresenter_MembersInjector
    implements MembersInjector<WalletBalancePresenter> {
  private final Provider<UserProxy> mProxyProvider;

  public WalletBalancePresenter_MembersInjector(Provider<UserProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<WalletBalancePresenter> create(
      Provider<UserProxy> mProxyProvider) {
    return new WalletBalancePresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(WalletBalancePresenter instance) {
    // A null presenter is refused with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
