/*
 * Fills MyLocationListenner's mRxBus from a Provider, calling get() on every injection.
 * injectMembers throws NullPointerException for a null instance, while the static injectMRxBus
 * assigns without that check.
 */
package com.valvito.freshsale.map;

import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLocationListenner_MembersInjector implements MembersInjector<MyLocationListenner> {
  private final Provider<RxBus> mRxBusProvider;

  public MyLocationListenner_MembersInjector(Provider<RxBus> mRxBusProvider) {
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<MyLocationListenner> create(Provider<RxBus> mRxBusProvider) {
    return new MyLocationListenner_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(MyLocationListenner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(MyLocationListenner instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
