/*
 * Dagger MembersInjector for HomePresenter holding three providers: GoodsProxy, MainPageProxy and
 * UserProxy. injectMembers fills mGoodsProxy, mProxy and mUserProxy in that order, reading each
 * provider once per call. Each static helper fills one field from a provider passed in.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<GoodsProxy> mGoodsProxyProvider;

  private final Provider<MainPageProxy> mProxyProvider;

  private final Provider<UserProxy> mUserProxyProvider;

  /**
   * create passes its three providers to this constructor in the same order: goods, main page,
   * user.
   */
  public HomePresenter_MembersInjector(Provider<GoodsProxy> mGoodsProxyProvider,
      Provider<MainPageProxy> mProxyProvider, Provider<UserProxy> mUserProxyProvider) {
    this.mGoodsProxyProvider = mGoodsProxyProvider;
    this.mProxyProvider = mProxyProvider;
    this.mUserProxyProvider = mUserProxyProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<GoodsProxy> mGoodsProxyProvider,
      Provider<MainPageProxy> mProxyProvider, Provider<UserProxy> mUserProxyProvider) {
    return new HomePresenter_MembersInjector(mGoodsProxyProvider, mProxyProvider, mUserProxyProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null instance fails here, before any provider is read, so no field is left half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGoodsProxy = mGoodsProxyProvider.get();
    instance.mProxy = mProxyProvider.get();
    instance.mUserProxy = mUserProxyProvider.get();
  }

  /**
   * The three static helpers skip the null check, so a null instance throws at the field write
   * instead.
   */
  public static void injectMGoodsProxy(HomePresenter instance,
      Provider<GoodsProxy> mGoodsProxyProvider) {
    instance.mGoodsProxy = mGoodsProxyProvider.get();
  }

  public static void injectMProxy(HomePresenter instance,
      Provider<MainPageProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }

  public static void injectMUserProxy(HomePresenter instance,
      Provider<UserProxy> mUserProxyProvider) {
    instance.mUserProxy = mUserProxyProvider.get();
  }
}
