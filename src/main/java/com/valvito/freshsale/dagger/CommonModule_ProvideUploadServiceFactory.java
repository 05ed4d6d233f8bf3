/*
 * Produces the IUploadService by fetching the base Retrofit from its provider and asking
 * CommonModule.provideUploadService to create the service from it.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.http.service.IUploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonModule_ProvideUploadServiceFactory
    implements Factory<IUploadService> {
  private final CommonModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CommonModule_ProvideUploadServiceFactory(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks Retrofit for a new service object, since the factory holds only the module and
   * the provider. A null return throws NullPointerException with the message below.
   */
  @Override
  public IUploadService get() {
    return Preconditions.checkNotNull(
        module.provideUploadService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUploadService> create(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonModule_ProvideUploadServiceFactory(module, retrofitProvider);
  }
}
