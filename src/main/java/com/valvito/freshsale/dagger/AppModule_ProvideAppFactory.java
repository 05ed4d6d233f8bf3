/*
 * Supplies the MyApplication from AppModule.provideApp on each get, and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module; nothing is built until get.
   */
  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }
}
