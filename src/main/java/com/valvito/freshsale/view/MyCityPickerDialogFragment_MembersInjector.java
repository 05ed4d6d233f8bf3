/*
 * Dagger members injector that fills MyCityPickerDialogFragment's mDb from a Provider.
 */
package com.valvito.freshsale.view;

import com.valvito.freshsale.db.AppDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCityPickerDialogFragment_MembersInjector implements MembersInjector<MyCityPickerDialogFragment> {
  private final Provider<AppDataBase> mDbProvider;

  public MyCityPickerDialogFragment_MembersInjector(Provider<AppDataBase> mDbProvider) {
    this.mDbProvider = mDbProvider;
  }

  public static MembersInjector<MyCityPickerDialogFragment> create(Provider<AppDataBase> mDbProvider) {
    return new MyCityPickerDialogFragment_MembersInjector(mDbProvider);
  }

  @Override
  public void injectMembers(MyCityPickerDialogFragment instance) {
    // A null fragment fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection; the provider's scope decides whether fragments share one
    // AppDataBase.
    instance.mDb = mDbProvider.get();
  }
}
