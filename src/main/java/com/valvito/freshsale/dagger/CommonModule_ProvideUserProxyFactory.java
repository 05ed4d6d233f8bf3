/*
 * Produces the UserProxy from two inputs, the base Retrofit and the Room database. Both are
 * fetched from their providers when get() runs and passed to CommonModule.provideUserProxy.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonModule_ProvideUserProxyFactory implements Factory<UserProxy> {
  private final CommonModule module;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<AppDataBase> dataBaseProvider;

  public CommonModule_ProvideUserProxyFactory(
      CommonModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AppDataBase> dataBaseProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Retrofit provider is called before the database
   * provider; any failure while opening the database happens after the network stack is resolved.
   * The result is not cached, and a null throws NullPointerException.
   */
  @Override
  public UserProxy get() {
    return Preconditions.checkNotNull(
        module.provideUserProxy(retrofitProvider.get(), dataBaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create takes the same three arguments in the same order as the constructor.
   */
  public static Factory<UserProxy> create(
      CommonModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AppDataBase> dataBaseProvider) {
    return new CommonModule_ProvideUserProxyFactory(module, retrofitProvider, dataBaseProvider);
  }
}
