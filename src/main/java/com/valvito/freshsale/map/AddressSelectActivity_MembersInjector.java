/*
 * Supplies AddressSelectActivity's rxBus field from a Provider, calling get() on every injection.
 * injectMembers rejects a null activity with NullPointerException, while the static injectRxBus
 * makes the same assignment without that check.
 */
package com.valvito.freshsale.map;

import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSelectActivity_MembersInjector
    implements MembersInjector<AddressSelectActivity> {
  private final Provider<RxBus> rxBusProvider;

  public AddressSelectActivity_MembersInjector(Provider<RxBus> rxBusProvider) {
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<AddressSelectActivity> create(Provider<RxBus> rxBusProvider) {
    return new AddressSelectActivity_MembersInjector(rxBusProvider);
  }

  @Override
  public void injectMembers(AddressSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectRxBus(AddressSelectActivity instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }
}
