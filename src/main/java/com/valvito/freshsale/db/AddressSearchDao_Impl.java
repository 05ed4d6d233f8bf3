/*
 * Implements AddressSearchDao over a RoomDatabase by building one SQL adapter per write method in
 * the constructor and a fresh read query per call. Each write opens a transaction on the shared
 * database, runs its adapter or shared statement, marks success and ends the transaction in
 * finally, so an exception rolls the write back. The read returns a Single that queries only when
 * subscribed and maps each cursor row to a new AddressSearchBean.
 */
package com.valvito.freshsale.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AddressSearchDao_Impl implements AddressSearchDao {
    /**
     * Database every adapter and query runs against; its transaction calls bracket each write
     * below.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement and binds a bean's fields into it on each insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAddressSearchBean;

    /**
     * Binds only the key column, so delete matches rows by addressName and ignores createTime.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAddressSearchBean;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAddressSearchBean;

    /**
     * Shared statement for deleteAll; acquire hands out a compiled statement and release returns
     * it for reuse.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AddressSearchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAddressSearchBean = new EntityInsertionAdapter<AddressSearchBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `address_search_table`(`addressName`,`createTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressSearchBean value) {
                // A null name is bound as SQL NULL, leaving the table's NOT NULL rule to reject
                // the row.
                if (value.addressName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.addressName);
                }
                // Parameter 2 takes createTime, the value getSearchedAddresses sorts by.
                stmt.bindLong(2, value.createTime);
            }
        };
        this.__deletionAdapterOfAddressSearchBean = new EntityDeletionOrUpdateAdapter<AddressSearchBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `address_search_table` WHERE `addressName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressSearchBean value) {
                if (value.addressName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.addressName);
                }
            }
        };
        this.__updateAdapterOfAddressSearchBean = new EntityDeletionOrUpdateAdapter<AddressSearchBean>(__db) {
            @Override
            public String createQuery() {
                // The key is both set and matched, so an update changes only createTime of the row
                // with that addressName; OR ABORT fails the statement on a constraint conflict
                // instead of replacing a row.
                return "UPDATE OR ABORT `address_search_table` SET `addressName` = ?,`createTime` = ? WHERE `addressName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressSearchBean value) {
                if (value.addressName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.addressName);
                }
                stmt.bindLong(2, value.createTime);
                // The WHERE parameter 3 is bound from the same field as parameter 1.
                if (value.addressName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.addressName);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM address_search_table";
                return _query;
            }
        };
    }

    @Override
    public Long insertAddress(AddressSearchBean addressSearchBean) {
        // endTransaction in finally rolls the insert back unless setTransactionSuccessful was
        // reached.
        __db.beginTransaction();
        try {
            // Returns the SQLite rowid of the written row; with REPLACE, inserting an address
            // stored at createTime 100 again with 200 deletes the old row and leaves one row with
            // 200.
            Long _result = __insertionAdapterOfAddressSearchBean.insertAndReturnId(addressSearchBean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(AddressSearchBean addressSearchBean) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted: 1 when the addressName exists, 0 when
            // none matches.
            _total += __deletionAdapterOfAddressSearchBean.handle(addressSearchBean);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAddress(AddressSearchBean addressSearchBean) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // Returns 0 when no row has this addressName, so update never creates a row, unlike
            // insertAddress.
            _total += __updateAdapterOfAddressSearchBean.handle(addressSearchBean);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _total = 0;
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed, e.g. 5 after five stored
            // searches, 0 on an empty table.
            _total = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Single<List<AddressSearchBean>> getSearchedAddresses() {
        final String _sql = "SELECT * FROM address_search_table order by createTime desc";
        // The query holds no arguments. It is released when the callable below is collected, so
        // the returned Single may be subscribed more than once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<AddressSearchBean>>() {
            @Override
            public List<AddressSearchBean> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once before the loop; a missing
                    // column throws IllegalArgumentException.
                    final int _cursorIndexOfAddressName = _cursor.getColumnIndexOrThrow("addressName");
                    final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
                    // The cursor's row count presizes the list; an empty table yields an empty
                    // list, not null.
                    final List<AddressSearchBean> _result = new ArrayList<AddressSearchBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AddressSearchBean _item;
                        _item = new AddressSearchBean();
                        // Rows arrive newest first because of the ORDER BY createTime desc, and
                        // the list keeps that order.
                        _item.addressName = _cursor.getString(_cursorIndexOfAddressName);
                        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
