/*
 * Room entity for one tag_table row: a search tag name, which is both primary key and under a
 * unique index, with its creation time.
 */
package com.valvito.freshsale.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * 搜索标签记录
 */
@Entity(tableName = "tag_table", indices = {@Index(value = "tagName", unique = true)})
public class TagBean {
    @PrimaryKey
    @NonNull
    public String tagName;
    public long createTime;
}
