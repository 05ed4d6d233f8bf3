/*
 * Room entity for one address_search_table row: a searched address name as the unique key, with
 * its creation time.
 */
package com.valvito.freshsale.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * 地址搜索记录
 */
@Entity(tableName = "address_search_table")
public class AddressSearchBean {
    @PrimaryKey
    @NonNull
    public String addressName;
    public long createTime;
}
