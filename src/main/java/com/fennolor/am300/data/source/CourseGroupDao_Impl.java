/*
 * Stores and reads course groups through Room over two SQLite tables: course_group rows map to
 * CourseGroup and course_group_table rows map to CourseGroupOriginal. The constructor only builds
 * statement holders, which prepare their SQL when first acquired and are then reused. Blocking
 * methods run on the caller's thread, each write in its own transaction, while methods taking a
 * Continuation hand their query to CoroutinesRoom. List fields pass through DbConverter and
 * StringConverters in both directions, and each read closes its cursor and releases its query in a
 * finally block.
 */
package com.fennolor.am300.data.source;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fennolor.am300.data.db.CourseGroup;
import com.fennolor.am300.data.db.CourseGroupOriginal;
import com.fennolor.am300.data.db.CourseItem;
import com.fennolor.am300.data.db.StringConverters;
import com.fennolor.am300.data.source.converter.DbConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseGroupDao_Impl implements CourseGroupDao {
  // The single database that all adapters, shared statements and queries below are bound to;
  // transactions are begun and ended on it.
  private final RoomDatabase __db;
  // Prepares and runs the INSERT OR REPLACE into course_group. Both insert overloads share it, so
  // a single row and a list follow the same conflict rule.
  private final EntityInsertionAdapter<CourseGroup> __insertionAdapterOfCourseGroup;

  // Insert statement for course_group_table, used only by insertCourseGroups; it replaces a
  // colliding row the same way.
  private final EntityInsertionAdapter<CourseGroupOriginal> __insertionAdapterOfCourseGroupOriginal;

  // Update statement for course_group that finds its row by orderId; only update uses it.
  private final EntityDeletionOrUpdateAdapter<CourseGroup> __updateAdapterOfCourseGroup;

  // Holder for the status update of updateCourseGroupComplete. Acquire hands out its compiled
  // statement, or compiles another one if that statement is already in use, and release gives it
  // back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCourseGroupComplete;

  // Holder for the three-argument deleteAll, which ignores status.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holder for the four-argument deleteAll. It is separate from the one above because its SQL
  // carries one more placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  // Turns the courseList of a CourseGroup into the string stored in the courseList column and back
  // again; one instance serves the DAO's whole life.
  private final DbConverter __dbConverter = new DbConverter();

  // Does the same for the courseIds list of CourseGroupOriginal.
  private final StringConverters __stringConverters = new StringConverters();

  // Creating the DAO touches no table. The adapters and statements defined here only compile their
  // SQL when a method first acquires them.
  public CourseGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseGroup = new EntityInsertionAdapter<CourseGroup>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders follow the column list, and bind below fills them by the same
        // 1-based positions, so adding or moving a column means changing both. OR REPLACE makes a
        // row that collides on a unique or primary key replace the stored one instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `course_group` (`userId`,`orderId`,`courseGroupId`,`createTime`,`finishedTime`,`courseGroupName`,`totalTime`,`status`,`type`,`courseList`,`isOld`,`code`,`prescriptionName`,`stepOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseGroup value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getCourseGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseGroupId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getFinishedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFinishedTime());
        }
        if (value.getCourseGroupName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseGroupName());
        }
        // totalTime, status and type are primitive ints, so they are bound as longs with no null
        // branch.
        stmt.bindLong(7, value.getTotalTime());
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getType());
        // courseList is written as the string DbConverter produces, and the queries turn it back
        // with courseItemRevert. A null from the converter is stored as NULL.
        final String _tmp = __dbConverter.courseItemConvert(value.getCourseList());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final int _tmp_11;
        // SQLite has no boolean type, so isOld is stored as 1 or 0, and the queries read any
        // nonzero value back as true.
        _tmp_11 = value.isOld() ? 1 : 0;
        stmt.bindLong(11, _tmp_11);
        if (value.getCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCode());
        }
        if (value.getPrescriptionName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrescriptionName());
        }
        // stepOrder is the column that the course_group queries sort by.
        stmt.bindLong(14, value.getStepOrder());
      }
    };
    this.__insertionAdapterOfCourseGroupOriginal = new EntityInsertionAdapter<CourseGroupOriginal>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders in matching order, and the bind below follows
        // the same positions. OR REPLACE gives the same replace-on-collision behaviour as the
        // course_group insert.
        return "INSERT OR REPLACE INTO `course_group_table` (`courseGrpId`,`stepOrder`,`preset`,`groupName`,`mark`,`lengthMinute`,`courseNum`,`finished`,`ordered`,`lengthInSec`,`createTime`,`updateTime`,`orderId`,`functionTypeId`,`courseIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseGroupOriginal value) {
        // courseGrpId may be stored as NULL here, but the id lookups and the id-based delete never
        // match a NULL id.
        if (value.getCourseGrpId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseGrpId());
        }
        // stepOrder, preset, lengthMinute, finished, ordered and functionTypeId are primitive ints
        // and are always bound; the strings in between may be NULL.
        stmt.bindLong(2, value.getStepOrder());
        stmt.bindLong(3, value.getPreset());
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        if (value.getMark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMark());
        }
        stmt.bindLong(6, value.getLengthMinute());
        if (value.getCourseNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourseNum());
        }
        stmt.bindLong(8, value.getFinished());
        stmt.bindLong(9, value.getOrdered());
        if (value.getLengthInSec() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLengthInSec());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdateTime());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrderId());
        }
        stmt.bindLong(14, value.getFunctionTypeId());
        // courseIds is a list of strings stored as the single string that objectToString returns;
        // stringToObject rebuilds it on read.
        final String _tmp = __stringConverters.objectToString(value.getCourseIds());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
      }
    };
    this.__updateAdapterOfCourseGroup = new EntityDeletionOrUpdateAdapter<CourseGroup>(__db) {
      @Override
      public String createQuery() {
        // Sets all fourteen columns of the row whose orderId equals the fifteenth argument. OR
        // ABORT makes a constraint failure throw and undo just this statement, and the exception
        // then leaves update's transaction without success.
        return "UPDATE OR ABORT `course_group` SET `userId` = ?,`orderId` = ?,`courseGroupId` = ?,`createTime` = ?,`finishedTime` = ?,`courseGroupName` = ?,`totalTime` = ?,`status` = ?,`type` = ?,`courseList` = ?,`isOld` = ?,`code` = ?,`prescriptionName` = ?,`stepOrder` = ? WHERE `orderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseGroup value) {
        // This bind repeats the insert's first fourteen positions, so SET writes every column, not
        // only the changed ones.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getCourseGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseGroupId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getFinishedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFinishedTime());
        }
        if (value.getCourseGroupName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseGroupName());
        }
        stmt.bindLong(7, value.getTotalTime());
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getType());
        final String _tmp = __dbConverter.courseItemConvert(value.getCourseList());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final int _tmp_11;
        _tmp_11 = value.isOld() ? 1 : 0;
        stmt.bindLong(11, _tmp_11);
        if (value.getCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCode());
        }
        if (value.getPrescriptionName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrescriptionName());
        }
        stmt.bindLong(14, value.getStepOrder());
        // The WHERE key is bound from the same getOrderId as position 2, so the row is found by
        // the object's current orderId. If orderId was changed after the row was stored, no row
        // matches and nothing is written. A null orderId also matches nothing, since orderId =
        // NULL is never true.
        if (value.getOrderId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrderId());
        }
      }
    };
    this.__preparedStmtOfUpdateCourseGroupComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the fixed value written by updateCourseGroupComplete; the method has no
        // parameter for it.
        final String _query = "UPDATE course_group SET status = 2 WHERE orderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Narrows the delete to one user, code and type, so rows of every status are removed.
        final String _query = "DELETE FROM course_group WHERE userId = ? AND code = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM course_group WHERE userId = ? AND code = ? AND type = ? AND status = ?";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the rows already written, so the table never keeps part
  // of a list. An empty list commits an empty transaction.
  @Override
  public void insert(final List<CourseGroup> list) {
    // Room's guard against a blocking call made from a context that belongs to a suspending
    // transaction while this thread is not inside it. In that case it throws IllegalStateException
    // instead of writing outside the transaction. Every blocking method here starts with it.
    __db.assertNotSuspendingTransaction();
    // beginTransaction also throws on the main thread unless the database was built to allow
    // main-thread queries.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseGroup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits when setTransactionSuccessful was reached and rolls back
      // otherwise, after which the adapter's exception propagates to the caller.
      __db.endTransaction();
    }
  }

  // Single-row form of the list insert, with the same replace-on-collision rule and its own
  // transaction.
  @Override
  public void insert(final CourseGroup courseGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseGroup.insert(courseGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes CourseGroupOriginal rows into course_group_table in one transaction, replacing any row
  // that collides on a key; either all rows land or none do.
  @Override
  public void insertCourseGroups(final List<CourseGroupOriginal> courseGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseGroupOriginal.insert(courseGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the stored row that shares this group's orderId. handle returns the number of rows
  // changed, which is dropped, so a group with no matching row is neither inserted nor reported.
  @Override
  public void update(final CourseGroup courseGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle acquires the update statement, binds this group and runs it inside the transaction
      // begun just above.
      __updateAdapterOfCourseGroup.handle(courseGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets status to 2 on every course_group row with this orderId and leaves all other columns as
  // they were. A null orderId binds NULL, and orderId = NULL is never true, so it changes no row.
  @Override
  public void updateCourseGroupComplete(final String orderId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. It must go back
    // through release, which the finally does even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCourseGroupComplete.acquire();
    int _argIndex = 1;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is not returned, so an orderId with no rows looks the same as a
      // successful update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the next caller can take the compiled statement whether
      // this update committed or rolled back.
      __preparedStmtOfUpdateCourseGroupComplete.release(_stmt);
    }
  }

  // Deletes the course_group rows that match user, code and type, whatever their status. For
  // example, deleteAll("u1", "c1", 1) removes rows with userId u1, code c1 and type 1. A null
  // userId or code binds NULL and so deletes nothing.
  @Override
  public void deleteAll(final String userId, final String code, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so the delete is committed or undone as one unit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Same as the overload above, but only for rows whose status equals the given value. The four
  // arguments are bound at positions 1 to 4 in that order.
  @Override
  public void deleteAll(final String userId, final String code, final int type, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  // Blocking read of one user's groups for a code and type, sorted by stepOrder ascending; rows
  // with equal stepOrder come back in no defined order. The result is a new list that is empty,
  // not null, when nothing matches, which includes a null userId or code.
  @Override
  public List<CourseGroup> queryAll(final String userId, final String code, final int type) {
    final String _sql = "SELECT * FROM course_group WHERE userId = ? AND code = ? AND type = ? ORDER BY stepOrder";
    // Takes a query object from Room's shared pool with room for three arguments. Release in the
    // finally returns it, so nothing may hold it after the method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. With false, the cursor is used as returned instead of being
    // copied first, so it stays open until the finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the reads do not depend
      // on the column order of SELECT *. A column missing from the table makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
      final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCourseList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseList");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
      final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
      // Sized to the row count, so the loop adds without growing the list.
      final List<CourseGroup> _result = new ArrayList<CourseGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseGroup _item_1;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpCourseGroupId;
        if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
          _tmpCourseGroupId = null;
        } else {
          _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpFinishedTime;
        if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
          _tmpFinishedTime = null;
        } else {
          _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
        }
        final String _tmpCourseGroupName;
        if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
          _tmpCourseGroupName = null;
        } else {
          _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
        }
        final int _tmpTotalTime;
        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<CourseItem> _tmpCourseList;
        final String _tmp_courseList;
        if (_cursor.isNull(_cursorIndexOfCourseList)) {
          _tmp_courseList = null;
        } else {
          _tmp_courseList = _cursor.getString(_cursorIndexOfCourseList);
        }
        // courseItemRevert also receives null when the column is NULL, and its result becomes the
        // group's courseList as is.
        _tmpCourseList = __dbConverter.courseItemRevert(_tmp_courseList);
        final boolean _tmpIsOld;
        final int _tmp_isOld;
        _tmp_isOld = _cursor.getInt(_cursorIndexOfIsOld);
        // Any nonzero stored value reads as true, matching the 1 or 0 that the adapters write.
        _tmpIsOld = _tmp_isOld != 0;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPrescriptionName;
        if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
          _tmpPrescriptionName = null;
        } else {
          _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
        }
        final int _tmpStepOrder;
        _tmpStepOrder = _cursor.getInt(_cursorIndexOfStepOrder);
        // CourseGroup is built through its constructor, with the fourteen values in the same order
        // as the insert's columns.
        _item_1 = new CourseGroup(_tmpUserId,_tmpOrderId,_tmpCourseGroupId,_tmpCreateTime,_tmpFinishedTime,_tmpCourseGroupName,_tmpTotalTime,_tmpStatus,_tmpType,_tmpCourseList,_tmpIsOld,_tmpCode,_tmpPrescriptionName,_tmpStepOrder);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs whether mapping finishes or throws, so the cursor is closed and the pooled query
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Like the three-argument queryAll, but only for rows whose status is one of the given values.
  // The IN list gets one placeholder per value: status {0, 1} yields status IN (?,?), five
  // arguments in all, with 0 bound at 4 and 1 at 5. With no values the list is empty, which SQLite
  // accepts and which matches no row, so the result is empty.
  @Override
  public List<CourseGroup> queryAll(final String userId, final String code, final int type, final int... status) {
    // The SQL is built per call because the number of placeholders follows status.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM course_group WHERE userId = ? AND code = ? AND type = ? AND status IN (");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY stepOrder");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments plus one per status value. The pooled query is acquired with this
    // count so each ? has a slot.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    // Binds the statuses in array order from position 4 on, right after type. A repeated value
    // only repeats an entry in the IN list, and each matching row still comes back once.
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the three-argument form: the read runs on the caller's thread, and
    // the cursor is closed in the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
      final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCourseList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseList");
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
      final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
      final List<CourseGroup> _result = new ArrayList<CourseGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseGroup _item_1;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpCourseGroupId;
        if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
          _tmpCourseGroupId = null;
        } else {
          _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpFinishedTime;
        if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
          _tmpFinishedTime = null;
        } else {
          _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
        }
        final String _tmpCourseGroupName;
        if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
          _tmpCourseGroupName = null;
        } else {
          _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
        }
        final int _tmpTotalTime;
        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<CourseItem> _tmpCourseList;
        final String _tmp_courseList;
        if (_cursor.isNull(_cursorIndexOfCourseList)) {
          _tmp_courseList = null;
        } else {
          _tmp_courseList = _cursor.getString(_cursorIndexOfCourseList);
        }
        _tmpCourseList = __dbConverter.courseItemRevert(_tmp_courseList);
        final boolean _tmpIsOld;
        final int _tmp_isOld;
        _tmp_isOld = _cursor.getInt(_cursorIndexOfIsOld);
        _tmpIsOld = _tmp_isOld != 0;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPrescriptionName;
        if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
          _tmpPrescriptionName = null;
        } else {
          _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
        }
        final int _tmpStepOrder;
        _tmpStepOrder = _cursor.getInt(_cursorIndexOfStepOrder);
        // This mapping repeats the three-argument queryAll field for field, so the two give the
        // same CourseGroup for the same row only while they are kept alike.
        _item_1 = new CourseGroup(_tmpUserId,_tmpOrderId,_tmpCourseGroupId,_tmpCreateTime,_tmpFinishedTime,_tmpCourseGroupName,_tmpTotalTime,_tmpStatus,_tmpType,_tmpCourseList,_tmpIsOld,_tmpCode,_tmpPrescriptionName,_tmpStepOrder);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of the course_group_table rows whose courseGrpId is in idList, sorted by
  // stepOrder; the Continuation receives the list. The SQL is built and the ids bound here, on the
  // caller's thread, and the query runs when CoroutinesRoom calls the Callable. An empty idList
  // yields IN (), which matches nothing. A null id binds NULL, which IN never matches, and
  // repeated ids do not repeat rows.
  @Override
  public Object getCourseGroupOriginal(final List<String> idList, final Continuation<? super List<CourseGroupOriginal>> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM course_group_table WHERE courseGrpId IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY stepOrder");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments, only one per id. For the ids a and b, the SQL ends IN (?,?)
    // ORDER BY stepOrder, with a bound at 1 and b at 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means CoroutinesRoom does not wrap the read in a transaction. The statement acquired
    // above is released in the Callable's finally, once the rows are mapped.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseGroupOriginal>>() {
      @Override
      public List<CourseGroupOriginal> call() throws Exception {
        // Runs inside the Callable, so the read happens on the thread CoroutinesRoom picks rather
        // than the caller's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseGrpId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGrpId");
          final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
          final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
          final int _cursorIndexOfLengthMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthMinute");
          final int _cursorIndexOfCourseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNum");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered");
          final int _cursorIndexOfLengthInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInSec");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfFunctionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeId");
          final int _cursorIndexOfCourseIds = CursorUtil.getColumnIndexOrThrow(_cursor, "courseIds");
          // Empty, not null, when no id matched.
          final List<CourseGroupOriginal> _result = new ArrayList<CourseGroupOriginal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseGroupOriginal _item_1;
            // CourseGroupOriginal is created empty and filled through setters, one column at a
            // time, unlike CourseGroup, which takes all values in its constructor.
            _item_1 = new CourseGroupOriginal();
            final String _tmpCourseGrpId;
            if (_cursor.isNull(_cursorIndexOfCourseGrpId)) {
              _tmpCourseGrpId = null;
            } else {
              _tmpCourseGrpId = _cursor.getString(_cursorIndexOfCourseGrpId);
            }
            _item_1.setCourseGrpId(_tmpCourseGrpId);
            final int _tmpStepOrder;
            _tmpStepOrder = _cursor.getInt(_cursorIndexOfStepOrder);
            _item_1.setStepOrder(_tmpStepOrder);
            final int _tmpPreset;
            _tmpPreset = _cursor.getInt(_cursorIndexOfPreset);
            _item_1.setPreset(_tmpPreset);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _item_1.setGroupName(_tmpGroupName);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _item_1.setMark(_tmpMark);
            final int _tmpLengthMinute;
            _tmpLengthMinute = _cursor.getInt(_cursorIndexOfLengthMinute);
            _item_1.setLengthMinute(_tmpLengthMinute);
            final String _tmpCourseNum;
            if (_cursor.isNull(_cursorIndexOfCourseNum)) {
              _tmpCourseNum = null;
            } else {
              _tmpCourseNum = _cursor.getString(_cursorIndexOfCourseNum);
            }
            _item_1.setCourseNum(_tmpCourseNum);
            final int _tmpFinished;
            _tmpFinished = _cursor.getInt(_cursorIndexOfFinished);
            _item_1.setFinished(_tmpFinished);
            final int _tmpOrdered;
            _tmpOrdered = _cursor.getInt(_cursorIndexOfOrdered);
            _item_1.setOrdered(_tmpOrdered);
            final String _tmpLengthInSec;
            if (_cursor.isNull(_cursorIndexOfLengthInSec)) {
              _tmpLengthInSec = null;
            } else {
              _tmpLengthInSec = _cursor.getString(_cursorIndexOfLengthInSec);
            }
            _item_1.setLengthInSec(_tmpLengthInSec);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item_1.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item_1.setUpdateTime(_tmpUpdateTime);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item_1.setOrderId(_tmpOrderId);
            final int _tmpFunctionTypeId;
            _tmpFunctionTypeId = _cursor.getInt(_cursorIndexOfFunctionTypeId);
            _item_1.setFunctionTypeId(_tmpFunctionTypeId);
            final List<String> _tmpCourseIds;
            final String _tmp_courseIds;
            if (_cursor.isNull(_cursorIndexOfCourseIds)) {
              _tmp_courseIds = null;
            } else {
              _tmp_courseIds = _cursor.getString(_cursorIndexOfCourseIds);
            }
            // stringToObject rebuilds the id list from the stored string; a NULL column reaches it
            // as null.
            _tmpCourseIds = __stringConverters.stringToObject(_tmp_courseIds);
            _item_1.setCourseIds(_tmpCourseIds);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of every course_group_table row. With no ORDER BY, the rows come in whatever
  // order SQLite returns them, not sorted by stepOrder as in getCourseGroupOriginal. An empty
  // table gives an empty list.
  @Override
  public List<CourseGroupOriginal> getAllCourseGroupRoot() {
    final String _sql = "SELECT * FROM course_group_table";
    // Acquired with zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseGrpId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGrpId");
      final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
      final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfLengthMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthMinute");
      final int _cursorIndexOfCourseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNum");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered");
      final int _cursorIndexOfLengthInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInSec");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfFunctionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeId");
      final int _cursorIndexOfCourseIds = CursorUtil.getColumnIndexOrThrow(_cursor, "courseIds");
      final List<CourseGroupOriginal> _result = new ArrayList<CourseGroupOriginal>(_cursor.getCount());
      // Rows are mapped exactly as in getCourseGroupOriginal; only the SQL and the threading
      // differ.
      while(_cursor.moveToNext()) {
        final CourseGroupOriginal _item_1;
        _item_1 = new CourseGroupOriginal();
        final String _tmpCourseGrpId;
        if (_cursor.isNull(_cursorIndexOfCourseGrpId)) {
          _tmpCourseGrpId = null;
        } else {
          _tmpCourseGrpId = _cursor.getString(_cursorIndexOfCourseGrpId);
        }
        _item_1.setCourseGrpId(_tmpCourseGrpId);
        final int _tmpStepOrder;
        _tmpStepOrder = _cursor.getInt(_cursorIndexOfStepOrder);
        _item_1.setStepOrder(_tmpStepOrder);
        final int _tmpPreset;
        _tmpPreset = _cursor.getInt(_cursorIndexOfPreset);
        _item_1.setPreset(_tmpPreset);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item_1.setGroupName(_tmpGroupName);
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        _item_1.setMark(_tmpMark);
        final int _tmpLengthMinute;
        _tmpLengthMinute = _cursor.getInt(_cursorIndexOfLengthMinute);
        _item_1.setLengthMinute(_tmpLengthMinute);
        final String _tmpCourseNum;
        if (_cursor.isNull(_cursorIndexOfCourseNum)) {
          _tmpCourseNum = null;
        } else {
          _tmpCourseNum = _cursor.getString(_cursorIndexOfCourseNum);
        }
        _item_1.setCourseNum(_tmpCourseNum);
        final int _tmpFinished;
        _tmpFinished = _cursor.getInt(_cursorIndexOfFinished);
        _item_1.setFinished(_tmpFinished);
        final int _tmpOrdered;
        _tmpOrdered = _cursor.getInt(_cursorIndexOfOrdered);
        _item_1.setOrdered(_tmpOrdered);
        final String _tmpLengthInSec;
        if (_cursor.isNull(_cursorIndexOfLengthInSec)) {
          _tmpLengthInSec = null;
        } else {
          _tmpLengthInSec = _cursor.getString(_cursorIndexOfLengthInSec);
        }
        _item_1.setLengthInSec(_tmpLengthInSec);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item_1.setUpdateTime(_tmpUpdateTime);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item_1.setOrderId(_tmpOrderId);
        final int _tmpFunctionTypeId;
        _tmpFunctionTypeId = _cursor.getInt(_cursorIndexOfFunctionTypeId);
        _item_1.setFunctionTypeId(_tmpFunctionTypeId);
        final List<String> _tmpCourseIds;
        final String _tmp_courseIds;
        if (_cursor.isNull(_cursorIndexOfCourseIds)) {
          _tmp_courseIds = null;
        } else {
          _tmp_courseIds = _cursor.getString(_cursorIndexOfCourseIds);
        }
        _tmpCourseIds = __stringConverters.stringToObject(_tmp_courseIds);
        _item_1.setCourseIds(_tmpCourseIds);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of one course_group_table row by courseGrpId. The Continuation receives null
  // when no row matches, which includes a null courseGrpId, since courseGrpId = NULL is never
  // true.
  @Override
  public Object getCourseGroupRootById(final String courseGrpId, final Continuation<? super CourseGroupOriginal> continuation) {
    final String _sql = "SELECT * FROM course_group_table WHERE courseGrpId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseGrpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseGrpId);
    }
    _argIndex = 2;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // As in getCourseGroupOriginal, the argument is bound before execute and the statement is
    // released in the Callable's finally.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CourseGroupOriginal>() {
      @Override
      public CourseGroupOriginal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseGrpId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGrpId");
          final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
          final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
          final int _cursorIndexOfLengthMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthMinute");
          final int _cursorIndexOfCourseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNum");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered");
          final int _cursorIndexOfLengthInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInSec");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfFunctionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeId");
          final int _cursorIndexOfCourseIds = CursorUtil.getColumnIndexOrThrow(_cursor, "courseIds");
          final CourseGroupOriginal _result;
          // Only the first row is read. Any further rows are ignored, and an empty cursor leads to
          // the null result below.
          if(_cursor.moveToFirst()) {
            _result = new CourseGroupOriginal();
            final String _tmpCourseGrpId;
            if (_cursor.isNull(_cursorIndexOfCourseGrpId)) {
              _tmpCourseGrpId = null;
            } else {
              _tmpCourseGrpId = _cursor.getString(_cursorIndexOfCourseGrpId);
            }
            _result.setCourseGrpId(_tmpCourseGrpId);
            final int _tmpStepOrder;
            _tmpStepOrder = _cursor.getInt(_cursorIndexOfStepOrder);
            _result.setStepOrder(_tmpStepOrder);
            final int _tmpPreset;
            _tmpPreset = _cursor.getInt(_cursorIndexOfPreset);
            _result.setPreset(_tmpPreset);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _result.setMark(_tmpMark);
            final int _tmpLengthMinute;
            _tmpLengthMinute = _cursor.getInt(_cursorIndexOfLengthMinute);
            _result.setLengthMinute(_tmpLengthMinute);
            final String _tmpCourseNum;
            if (_cursor.isNull(_cursorIndexOfCourseNum)) {
              _tmpCourseNum = null;
            } else {
              _tmpCourseNum = _cursor.getString(_cursorIndexOfCourseNum);
            }
            _result.setCourseNum(_tmpCourseNum);
            final int _tmpFinished;
            _tmpFinished = _cursor.getInt(_cursorIndexOfFinished);
            _result.setFinished(_tmpFinished);
            final int _tmpOrdered;
            _tmpOrdered = _cursor.getInt(_cursorIndexOfOrdered);
            _result.setOrdered(_tmpOrdered);
            final String _tmpLengthInSec;
            if (_cursor.isNull(_cursorIndexOfLengthInSec)) {
              _tmpLengthInSec = null;
            } else {
              _tmpLengthInSec = _cursor.getString(_cursorIndexOfLengthInSec);
            }
            _result.setLengthInSec(_tmpLengthInSec);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _result.setUpdateTime(_tmpUpdateTime);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _result.setOrderId(_tmpOrderId);
            final int _tmpFunctionTypeId;
            _tmpFunctionTypeId = _cursor.getInt(_cursorIndexOfFunctionTypeId);
            _result.setFunctionTypeId(_tmpFunctionTypeId);
            final List<String> _tmpCourseIds;
            final String _tmp_courseIds;
            if (_cursor.isNull(_cursorIndexOfCourseIds)) {
              _tmp_courseIds = null;
            } else {
              _tmp_courseIds = _cursor.getString(_cursorIndexOfCourseIds);
            }
            _tmpCourseIds = __stringConverters.stringToObject(_tmp_courseIds);
            _result.setCourseIds(_tmpCourseIds);
          } else {
            // No row was found, so the Continuation is resumed with null and callers must handle a
            // missing group.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending delete of the course_group_table rows whose courseGrpId is in idList. With true,
  // CoroutinesRoom runs the Callable in a transaction, and the SQL is built and bound inside it
  // rather than on the caller's thread. An empty list builds IN (), which deletes nothing, and
  // null ids bind NULL and match no row.
  @Override
  public Object deleteCourseGroupRootById(final List<String> idList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM course_group_table WHERE courseGrpId IN (");
        // idList is read when the Callable runs, not when the method is called, so a list changed
        // in between gives its later contents.
        final int _inputSize = idList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, since the placeholder count follows idList.size() and no
        // shared statement could hold every size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // This begin and end nest inside the transaction CoroutinesRoom opened, and the delete is
        // kept only if every level marks success.
        __db.beginTransaction();
        try {
          // The number of deleted rows is dropped, so the Continuation only learns that the delete
          // finished.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returned from inside try, so the value reaches the caller only after endTransaction in
          // finally has run.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // An empty list: no converter has to be handed to the database builder, since DbConverter and
  // StringConverters are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
