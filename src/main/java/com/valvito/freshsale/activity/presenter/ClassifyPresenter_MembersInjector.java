/*
 * Sets up a ClassifyPresenter through Dagger's MembersInjector, holding one Provider per
 * dependency. On injectMembers it sets mProxy from the MainPageProxy provider and then mGoodsProxy
 * from the GoodsProxy provider.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyPresenter_MembersInjector implements MembersInjector<ClassifyPresenter> {
  private final Provider<MainPageProxy> mProxyProvider;

  private final Provider<GoodsProxy> mGoodsProxyProvider;

  public ClassifyPresenter_MembersInjector(Provider<MainPageProxy> mProxyProvider,
      Provider<GoodsProxy> mGoodsProxyProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mGoodsProxyProvider = mGoodsProxyProvider;
  }

  public static MembersInjector<ClassifyPresenter> create(Provider<MainPageProxy> mProxyProvider,
      Provider<GoodsProxy> mGoodsProxyProvider) {
    return new ClassifyPresenter_MembersInjector(mProxyProvider, mGoodsProxyProvider);
  }

  @Override
  public void injectMembers(ClassifyPresenter instance) {
    // Null targets are refused before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mGoodsProxy = mGoodsProxyProvider.get();
  }

  /**
   * The two static helpers each set one field from a provider the caller passes in, so a single
   * dependency can be filled without building an injector; neither checks for null.
   */
  public static void injectMProxy(ClassifyPresenter instance,
      Provider<MainPageProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }

  public static void injectMGoodsProxy(ClassifyPresenter instance,
      Provider<GoodsProxy> mGoodsProxyProvider) {
    instance.mGoodsProxy = mGoodsProxyProvider.get();
  }
}
