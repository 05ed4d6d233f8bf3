/*
 * Carries out the user DAO against a RoomDatabase. The constructor builds one reusable statement
 * holder per write; each pairs an SQL string with a bind step that copies ResUser fields into
 * numbered placeholders. insertUser, delete and updateUser each run their holder inside a database
 * transaction and return a row id or an affected-row count. deleteAll runs a shared prepared
 * DELETE the same way. getUser instead returns a Single whose callable runs the SELECT only on
 * subscription, maps the first cursor row back into a ResUser and fails with
 * EmptyResultSetException when the table has no rows.
 */
package com.valvito.freshsale.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valvito.freshsale.http.response.ResUser;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class UserDao_Impl implements UserDao {
  /**
   * Every statement below is prepared against this database, and each write runs inside one of its
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Reused by each insertUser call; holds the INSERT OR REPLACE text and the field-to-placeholder
   * binding.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResUser;

  /**
   * Deletes the row chosen by the entity's id alone; the other fields of the passed ResUser play
   * no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfResUser;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfResUser;

  /**
   * A DELETE of all rows, borrowed with acquire and handed back with release in deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * No SQL runs here; the holders only ask for their query text through createQuery when they
   * prepare a statement.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResUser = new EntityInsertionAdapter<ResUser>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder numbers used in bind: birthday is ?1, exp
        // ?9, id ?11, is_deleted ?15, role_date ?29. A row that breaks a uniqueness constraint is
        // replaced instead of aborting the insert.
        return "INSERT OR REPLACE INTO `user`(`birthday`,`chat_id`,`create_at`,`create_by`,`description`,`img`,`login_at`,`mobile`,`exp`,`gift`,`id`,`login_num`,`money`,`point`,`is_deleted`,`name`,`open_type`,`openid`,`referee_userid`,`role_id`,`sex`,`status`,`update_time`,`username`,`password`,`pay_pass`,`level`,`authorize`,`role_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResUser value) {
        // Each text field binds SQL NULL when null and its string otherwise, so a ResUser whose 22
        // text fields are all null stores NULL in every text column.
        if (value.birthday == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.birthday);
        }
        if (value.chat_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chat_id);
        }
        if (value.create_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.create_at);
        }
        if (value.create_by == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.create_by);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.img == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.img);
        }
        if (value.login_at == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.login_at);
        }
        if (value.mobile == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mobile);
        }
        // The seven numeric fields are bound with no null check; gift and money go through
        // bindDouble, the others through bindLong.
        stmt.bindLong(9, value.exp);
        stmt.bindDouble(10, value.gift);
        stmt.bindLong(11, value.id);
        stmt.bindLong(12, value.login_num);
        stmt.bindDouble(13, value.money);
        stmt.bindLong(14, value.point);
        // SQLite has no boolean type, so is_deleted is stored as 1 for true and 0 for false;
        // getUser turns it back into a boolean by comparing with 0.
        final int _tmp;
        _tmp = value.is_deleted ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.name);
        }
        if (value.open_type == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.open_type);
        }
        if (value.openid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.openid);
        }
        if (value.referee_userid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.referee_userid);
        }
        if (value.role_id == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.role_id);
        }
        if (value.sex == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.sex);
        }
        if (value.status == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.status);
        }
        if (value.update_time == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.update_time);
        }
        if (value.username == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.username);
        }
        if (value.password == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.password);
        }
        if (value.pay_pass == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.pay_pass);
        }
        if (value.level == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.level);
        }
        if (value.authorize == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.authorize);
        }
        if (value.role_date == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.role_date);
        }
      }
    };
    this.__deletionAdapterOfResUser = new EntityDeletionOrUpdateAdapter<ResUser>(__db) {
      @Override
      public String createQuery() {
        // Deleting a ResUser whose id is not in the table removes nothing, and handle reports 0.
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResUser value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfResUser = new EntityDeletionOrUpdateAdapter<ResUser>(__db) {
      @Override
      public String createQuery() {
        // There are thirty placeholders: 1 to 29 are the SET values in the insert's column order
        // and 30 is the WHERE id. With OR ABORT a constraint violation throws, and updateUser's
        // transaction is then rolled back.
        return "UPDATE OR ABORT `user` SET `birthday` = ?,`chat_id` = ?,`create_at` = ?,`create_by` = ?,`description` = ?,`img` = ?,`login_at` = ?,`mobile` = ?,`exp` = ?,`gift` = ?,`id` = ?,`login_num` = ?,`money` = ?,`point` = ?,`is_deleted` = ?,`name` = ?,`open_type` = ?,`openid` = ?,`referee_userid` = ?,`role_id` = ?,`sex` = ?,`status` = ?,`update_time` = ?,`username` = ?,`password` = ?,`pay_pass` = ?,`level` = ?,`authorize` = ?,`role_date` = ? WHERE `id` = ?";
      }

      // Uses the same field order and null handling as the insert bind, then adds the key for the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResUser value) {
        if (value.birthday == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.birthday);
        }
        if (value.chat_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chat_id);
        }
        if (value.create_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.create_at);
        }
        if (value.create_by == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.create_by);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.img == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.img);
        }
        if (value.login_at == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.login_at);
        }
        if (value.mobile == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mobile);
        }
        stmt.bindLong(9, value.exp);
        stmt.bindDouble(10, value.gift);
        // id is also written in the SET list, with the same value it is matched by, so the row
        // keeps its id.
        stmt.bindLong(11, value.id);
        stmt.bindLong(12, value.login_num);
        stmt.bindDouble(13, value.money);
        stmt.bindLong(14, value.point);
        // The 1/0 encoding matches the insert, so an updated row reads back the same way as an
        // inserted one.
        final int _tmp;
        _tmp = value.is_deleted ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.name);
        }
        if (value.open_type == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.open_type);
        }
        if (value.openid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.openid);
        }
        if (value.referee_userid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.referee_userid);
        }
        if (value.role_id == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.role_id);
        }
        if (value.sex == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.sex);
        }
        if (value.status == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.status);
        }
        if (value.update_time == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.update_time);
        }
        if (value.username == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.username);
        }
        if (value.password == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.password);
        }
        if (value.pay_pass == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.pay_pass);
        }
        if (value.level == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.level);
        }
        if (value.authorize == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.authorize);
        }
        if (value.role_date == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.role_date);
        }
        // Repeats value.id for WHERE; if columns are added, this index must stay one past the last
        // SET placeholder.
        stmt.bindLong(30, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no placeholders, so one prepared statement serves every deleteAll call
        // without binding.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public Long insertUser(ResUser user) {
    // Begin, mark successful, end: if insertAndReturnId throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // This is the row id of the row just written; the Long is boxed from the adapter's result.
      Long _result =__insertionAdapterOfResUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ResUser user) {
    // _total starts at 0 and gains the count of rows handle removed, so it is 0 when no row has
    // the entity's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfResUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUser(ResUser user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the affected-row count, which is 0
      // when no stored row has this id.
      _total +=__updateAdapterOfResUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // This is the number of rows removed, for example 0 for a table that is already empty.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<ResUser> getUser() {
    // The query object is made when getUser is called, but the SQL runs only when the Single is
    // subscribed, on whatever thread performs the subscription.
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs call() once per subscription, and every run reuses the same captured
    // _statement.
    return Single.fromCallable(new Callable<ResUser>() {
      @Override
      public ResUser call() throws Exception {
        // Column indexes are looked up by name before any row is read, so a missing column throws
        // through the Single before mapping starts.
        Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
          final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("create_at");
          final int _cursorIndexOfCreateBy = _cursor.getColumnIndexOrThrow("create_by");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
          final int _cursorIndexOfLoginAt = _cursor.getColumnIndexOrThrow("login_at");
          final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
          final int _cursorIndexOfExp = _cursor.getColumnIndexOrThrow("exp");
          final int _cursorIndexOfGift = _cursor.getColumnIndexOrThrow("gift");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLoginNum = _cursor.getColumnIndexOrThrow("login_num");
          final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
          final int _cursorIndexOfPoint = _cursor.getColumnIndexOrThrow("point");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfOpenType = _cursor.getColumnIndexOrThrow("open_type");
          final int _cursorIndexOfOpenid = _cursor.getColumnIndexOrThrow("openid");
          final int _cursorIndexOfRefereeUserid = _cursor.getColumnIndexOrThrow("referee_userid");
          final int _cursorIndexOfRoleId = _cursor.getColumnIndexOrThrow("role_id");
          final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfPayPass = _cursor.getColumnIndexOrThrow("pay_pass");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfAuthorize = _cursor.getColumnIndexOrThrow("authorize");
          final int _cursorIndexOfRoleDate = _cursor.getColumnIndexOrThrow("role_date");
          final ResUser _result;
          // Only the first row is mapped; any further rows that SELECT returns are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ResUser();
            _result.birthday = _cursor.getString(_cursorIndexOfBirthday);
            _result.chat_id = _cursor.getString(_cursorIndexOfChatId);
            _result.create_at = _cursor.getString(_cursorIndexOfCreateAt);
            _result.create_by = _cursor.getString(_cursorIndexOfCreateBy);
            _result.description = _cursor.getString(_cursorIndexOfDescription);
            _result.img = _cursor.getString(_cursorIndexOfImg);
            _result.login_at = _cursor.getString(_cursorIndexOfLoginAt);
            _result.mobile = _cursor.getString(_cursorIndexOfMobile);
            _result.exp = _cursor.getInt(_cursorIndexOfExp);
            _result.gift = _cursor.getFloat(_cursorIndexOfGift);
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.login_num = _cursor.getLong(_cursorIndexOfLoginNum);
            _result.money = _cursor.getFloat(_cursorIndexOfMoney);
            _result.point = _cursor.getInt(_cursorIndexOfPoint);
            // Any nonzero stored value reads as true, so both 1 and 2 give is_deleted = true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _result.is_deleted = _tmp != 0;
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.open_type = _cursor.getString(_cursorIndexOfOpenType);
            _result.openid = _cursor.getString(_cursorIndexOfOpenid);
            _result.referee_userid = _cursor.getString(_cursorIndexOfRefereeUserid);
            _result.role_id = _cursor.getString(_cursorIndexOfRoleId);
            _result.sex = _cursor.getString(_cursorIndexOfSex);
            _result.status = _cursor.getString(_cursorIndexOfStatus);
            _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _result.username = _cursor.getString(_cursorIndexOfUsername);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.pay_pass = _cursor.getString(_cursorIndexOfPayPass);
            _result.level = _cursor.getString(_cursorIndexOfLevel);
            _result.authorize = _cursor.getString(_cursorIndexOfAuthorize);
            _result.role_date = _cursor.getString(_cursorIndexOfRoleDate);
          } else {
            _result = null;
          }
          // An empty table ends in an exception rather than a null item because a Single cannot
          // emit null; subscribers receive it through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing the cursor happens in finally, so it occurs after a successful read, an empty
          // result or a column lookup failure.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is collected, so the returned Single may be subscribed again.
        _statement.release();
      }
    });
  }
}
