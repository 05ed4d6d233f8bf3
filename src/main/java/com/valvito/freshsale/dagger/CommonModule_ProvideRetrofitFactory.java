/*
 * Builds the Retrofit by passing the OkHttpClient from its provider to
 * CommonModule.provideRetrofit on each get, and throws a NullPointerException if the module
 * returns null.
 */
package com.valvito.freshsale.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class CommonModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CommonModule module;
  private final Provider<OkHttpClient> mClientProvider;

  public CommonModule_ProvideRetrofitFactory(
      CommonModule module, Provider<OkHttpClient> mClientProvider) {
    this.module = module;
    this.mClientProvider = mClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is taken from its provider at each get, not at construction, so this factory does
    // not fix which client is used.
    return Preconditions.checkNotNull(
        module.provideRetrofit(mClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      CommonModule module, Provider<OkHttpClient> mClientProvider) {
    return new CommonModule_ProvideRetrofitFactory(module, mClientProvider);
  }
}
