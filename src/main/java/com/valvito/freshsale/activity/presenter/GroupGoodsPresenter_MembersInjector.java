/*
 * Dagger MembersInjector that sets GroupGoodsPresenter.mProxy from a GoodsProxy provider on each
 * injectMembers call.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.GoodsProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupGoodsPresenter_MembersInjector implements MembersInjector<GroupGoodsPresenter> {
  private final Provider<GoodsProxy> mProxyProvider;

  public GroupGoodsPresenter_MembersInjector(Provider<GoodsProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<GroupGoodsPresenter> create(Provider<GoodsProxy> mProxyProvider) {
    return new GroupGoodsPresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(GroupGoodsPresenter instance) {
    // Rejects a null instance with NullPointerException before reading the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }
}
