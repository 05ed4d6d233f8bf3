/*
 * Produces a MainPageProxy from the base Retrofit, which it takes from its provider and passes to
 * CommonModule.provideMainPageProxy. Construction only stores the module and provider.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.http.MainPageProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonModule_ProvideMainPageProxyFactory implements Factory<MainPageProxy> {
  private final CommonModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CommonModule_ProvideMainPageProxyFactory(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The factory holds no result: every get() calls the module method again, and a null return
   * becomes a NullPointerException with the message shown.
   */
  @Override
  public MainPageProxy get() {
    return Preconditions.checkNotNull(
        module.provideMainPageProxy(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPageProxy> create(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonModule_ProvideMainPageProxyFactory(module, retrofitProvider);
  }
}
