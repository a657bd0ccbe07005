/*
 * Maps rows of the SQLite table `Course` to and from Course objects through Room. Writes go
 * through three entity adapters and one shared UPDATE statement, and each write runs inside a
 * database transaction. Reads acquire a RoomSQLiteQuery, bind arguments, walk the cursor and
 * rebuild each Course column by column, turning the ChannelParam text back into a list through the
 * shared Converter. Some reads return LiveData that reruns its query whenever the course table
 * changes; the others run on the calling thread and release their statement before returning.
 * deleteCustomCourse sets the Status column to 1, and getCourseList and getCustomCourse keep only
 * rows whose Status is 0.
 */
package com.fennolor.am300a.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.am300a.db.converter.Converter;
import com.fennolor.am300a.db.entities.Course;
import com.fennolor.am300a.db.entities.CourseParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CourseDao over a single RoomDatabase handed to the constructor. Every write adapter
 * and the shared UPDATE statement are built once in the constructor and reused across calls, while
 * each read acquires a fresh query per call.
 */
public final class CourseDao_Impl implements CourseDao {
  /**
   * Database every method goes through: it opens and ends transactions, runs cursors, and supplies
   * the invalidation tracker that drives the LiveData-returning reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Course rows with INSERT OR REPLACE and is used by insertAll, insert and
   * insertCourse alike.
   */
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  /**
   * One Converter instance is shared by both bind paths and by every reader. It turns the
   * ChannelParam list into a single String column on write and back into a List<CourseParam> on
   * read.
   */
  private final Converter __converter = new Converter();

