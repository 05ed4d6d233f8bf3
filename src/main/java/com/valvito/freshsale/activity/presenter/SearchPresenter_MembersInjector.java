/*
 * Fills SearchPresenter's three dependencies, each from its own Provider: MainPageProxy into
 * mProxy, AppDataBase into mDb and GoodsProxy into mGoodsProxy. The constructor and create take
 * the providers in the order page proxy, database, goods proxy, which differs from the field
 * declaration order in SearchPresenter, so callers must pass them in this order.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<MainPageProxy> mProxyProvider;

  private final Provider<AppDataBase> mDbProvider;

  private final Provider<GoodsProxy> mGoodsProxyProvider;

  public SearchPresenter_MembersInjector(
      Provider<MainPageProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider,
      Provider<GoodsProxy> mGoodsProxyProvider) {
    this.mProxyProvider = mProxyProvider;
    this.mDbProvider = mDbProvider;
    this.mGoodsProxyProvider = mGoodsProxyProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<MainPageProxy> mProxyProvider,
      Provider<AppDataBase> mDbProvider,
      Provider<GoodsProxy> mGoodsProxyProvider) {
    return new SearchPresenter_MembersInjector(mProxyProvider, mDbProvider, mGoodsProxyProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A null presenter throws before any provider is queried, so no provider is invoked for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
    instance.mDb = mDbProvider.get();
    instance.mGoodsProxy = mGoodsProxyProvider.get();
  }
}
