/*
 * Supplies the mock flag by calling AppModule.isProvideMocks on every get(); it keeps no value of
 * its own.
 */
package com.valvito.freshsale.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_IsProvideMocksFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_IsProvideMocksFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed before the null check, so this check always passes.
    return Preconditions.checkNotNull(
        module.isProvideMocks(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(AppModule module) {
    return new AppModule_IsProvideMocksFactory(module);
  }
}
