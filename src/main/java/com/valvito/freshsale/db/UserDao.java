/*
 * Declares the Room operations on the user table: an insert that replaces on conflict and returns
 * a row id, a delete and an update that return row counts, a Single read of one user, and a delete
 * of every row.
 */
package com.valvito.freshsale.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.valvito.freshsale.http.response.ResUser;

import io.reactivex.Single;

@Dao
public interface UserDao {
    /**
     * 注意ON_CONFLIC，插入冲突的时候策略，默认(ABORT)终止，这里采用的是REPLACE替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertUser(ResUser user);

    @Delete
    int delete(ResUser user);

    @Update
    int updateUser(ResUser user);

    @Query("SELECT * FROM user")
    Single<ResUser> getUser();

    @Query("DELETE FROM user")
    int deleteAll();
}
