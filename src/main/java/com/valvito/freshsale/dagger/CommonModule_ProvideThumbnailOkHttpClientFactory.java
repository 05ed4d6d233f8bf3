/*
 * Produces the thumbnail OkHttpClient by calling CommonModule.provideThumbnailOkHttpClient on the
 * held module. It needs no providers because that method takes no arguments.
 */
package com.valvito.freshsale.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class CommonModule_ProvideThumbnailOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final CommonModule module;

  public CommonModule_ProvideThumbnailOkHttpClientFactory(CommonModule module) {
    this.module = module;
  }

  /**
   * Builds a new client on every call and keeps none; a null result raises NullPointerException.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideThumbnailOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(CommonModule module) {
    return new CommonModule_ProvideThumbnailOkHttpClientFactory(module);
  }
}
