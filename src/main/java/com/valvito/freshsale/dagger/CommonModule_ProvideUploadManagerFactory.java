/*
 * Produces the UploadManager by passing the Context from its provider to
 * CommonModule.provideUploadManager, which wraps it in an UploadManagerImpl. Construction stores
 * only the module and provider.
 */
package com.valvito.freshsale.dagger;

import android.content.Context;

import com.valvito.freshsale.upload.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
  private final CommonModule module;
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideUploadManagerFactory(
      CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched on every get(), and each call builds a new manager. The factory keeps
   * none of them, and a null return becomes a NullPointerException with the message below.
   */
  @Override
  public UploadManager get() {
    return Preconditions.checkNotNull(
        module.provideUploadManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadManager> create(
      CommonModule module, Provider<Context> contextProvider) {
    return new CommonModule_ProvideUploadManagerFactory(module, contextProvider);
  }
}
