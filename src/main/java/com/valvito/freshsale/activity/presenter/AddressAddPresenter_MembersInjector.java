/*
 * Fills the injected AddressProxy field of an AddressAddPresenter from a provider. injectMembers
 * throws a NullPointerException for a null instance and otherwise takes a value from the provider
 * on each call. Sharing between presenters therefore depends on how the provider is scoped.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.AddressProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressAddPresenter_MembersInjector implements MembersInjector<AddressAddPresenter> {
  private final Provider<AddressProxy> mProxyProvider;

  public AddressAddPresenter_MembersInjector(Provider<AddressProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<AddressAddPresenter> create(Provider<AddressProxy> mProxyProvider) {
    return new AddressAddPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(AddressAddPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
