/*
 * Declares the Room data access for tag_table: insert, delete and update of one tag by tagName, a
 * bulk delete, and a Single that reads all tags newest first.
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
public interface TagDao {
    /**
     * REPLACE makes inserting an existing tagName overwrite its row, so a repeated tag moves to
     * the top of getTag with its new createTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long inserTag(TagBean tagBean);

    @Delete
    int delete(TagBean tagBean);

    @Update
    int updateTag(TagBean tagBean);

    @Query("DELETE FROM tag_table")
    int deleteAll();

    @Query("SELECT * FROM tag_table order by createTime desc")
    Single<List<TagBean>> getTag();
}
