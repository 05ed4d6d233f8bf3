/*
 * Produces an AddressProxy by fetching the base Retrofit from its provider and passing it to
 * CommonModule.provideAddressProxy. The Retrofit, and through it the OkHttpClient, is resolved
 * only when get() runs.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.http.AddressProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonModule_ProvideAddressProxyFactory implements Factory<AddressProxy> {
  private final CommonModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CommonModule_ProvideAddressProxyFactory(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here, so two calls give two proxies. A null return raises
   * NullPointerException with the message shown.
   */
  @Override
  public AddressProxy get() {
    return Preconditions.checkNotNull(
        module.provideAddressProxy(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create simply wraps the constructor so callers receive the factory typed as
   * Factory<AddressProxy>.
   */
  public static Factory<AddressProxy> create(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonModule_ProvideAddressProxyFactory(module, retrofitProvider);
  }
}
