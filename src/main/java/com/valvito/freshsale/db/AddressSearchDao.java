/*
 * Declares the Room data access for address_search_table: single-row insert, delete and update by
 * addressName, a bulk delete, and a read of all rows newest first, delivered when the returned
 * Single is subscribed.
 */
package com.valvito.freshsale.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface AddressSearchDao {
    /**
     * REPLACE means inserting an addressName already stored overwrites that row instead of
     * failing, so searching an address again refreshes its createTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertAddress(AddressSearchBean addressSearchBean);

    @Delete
    int delete(AddressSearchBean addressSearchBean);

    @Update
    int updateAddress(AddressSearchBean addressSearchBean);

    @Query("DELETE FROM address_search_table")
    int deleteAll();

    @Query("SELECT * FROM address_search_table order by createTime desc")
    Single<List<AddressSearchBean>> getSearchedAddresses();
}
