/*
 * Fills the injected AddressProxy field of an AddressEditPresenter from a provider. injectMembers
 * rejects a null instance with a NullPointerException, then takes a value from the provider on
 * every call. Whether presenters share one proxy depends on the provider's scope.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.AddressProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditPresenter_MembersInjector implements MembersInjector<AddressEditPresenter> {
  private final Provider<AddressProxy> mProxyProvider;

  public AddressEditPresenter_MembersInjector(Provider<AddressProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<AddressEditPresenter> create(Provider<AddressProxy> mProxyProvider) {
    return new AddressEditPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(AddressEditPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
