/*
 * Injects AddressSearchActivity's fields. It holds a provider for the app database and sets the
 * activity's mDb to whatever provider.get() returns. create builds an injector from a provider.
 * injectMDb sets the same field without the null check that injectMembers performs.
 */
package com.valvito.freshsale.map;

import com.valvito.freshsale.db.AppDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchActivity_MembersInjector implements MembersInjector<AddressSearchActivity> {
    private final Provider<AppDataBase> mDbProvider;

    public AddressSearchActivity_MembersInjector(Provider<AppDataBase> mDbProvider) {
        this.mDbProvider = mDbProvider;
    }

    public static MembersInjector<AddressSearchActivity> create(Provider<AppDataBase> mDbProvider) {
        return new AddressSearchActivity_MembersInjector(mDbProvider);
    }

    @Override
    public void injectMembers(AddressSearchActivity instance) {
        // A null activity fails at once with a clear message rather than a bare field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mDb = mDbProvider.get();
    }

    public static void injectMDb(AddressSearchActivity instance, Provider<AppDataBase> mDbProvider) {
        instance.mDb = mDbProvider.get();
    }
}
