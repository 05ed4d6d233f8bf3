/*
 * Builds the unqualified OkHttpClient by passing the Context from its provider to the static
 * CommonModule.createOkHttpClient. Because that method is static, no module instance is held.
 */
package com.valvito.freshsale.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommonModule_CreateOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public CommonModule_CreateOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each get() calls createOkHttpClient again and keeps no copy; a null result throws
   * NullPointerException with the message below.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        CommonModule.createOkHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(Provider<Context> contextProvider) {
    return new CommonModule_CreateOkHttpClientFactory(contextProvider);
  }
}
