/*
 * Fills the injected UserProxy field of an AccountInfoPresenter from a provider. create only wraps
 * the provider. injectMembers rejects a null instance with a NullPointerException and asks the
 * provider on every call, so whether presenters share one proxy depends on the provider's scoping.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoPresenter_MembersInjector implements MembersInjector<AccountInfoPresenter> {
  private final Provider<UserProxy> mProxyProvider;

  public AccountInfoPresenter_MembersInjector(Provider<UserProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<AccountInfoPresenter> create(Provider<UserProxy> mProxyProvider) {
    return new AccountInfoPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(AccountInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
