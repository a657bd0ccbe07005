/*
 * Stores and reads daily check records and per-user totals in a Room database through SQLite
 * statements. Writes go through three adapters and one shared reset statement, all built once in
 * the constructor, and each write runs inside a transaction that commits only if the statement
 * completes. Reads bind parameters into a pooled RoomSQLiteQuery, map each cursor row to a
 * DailyCheck or DailyCheckTotal, and close the cursor and release the query in a finally block.
 * The uploadStatus column ties the methods together: queryUploadDailyCheck and
 * queryUploadDailyCheckCount select status 0, and resetDailyCheckUploadStatus turns status 2 back
 * into 0 so those rows are selected again.
 */
package com.fennolor.am300.data.source;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fennolor.am300.data.db.DailyCheck;
import com.fennolor.am300.data.db.DailyCheckTotal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyCheckDao_Impl implements DailyCheckDao {
  // Every statement and transaction here runs against this database, and the adapters below are
  // bound to it in the constructor.
  private final RoomDatabase __db;
  // Writes DailyCheck rows with replace-on-conflict, and both insert overloads share it.
  private final EntityInsertionAdapter<DailyCheck> __insertionAdapterOfDailyCheck;

  private final EntityInsertionAdapter<DailyCheckTotal> __insertionAdapterOfDailyCheckTotal;

  // Rewrites a DailyCheck row chosen by its date value, and only update uses it.
  private final EntityDeletionOrUpdateAdapter<DailyCheck> __updateAdapterOfDailyCheck;

  // Holds one compiled statement that is reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfResetDailyCheckUploadStatus;

  public DailyCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the SQL fixes parameter positions 1 to 8, which bind fills. With INSERT
    // OR REPLACE, a row that clashes with an existing one on a uniqueness constraint replaces it
    // instead of failing.
    this.__insertionAdapterOfDailyCheck = new EntityInsertionAdapter<DailyCheck>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `daily_check` (`orderId`,`userId`,`date`,`fastMuscle`,`synthesisMuscle`,`createTime`,`deviceSn`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyCheck value) {
        // Each nullable String field is bound as SQL NULL when absent, because bindString requires
        // a non-null value.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        // Primitive fields need no null check, so the two muscle values go in as doubles and
        // uploadStatus as a long integer.
        stmt.bindDouble(4, value.getFastMuscle());
        stmt.bindDouble(5, value.getSynthesisMuscle());
        if (value.getCreateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateTime());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceSn());
        }
        stmt.bindLong(8, value.getUploadStatus());
      }
    };
    // Replace-on-conflict lets insertTotal overwrite a stored total row that clashes on a
    // uniqueness constraint instead of throwing.
    this.__insertionAdapterOfDailyCheckTotal = new EntityInsertionAdapter<DailyCheckTotal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `daily_check_total` (`userId`,`total`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyCheckTotal value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getTotal());
      }
    };
    // OR ABORT makes a constraint clash end this statement with an error, which leaves the
    // surrounding transaction in update uncommitted.
    this.__updateAdapterOfDailyCheck = new EntityDeletionOrUpdateAdapter<DailyCheck>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `daily_check` SET `orderId` = ?,`userId` = ?,`date` = ?,`fastMuscle` = ?,`synthesisMuscle` = ?,`createTime` = ?,`deviceSn` = ?,`uploadStatus` = ? WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyCheck value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindDouble(4, value.getFastMuscle());
        stmt.bindDouble(5, value.getSynthesisMuscle());
        if (value.getCreateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateTime());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceSn());
        }
        stmt.bindLong(8, value.getUploadStatus());
        // Parameter 9 feeds the WHERE clause, so the row matched is the one whose date equals the
        // object's own date. With a null date, date = NULL matches nothing and no row changes.
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate());
        }
      }
    };
    // Example: stored statuses 0, 1, 2, 2 become 0, 1, 0, 0, and rows with any status other than 2
    // are untouched.
    this.__preparedStmtOfResetDailyCheckUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE daily_check SET uploadStatus = 0 WHERE uploadStatus = 2";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction, so if any row fails, the rows already written by this
  // call are rolled back too.
  @Override
  public void insert(final List<DailyCheck> list) {
    // This is Room's check that throws when a blocking call like this one is made while a
    // suspending transaction holds the database; every method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyCheck.insert(list);
      // Marking success before endTransaction is what commits. An exception skips this line, and
      // endTransaction in finally then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DailyCheck list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyCheck.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DailyCheck dailyCheck) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object, and when no row has a matching date the table
      // is left unchanged without an error.
      __updateAdapterOfDailyCheck.handle(dailyCheck);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTotal(final DailyCheckTotal total) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyCheckTotal.insert(total);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetDailyCheckUploadStatus() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in finally after the
    // transaction ends, so the next caller can reuse it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDailyCheckUploadStatus.acquire();
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // The count of changed rows that this returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetDailyCheckUploadStatus.release(_stmt);
    }
  }

  @Override
  public List<DailyCheck> queryByNum(final String userId, final int num) {
    // Dates are ordered by SQLite's comparison of the stored values, so newest-first holds only
    // while the date strings sort in time order. Example: num 7 yields at most seven rows, num 0
    // yields an empty list, and a negative LIMIT places no upper bound in SQLite.
    final String _sql = "SELECT * FROM daily_check WHERE userId = ? ORDER BY date DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId is bound as NULL, and userId = NULL is never true in SQL, so the result is
    // then empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, num);
    _argIndex = 3;
    __db.assertNotSuspendingTransaction();
    // The cursor stays open while rows are mapped, and the finally block below closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of silently reading the wrong field.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFastMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "fastMuscle");
      final int _cursorIndexOfSynthesisMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "synthesisMuscle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // getCount sizes the list to the number of rows, so it does not grow while filling.
      final List<DailyCheck> _result = new ArrayList<DailyCheck>(_cursor.getCount());
      // Each row becomes a new DailyCheck filled through setters. String columns keep NULL as
      // null, while numeric columns are read with getFloat and getInt.
      while(_cursor.moveToNext()) {
        final DailyCheck _item_1;
        _item_1 = new DailyCheck();
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item_1.setOrderId(_tmpOrderId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item_1.setDate(_tmpDate);
        final float _tmpFastMuscle;
        // The value is read back as a float, although insert binds it as a double.
        _tmpFastMuscle = _cursor.getFloat(_cursorIndexOfFastMuscle);
        _item_1.setFastMuscle(_tmpFastMuscle);
        final float _tmpSynthesisMuscle;
        _tmpSynthesisMuscle = _cursor.getFloat(_cursorIndexOfSynthesisMuscle);
        _item_1.setSynthesisMuscle(_tmpSynthesisMuscle);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item_1.setDeviceSn(_tmpDeviceSn);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item_1.setUploadStatus(_tmpUploadStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to Room's pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyCheck> queryUploadDailyCheck(final String userId) {
    final String _sql = "SELECT * FROM daily_check WHERE userId = ? AND uploadStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in queryByNum, a null userId matches no row and gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFastMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "fastMuscle");
      final int _cursorIndexOfSynthesisMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "synthesisMuscle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // Rows are mapped the same way as in queryByNum, so a change to the DailyCheck columns has
      // to be made in all three mapping loops.
      final List<DailyCheck> _result = new ArrayList<DailyCheck>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyCheck _item_1;
        _item_1 = new DailyCheck();
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item_1.setOrderId(_tmpOrderId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item_1.setDate(_tmpDate);
        final float _tmpFastMuscle;
        _tmpFastMuscle = _cursor.getFloat(_cursorIndexOfFastMuscle);
        _item_1.setFastMuscle(_tmpFastMuscle);
        final float _tmpSynthesisMuscle;
        _tmpSynthesisMuscle = _cursor.getFloat(_cursorIndexOfSynthesisMuscle);
        _item_1.setSynthesisMuscle(_tmpSynthesisMuscle);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item_1.setDeviceSn(_tmpDeviceSn);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item_1.setUploadStatus(_tmpUploadStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryUploadDailyCheckCount(final String userId) {
    final String _sql = "SELECT count(*) FROM daily_check WHERE userId = ? AND uploadStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 fallback only covers a cursor that returns none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DailyCheckTotal queryTotal(final String userId) {
    final String _sql = "SELECT * FROM daily_check_total WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final DailyCheckTotal _result;
      // Only the first row is read, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DailyCheckTotal();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpTotal;
        // The total is read as an int to match the long that insertTotal binds.
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyCheck> queryByTime(final String userId, final String startTime, final String endTime) {
    // BETWEEN compares the stored date values with the bound strings, so no row matches if
    // startTime sorts after endTime or if either bound is null.
    final String _sql = "SELECT * FROM daily_check WHERE userId = ? AND date BETWEEN ? AND ? ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTime);
    }
    _argIndex = 3;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTime);
    }
    _argIndex = 4;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFastMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "fastMuscle");
      final int _cursorIndexOfSynthesisMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "synthesisMuscle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // Mapping matches the other list queries, and an empty range gives an empty list, not null.
      final List<DailyCheck> _result = new ArrayList<DailyCheck>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyCheck _item_1;
        _item_1 = new DailyCheck();
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item_1.setOrderId(_tmpOrderId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item_1.setDate(_tmpDate);
        final float _tmpFastMuscle;
        _tmpFastMuscle = _cursor.getFloat(_cursorIndexOfFastMuscle);
        _item_1.setFastMuscle(_tmpFastMuscle);
        final float _tmpSynthesisMuscle;
        _tmpSynthesisMuscle = _cursor.getFloat(_cursorIndexOfSynthesisMuscle);
        _item_1.setSynthesisMuscle(_tmpSynthesisMuscle);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item_1.setDeviceSn(_tmpDeviceSn);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item_1.setUploadStatus(_tmpUploadStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no TypeConverter classes, since every column maps to a String, float or int
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
