/*
 * Stores CourseImage records in one SQLite table through Room and reads them back. Reads come in
 * two kinds: some run once on the calling thread, and others return LiveData that re-runs its
 * query whenever the table changes. Writes use two adapters built in the constructor: one binds an
 * object into the ten placeholders of an insert-or-replace, the other binds only CourseImageUUID
 * for a delete. Each read that returns CourseImage rebuilds objects field by field from the
 * cursor, turning ChannelParam text back into its field type through the same Converter the insert
 * uses. Synchronous reads release their pooled statement at once, while LiveData reads keep theirs
 * until their callable is finalized.
 */
package com.fennolor.am300a.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.am300a.db.converter.Converter;
import com.fennolor.am300a.db.entities.CourseImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CourseImageDao over a single RoomDatabase. All fields are final, so each method
 * builds, binds and disposes of its own query, and shares only the two adapters and the converter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseImageDao_Impl implements CourseImageDao {
  // Database that every statement, transaction and invalidation-tracker call goes through. It is
  // supplied once by the caller and never replaced.
  private final RoomDatabase __db;

  // One Converter instance serves the insert adapter and every row mapper, so ChannelParam is
  // written with courseParamConvert and read with courseParamRevert on the same object.
  private final Converter converter = new Converter();

  // Binds a CourseImage into the insert-or-replace statement. Both insert overloads use it, for
  // one object or for each element of a list.
  private final EntityInsertionAdapter<CourseImage> __insertionAdapterOfCourseImage;

  // Binds only the CourseImageUUID of the object passed for deletion. No other field of that
  // object decides which row is removed.
  private final EntityDeletionOrUpdateAdapter<CourseImage> __deletionAdapterOfCourseImage;

  // Both adapters receive the database so they can take statements from it whenever an insert or
  // delete actually runs.
  public CourseImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseImage = new EntityInsertionAdapter<CourseImage>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that breaks a uniqueness constraint makes SQLite delete the
        // clashing row and write this one, instead of raising an error. The ten column names must
        // stay in the same order as the indexes bound below.
        return "INSERT OR REPLACE INTO `CourseImage` (`CourseImageUUID`,`CourseUUID`,`PatientUUID`,`ChannelParam`,`CourseLength`,`CreateDate`,`UpdateTime`,`Mark`,`Threshold`,`GamePoint`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseImage value) {
        // Placeholder indexes are 1-based and follow the column list, from 1 for CourseImageUUID
        // to 10 for GamePoint. Each nullable string getter is checked first so that null becomes
        // SQL NULL instead of reaching bindString.
        if (value.getCourseImageUUID() == null) {
          stmt.bindNull(1);
        } else {
          // bindString copies the value into the statement, so later changes to the object do not
          // affect this insert.
          stmt.bindString(1, value.getCourseImageUUID());
        }
        if (value.getCourseUUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseUUID());
        }
        if (value.getPatientUUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientUUID());
        }
        final String _tmp;
        // ChannelParam is stored as the text that courseParamConvert returns, in column 4. A null
        // result from the converter is stored as NULL.
        _tmp = converter.courseParamConvert(value.getChannelParam());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // CourseLength is bound as an integer with no null check, unlike the string columns around
        // it.
        stmt.bindLong(5, value.getCourseLength());
        if (value.getCreateDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateDate());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateTime());
        }
        if (value.getMark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMark());
        }
        if (value.getThreshold() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThreshold());
        }
        // GamePoint is also stored as an integer, which lets getGameMaxScore sort it numerically
        // rather than as text.
        stmt.bindLong(10, value.getGamePoint());
      }
    };
    this.__deletionAdapterOfCourseImage = new EntityDeletionOrUpdateAdapter<CourseImage>(__db) {
      @Override
      public String createQuery() {
        // Only the key column appears in the WHERE clause, so at most the rows carrying that one
        // UUID are removed.
        return "DELETE FROM `CourseImage` WHERE `CourseImageUUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseImage value) {
        // A null CourseImageUUID binds NULL. Because NULL = NULL is not true in SQL, such a delete
        // matches no row.
        if (value.getCourseImageUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseImageUUID());
        }
      }
    };
  }

  @Override
  public void insert(CourseImage obj) {
    // Room requires this check before a blocking call, to catch a call made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write all-or-nothing. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseImage.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed. It commits only when
      // the transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<CourseImage> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are written inside one transaction. A failure on any element leaves none of
      // the list stored, and an empty list writes nothing.
      __insertionAdapterOfCourseImage.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCourseImg(CourseImage courseImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the UUID and runs the delete. Its affected-row count is ignored, so deleting
      // a row that does not exist passes silently.
      __deletionAdapterOfCourseImage.handle(courseImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CourseImage> getExportCourseImageList(String uuid) {
    // Returns every row whose CourseImageUUID equals uuid, with no ORDER BY. The lowercase table
    // name still reaches CourseImage because SQLite matches identifiers case-insensitively.
    final String _sql = "SELECT * FROM courseimage where CourseImageUUID = ?";
    // acquire takes a one-argument statement from Room's shared pool. The statement must go back
    // to the pool, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, which never equals any stored value, so the method then returns an
    // empty list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. Room's query path rejects the main thread unless main-thread
    // queries were allowed when the database was built. The false argument skips copying the
    // cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not once per row. A missing column
      // throws IllegalArgumentException instead of silently filling the wrong field.
      final int _cursorIndexOfCourseImageUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUID");
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientUUID");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "Threshold");
      final int _cursorIndexOfGamePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "GamePoint");
      // getCount sizes the list to the exact number of rows before the loop starts.
      final List<CourseImage> _result = new ArrayList<CourseImage>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result skips the loop and returns an
      // empty list, never null.
      while (_cursor.moveToNext()) {
        final CourseImage _item;
        _item = new CourseImage();
        final String _tmpCourseImageUUID;
        // isNull is checked before getString so that a NULL column becomes an explicit null field.
        if (_cursor.isNull(_cursorIndexOfCourseImageUUID)) {
          _tmpCourseImageUUID = null;
        } else {
          _tmpCourseImageUUID = _cursor.getString(_cursorIndexOfCourseImageUUID);
        }
        _item.setCourseImageUUID(_tmpCourseImageUUID);
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        _item.setCourseUUID(_tmpCourseUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _item.setPatientUUID(_tmpPatientUUID);
        final String _tmpChannelParam;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmpChannelParam = null;
        } else {
          _tmpChannelParam = _cursor.getString(_cursorIndexOfChannelParam);
        }
        // courseParamRevert is called even when the column is NULL, so the converter alone decides
        // what a stored NULL becomes.
        _item.setChannelParam(converter.courseParamRevert(_tmpChannelParam));
        // CourseLength is read with getInt and no null check, matching the unchecked bindLong used
        // on insert.
        _item.setCourseLength(_cursor.getInt(_cursorIndexOfCourseLength));
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _item.setCreateDate(_tmpCreateDate);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        _item.setMark(_tmpMark);
        final String _tmpThreshold;
        if (_cursor.isNull(_cursorIndexOfThreshold)) {
          _tmpThreshold = null;
        } else {
          _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
        }
        _item.setThreshold(_tmpThreshold);
        _item.setGamePoint(_cursor.getInt(_cursorIndexOfGamePoint));
        _result.add(_item);
      }
      // The list is returned before the finally block runs, and the objects in it stay valid after
      // the cursor is closed.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps happen
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CourseImage>> getCourseImgByPUUID(String puuid) {
    // Returns rows for one patient, newest UpdateTime first. UpdateTime is bound as text, so the
    // descending order compares strings character by character; for example '9' sorts ahead of
    // '10'.
    final String _sql = "select * from courseImage where patientUUID = ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (puuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, puuid);
    }
    // The callable runs whenever the LiveData is active and the courseImage table changes, and
    // each run produces a fresh list. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courseImage"}, false, new Callable<List<CourseImage>>() {
      @Override
      public List<CourseImage> call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because this query runs later on Room's
        // executor and not on the thread that called the method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups repeat on every re-run because each run opens a new cursor, though the
          // statement and its argument stay the same.
          final int _cursorIndexOfCourseImageUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUID");
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
          final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientUUID");
          final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
          final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "Threshold");
          final int _cursorIndexOfGamePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "GamePoint");
          final List<CourseImage> _result = new ArrayList<CourseImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseImage _item;
            _item = new CourseImage();
            final String _tmpCourseImageUUID;
            if (_cursor.isNull(_cursorIndexOfCourseImageUUID)) {
              _tmpCourseImageUUID = null;
            } else {
              _tmpCourseImageUUID = _cursor.getString(_cursorIndexOfCourseImageUUID);
            }
            _item.setCourseImageUUID(_tmpCourseImageUUID);
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            _item.setCourseUUID(_tmpCourseUUID);
            final String _tmpPatientUUID;
            if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
              _tmpPatientUUID = null;
            } else {
              _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
            }
            _item.setPatientUUID(_tmpPatientUUID);
            final String _tmpChannelParam;
            if (_cursor.isNull(_cursorIndexOfChannelParam)) {
              _tmpChannelParam = null;
            } else {
              _tmpChannelParam = _cursor.getString(_cursorIndexOfChannelParam);
            }
            // ChannelParam goes through courseParamRevert again. Changing the stored text format
            // therefore means changing Converter, not this mapper.
            _item.setChannelParam(converter.courseParamRevert(_tmpChannelParam));
            _item.setCourseLength(_cursor.getInt(_cursorIndexOfCourseLength));
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _item.setMark(_tmpMark);
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            _item.setThreshold(_tmpThreshold);
            _item.setGamePoint(_cursor.getInt(_cursorIndexOfGamePoint));
            _result.add(_item);
          }
          // Each emission is a new list, so the caller sees a new object after every table change.
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays bound because the next
          // invalidation reuses it with the same argument.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool once the callable is garbage-collected, when no
        // further re-run can happen.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CourseImage>> getCourseImgDistinctByPUUID(String patientUUID) {
    // GROUP BY gives one row per distinct CourseImageUUID among the patient's rows. For the other
    // selected columns, SQLite takes the values of one row from each group. The order by
    // updateTime then applies to these grouped rows.
    final String _sql = "select * from courseImage where PatientUUID = ? group by courseImageUUID order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUUID);
    }
    // Any write to courseImage made through this database invalidates the LiveData and re-runs the
    // grouped query, including writes made by insert and deleteCourseImg.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courseImage"}, false, new Callable<List<CourseImage>>() {
      @Override
      public List<CourseImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseImageUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUID");
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
          final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientUUID");
          final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
          final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "Threshold");
          final int _cursorIndexOfGamePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "GamePoint");
          // The row count here is the number of groups, not the number of stored rows for the
          // patient.
          final List<CourseImage> _result = new ArrayList<CourseImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseImage _item;
            _item = new CourseImage();
            final String _tmpCourseImageUUID;
            if (_cursor.isNull(_cursorIndexOfCourseImageUUID)) {
              _tmpCourseImageUUID = null;
            } else {
              _tmpCourseImageUUID = _cursor.getString(_cursorIndexOfCourseImageUUID);
            }
            _item.setCourseImageUUID(_tmpCourseImageUUID);
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            _item.setCourseUUID(_tmpCourseUUID);
            final String _tmpPatientUUID;
            if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
              _tmpPatientUUID = null;
            } else {
              _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
            }
            _item.setPatientUUID(_tmpPatientUUID);
            final String _tmpChannelParam;
            if (_cursor.isNull(_cursorIndexOfChannelParam)) {
              _tmpChannelParam = null;
            } else {
              _tmpChannelParam = _cursor.getString(_cursorIndexOfChannelParam);
            }
            _item.setChannelParam(converter.courseParamRevert(_tmpChannelParam));
            _item.setCourseLength(_cursor.getInt(_cursorIndexOfCourseLength));
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _item.setMark(_tmpMark);
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            _item.setThreshold(_tmpThreshold);
            _item.setGamePoint(_cursor.getInt(_cursorIndexOfGamePoint));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other LiveData queries, the one-argument statement lives exactly as long as
        // this callable.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CourseImage>> getCourseImageByUUID(String uuid, String patientUUID) {
    // Filters on both CourseImageUUID and patientUUID, so a UUID paired with the wrong patient
    // gives an empty list instead of the row.
    final String _sql = "select * from courseImage where courseImageUUID = ? and patientUUID = ? order by updateTime desc";
    // The statement is sized for two arguments. _argIndex is then set to 2 explicitly so the
    // second value lands on the second placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (patientUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUUID);
    }
    // The result is a list even though the filter includes CourseImageUUID, so callers receive
    // every matching row, newest first.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courseImage"}, false, new Callable<List<CourseImage>>() {
      @Override
      public List<CourseImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseImageUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUID");
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
          final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientUUID");
          final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
          final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "Threshold");
          final int _cursorIndexOfGamePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "GamePoint");
          // Rows are added in cursor order, so the emitted list keeps the updateTime descending
          // order of the query.
          final List<CourseImage> _result = new ArrayList<CourseImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseImage _item;
            _item = new CourseImage();
            final String _tmpCourseImageUUID;
            if (_cursor.isNull(_cursorIndexOfCourseImageUUID)) {
              _tmpCourseImageUUID = null;
            } else {
              _tmpCourseImageUUID = _cursor.getString(_cursorIndexOfCourseImageUUID);
            }
            _item.setCourseImageUUID(_tmpCourseImageUUID);
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            _item.setCourseUUID(_tmpCourseUUID);
            final String _tmpPatientUUID;
            if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
              _tmpPatientUUID = null;
            } else {
              _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
            }
            _item.setPatientUUID(_tmpPatientUUID);
            final String _tmpChannelParam;
            if (_cursor.isNull(_cursorIndexOfChannelParam)) {
              _tmpChannelParam = null;
            } else {
              _tmpChannelParam = _cursor.getString(_cursorIndexOfChannelParam);
            }
            _item.setChannelParam(converter.courseParamRevert(_tmpChannelParam));
            _item.setCourseLength(_cursor.getInt(_cursorIndexOfCourseLength));
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _item.setMark(_tmpMark);
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            _item.setThreshold(_tmpThreshold);
            _item.setGamePoint(_cursor.getInt(_cursorIndexOfGamePoint));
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
  public CourseImage getCourseImgByCUUID(String uuid) {
    // Single-object lookup by CourseImageUUID. It returns the first result row, or null when there
    // is none.
    final String _sql = "select * from courseImage where courseImageUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // This is a blocking read, unlike the LiveData variants, and it returns whatever the table
    // holds at the moment of the call.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseImageUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUID");
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientUUID");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "Threshold");
      final int _cursorIndexOfGamePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "GamePoint");
      final CourseImage _result;
      // moveToFirst returns false on an empty result, which leads to the null return. When several
      // rows match, only the first one is read.
      if(_cursor.moveToFirst()) {
        _result = new CourseImage();
        final String _tmpCourseImageUUID;
        if (_cursor.isNull(_cursorIndexOfCourseImageUUID)) {
          _tmpCourseImageUUID = null;
        } else {
          _tmpCourseImageUUID = _cursor.getString(_cursorIndexOfCourseImageUUID);
        }
        _result.setCourseImageUUID(_tmpCourseImageUUID);
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        _result.setCourseUUID(_tmpCourseUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _result.setPatientUUID(_tmpPatientUUID);
        final String _tmpChannelParam;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmpChannelParam = null;
        } else {
          _tmpChannelParam = _cursor.getString(_cursorIndexOfChannelParam);
        }
        _result.setChannelParam(converter.courseParamRevert(_tmpChannelParam));
        _result.setCourseLength(_cursor.getInt(_cursorIndexOfCourseLength));
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        _result.setMark(_tmpMark);
        final String _tmpThreshold;
        if (_cursor.isNull(_cursorIndexOfThreshold)) {
          _tmpThreshold = null;
        } else {
          _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
        }
        _result.setThreshold(_tmpThreshold);
        _result.setGamePoint(_cursor.getInt(_cursorIndexOfGamePoint));
      } else {
        // Returning null, rather than an empty CourseImage, is how callers learn that no row
        // matched.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement here is safe because nothing keeps a reference to it after this
      // method returns.
      _statement.release();
    }
  }

  @Override
  public LiveData<CourseImage> getLastCure(String puuid, String cuuid) {
    // The placeholders list CourseUUID first and PatientUUID second, the reverse of the parameter
    // order, so cuuid binds at index 1 and puuid at 2. LIMIT 1 keeps only the row with the
    // greatest UpdateTime text.
    final String _sql = "select * from courseImage where CourseUUID = ? and PatientUUID = ? order by updateTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cuuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cuuid);
    }
    _argIndex = 2;
    if (puuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, puuid);
    }
    // The callable yields a single CourseImage, so the LiveData emits null whenever the pair has
    // no rows, for example after its last row is deleted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courseImage"}, false, new Callable<CourseImage>() {
      @Override
      public CourseImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseImageUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUID");
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
          final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientUUID");
          final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
          final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "Threshold");
          final int _cursorIndexOfGamePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "GamePoint");
          final CourseImage _result;
          // Only the first row is read, and LIMIT 1 makes it the only row.
          if(_cursor.moveToFirst()) {
            _result = new CourseImage();
            final String _tmpCourseImageUUID;
            if (_cursor.isNull(_cursorIndexOfCourseImageUUID)) {
              _tmpCourseImageUUID = null;
            } else {
              _tmpCourseImageUUID = _cursor.getString(_cursorIndexOfCourseImageUUID);
            }
            _result.setCourseImageUUID(_tmpCourseImageUUID);
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            _result.setCourseUUID(_tmpCourseUUID);
            final String _tmpPatientUUID;
            if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
              _tmpPatientUUID = null;
            } else {
              _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
            }
            _result.setPatientUUID(_tmpPatientUUID);
            final String _tmpChannelParam;
            if (_cursor.isNull(_cursorIndexOfChannelParam)) {
              _tmpChannelParam = null;
            } else {
              _tmpChannelParam = _cursor.getString(_cursorIndexOfChannelParam);
            }
            _result.setChannelParam(converter.courseParamRevert(_tmpChannelParam));
            _result.setCourseLength(_cursor.getInt(_cursorIndexOfCourseLength));
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _result.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _result.setUpdateTime(_tmpUpdateTime);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _result.setMark(_tmpMark);
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            _result.setThreshold(_tmpThreshold);
            _result.setGamePoint(_cursor.getInt(_cursorIndexOfGamePoint));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument statement when the LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CourseImage getLastCureSync(String patientUUID, String courseUUID) {
    // Uses the same SQL as getLastCure but returns the value directly. Its parameters arrive
    // patient first and are still bound course first, to match the placeholder order.
    final String _sql = "select * from courseImage where CourseUUID = ? and PatientUUID = ? order by updateTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (courseUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseUUID);
    }
    _argIndex = 2;
    if (patientUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUUID);
    }
    // Like the other direct reads, this runs on the caller's thread and so needs the
    // suspending-transaction check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseImageUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUID");
      final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientUUID");
      final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
      final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "Threshold");
      final int _cursorIndexOfGamePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "GamePoint");
      final CourseImage _result;
      // With no row for the pair, this returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new CourseImage();
        final String _tmpCourseImageUUID;
        if (_cursor.isNull(_cursorIndexOfCourseImageUUID)) {
          _tmpCourseImageUUID = null;
        } else {
          _tmpCourseImageUUID = _cursor.getString(_cursorIndexOfCourseImageUUID);
        }
        _result.setCourseImageUUID(_tmpCourseImageUUID);
        final String _tmpCourseUUID;
        if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
          _tmpCourseUUID = null;
        } else {
          _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
        }
        _result.setCourseUUID(_tmpCourseUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _result.setPatientUUID(_tmpPatientUUID);
        final String _tmpChannelParam;
        if (_cursor.isNull(_cursorIndexOfChannelParam)) {
          _tmpChannelParam = null;
        } else {
          _tmpChannelParam = _cursor.getString(_cursorIndexOfChannelParam);
        }
        _result.setChannelParam(converter.courseParamRevert(_tmpChannelParam));
        _result.setCourseLength(_cursor.getInt(_cursorIndexOfCourseLength));
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        _result.setMark(_tmpMark);
        final String _tmpThreshold;
        if (_cursor.isNull(_cursorIndexOfThreshold)) {
          _tmpThreshold = null;
        } else {
          _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
        }
        _result.setThreshold(_tmpThreshold);
        _result.setGamePoint(_cursor.getInt(_cursorIndexOfGamePoint));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned even when reading a column throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CourseImage>> getCourseImageList(String puuid, String... courseUUIDs) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from courseImage where CourseUUID in (");
    // courseUUIDs.length sets the placeholder count. A null array, as opposed to an empty one,
    // throws NullPointerException here.
    final int _inputSize = courseUUIDs.length;
    // appendPlaceholders writes _inputSize question marks separated by commas.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and PatientUUID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by updateTime desc");
    final String _sql = _stringBuilder.toString();
    // One extra slot is added after all course UUIDs for the patient UUID.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Course UUIDs bind in array order starting at index 1. A null entry binds NULL and so matches
    // no row.
    for (String _item : courseUUIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop, _argIndex already equals _argCount. Setting it explicitly still puts the
    // patient UUID in the last slot.
    _argIndex = _argCount;
    if (puuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, puuid);
    }
    // The captured statement holds this call's own IN list, so each call yields an independent
    // LiveData with its own pooled statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courseImage"}, false, new Callable<List<CourseImage>>() {
      @Override
      public List<CourseImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseImageUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUID");
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseUUID");
          final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientUUID");
          final int _cursorIndexOfChannelParam = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelParam");
          final int _cursorIndexOfCourseLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "Threshold");
          final int _cursorIndexOfGamePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "GamePoint");
          // Results span all the requested courses in one list, ordered only by updateTime and not
          // grouped by course.
          final List<CourseImage> _result = new ArrayList<CourseImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseImage _item_1;
            _item_1 = new CourseImage();
            final String _tmpCourseImageUUID;
            if (_cursor.isNull(_cursorIndexOfCourseImageUUID)) {
              _tmpCourseImageUUID = null;
            } else {
              _tmpCourseImageUUID = _cursor.getString(_cursorIndexOfCourseImageUUID);
            }
            _item_1.setCourseImageUUID(_tmpCourseImageUUID);
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            _item_1.setCourseUUID(_tmpCourseUUID);
            final String _tmpPatientUUID;
            if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
              _tmpPatientUUID = null;
            } else {
              _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
            }
            _item_1.setPatientUUID(_tmpPatientUUID);
            final String _tmpChannelParam;
            if (_cursor.isNull(_cursorIndexOfChannelParam)) {
              _tmpChannelParam = null;
            } else {
              _tmpChannelParam = _cursor.getString(_cursorIndexOfChannelParam);
            }
            _item_1.setChannelParam(converter.courseParamRevert(_tmpChannelParam));
            _item_1.setCourseLength(_cursor.getInt(_cursorIndexOfCourseLength));
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _item_1.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item_1.setUpdateTime(_tmpUpdateTime);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _item_1.setMark(_tmpMark);
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            _item_1.setThreshold(_tmpThreshold);
            _item_1.setGamePoint(_cursor.getInt(_cursorIndexOfGamePoint));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The IN-list statement is pooled like the fixed-size ones and goes back to the pool only
        // when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Integer> getGameMaxScore(String puuid, String cuuid) {
    // Returns every GamePoint for the patient and course, highest first, rather than a single
    // maximum. For stored points 40, 85 and 70 the result is [85, 70, 40], and an empty list means
    // there are no rows.
    final String _sql = "select GamePoint from courseImage where patientUUID = ? and CourseUUID = ? order by GamePoint desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Here the binding follows the parameter order, with puuid at index 1 and cuuid at 2, as the
    // placeholders in this SQL require.
    int _argIndex = 1;
    if (puuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, puuid);
    }
    _argIndex = 2;
    if (cuuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cuuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only one column is selected, so values are read by position 0 instead of by name.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL GamePoint becomes a null Integer in the list, so callers that unbox the first
        // element must handle null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no extra converter classes for the database to supply, because this class creates its
  // own Converter in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
