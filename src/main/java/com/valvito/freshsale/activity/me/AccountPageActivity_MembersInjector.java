/*
 * A Dagger members injector that fills AccountPageActivity's UserProxy and RxBus fields from their
 * providers. injectMembers sets both fields in one call, and the static helpers set one field
 * each.
 */
package com.valvito.freshsale.activity.me;

import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPageActivity_MembersInjector implements MembersInjector<AccountPageActivity> {
  /**
   * Each provider is asked for a value on every injection, so the provider's scope decides whether
   * instances are shared.
   */
  private final Provider<UserProxy> mUserProxyProvider;

  private final Provider<RxBus> mRxBusProvider;

  public AccountPageActivity_MembersInjector(
      Provider<UserProxy> mUserProxyProvider, Provider<RxBus> mRxBusProvider) {
    this.mUserProxyProvider = mUserProxyProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<AccountPageActivity> create(
      Provider<UserProxy> mUserProxyProvider, Provider<RxBus> mRxBusProvider) {
    return new AccountPageActivity_MembersInjector(mUserProxyProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(AccountPageActivity instance) {
    // A null target fails with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserProxy = mUserProxyProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  /**
   * Sets a single field without needing an injector instance.
   */
  public static void injectMUserProxy(
      AccountPageActivity instance, Provider<UserProxy> mUserProxyProvider) {
    instance.mUserProxy = mUserProxyProvider.get();
  }

  public static void injectMRxBus(AccountPageActivity instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