  /**
   * Deletes by the CourseUUID column alone. The other fields of the passed Course play no part in
   * which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Course> __deletionAdapterOfCourse;

  /**
   * Rewrites every column of the row whose CourseUUID equals the object's own CourseUUID. It is
   * used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<Course> __updateAdapterOfCourse;

  /**
   * One reusable UPDATE that sets Status to 1 for a given CourseUUID. deleteCustomCourse acquires
   * it per call and hands it back in its finally block, so the row is marked rather than removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomCourse;

  /**
   * Builds the four write statements bound to the given database. No queries run here; each
   * adapter only records its SQL and how to bind a Course to it.
   */
  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a new row clashes with an existing one on a unique or
        // primary key, SQLite deletes the old row and inserts the new one, so inserting an
        // existing course overwrites it instead of failing. The column list fixes parameter order:
        // position 1 is CourseUUID, position 13 is Status, and bind below must use the same
        // numbers.
        return "INSERT OR REPLACE INTO `Course` (`CourseUUID`,`CourseName`,`CourseType`,`CourseSubType`,`name_zh`,`name_ad`,`name_en`,`ChannelParam`,`CourseLength`,`CreateDate`,`UpdateTime`,`Mark`,`Status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Each String field follows the same rule: a null value is bound as SQL NULL and any other
        // value as text, at the index of its column in the INSERT list.
        if (value.getCourseUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseUUID());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseName());
        }
        if (value.getCourseType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseType());
        }
        if (value.getCourseSubType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseSubType());
        }
        if (value.getName_zh() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_zh());
        }
        if (value.getName_ad() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName_ad());
        }
        if (value.getName_en() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_en());
        }
        // ChannelParam is a list, so it is first turned into one String by the converter. Only the
        // converter's result decides between NULL and text for parameter 8.
        final String _tmp = __converter.courseParamConvert(value.getChannelParam());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // CourseLength is a primitive int and is bound through bindLong with no null branch, so
        // this column is always written with a number.
        stmt.bindLong(9, value.getCourseLength());
        if (value.getCreateDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateDate());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTime());
        }
        if (value.getMark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMark());
        }
        // Status is also primitive and is bound as a number at index 13. The list readers filter
        // on Status = 0, so a course inserted with any other Status is hidden from getCourseList
        // and getCustomCourse.
        stmt.bindLong(13, value.getStatus());
      }
    };
    this.__deletionAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a Course object carrying stale field values still deletes the
        // row that holds its CourseUUID.
        return "DELETE FROM `Course` WHERE `CourseUUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // A null CourseUUID binds NULL, and in SQL `CourseUUID = NULL` matches no row, so deleting
        // such a Course removes nothing.
        if (value.getCourseUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseUUID());
        }
      }
    };
    this.__updateAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and raises an error when a constraint is broken,
        // undoing that statement's changes. The statement has 14 parameters: 13 SET values in the
        // same order as the INSERT, then the WHERE key.
        return "UPDATE OR ABORT `Course` SET `CourseUUID` = ?,`CourseName` = ?,`CourseType` = ?,`CourseSubType` = ?,`name_zh` = ?,`name_ad` = ?,`name_en` = ?,`ChannelParam` = ?,`CourseLength` = ?,`CreateDate` = ?,`UpdateTime` = ?,`Mark` = ?,`Status` = ? WHERE `CourseUUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Parameters 1 to 13 are bound exactly as in the insertion adapter, including the
        // converter step for ChannelParam at index 8.
        if (value.getCourseUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseUUID());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseName());
        }
        if (value.getCourseType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseType());
        }
        if (value.getCourseSubType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseSubType());
        }
        if (value.getName_zh() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_zh());
        }
        if (value.getName_ad() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName_ad());
        }
        if (value.getName_en() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_en());
        }
        final String _tmp = __converter.courseParamConvert(value.getChannelParam());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        stmt.bindLong(9, value.getCourseLength());
        if (value.getCreateDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateDate());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTime());
        }
        if (value.getMark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMark());
        }
        stmt.bindLong(13, value.getStatus());
        // The WHERE key comes from the same getCourseUUID() as the SET value at index 1, so update
        // finds the row by the object's current UUID and cannot move a row to a new UUID. A Course
        // whose UUID has no row, or is null, changes nothing.
        if (value.getCourseUUID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourseUUID());
        }
      }
    };
    this.__preparedStmtOfDeleteCustomCourse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks a course by setting Status to 1 instead of deleting it. After this, getCourseList
        // and getCustomCourse stop returning the row, but getAll, getExportAll,
        // getAllCustomCourse, getCourseByUUID, getExportCourseList and getCourseByNameAndType
        // still return it.
        return "UPDATE course SET Status = 1 WHERE CourseUUID = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<Course> courses) {
    // Room check that this blocking write is not being made from inside a suspending transaction.
    // It runs before beginTransaction so a misuse throws before anything is written.
    __db.assertNotSuspendingTransaction();
    // Transaction pattern shared by all writes here: begin, do the work, mark success, and end in
    // finally. endTransaction commits only if setTransactionSuccessful was reached, so an
    // exception from any single row rolls back every row of the list.
    __db.beginTransaction();
    try {
      // All courses of the list go through the one compiled INSERT OR REPLACE statement, one row
      // at a time, inside this transaction; an empty list inserts nothing and commits.
      __insertionAdapterOfCourse.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Course> course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourse.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCourse(final Course course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-object form of the same upsert; the row is replaced when its key already exists.
      __insertionAdapterOfCourse.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Course course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but that count is dropped here, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfCourse.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Course... course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs courses are updated within one transaction, so an ABORT on any of them
      // discards the updates already made to the earlier ones. With no arguments nothing is
      // updated and the empty transaction commits.
      __updateAdapterOfCourse.handleMultiple(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCustomCourse(final String courseUUID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be given back through release below
    // so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomCourse.acquire();
    int _argIndex = 1;
    // A null UUID is bound as NULL, and `CourseUUID = NULL` matches no row, so the method returns
    // 0 and changes nothing.
    if (courseUUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseUUID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the WHERE clause matched. A course already
      // at Status 1 still counts, so calling this twice on one UUID returns 1 both times if
      // exactly one row has that UUID.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, and even when the update
      // throws, so the shared statement is never left checked out.
      __preparedStmtOfDeleteCustomCourse.release(_stmt);
    }
  }

  @Override
  public LiveData<Course> getAll() {
    // SQLite table names ignore case, so `course` here is the same table as `Course` in the write
    // statements.
    final String _sql = "SELECT * FROM course";
    // Acquired once when getAll is called and kept for the life of the LiveData, because every
    // rerun of the query below reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the table named "course"; every committed write to it makes
    // an active LiveData run call() again and emit the fresh result. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"course"}, false, new Callable<Course>() {
      @Override
      public Course call() throws Exception {
        // Runs the held query with no cancellation signal; a new cursor is opened on each rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per cursor. getColumnIndexOrThrow throws
          // when a column is absent, so a table lacking any of the 13 columns fails here rather
          // than yielding half-filled objects.
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
          final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
          final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
          final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
          final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final Course _result;
          // Only the first row is turned into a Course; any further rows are not read. An empty
          // table makes the LiveData emit null.
          if(_cursor.moveToFirst()) {
            final String _tmpCourseUUID;
            // Every nullable text column is read through isNull first, so SQL NULL becomes a Java
            // null instead of being passed to getString.
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            final String _tmpCourseType;
            if (_cursor.isNull(_cursorIndexOfCourseType)) {
              _tmpCourseType = null;
            } else {
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            }
            final String _tmpCourseSubType;
            if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
              _tmpCourseSubType = null;
            } else {
              _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
            }
            final String _tmpName_zh;
            if (_cursor.isNull(_cursorIndexOfNameZh)) {
              _tmpName_zh = null;
            } else {
              _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
            }
            final String _tmpName_ad;
            if (_cursor.isNull(_cursorIndexOfNameAd)) {
              _tmpName_ad = null;
            } else {
              _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
            }
            final String _tmpName_en;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpName_en = null;
            } else {
              _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmp;
            // ChannelParam is read as raw text, NULL giving null, and then handed to the converter
            // to rebuild the list.
            if (_cursor.isNull(_cursorIndexOfChannelParam)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChannelParam);
            }
            final List<CourseParam> _tmpChannelParam;
            _tmpChannelParam = __converter.courseParamRevert(_tmp);
            final int _tmpCourseLength;
            // CourseLength and Status are read with getInt straight into primitives, with no null
            // check.
            _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            // Constructor arguments follow the same column order as the INSERT: UUID, name, type,
            // subtype, the three name columns, ChannelParam, length, the two time columns, Mark,
            // Status.
            _result = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while _statement stays open for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Course getCourseByUUID(final String courseUUID) {
    final String _sql = "select * from course where CourseUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so getCourseByUUID(null) returns null.
    if (courseUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseUUID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the calling thread, unlike the LiveData readers, so callers must not be
    // on a thread where blocking is disallowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
      final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
      final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final Course _result;
      // If more than one row shared the UUID, only the first returned by SQLite would be mapped;
      // no rows gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        final String _tmpCourseSubType;
        if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
          _tmpCourseSubType = null;
        } else {
          _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
        }
        final String _tmpName_zh;
        if (_cursor.isNull(_cursorIndexOfNameZh)) {
          _tmpName_zh = null;
        } else {
          _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
        }
        final String _tmpName_ad;
        if (_cursor.isNull(_cursorIndexOfNameAd)) {
          _tmpName_ad = null;
        } else {
          _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
        }
        final String _tmpName_en;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpName_en = null;
        } else {
          _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChannelParam);
        }
        final List<CourseParam> _tmpChannelParam;
        _tmpChannelParam = __converter.courseParamRevert(_tmp);
        final int _tmpCourseLength;
        _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including when mapping throws,
      // so each call leaves nothing open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Course> loadAllByIds(final int[] courseUUIDs) {
    // Builds the IN list with one placeholder per element. For example, three ids give "SELECT *
    // FROM course WHERE CourseUUID IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM course WHERE CourseUUID IN (");
    final int _inputSize = courseUUIDs.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length, since the IN list holds the only parameters;
    // three ids give a query acquired with 3 slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each int is bound as a long in array order, at indexes 1 to n. A null array throws at the
    // length read above before any query exists.
    for (int _item : courseUUIDs) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Same invalidation-driven LiveData as getAll, and the query with its bound ids is held until
    // this callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"course"}, false, new Callable<Course>() {
      @Override
      public Course call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
          final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
          final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
          final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
          final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final Course _result;
          // Only the first matching row becomes the emitted value, and null is emitted when no id
          // matches. With no ORDER BY, which of several matches comes first is up to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            final String _tmpCourseType;
            if (_cursor.isNull(_cursorIndexOfCourseType)) {
              _tmpCourseType = null;
            } else {
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            }
            final String _tmpCourseSubType;
            if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
              _tmpCourseSubType = null;
            } else {
              _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
            }
            final String _tmpName_zh;
            if (_cursor.isNull(_cursorIndexOfNameZh)) {
              _tmpName_zh = null;
            } else {
              _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
            }
            final String _tmpName_ad;
            if (_cursor.isNull(_cursorIndexOfNameAd)) {
              _tmpName_ad = null;
            } else {
              _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
            }
            final String _tmpName_en;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpName_en = null;
            } else {
              _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChannelParam)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChannelParam);
            }
            final List<CourseParam> _tmpChannelParam;
            _tmpChannelParam = __converter.courseParamRevert(_tmp);
            final int _tmpCourseLength;
            _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Course>> getCourseList(final String courseType) {
    // The parentheses around the placeholder do not change its value. Status = 0 excludes courses
    // marked by deleteCustomCourse, and a null courseType matches nothing, giving an empty list.
    final String _sql = "SELECT * FROM course WHERE CourseType = (?) AND Status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"course"}, false, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
          final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
          final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
          final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
          final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          // The list is presized to the cursor's row count, so it does not grow while filling.
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row in turn; with no
          // rows the loop is skipped and an empty list is emitted, not null.
          while(_cursor.moveToNext()) {
            final Course _item;
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            final String _tmpCourseType;
            if (_cursor.isNull(_cursorIndexOfCourseType)) {
              _tmpCourseType = null;
            } else {
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            }
            final String _tmpCourseSubType;
            if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
              _tmpCourseSubType = null;
            } else {
              _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
            }
            final String _tmpName_zh;
            if (_cursor.isNull(_cursorIndexOfNameZh)) {
              _tmpName_zh = null;
            } else {
              _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
            }
            final String _tmpName_ad;
            if (_cursor.isNull(_cursorIndexOfNameAd)) {
              _tmpName_ad = null;
            } else {
              _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
            }
            final String _tmpName_en;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpName_en = null;
            } else {
              _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChannelParam)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChannelParam);
            }
            final List<CourseParam> _tmpChannelParam;
            _tmpChannelParam = __converter.courseParamRevert(_tmp);
            final int _tmpCourseLength;
            _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
            // Courses are appended in cursor order, which no ORDER BY fixes for this query.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Course> getExportAll() {
    final String _sql = "SELECT * FROM course";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
      final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
      final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // Empty table gives an empty list. The query is released in the finally block after the
      // loop, unlike the LiveData readers that keep theirs.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Course _item;
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        final String _tmpCourseSubType;
        if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
          _tmpCourseSubType = null;
        } else {
          _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
        }
        final String _tmpName_zh;
        if (_cursor.isNull(_cursorIndexOfNameZh)) {
          _tmpName_zh = null;
        } else {
          _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
        }
        final String _tmpName_ad;
        if (_cursor.isNull(_cursorIndexOfNameAd)) {
          _tmpName_ad = null;
        } else {
          _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
        }
        final String _tmpName_en;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpName_en = null;
        } else {
          _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChannelParam);
        }
        final List<CourseParam> _tmpChannelParam;
        _tmpChannelParam = __converter.courseParamRevert(_tmp);
        final int _tmpCourseLength;
        _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> getExportCourseList(final String courseUUID) {
    final String _sql = "SELECT * FROM course where CourseUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
      final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
      final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      // Each matching row becomes its own Course; with a unique UUID the list holds zero or one
      // element.
      while(_cursor.moveToNext()) {
        final Course _item;
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        final String _tmpCourseSubType;
        if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
          _tmpCourseSubType = null;
        } else {
          _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
        }
        final String _tmpName_zh;
        if (_cursor.isNull(_cursorIndexOfNameZh)) {
          _tmpName_zh = null;
        } else {
          _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
        }
        final String _tmpName_ad;
        if (_cursor.isNull(_cursorIndexOfNameAd)) {
          _tmpName_ad = null;
        } else {
          _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
        }
        final String _tmpName_en;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpName_en = null;
        } else {
          _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChannelParam);
        }
        final List<CourseParam> _tmpChannelParam;
        _tmpChannelParam = __converter.courseParamRevert(_tmp);
        final int _tmpCourseLength;
        _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Course getCourseByNameAndType(final String name, final String type) {
    final String _sql = "SELECT * FROM course where CourseName = ? and CourseType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null name or type binds NULL, which matches no row, so either being null makes the method
    // return null.
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Index 2 is set explicitly because the SQL has exactly two placeholders, name first and type
    // second.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
      final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
      final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final Course _result;
      // Only the first matching row is mapped. Without ORDER BY, when several rows share name and
      // type, which one is returned is not fixed by the query.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        final String _tmpCourseSubType;
        if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
          _tmpCourseSubType = null;
        } else {
          _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
        }
        final String _tmpName_zh;
        if (_cursor.isNull(_cursorIndexOfNameZh)) {
          _tmpName_zh = null;
        } else {
          _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
        }
        final String _tmpName_ad;
        if (_cursor.isNull(_cursorIndexOfNameAd)) {
          _tmpName_ad = null;
        } else {
          _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
        }
        final String _tmpName_en;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpName_en = null;
        } else {
          _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChannelParam);
        }
        final List<CourseParam> _tmpChannelParam;
        _tmpChannelParam = __converter.courseParamRevert(_tmp);
        final int _tmpCourseLength;
        _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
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
  public List<Course> getCustomCourse(final String type) {
    // ORDER BY UpdateTime sorts ascending by the stored value; SQLite places NULL UpdateTime rows
    // first. Rows marked by deleteCustomCourse are excluded by Status = 0.
    final String _sql = "SELECT * FROM course where CourseSubType=? AND Status = 0 order by UpdateTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
      final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
      final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      // Rows arrive already sorted by UpdateTime, and the list keeps that order.
      while(_cursor.moveToNext()) {
        final Course _item;
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        final String _tmpCourseSubType;
        if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
          _tmpCourseSubType = null;
        } else {
          _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
        }
        final String _tmpName_zh;
        if (_cursor.isNull(_cursorIndexOfNameZh)) {
          _tmpName_zh = null;
        } else {
          _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
        }
        final String _tmpName_ad;
        if (_cursor.isNull(_cursorIndexOfNameAd)) {
          _tmpName_ad = null;
        } else {
          _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
        }
        final String _tmpName_en;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpName_en = null;
        } else {
          _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChannelParam);
        }
        final List<CourseParam> _tmpChannelParam;
        _tmpChannelParam = __converter.courseParamRevert(_tmp);
        final int _tmpCourseLength;
        _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> getAllCustomCourse(final String type) {
    // Ordering matches getCustomCourse, so the two lists differ only by the marked rows.
    final String _sql = "SELECT * FROM course where CourseSubType=? order by UpdateTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseSubType");
      final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_zh");
      final int _cursorIndexOfNameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ad");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      // An unknown or null subtype gives an empty list, and the query is released after the loop
      // on every exit.
      while(_cursor.moveToNext()) {
        final Course _item;
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        final String _tmpCourseSubType;
        if (_cursor.isNull(_cursorIndexOfCourseSubType)) {
          _tmpCourseSubType = null;
        } else {
          _tmpCourseSubType = _cursor.getString(_cursorIndexOfCourseSubType);
        }
        final String _tmpName_zh;
        if (_cursor.isNull(_cursorIndexOfNameZh)) {
          _tmpName_zh = null;
        } else {
          _tmpName_zh = _cursor.getString(_cursorIndexOfNameZh);
        }
        final String _tmpName_ad;
        if (_cursor.isNull(_cursorIndexOfNameAd)) {
          _tmpName_ad = null;
        } else {
          _tmpName_ad = _cursor.getString(_cursorIndexOfNameAd);
        }
        final String _tmpName_en;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpName_en = null;
        } else {
          _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChannelParam);
        }
        final List<CourseParam> _tmpChannelParam;
        _tmpChannelParam = __converter.courseParamRevert(_tmp);
        final int _tmpCourseLength;
        _tmpCourseLength = _cursor.getInt(_cursorIndexOfCourseLength);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new Course(_tmpCourseUUID,_tmpCourseName,_tmpCourseType,_tmpCourseSubType,_tmpName_zh,_tmpName_ad,_tmpName_en,_tmpChannelParam,_tmpCourseLength,_tmpCreateDate,_tmpUpdateTime,_tmpMark,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO needs no converter supplied from outside; its Converter
   * is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
