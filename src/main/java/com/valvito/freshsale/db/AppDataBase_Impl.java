/*
 * Builds the SQLite open helper for the app's Room database and hands out one lazily created DAO
 * per table. createOpenHelper wraps a RoomOpenHelper delegate that creates or drops the user,
 * tag_table and address_search_table tables, checks after migration that each table's columns and
 * indices match what the entities expect, and on open records the database and starts invalidation
 * tracking. The invalidation tracker watches those same three tables. Each DAO getter builds its
 * implementation with this database on its first call and caches it in a volatile field.
 */
package com.valvito.freshsale.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile so the unlocked read in userDao sees an instance fully built by another thread.
     */
    private volatile UserDao _userDao;

    private volatile TagDao _tagDao;

    private volatile AddressSearchDao _addressSearchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 passed to the delegate matches the version in AppDataBase's @Database annotation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the primary key; numeric columns are NOT NULL and text columns nullable,
                // the same shape validateMigration checks for.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`birthday` TEXT, `chat_id` TEXT, `create_at` TEXT, `create_by` TEXT, `description` TEXT, `img` TEXT, `login_at` TEXT, `mobile` TEXT, `exp` INTEGER NOT NULL, `gift` REAL NOT NULL, `id` INTEGER NOT NULL, `login_num` INTEGER NOT NULL, `money` REAL NOT NULL, `point` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `name` TEXT, `open_type` TEXT, `openid` TEXT, `referee_userid` TEXT, `role_id` TEXT, `sex` TEXT, `status` TEXT, `update_time` TEXT, `username` TEXT, `password` TEXT, `pay_pass` TEXT, `level` TEXT, `authorize` TEXT, `role_date` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tag_table` (`tagName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`tagName`))");
                // The unique index on tagName must exist, since validateMigration requires
                // index_tag_table_tagName on tag_table.
                _db.execSQL("CREATE UNIQUE INDEX `index_tag_table_tagName` ON `tag_table` (`tagName`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `address_search_table` (`addressName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`addressName`))");
                // room_master_table keeps a single row with the schema identity hash, which
                // RoomOpenHelper checks on open against the hash strings passed with this
                // delegate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5cca451681d9bf582c55de2d8b56dc0a\")");
            }

            // Drops only the three entity tables; room_master_table stays, and the next
            // createAllTables overwrites its row with INSERT OR REPLACE.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `tag_table`");
                _db.execSQL("DROP TABLE IF EXISTS `address_search_table`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks registered on the database builder, if any, run in list order after
                // the tables are created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored and the invalidation tracker set up on it before
                // the builder callbacks run.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after migrations: for each table it builds the expected TableInfo, reads the
            // actual one from the database and throws IllegalStateException with both descriptions
            // if they differ, so a migration that leaves a wrong schema fails at open instead of
            // at a later query.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The capacity 29 equals the number of user columns put below. In each Column the
                // boolean marks NOT NULL and the last number is the column's position in the
                // primary key, 0 for none.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(29);
                _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
                _columnsUser.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0));
                _columnsUser.put("create_at", new TableInfo.Column("create_at", "TEXT", false, 0));
                _columnsUser.put("create_by", new TableInfo.Column("create_by", "TEXT", false, 0));
                _columnsUser.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsUser.put("img", new TableInfo.Column("img", "TEXT", false, 0));
                _columnsUser.put("login_at", new TableInfo.Column("login_at", "TEXT", false, 0));
                _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
                _columnsUser.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0));
                _columnsUser.put("gift", new TableInfo.Column("gift", "REAL", true, 0));
                // id is the only column with key position 1, matching PRIMARY KEY(`id`) in
                // createAllTables.
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUser.put("login_num", new TableInfo.Column("login_num", "INTEGER", true, 0));
                _columnsUser.put("money", new TableInfo.Column("money", "REAL", true, 0));
                _columnsUser.put("point", new TableInfo.Column("point", "INTEGER", true, 0));
                _columnsUser.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUser.put("open_type", new TableInfo.Column("open_type", "TEXT", false, 0));
                _columnsUser.put("openid", new TableInfo.Column("openid", "TEXT", false, 0));
                _columnsUser.put("referee_userid", new TableInfo.Column("referee_userid", "TEXT", false, 0));
                _columnsUser.put("role_id", new TableInfo.Column("role_id", "TEXT", false, 0));
                _columnsUser.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
                _columnsUser.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsUser.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0));
                _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
                _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
                _columnsUser.put("pay_pass", new TableInfo.Column("pay_pass", "TEXT", false, 0));
                _columnsUser.put("level", new TableInfo.Column("level", "TEXT", false, 0));
                _columnsUser.put("authorize", new TableInfo.Column("authorize", "TEXT", false, 0));
                _columnsUser.put("role_date", new TableInfo.Column("role_date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // TableInfo.read inspects the live table, so a column that was added, dropped,
                // retyped or changed in nullability makes the comparison fail.
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                if (! _infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle user(com.valvito.freshsale.http.response.ResUser).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsTagTable = new HashMap<String, TableInfo.Column>(2);
                _columnsTagTable.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 1));
                _columnsTagTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTagTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTagTable = new HashSet<TableInfo.Index>(1);
                // The index name, uniqueness flag and column list must all match the index created
                // in createAllTables.
                _indicesTagTable.add(new TableInfo.Index("index_tag_table_tagName", true, Arrays.asList("tagName")));
                final TableInfo _infoTagTable = new TableInfo("tag_table", _columnsTagTable, _foreignKeysTagTable, _indicesTagTable);
                final TableInfo _existingTagTable = TableInfo.read(_db, "tag_table");
                if (! _infoTagTable.equals(_existingTagTable)) {
                    throw new IllegalStateException("Migration didn't properly handle tag_table(com.valvito.freshsale.db.TagBean).\n"
                            + " Expected:\n" + _infoTagTable + "\n"
                            + " Found:\n" + _existingTagTable);
                }
                final HashMap<String, TableInfo.Column> _columnsAddressSearchTable = new HashMap<String, TableInfo.Column>(2);
                _columnsAddressSearchTable.put("addressName", new TableInfo.Column("addressName", "TEXT", true, 1));
                _columnsAddressSearchTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAddressSearchTable = new HashSet<TableInfo.ForeignKey>(0);
                // address_search_table expects no indices; uniqueness of addressName comes from
                // the primary key alone.
                final HashSet<TableInfo.Index> _indicesAddressSearchTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAddressSearchTable = new TableInfo("address_search_table", _columnsAddressSearchTable, _foreignKeysAddressSearchTable, _indicesAddressSearchTable);
                final TableInfo _existingAddressSearchTable = TableInfo.read(_db, "address_search_table");
                if (! _infoAddressSearchTable.equals(_existingAddressSearchTable)) {
                    throw new IllegalStateException("Migration didn't properly handle address_search_table(com.valvito.freshsale.db.AddressSearchBean).\n"
                            + " Expected:\n" + _infoAddressSearchTable + "\n"
                            + " Found:\n" + _existingAddressSearchTable);
                }
            }
        }, "5cca451681d9bf582c55de2d8b56dc0a", "7dd9a44640497f7f9f9e827fb81e94bc");
        // The file name comes from the configuration, and the callback above is attached so
        // create, migrate and open events reach the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration builds the concrete helper, so the SQLite
        // implementation is chosen by the database builder.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers of these table names are notified when writes through this database change
        // them.
        return new InvalidationTracker(this, "user","tag_table","address_search_table");
    }

    @Override
    public UserDao userDao() {
        // Fast path without locking once the DAO exists.
        if (_userDao != null) {
            return _userDao;
        } else {
            // Locking on this database and checking the field again means concurrent first calls
            // create only one UserDao_Impl.
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public TagDao tagDao() {
        // Same double-checked creation as userDao, for TagDao_Impl.
        if (_tagDao != null) {
            return _tagDao;
        } else {
            synchronized(this) {
                if(_tagDao == null) {
                    _tagDao = new TagDao_Impl(this);
                }
                return _tagDao;
            }
        }
    }

    @Override
    public AddressSearchDao addressSearchDao() {
        // Same double-checked creation as userDao, for AddressSearchDao_Impl.
        if (_addressSearchDao != null) {
            return _addressSearchDao;
        } else {
            synchronized(this) {
                if(_addressSearchDao == null) {
                    _addressSearchDao = new AddressSearchDao_Impl(this);
                }
                return _addressSearchDao;
            }
        }
    }
}
