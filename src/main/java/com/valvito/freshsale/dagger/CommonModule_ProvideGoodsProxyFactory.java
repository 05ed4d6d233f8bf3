/*
 * Produces a GoodsProxy by fetching the base Retrofit from its provider and handing it to
 * CommonModule.provideGoodsProxy. Nothing is resolved until get() is called.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.http.GoodsProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonModule_ProvideGoodsProxyFactory implements Factory<GoodsProxy> {
  private final CommonModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CommonModule_ProvideGoodsProxyFactory(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider for Retrofit and builds a new proxy, keeping none. A null return
   * raises NullPointerException with the message below.
   */
  @Override
  public GoodsProxy get() {
    return Preconditions.checkNotNull(
        module.provideGoodsProxy(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsProxy> create(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonModule_ProvideGoodsProxyFactory(module, retrofitProvider);
  }
}
