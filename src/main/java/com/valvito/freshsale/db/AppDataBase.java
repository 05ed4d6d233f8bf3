package com.valvito.freshsale.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.valvito.freshsale.http.response.ResUser;

import io.reactivex.Single;

/**
 * Any change to these entities' columns needs a higher version and a migration. Otherwise the
 * schema check on open fails.
 */
@Database(entities = {ResUser.class, TagBean.class, AddressSearchBean.class}, version = 2, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    @Override
    public void clearAllTables() {
        // Each deleteAll runs in its own transaction, so the three tables are not cleared
        // atomically.
        final Single<Boolean> observable = Single.defer(() -> {
            userDao().deleteAll();
            tagDao().deleteAll();
            addressSearchDao().deleteAll();
            return Single.just(true);
        });

        // This runs on the caller's thread, which Room wants off the main thread: the rows are gone
        // when the method returns, and a failed delete is thrown to the caller.
        observable.blockingGet();
    }

    public abstract UserDao userDao();

    public abstract TagDao tagDao();

    public abstract AddressSearchDao addressSearchDao();
}
