/*
 * Assigns the four dependencies of UserPointPresenter, each taken from its own Provider: UserProxy
 * to mProxy, MainPageProxy to mMainProxy, GoodsProxy to mGoodsProxy and RxBus to mRxBus. The
 * constructor and create take the providers in that same order. injectMembers calls get() once per
 * provider on every injection. The static injectMMainProxy and injectMRxBus each set a single
 * field without the null check.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPointPresenter_MembersInjector
    implements MembersInjector<UserPointPresenter> {
  private final Provider<UserProxy> mProxyProvider;

  private final Provider<MainPageProxy> mMainProxyProvider;

  private final Provider<GoodsProxy> mGoodsProxyProvider;

  private final Provider<RxBus> mRxBusProvider;

  public UserPointPresenter_MembersInjector(
      Provider<UserProxy> mProxyProvider,
      Provider<MainPageProxy> mMainProxyProvider,
      Provider<GoodsProxy> mGoodsProxyProvider,
      Provider<RxBus> mRxBusProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mMainProxyProvider = mMainProxyProvider;
    this.mGoodsProxyProvider = mGoodsProxyProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<UserPointPresenter> create(
      Provider<UserProxy> mProxyProvider,
      Provider<MainPageProxy> mMainProxyProvider,
      Provider<GoodsProxy> mGoodsProxyProvider,
      Provider<RxBus> mRxBusProvider) {
    return new UserPointPresenter_MembersInjector(
        mProxyProvider, mMainProxyProvider, mGoodsProxyProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(UserPointPresenter instance) {
    // A null target fails before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mMainProxy = mMainProxyProvider.get();
    instance.mGoodsProxy = mGoodsProxyProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  /**
   * Replaces only mMainProxy; the other fields keep their current values.
   */
  public static void injectMMainProxy(
      UserPointPresenter instance, Provider<MainPageProxy> mMainProxyProvider) {
    instance.mMainProxy = mMainProxyProvider.get();
  }

  /**
   * Replaces only mRxBus, leaving the three proxies untouched.
   */
  public static void injectMRxBus(UserPointPresenter instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
