/*
 * Stores and loads `course` rows as Course objects through a RoomDatabase. Writes go through one
 * insertion adapter that binds 27 Course properties to numbered placeholders, and each batch runs
 * inside a blocking transaction. The four read methods each build a pooled query and bind its
 * arguments, then hand a Callable to CoroutinesRoom.execute, so the cursor walk runs off the
 * calling coroutine and can be cancelled. Every read finds column indexes by name, copies each
 * column into a new Course, and turns the unitParmList text back into a list through the same
 * DbConverter instance that flattens it on insert. Each Callable closes its cursor and releases
 * its statement in a finally block.
 */
package com.fennolor.am300.data.source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.am300.data.db.Course;
import com.fennolor.am300.data.source.converter.DbConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements the CourseDao contract on top of one RoomDatabase; every method either binds values
 * into SQL against the `course` table or maps cursor rows back into Course objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDao_Impl implements CourseDao {
  // The database that the insertion adapter and every query run against; the transactions in
  // insert and the query executor used by the suspend reads both come from here.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it holds the INSERT statement
  // text and the per-entity bind logic below.
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  // One converter instance shared by writes and reads: courseParamConvert flattens unitParmList to
  // text on insert and courseParamRevert rebuilds it on read, so the two must stay inverses or a
  // stored-then-loaded Course comes back with a different list.
  private final DbConverter __dbConverter = new DbConverter();

  // Only stores the database and builds the adapter; no SQL runs until a DAO method is called.
  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the text from createQuery into a statement and calls bind once for each
    // Course it is given before executing it.
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts with a uniqueness
        // constraint and insert this one, rather than failing the statement. The column order here
        // fixes placeholder indexes 1 to 27 used in bind, so adding, removing or reordering a
        // column means changing this list and every index in bind together.
        return "INSERT OR REPLACE INTO `course` (`courseUUID`,`courseId`,`functionTypeValue`,`aZoom`,`bZoom`,`aTh`,`bTh`,`preseted`,`relax`,`lengthMinute`,`stepOrder`,`finished`,`pauseTime`,`muscleType`,`courseImageCreateTime`,`courseImageUpdateTime`,`courseImagenameZh`,`courseImagenameAd`,`courseImagenameEn`,`cosUnitId`,`binDataJson`,`cosUnitCreateTime`,`cosUnitUpdateTime`,`unitParmId`,`unitParmList`,`unitParmCreateTime`,`unitParmUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Position 1 is courseUUID, the first column in the list, and the value getCourseById and
        // the list form of getCourses later match on.
        if (value.getCourseUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseUUID());
        }
        // Positions 2 to 14 follow the column list in order, from courseId through muscleType;
        // each value is widened to long for bindLong.
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getFunctionTypeValue());
        stmt.bindLong(4, value.getAZoom());
        stmt.bindLong(5, value.getBZoom());
        stmt.bindLong(6, value.getATh());
        stmt.bindLong(7, value.getBTh());
        stmt.bindLong(8, value.getPreseted());
        stmt.bindLong(9, value.getRelax());
        stmt.bindLong(10, value.getLengthMinute());
        stmt.bindLong(11, value.getStepOrder());
        stmt.bindLong(12, value.getFinished());
        stmt.bindLong(13, value.getPauseTime());
        stmt.bindLong(14, value.getMuscleType());
        // Positions 15 to 24 use the same null-or-string pattern in the column list's order; a
        // null property is stored as SQL NULL, which the readers turn back into null.
        if (value.getCourseImageCreateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCourseImageCreateTime());
        }
        if (value.getCourseImageUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCourseImageUpdateTime());
        }
        if (value.getCourseImagenameZh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCourseImagenameZh());
        }
        if (value.getCourseImagenameAd() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCourseImagenameAd());
        }
        if (value.getCourseImagenameEn() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCourseImagenameEn());
        }
        if (value.getCosUnitId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCosUnitId());
        }
        if (value.getBinDataJson() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBinDataJson());
        }
        if (value.getCosUnitCreateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCosUnitCreateTime());
        }
        if (value.getCosUnitUpdateTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCosUnitUpdateTime());
        }
        if (value.getUnitParmId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUnitParmId());
        }
        // unitParmList is not a plain string, so it is flattened by the converter before binding;
        // whatever text that returns is what the read methods hand back to courseParamRevert.
        final String _tmp = __dbConverter.courseParamConvert(value.getUnitParmList());
        // A null from the converter is stored as SQL NULL at position 25 rather than as text.
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        // Positions 26 and 27 close the list; the highest index bound must equal the 27
        // placeholders in createQuery, or the statement rejects the index.
        if (value.getUnitParmCreateTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUnitParmCreateTime());
        }
        if (value.getUnitParmUpdateTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUnitParmUpdateTime());
        }
      }
    };
  }

  @Override
  public void insert(List<Course> course) {
    // Room rejects this blocking call when the current thread is inside a suspending transaction,
    // where running blocking database work on that thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the batch all-or-nothing: with three courses
    // where the third insert throws, the first two are rolled back too.
    __db.beginTransaction();
    try {
      // The adapter runs its compiled statement once per element, calling bind before each
      // execution.
      __insertionAdapterOfCourse.insert(course);
      // Marking success is the last step inside try, so an exception from any insert skips it and
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, so the database is never left
      // inside an open transaction after this method returns or throws.
      __db.endTransaction();
    }
  }

  @Override
  public Object getCourseById(final String courseUUID, Continuation<? super Course> $completion) {
    final String _sql = "SELECT * FROM course WHERE courseUUID = ?";
    // Takes a statement from Room's shared pool sized for one argument; it belongs to the Callable
    // below, which releases it once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null UUID is bound as NULL, and since `courseUUID = NULL` is never true in SQL, a null
    // argument finds no row and yields null, not rows whose UUID is NULL.
    if (courseUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseUUID);
    }
    // Lets cancellation of the calling coroutine cancel the running query instead of waiting for
    // it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the query is not wrapped in a transaction; the Callable runs on Room's
    // query dispatcher and its return value resumes the caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Course>() {
      @Override
      public Course call() throws Exception {
        // Runs the bound statement against the database; the cursor holds every matching row until
        // it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before reading, so the mapping does not depend on
          // the column order SELECT * returns; a column missing from the table makes this lookup
          // throw and the suspend call fails with that exception.
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseUUID");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfFunctionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeValue");
          final int _cursorIndexOfAZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "aZoom");
          final int _cursorIndexOfBZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "bZoom");
          final int _cursorIndexOfATh = CursorUtil.getColumnIndexOrThrow(_cursor, "aTh");
          final int _cursorIndexOfBTh = CursorUtil.getColumnIndexOrThrow(_cursor, "bTh");
          final int _cursorIndexOfPreseted = CursorUtil.getColumnIndexOrThrow(_cursor, "preseted");
          final int _cursorIndexOfRelax = CursorUtil.getColumnIndexOrThrow(_cursor, "relax");
          final int _cursorIndexOfLengthMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthMinute");
          final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleType");
          final int _cursorIndexOfCourseImageCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageCreateTime");
          final int _cursorIndexOfCourseImageUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUpdateTime");
          final int _cursorIndexOfCourseImagenameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameZh");
          final int _cursorIndexOfCourseImagenameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameAd");
          final int _cursorIndexOfCourseImagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameEn");
          final int _cursorIndexOfCosUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitId");
          final int _cursorIndexOfBinDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "binDataJson");
          final int _cursorIndexOfCosUnitCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitCreateTime");
          final int _cursorIndexOfCosUnitUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitUpdateTime");
          final int _cursorIndexOfUnitParmId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmId");
          final int _cursorIndexOfUnitParmList = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmList");
          final int _cursorIndexOfUnitParmCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmCreateTime");
          final int _cursorIndexOfUnitParmUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmUpdateTime");
          final Course _result;
          // Only the first row is read; if more than one row carries the same UUID the rest are
          // ignored, and an empty result leaves the Course null.
          if(_cursor.moveToFirst()) {
            _result = new Course();
            // Text columns are checked with isNull first so SQL NULL becomes a Java null instead
            // of whatever getString would give for it.
            _result.setCourseUUID(_cursor.isNull(_cursorIndexOfCourseUUID) ? null : _cursor.getString(_cursorIndexOfCourseUUID));
            // Numeric columns are read straight with getInt with no null check, matching the
            // insert side, which never writes NULL to them.
            _result.setCourseId(_cursor.getInt(_cursorIndexOfCourseId));
            _result.setFunctionTypeValue(_cursor.getInt(_cursorIndexOfFunctionTypeValue));
            _result.setAZoom(_cursor.getInt(_cursorIndexOfAZoom));
            _result.setBZoom(_cursor.getInt(_cursorIndexOfBZoom));
            _result.setATh(_cursor.getInt(_cursorIndexOfATh));
            _result.setBTh(_cursor.getInt(_cursorIndexOfBTh));
            _result.setPreseted(_cursor.getInt(_cursorIndexOfPreseted));
            _result.setRelax(_cursor.getInt(_cursorIndexOfRelax));
            _result.setLengthMinute(_cursor.getInt(_cursorIndexOfLengthMinute));
            _result.setStepOrder(_cursor.getInt(_cursorIndexOfStepOrder));
            _result.setFinished(_cursor.getInt(_cursorIndexOfFinished));
            _result.setPauseTime(_cursor.getInt(_cursorIndexOfPauseTime));
            _result.setMuscleType(_cursor.getInt(_cursorIndexOfMuscleType));
            _result.setCourseImageCreateTime(_cursor.isNull(_cursorIndexOfCourseImageCreateTime) ? null : _cursor.getString(_cursorIndexOfCourseImageCreateTime));
            _result.setCourseImageUpdateTime(_cursor.isNull(_cursorIndexOfCourseImageUpdateTime) ? null : _cursor.getString(_cursorIndexOfCourseImageUpdateTime));
            _result.setCourseImagenameZh(_cursor.isNull(_cursorIndexOfCourseImagenameZh) ? null : _cursor.getString(_cursorIndexOfCourseImagenameZh));
            _result.setCourseImagenameAd(_cursor.isNull(_cursorIndexOfCourseImagenameAd) ? null : _cursor.getString(_cursorIndexOfCourseImagenameAd));
            _result.setCourseImagenameEn(_cursor.isNull(_cursorIndexOfCourseImagenameEn) ? null : _cursor.getString(_cursorIndexOfCourseImagenameEn));
            _result.setCosUnitId(_cursor.isNull(_cursorIndexOfCosUnitId) ? null : _cursor.getString(_cursorIndexOfCosUnitId));
            _result.setBinDataJson(_cursor.isNull(_cursorIndexOfBinDataJson) ? null : _cursor.getString(_cursorIndexOfBinDataJson));
            _result.setCosUnitCreateTime(_cursor.isNull(_cursorIndexOfCosUnitCreateTime) ? null : _cursor.getString(_cursorIndexOfCosUnitCreateTime));
            _result.setCosUnitUpdateTime(_cursor.isNull(_cursorIndexOfCosUnitUpdateTime) ? null : _cursor.getString(_cursorIndexOfCosUnitUpdateTime));
            _result.setUnitParmId(_cursor.isNull(_cursorIndexOfUnitParmId) ? null : _cursor.getString(_cursorIndexOfUnitParmId));
            // unitParmList is read as text, or null when the column is NULL, and courseParamRevert
            // rebuilds the list from it, undoing courseParamConvert in bind.
            final String _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfUnitParmList) ? null : _cursor.getString(_cursorIndexOfUnitParmList);
            _result.setUnitParmList(__dbConverter.courseParamRevert(_tmp));
            _result.setUnitParmCreateTime(_cursor.isNull(_cursorIndexOfUnitParmCreateTime) ? null : _cursor.getString(_cursorIndexOfUnitParmCreateTime));
            _result.setUnitParmUpdateTime(_cursor.isNull(_cursorIndexOfUnitParmUpdateTime) ? null : _cursor.getString(_cursorIndexOfUnitParmUpdateTime));
          } else {
            _result = null;
          }
          // Returns the single mapped Course, or null when the cursor had no rows.
          return _result;
        } finally {
          // Closing the cursor and releasing the statement sit in finally so a throw while mapping
          // still frees both; the statement goes back to the pool and must not be touched after
          // release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCourses(final List<String> courseUUIDs, final String unitParmUpdateDescOrder,
      Continuation<? super List<Course>> $completion) {
    // The SQL is assembled at run time because the IN list needs one placeholder per element and
    // its length is only known from the argument.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM course WHERE courseUUID in (");
    // A null list throws NullPointerException here, before any statement is acquired.
    final int _inputSize = courseUUIDs.size();
    // Appends one comma-separated placeholder per element, so a list of 3 UUIDs gives `in
    // (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // INSTR(X, Y) gives the 1-based position of the first occurrence of Y in X, or 0 if absent, so
    // rows sort by where their courseUUID sits in the bound string. With the string "b1,a1" and
    // rows a1 and b1, INSTR gives 3 for a1 and 1 for b1, so b1 comes first; a UUID missing from
    // the string scores 0 and sorts before all found ones.
    _stringBuilder.append(") ORDER BY INSTR(");
    _stringBuilder.append("?");
    _stringBuilder.append(", courseUUID)");
    final String _sql = _stringBuilder.toString();
    // The list placeholders plus the single ordering placeholder: 3 UUIDs give 4 arguments for the
    // pooled statement.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // List values are bound at indexes 1 through n in list order; a null element is bound as NULL,
    // which an IN comparison never matches, so it adds no row.
    for (String _item : courseUUIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The ordering string always goes right after the list, at n + 1, e.g. index 4 for three
    // UUIDs; it is computed from the size rather than from the loop counter's final value.
    _argIndex = 1 + _inputSize;
    // A null ordering string makes INSTR return NULL for every row, so all rows tie and the query
    // imposes no order on them.
    if (unitParmUpdateDescOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unitParmUpdateDescOrder);
    }
    // Same cancellation wiring as getCourseById; cancelling the caller interrupts this IN query
    // too.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        // Executes the assembled SQL with all n + 1 arguments already bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are again resolved by name, so the mapping below is independent of table
          // column order.
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseUUID");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfFunctionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeValue");
          final int _cursorIndexOfAZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "aZoom");
          final int _cursorIndexOfBZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "bZoom");
          final int _cursorIndexOfATh = CursorUtil.getColumnIndexOrThrow(_cursor, "aTh");
          final int _cursorIndexOfBTh = CursorUtil.getColumnIndexOrThrow(_cursor, "bTh");
          final int _cursorIndexOfPreseted = CursorUtil.getColumnIndexOrThrow(_cursor, "preseted");
          final int _cursorIndexOfRelax = CursorUtil.getColumnIndexOrThrow(_cursor, "relax");
          final int _cursorIndexOfLengthMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthMinute");
          final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleType");
          final int _cursorIndexOfCourseImageCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageCreateTime");
          final int _cursorIndexOfCourseImageUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUpdateTime");
          final int _cursorIndexOfCourseImagenameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameZh");
          final int _cursorIndexOfCourseImagenameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameAd");
          final int _cursorIndexOfCourseImagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameEn");
          final int _cursorIndexOfCosUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitId");
          final int _cursorIndexOfBinDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "binDataJson");
          final int _cursorIndexOfCosUnitCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitCreateTime");
          final int _cursorIndexOfCosUnitUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitUpdateTime");
          final int _cursorIndexOfUnitParmId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmId");
          final int _cursorIndexOfUnitParmList = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmList");
          final int _cursorIndexOfUnitParmCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmCreateTime");
          final int _cursorIndexOfUnitParmUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmUpdateTime");
          // Capacity comes from the row count, so the list is allocated once for all rows.
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once; an empty result gives
          // an empty list, never null.
          while(_cursor.moveToNext()) {
            final Course _item_1;
            // Each row gets its own Course, so the returned objects share no state with one
            // another.
            _item_1 = new Course();
            // Each text column goes through a temporary set to null or the cursor string, giving
            // the same NULL-to-null mapping as getCourseById.
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            _item_1.setCourseUUID(_tmpCourseUUID);
            // Numeric columns again go straight through getInt, in the same order as positions 2
            // to 14 of the insert.
            _item_1.setCourseId(_cursor.getInt(_cursorIndexOfCourseId));
            _item_1.setFunctionTypeValue(_cursor.getInt(_cursorIndexOfFunctionTypeValue));
            _item_1.setAZoom(_cursor.getInt(_cursorIndexOfAZoom));
            _item_1.setBZoom(_cursor.getInt(_cursorIndexOfBZoom));
            _item_1.setATh(_cursor.getInt(_cursorIndexOfATh));
            _item_1.setBTh(_cursor.getInt(_cursorIndexOfBTh));
            _item_1.setPreseted(_cursor.getInt(_cursorIndexOfPreseted));
            _item_1.setRelax(_cursor.getInt(_cursorIndexOfRelax));
            _item_1.setLengthMinute(_cursor.getInt(_cursorIndexOfLengthMinute));
            _item_1.setStepOrder(_cursor.getInt(_cursorIndexOfStepOrder));
            _item_1.setFinished(_cursor.getInt(_cursorIndexOfFinished));
            _item_1.setPauseTime(_cursor.getInt(_cursorIndexOfPauseTime));
            _item_1.setMuscleType(_cursor.getInt(_cursorIndexOfMuscleType));
            final String _tmpCourseImageCreateTime;
            if (_cursor.isNull(_cursorIndexOfCourseImageCreateTime)) {
              _tmpCourseImageCreateTime = null;
            } else {
              _tmpCourseImageCreateTime = _cursor.getString(_cursorIndexOfCourseImageCreateTime);
            }
            _item_1.setCourseImageCreateTime(_tmpCourseImageCreateTime);
            final String _tmpCourseImageUpdateTime;
            if (_cursor.isNull(_cursorIndexOfCourseImageUpdateTime)) {
              _tmpCourseImageUpdateTime = null;
            } else {
              _tmpCourseImageUpdateTime = _cursor.getString(_cursorIndexOfCourseImageUpdateTime);
            }
            _item_1.setCourseImageUpdateTime(_tmpCourseImageUpdateTime);
            final String _tmpCourseImagenameZh;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameZh)) {
              _tmpCourseImagenameZh = null;
            } else {
              _tmpCourseImagenameZh = _cursor.getString(_cursorIndexOfCourseImagenameZh);
            }
            _item_1.setCourseImagenameZh(_tmpCourseImagenameZh);
            final String _tmpCourseImagenameAd;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameAd)) {
              _tmpCourseImagenameAd = null;
            } else {
              _tmpCourseImagenameAd = _cursor.getString(_cursorIndexOfCourseImagenameAd);
            }
            _item_1.setCourseImagenameAd(_tmpCourseImagenameAd);
            final String _tmpCourseImagenameEn;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameEn)) {
              _tmpCourseImagenameEn = null;
            } else {
              _tmpCourseImagenameEn = _cursor.getString(_cursorIndexOfCourseImagenameEn);
            }
            _item_1.setCourseImagenameEn(_tmpCourseImagenameEn);
            final String _tmpCosUnitId;
            if (_cursor.isNull(_cursorIndexOfCosUnitId)) {
              _tmpCosUnitId = null;
            } else {
              _tmpCosUnitId = _cursor.getString(_cursorIndexOfCosUnitId);
            }
            _item_1.setCosUnitId(_tmpCosUnitId);
            final String _tmpBinDataJson;
            if (_cursor.isNull(_cursorIndexOfBinDataJson)) {
              _tmpBinDataJson = null;
            } else {
              _tmpBinDataJson = _cursor.getString(_cursorIndexOfBinDataJson);
            }
            _item_1.setBinDataJson(_tmpBinDataJson);
            final String _tmpCosUnitCreateTime;
            if (_cursor.isNull(_cursorIndexOfCosUnitCreateTime)) {
              _tmpCosUnitCreateTime = null;
            } else {
              _tmpCosUnitCreateTime = _cursor.getString(_cursorIndexOfCosUnitCreateTime);
            }
            _item_1.setCosUnitCreateTime(_tmpCosUnitCreateTime);
            final String _tmpCosUnitUpdateTime;
            if (_cursor.isNull(_cursorIndexOfCosUnitUpdateTime)) {
              _tmpCosUnitUpdateTime = null;
            } else {
              _tmpCosUnitUpdateTime = _cursor.getString(_cursorIndexOfCosUnitUpdateTime);
            }
            _item_1.setCosUnitUpdateTime(_tmpCosUnitUpdateTime);
            final String _tmpUnitParmId;
            if (_cursor.isNull(_cursorIndexOfUnitParmId)) {
              _tmpUnitParmId = null;
            } else {
              _tmpUnitParmId = _cursor.getString(_cursorIndexOfUnitParmId);
            }
            _item_1.setUnitParmId(_tmpUnitParmId);
            // The stored unitParmList text, or null, is rebuilt into a list by the shared
            // converter.
            final String _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfUnitParmList) ? null : _cursor.getString(_cursorIndexOfUnitParmList);
            _item_1.setUnitParmList(__dbConverter.courseParamRevert(_tmp));
            final String _tmpUnitParmCreateTime;
            if (_cursor.isNull(_cursorIndexOfUnitParmCreateTime)) {
              _tmpUnitParmCreateTime = null;
            } else {
              _tmpUnitParmCreateTime = _cursor.getString(_cursorIndexOfUnitParmCreateTime);
            }
            _item_1.setUnitParmCreateTime(_tmpUnitParmCreateTime);
            final String _tmpUnitParmUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUnitParmUpdateTime)) {
              _tmpUnitParmUpdateTime = null;
            } else {
              _tmpUnitParmUpdateTime = _cursor.getString(_cursorIndexOfUnitParmUpdateTime);
            }
            _item_1.setUnitParmUpdateTime(_tmpUnitParmUpdateTime);
            // Rows are appended in cursor order, which is the INSTR order set in the SQL.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Cursor and pooled statement are freed even if mapping a row throws, which then fails
          // the suspend call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCourses(Continuation<? super List<Course>> $completion) {
    final String _sql = "SELECT * FROM course";
    // No placeholders, so the statement is acquired with zero arguments and nothing is bound
    // before execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's dispatcher without a transaction, like the other reads, and can be cancelled
    // through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based index lookup, as in the other reads; a schema without one of these columns
          // fails the call here.
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseUUID");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfFunctionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeValue");
          final int _cursorIndexOfAZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "aZoom");
          final int _cursorIndexOfBZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "bZoom");
          final int _cursorIndexOfATh = CursorUtil.getColumnIndexOrThrow(_cursor, "aTh");
          final int _cursorIndexOfBTh = CursorUtil.getColumnIndexOrThrow(_cursor, "bTh");
          final int _cursorIndexOfPreseted = CursorUtil.getColumnIndexOrThrow(_cursor, "preseted");
          final int _cursorIndexOfRelax = CursorUtil.getColumnIndexOrThrow(_cursor, "relax");
          final int _cursorIndexOfLengthMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthMinute");
          final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleType");
          final int _cursorIndexOfCourseImageCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageCreateTime");
          final int _cursorIndexOfCourseImageUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUpdateTime");
          final int _cursorIndexOfCourseImagenameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameZh");
          final int _cursorIndexOfCourseImagenameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameAd");
          final int _cursorIndexOfCourseImagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameEn");
          final int _cursorIndexOfCosUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitId");
          final int _cursorIndexOfBinDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "binDataJson");
          final int _cursorIndexOfCosUnitCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitCreateTime");
          final int _cursorIndexOfCosUnitUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitUpdateTime");
          final int _cursorIndexOfUnitParmId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmId");
          final int _cursorIndexOfUnitParmList = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmList");
          final int _cursorIndexOfUnitParmCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmCreateTime");
          final int _cursorIndexOfUnitParmUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmUpdateTime");
          // An empty table yields an empty list sized zero, not null.
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Course _item;
            // A new Course per row, filled column by column below.
            _item = new Course();
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            _item.setCourseUUID(_tmpCourseUUID);
            // Numeric columns are copied with getInt in the same sequence used by bind.
            _item.setCourseId(_cursor.getInt(_cursorIndexOfCourseId));
            _item.setFunctionTypeValue(_cursor.getInt(_cursorIndexOfFunctionTypeValue));
            _item.setAZoom(_cursor.getInt(_cursorIndexOfAZoom));
            _item.setBZoom(_cursor.getInt(_cursorIndexOfBZoom));
            _item.setATh(_cursor.getInt(_cursorIndexOfATh));
            _item.setBTh(_cursor.getInt(_cursorIndexOfBTh));
            _item.setPreseted(_cursor.getInt(_cursorIndexOfPreseted));
            _item.setRelax(_cursor.getInt(_cursorIndexOfRelax));
            _item.setLengthMinute(_cursor.getInt(_cursorIndexOfLengthMinute));
            _item.setStepOrder(_cursor.getInt(_cursorIndexOfStepOrder));
            _item.setFinished(_cursor.getInt(_cursorIndexOfFinished));
            _item.setPauseTime(_cursor.getInt(_cursorIndexOfPauseTime));
            _item.setMuscleType(_cursor.getInt(_cursorIndexOfMuscleType));
            final String _tmpCourseImageCreateTime;
            if (_cursor.isNull(_cursorIndexOfCourseImageCreateTime)) {
              _tmpCourseImageCreateTime = null;
            } else {
              _tmpCourseImageCreateTime = _cursor.getString(_cursorIndexOfCourseImageCreateTime);
            }
            _item.setCourseImageCreateTime(_tmpCourseImageCreateTime);
            final String _tmpCourseImageUpdateTime;
            if (_cursor.isNull(_cursorIndexOfCourseImageUpdateTime)) {
              _tmpCourseImageUpdateTime = null;
            } else {
              _tmpCourseImageUpdateTime = _cursor.getString(_cursorIndexOfCourseImageUpdateTime);
            }
            _item.setCourseImageUpdateTime(_tmpCourseImageUpdateTime);
            final String _tmpCourseImagenameZh;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameZh)) {
              _tmpCourseImagenameZh = null;
            } else {
              _tmpCourseImagenameZh = _cursor.getString(_cursorIndexOfCourseImagenameZh);
            }
            _item.setCourseImagenameZh(_tmpCourseImagenameZh);
            final String _tmpCourseImagenameAd;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameAd)) {
              _tmpCourseImagenameAd = null;
            } else {
              _tmpCourseImagenameAd = _cursor.getString(_cursorIndexOfCourseImagenameAd);
            }
            _item.setCourseImagenameAd(_tmpCourseImagenameAd);
            final String _tmpCourseImagenameEn;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameEn)) {
              _tmpCourseImagenameEn = null;
            } else {
              _tmpCourseImagenameEn = _cursor.getString(_cursorIndexOfCourseImagenameEn);
            }
            _item.setCourseImagenameEn(_tmpCourseImagenameEn);
            final String _tmpCosUnitId;
            if (_cursor.isNull(_cursorIndexOfCosUnitId)) {
              _tmpCosUnitId = null;
            } else {
              _tmpCosUnitId = _cursor.getString(_cursorIndexOfCosUnitId);
            }
            _item.setCosUnitId(_tmpCosUnitId);
            final String _tmpBinDataJson;
            if (_cursor.isNull(_cursorIndexOfBinDataJson)) {
              _tmpBinDataJson = null;
            } else {
              _tmpBinDataJson = _cursor.getString(_cursorIndexOfBinDataJson);
            }
            _item.setBinDataJson(_tmpBinDataJson);
            final String _tmpCosUnitCreateTime;
            if (_cursor.isNull(_cursorIndexOfCosUnitCreateTime)) {
              _tmpCosUnitCreateTime = null;
            } else {
              _tmpCosUnitCreateTime = _cursor.getString(_cursorIndexOfCosUnitCreateTime);
            }
            _item.setCosUnitCreateTime(_tmpCosUnitCreateTime);
            final String _tmpCosUnitUpdateTime;
            if (_cursor.isNull(_cursorIndexOfCosUnitUpdateTime)) {
              _tmpCosUnitUpdateTime = null;
            } else {
              _tmpCosUnitUpdateTime = _cursor.getString(_cursorIndexOfCosUnitUpdateTime);
            }
            _item.setCosUnitUpdateTime(_tmpCosUnitUpdateTime);
            final String _tmpUnitParmId;
            if (_cursor.isNull(_cursorIndexOfUnitParmId)) {
              _tmpUnitParmId = null;
            } else {
              _tmpUnitParmId = _cursor.getString(_cursorIndexOfUnitParmId);
            }
            _item.setUnitParmId(_tmpUnitParmId);
            final String _tmp;
            // unitParmList is restored through courseParamRevert, which receives null for a NULL
            // column.
            _tmp = _cursor.isNull(_cursorIndexOfUnitParmList) ? null : _cursor.getString(_cursorIndexOfUnitParmList);
            _item.setUnitParmList(__dbConverter.courseParamRevert(_tmp));
            final String _tmpUnitParmCreateTime;
            if (_cursor.isNull(_cursorIndexOfUnitParmCreateTime)) {
              _tmpUnitParmCreateTime = null;
            } else {
              _tmpUnitParmCreateTime = _cursor.getString(_cursorIndexOfUnitParmCreateTime);
            }
            _item.setUnitParmCreateTime(_tmpUnitParmCreateTime);
            final String _tmpUnitParmUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUnitParmUpdateTime)) {
              _tmpUnitParmUpdateTime = null;
            } else {
              _tmpUnitParmUpdateTime = _cursor.getString(_cursorIndexOfUnitParmUpdateTime);
            }
            _item.setUnitParmUpdateTime(_tmpUnitParmUpdateTime);
            // Every row is kept; this query applies no filter, so the list holds the whole table.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed and statement returned to the pool in finally, matching the other reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCourseByFunctionTypeID(final int functionTypeValue,
      Continuation<? super List<Course>> $completion) {
    // Plain equality on an integer column; unlike the UUID lookups there is no null case because
    // the argument is a primitive int.
    final String _sql = "SELECT * FROM course WHERE functionTypeValue = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for bindLong at the single placeholder.
    _statement.bindLong(_argIndex, functionTypeValue);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same executor, transaction flag and cancellation path as the other suspend reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per call before any row is read.
          final int _cursorIndexOfCourseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseUUID");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfFunctionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeValue");
          final int _cursorIndexOfAZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "aZoom");
          final int _cursorIndexOfBZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "bZoom");
          final int _cursorIndexOfATh = CursorUtil.getColumnIndexOrThrow(_cursor, "aTh");
          final int _cursorIndexOfBTh = CursorUtil.getColumnIndexOrThrow(_cursor, "bTh");
          final int _cursorIndexOfPreseted = CursorUtil.getColumnIndexOrThrow(_cursor, "preseted");
          final int _cursorIndexOfRelax = CursorUtil.getColumnIndexOrThrow(_cursor, "relax");
          final int _cursorIndexOfLengthMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthMinute");
          final int _cursorIndexOfStepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stepOrder");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfPauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfMuscleType = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleType");
          final int _cursorIndexOfCourseImageCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageCreateTime");
          final int _cursorIndexOfCourseImageUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUpdateTime");
          final int _cursorIndexOfCourseImagenameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameZh");
          final int _cursorIndexOfCourseImagenameAd = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameAd");
          final int _cursorIndexOfCourseImagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagenameEn");
          final int _cursorIndexOfCosUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitId");
          final int _cursorIndexOfBinDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "binDataJson");
          final int _cursorIndexOfCosUnitCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitCreateTime");
          final int _cursorIndexOfCosUnitUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUnitUpdateTime");
          final int _cursorIndexOfUnitParmId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmId");
          final int _cursorIndexOfUnitParmList = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmList");
          final int _cursorIndexOfUnitParmCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmCreateTime");
          final int _cursorIndexOfUnitParmUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitParmUpdateTime");
          // No matching function type gives an empty list, never null.
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Course _item;
            _item = new Course();
            final String _tmpCourseUUID;
            if (_cursor.isNull(_cursorIndexOfCourseUUID)) {
              _tmpCourseUUID = null;
            } else {
              _tmpCourseUUID = _cursor.getString(_cursorIndexOfCourseUUID);
            }
            _item.setCourseUUID(_tmpCourseUUID);
            _item.setCourseId(_cursor.getInt(_cursorIndexOfCourseId));
            // functionTypeValue is read back like the other numeric columns, so every returned
            // Course carries the value that was queried.
            _item.setFunctionTypeValue(_cursor.getInt(_cursorIndexOfFunctionTypeValue));
            _item.setAZoom(_cursor.getInt(_cursorIndexOfAZoom));
            _item.setBZoom(_cursor.getInt(_cursorIndexOfBZoom));
            _item.setATh(_cursor.getInt(_cursorIndexOfATh));
            _item.setBTh(_cursor.getInt(_cursorIndexOfBTh));
            _item.setPreseted(_cursor.getInt(_cursorIndexOfPreseted));
            _item.setRelax(_cursor.getInt(_cursorIndexOfRelax));
            _item.setLengthMinute(_cursor.getInt(_cursorIndexOfLengthMinute));
            _item.setStepOrder(_cursor.getInt(_cursorIndexOfStepOrder));
            _item.setFinished(_cursor.getInt(_cursorIndexOfFinished));
            _item.setPauseTime(_cursor.getInt(_cursorIndexOfPauseTime));
            _item.setMuscleType(_cursor.getInt(_cursorIndexOfMuscleType));
            final String _tmpCourseImageCreateTime;
            if (_cursor.isNull(_cursorIndexOfCourseImageCreateTime)) {
              _tmpCourseImageCreateTime = null;
            } else {
              _tmpCourseImageCreateTime = _cursor.getString(_cursorIndexOfCourseImageCreateTime);
            }
            _item.setCourseImageCreateTime(_tmpCourseImageCreateTime);
            final String _tmpCourseImageUpdateTime;
            if (_cursor.isNull(_cursorIndexOfCourseImageUpdateTime)) {
              _tmpCourseImageUpdateTime = null;
            } else {
              _tmpCourseImageUpdateTime = _cursor.getString(_cursorIndexOfCourseImageUpdateTime);
            }
            _item.setCourseImageUpdateTime(_tmpCourseImageUpdateTime);
            final String _tmpCourseImagenameZh;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameZh)) {
              _tmpCourseImagenameZh = null;
            } else {
              _tmpCourseImagenameZh = _cursor.getString(_cursorIndexOfCourseImagenameZh);
            }
            _item.setCourseImagenameZh(_tmpCourseImagenameZh);
            final String _tmpCourseImagenameAd;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameAd)) {
              _tmpCourseImagenameAd = null;
            } else {
              _tmpCourseImagenameAd = _cursor.getString(_cursorIndexOfCourseImagenameAd);
            }
            _item.setCourseImagenameAd(_tmpCourseImagenameAd);
            final String _tmpCourseImagenameEn;
            if (_cursor.isNull(_cursorIndexOfCourseImagenameEn)) {
              _tmpCourseImagenameEn = null;
            } else {
              _tmpCourseImagenameEn = _cursor.getString(_cursorIndexOfCourseImagenameEn);
            }
            _item.setCourseImagenameEn(_tmpCourseImagenameEn);
            final String _tmpCosUnitId;
            if (_cursor.isNull(_cursorIndexOfCosUnitId)) {
              _tmpCosUnitId = null;
            } else {
              _tmpCosUnitId = _cursor.getString(_cursorIndexOfCosUnitId);
            }
            _item.setCosUnitId(_tmpCosUnitId);
            final String _tmpBinDataJson;
            if (_cursor.isNull(_cursorIndexOfBinDataJson)) {
              _tmpBinDataJson = null;
            } else {
              _tmpBinDataJson = _cursor.getString(_cursorIndexOfBinDataJson);
            }
            _item.setBinDataJson(_tmpBinDataJson);
            final String _tmpCosUnitCreateTime;
            if (_cursor.isNull(_cursorIndexOfCosUnitCreateTime)) {
              _tmpCosUnitCreateTime = null;
            } else {
              _tmpCosUnitCreateTime = _cursor.getString(_cursorIndexOfCosUnitCreateTime);
            }
            _item.setCosUnitCreateTime(_tmpCosUnitCreateTime);
            final String _tmpCosUnitUpdateTime;
            if (_cursor.isNull(_cursorIndexOfCosUnitUpdateTime)) {
              _tmpCosUnitUpdateTime = null;
            } else {
              _tmpCosUnitUpdateTime = _cursor.getString(_cursorIndexOfCosUnitUpdateTime);
            }
            _item.setCosUnitUpdateTime(_tmpCosUnitUpdateTime);
            final String _tmpUnitParmId;
            if (_cursor.isNull(_cursorIndexOfUnitParmId)) {
              _tmpUnitParmId = null;
            } else {
              _tmpUnitParmId = _cursor.getString(_cursorIndexOfUnitParmId);
            }
            _item.setUnitParmId(_tmpUnitParmId);
            final String _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfUnitParmList) ? null : _cursor.getString(_cursorIndexOfUnitParmList);
            // The stored unitParmList text is turned back into a list through the shared
            // converter.
            _item.setUnitParmList(__dbConverter.courseParamRevert(_tmp));
            final String _tmpUnitParmCreateTime;
            if (_cursor.isNull(_cursorIndexOfUnitParmCreateTime)) {
              _tmpUnitParmCreateTime = null;
            } else {
              _tmpUnitParmCreateTime = _cursor.getString(_cursorIndexOfUnitParmCreateTime);
            }
            _item.setUnitParmCreateTime(_tmpUnitParmCreateTime);
            final String _tmpUnitParmUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUnitParmUpdateTime)) {
              _tmpUnitParmUpdateTime = null;
            } else {
              _tmpUnitParmUpdateTime = _cursor.getString(_cursorIndexOfUnitParmUpdateTime);
            }
            _item.setUnitParmUpdateTime(_tmpUnitParmUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor and pooled statement whether mapping finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Room asks this for converter classes that must be supplied when the database is built; the
  // list is empty because the only converter used here is created with new in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
