/*
 * Produces an OrderProxy by passing the base Retrofit from its provider to
 * CommonModule.provideOrderProxy. Retrofit is fetched only inside get(), never in the constructor.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.http.OrderProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonModule_ProvideOrderProxyFactory implements Factory<OrderProxy> {
  private final CommonModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CommonModule_ProvideOrderProxyFactory(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A new proxy comes back on each call, since nothing is stored. A null from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public OrderProxy get() {
    return Preconditions.checkNotNull(
        module.provideOrderProxy(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderProxy> create(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonModule_ProvideOrderProxyFactory(module, retrofitProvider);
  }
}
