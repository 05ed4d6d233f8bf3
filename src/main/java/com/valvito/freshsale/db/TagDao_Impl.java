/*
 * Implements TagDao on a RoomDatabase with one prepared adapter per write, built once in the
 * constructor, and a read query built on each getTag call. Every write runs inside a transaction
 * that is committed only after setTransactionSuccessful and always ended in finally. getTag defers
 * its query to subscription time and copies each cursor row into a new TagBean.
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

public class TagDao_Impl implements TagDao {
    /**
     * Database shared by all adapters and queries; each write brackets its work in this database's
     * transaction.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTagBean;

    /**
     * Binds only tagName, so delete matches a row by its key whatever createTime the bean holds.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTagBean;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTagBean;

    /**
     * deleteAll borrows its compiled statement from here with acquire and hands it back with
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TagDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTagBean = new EntityInsertionAdapter<TagBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tag_table`(`tagName`,`createTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagBean value) {
                // A null tagName is bound as SQL NULL, and the NOT NULL column of tag_table then
                // rejects the row.
                if (value.tagName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.tagName);
                }
                stmt.bindLong(2, value.createTime);
            }
        };
        this.__deletionAdapterOfTagBean = new EntityDeletionOrUpdateAdapter<TagBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tag_table` WHERE `tagName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagBean value) {
                if (value.tagName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.tagName);
                }
            }
        };
        this.__updateAdapterOfTagBean = new EntityDeletionOrUpdateAdapter<TagBean>(__db) {
            @Override
            public String createQuery() {
                // Since tagName is set to the value it is matched by, only createTime actually
                // changes; OR ABORT fails on a constraint conflict instead of replacing.
                return "UPDATE OR ABORT `tag_table` SET `tagName` = ?,`createTime` = ? WHERE `tagName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagBean value) {
                if (value.tagName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.tagName);
                }
                stmt.bindLong(2, value.createTime);
                // Parameter 3, the WHERE key, repeats the value bound to parameter 1.
                if (value.tagName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.tagName);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tag_table";
                return _query;
            }
        };
    }

    @Override
    public Long inserTag(TagBean tagBean) {
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the rowid of the written row; re-inserting tag "x" with
            // createTime 300 over 150 leaves a single "x" row holding 300.
            Long _result = __insertionAdapterOfTagBean.insertAndReturnId(tagBean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(TagBean tagBean) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // The count is 1 when the tag exists and 0 when no row matches.
            _total += __deletionAdapterOfTagBean.handle(tagBean);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateTag(TagBean tagBean) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // 0 means no row carried that tagName; unlike inserTag, update never adds a row.
            _total += __updateAdapterOfTagBean.handle(tagBean);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // Released in finally after endTransaction, so the statement returns to the shared slot
        // even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The count of removed rows, 0 when tag_table was already empty.
            _total = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Single<List<TagBean>> getTag() {
        final String _sql = "SELECT * FROM tag_table order by createTime desc";
        // The query is released when the callable below is collected, so the returned Single may
        // be subscribed more than once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<TagBean>>() {
            @Override
            public List<TagBean> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Looked up by name once, before iterating; a missing column makes
                    // getColumnIndexOrThrow throw.
                    final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
                    final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
                    // Presized from the row count; no rows gives an empty list rather than null.
                    final List<TagBean> _result = new ArrayList<TagBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TagBean _item;
                        _item = new TagBean();
                        // Rows come in descending createTime order from the query, and appending
                        // keeps that order.
                        _item.tagName = _cursor.getString(_cursorIndexOfTagName);
                        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading fails.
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
