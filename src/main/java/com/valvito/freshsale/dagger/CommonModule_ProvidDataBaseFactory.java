/*
 * Produces the Room database by handing the MyApplication from its provider to
 * CommonModule.providDataBase. The application is fetched only when get() runs, not at
 * construction, so creating this object does no work.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.db.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvidDataBaseFactory implements Factory<AppDataBase> {
  private final CommonModule module;
  private final Provider<MyApplication> applicationProvider;

  public CommonModule_ProvidDataBaseFactory(
      CommonModule module, Provider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call builds a fresh database object and the factory keeps none. A null return is turned
   * into a NullPointerException carrying the message below.
   */
  @Override
  public AppDataBase get() {
    return Preconditions.checkNotNull(
        module.providDataBase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDataBase> create(
      CommonModule module, Provider<MyApplication> applicationProvider) {
    return new CommonModule_ProvidDataBaseFactory(module, applicationProvider);
  }
}
