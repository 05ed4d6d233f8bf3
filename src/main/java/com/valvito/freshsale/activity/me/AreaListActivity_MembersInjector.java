/*
 * Fills AreaListActivity's mProxy field from a Provider. create builds the injector around that
 * provider. injectMembers rejects a null activity and assigns whatever provider.get() returns on
 * each call.
 */
package com.valvito.freshsale.activity.me;

import com.valvito.freshsale.http.AddressProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListActivity_MembersInjector implements MembersInjector<AreaListActivity> {
  private final Provider<AddressProxy> mProxyProvider;

  public AreaListActivity_MembersInjector(Provider<AddressProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<AreaListActivity> create(Provider<AddressProxy> mProxyProvider) {
    return new AreaListActivity_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(AreaListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
