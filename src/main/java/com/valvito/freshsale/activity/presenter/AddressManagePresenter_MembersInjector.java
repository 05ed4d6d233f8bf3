/*
 * Fills the injected AddressProxy field of an AddressManagePresenter from a provider.
 * injectMembers throws a NullPointerException for a null instance and otherwise asks the provider
 * for a value each time it is called. Sharing of the proxy therefore follows the provider's scope.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.AddressProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressManagePresenter_MembersInjector implements MembersInjector<AddressManagePresenter> {
  private final Provider<AddressProxy> mProxyProvider;

  public AddressManagePresenter_MembersInjector(Provider<AddressProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<AddressManagePresenter> create(Provider<AddressProxy> mProxyProvider) {
    return new AddressManagePresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(AddressManagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
