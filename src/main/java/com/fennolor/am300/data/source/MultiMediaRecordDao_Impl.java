/*
 * Stores and reads MultiMediaRecord rows in the multimedia_record table through a RoomDatabase.
 * One insertion adapter, built in the constructor, holds the INSERT OR REPLACE statement and binds
 * a record's five fields by position. insert runs that adapter inside a transaction. The two
 * queries bind the user id, and for one the type, into a pooled statement. They read each cursor
 * row back into a new MultiMediaRecord by column name, then close the cursor and release the
 * statement in finally. Neither query has an ORDER BY, so list order is whatever SQLite returns.
 */
package com.fennolor.am300.data.source;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fennolor.am300.data.db.MultiMediaRecord;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MultiMediaRecordDao_Impl implements MultiMediaRecordDao {
  private final RoomDatabase __db;
  // A single adapter instance serves every insert call, with the statement text and bind order
  // defined in the anonymous class below.
  private final EntityInsertionAdapter<MultiMediaRecord> __insertionAdapterOfMultiMediaRecord;

  public MultiMediaRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMultiMediaRecord = new EntityInsertionAdapter<MultiMediaRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a primary-key or unique
        // constraint replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `multimedia_record` (`recordUUID`,`userId`,`time`,`type`,`score`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiMediaRecord value) {
        // Placeholders 1 to 5 follow the column list in the query. Null strings become SQL NULL,
        // while type and score are primitive ints and so are always bound as integers.
        if (value.getRecordUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecordUUID());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getScore());
      }
    };
  }

  @Override
  public void insert(final MultiMediaRecord record) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMultiMediaRecord.insert(record);
      // Without this mark, endTransaction in finally rolls the insert back. An exception thrown by
      // the adapter skips this line, so a failed insert is never committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MultiMediaRecord> getMultimediaByType(final String userId, final int type) {
    final String _sql = "SELECT * FROM multimedia_record WHERE userId = ? AND type = ?";
    // Takes a pooled statement sized for two arguments. It must be released afterwards, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId binds NULL, and because userId = NULL is never true in SQL, the query then
    // returns an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The cursor is closed in finally whether mapping
    // succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter, and a missing
      // column throws.
      final int _cursorIndexOfRecordUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordUUID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      // The list is sized from the row count, so with no matching rows the method returns an empty
      // list, not null.
      final List<MultiMediaRecord> _result = new ArrayList<MultiMediaRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MultiMediaRecord _item_1;
        final String _tmpRecordUUID;
        if (_cursor.isNull(_cursorIndexOfRecordUUID)) {
          _tmpRecordUUID = null;
        } else {
          _tmpRecordUUID = _cursor.getString(_cursorIndexOfRecordUUID);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        // Example: getMultimediaByType("u1", 2) yields one record per row whose userId is u1 and
        // type is 2, with UUID, time and score copied as read.
        _item_1 = new MultiMediaRecord(_tmpRecordUUID,_tmpUserId,_tmpTime,_tmpType,_tmpScore);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MultiMediaRecord> getAll(final String userId) {
    // Works the same as getMultimediaByType without the type filter, returning every row for the
    // user.
    final String _sql = "SELECT * FROM multimedia_record WHERE userId = ?";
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
      final int _cursorIndexOfRecordUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordUUID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final List<MultiMediaRecord> _result = new ArrayList<MultiMediaRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MultiMediaRecord _item_1;
        final String _tmpRecordUUID;
        if (_cursor.isNull(_cursorIndexOfRecordUUID)) {
          _tmpRecordUUID = null;
        } else {
          _tmpRecordUUID = _cursor.getString(_cursorIndexOfRecordUUID);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _item_1 = new MultiMediaRecord(_tmpRecordUUID,_tmpUserId,_tmpTime,_tmpType,_tmpScore);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every mapped field is a String or an int, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
