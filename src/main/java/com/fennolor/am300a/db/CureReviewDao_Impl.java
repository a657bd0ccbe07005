/*
 * Maps CureReview objects to and from rows of the CureReview table in a Room database, and also
 * deletes single rows from the courseimage table. Writes go through adapters and shared statements
 * that the constructor builds once and every later call reuses. Each blocking write wraps its
 * statement in its own transaction, so a failure part way through leaves no partial change. Reads
 * bind one string argument, walk the cursor and copy each of the fifteen columns into a new
 * CureReview, turning SQL NULL into Java null and passing the image list column through the shared
 * Converter. Two reads return LiveData, which the invalidation tracker reruns after committed
 * changes to the cureReview table; the other reads block and return a snapshot.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.am300a.db.converter.Converter;
import com.fennolor.am300a.db.entities.CureReview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Cursors and per-call query objects are local and are released before each blocking method
 * returns. The LiveData queries are the exception: their bound query object lives on inside the
 * callable handed to the invalidation tracker.
 */
public final class CureReviewDao_Impl implements CureReviewDao {
  /**
   * Database used for every statement, transaction and invalidation-tracker lookup in this class;
   * all adapters and shared statements below are tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement shared by both insert overloads; for each row the adapter
   * binds a fresh CureReview into it and runs it.
   */
  private final EntityInsertionAdapter<CureReview> __insertionAdapterOfCureReview;

  /**
   * Deletes by CureReviewUUID only; no other field of the passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter<CureReview> __deletionAdapterOfCureReview;

  /**
   * Rewrites all fifteen columns of the row whose CureReviewUUID equals the object's own; used
   * only by updateReview.
   */
  private final EntityDeletionOrUpdateAdapter<CureReview> __updateAdapterOfCureReview;

  /**
   * Created once here and shared by every bind and every read. It turns the image UUID list into
   * the single string column CourseImageUUIDList and turns that string back into a list.
   */
  private final Converter __converter = new Converter();

  /**
   * Shared statement for deleteUploadReviewCourseImageData. acquire hands out the compiled
   * statement, and a matching release must follow so the next caller can reuse it instead of
   * compiling another.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadReviewCourseImageData;

  /**
   * Shared statement for resetTreatRecordUploadStatus; its SQL has no placeholders, so nothing is
   * bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetTreatRecordUploadStatus;

  /**
   * Only builds the adapter and statement objects. Each one compiles its SQL from createQuery when
   * it is first acquired, so a malformed statement fails on first use rather than here.
   */
  public CureReviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCureReview = new EntityInsertionAdapter<CureReview>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that already holds the same key or another unique value is
        // deleted and the new one is stored in its place, so inserting an existing review
        // overwrites every column instead of failing. The placeholder order fixes bind indexes 1
        // to 15 below. Adding a column means editing this list, both bind methods and every cursor
        // reader together.
        return "INSERT OR REPLACE INTO `CureReview` (`CureReviewUUID`,`patientUUID`,`DevInfo`,`DevSn`,`CourseImageUUIDList`,`CourseTotalLength`,`CreateDate`,`UpdateTime`,`FinishedTime`,`CourseType`,`CourseName`,`Stimulus_A`,`Stimulus_B`,`uploadStatus`,`recordId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CureReview value) {
        // Index 1 is the key column CureReviewUUID. A null key is stored as NULL, and the delete
        // and update adapters, which match with =, can never find such a row afterwards.
        if (value.getCureReviewUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCureReviewUUID());
        }
        if (value.getPatientUUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPatientUUID());
        }
        if (value.getDevInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevInfo());
        }
        if (value.getDevSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevSn());
        }
        final String _tmp;
        // The converter supplies the string stored for the list; whatever it returns for this
        // object, a null result is stored as SQL NULL.
        _tmp = __converter.stringConvert(value.getCourseImageUUIDList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // CourseTotalLength is a primitive int, so it cannot be null and is bound directly,
        // widened to long.
        stmt.bindLong(6, value.getCourseTotalLength());
        if (value.getCreateDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateDate());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdateTime());
        }
        if (value.getFinishedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFinishedTime());
        }
        if (value.getCourseType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCourseType());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCourseName());
        }
        // Stimulus_A is nullable, so SQL NULL is kept apart from zero; a non-null value is unboxed
        // and stored as a long.
        if (value.getStimulus_A() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStimulus_A());
        }
        if (value.getStimulus_B() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStimulus_B());
        }
        // uploadStatus is a primitive int and always gets a number. The reads below select on its
        // values 0 and 1, and the reset moves 2 back to 0.
        stmt.bindLong(14, value.getUploadStatus());
        // recordId is the column getReviewByRecordId searches; a null here is stored as NULL,
        // which that lookup can never match.
        if (value.getRecordId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecordId());
        }
      }
    };
    this.__deletionAdapterOfCureReview = new EntityDeletionOrUpdateAdapter<CureReview>(__db) {
      @Override
      public String createQuery() {
        // Matches on CureReviewUUID alone. An object whose UUID is null binds NULL, and because
        // NULL = NULL is not true in SQL, such a delete removes no rows.
        return "DELETE FROM `CureReview` WHERE `CureReviewUUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CureReview value) {
        // This statement has a single placeholder, so only the UUID is bound.
        if (value.getCureReviewUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCureReviewUUID());
        }
      }
    };
    this.__updateAdapterOfCureReview = new EntityDeletionOrUpdateAdapter<CureReview>(__db) {
      @Override
      public String createQuery() {
        // The SET list mirrors the insert column order, and the WHERE placeholder is index 16. OR
        // ABORT makes a constraint violation throw, so the caller's transaction is never marked
        // successful and is rolled back.
        return "UPDATE OR ABORT `CureReview` SET `CureReviewUUID` = ?,`patientUUID` = ?,`DevInfo` = ?,`DevSn` = ?,`CourseImageUUIDList` = ?,`CourseTotalLength` = ?,`CreateDate` = ?,`UpdateTime` = ?,`FinishedTime` = ?,`CourseType` = ?,`CourseName` = ?,`Stimulus_A` = ?,`Stimulus_B` = ?,`uploadStatus` = ?,`recordId` = ? WHERE `CureReviewUUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CureReview value) {
        // Indexes 1 to 15 are bound exactly as in the insert adapter; a change to one binder must
        // be copied to the other, or updates and inserts will store different layouts.
        if (value.getCureReviewUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCureReviewUUID());
        }
        if (value.getPatientUUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPatientUUID());
        }
        if (value.getDevInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevInfo());
        }
        if (value.getDevSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevSn());
        }
        final String _tmp;
        // Same converter call as the insert, so both statements store the image list in one
        // format.
        _tmp = __converter.stringConvert(value.getCourseImageUUIDList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getCourseTotalLength());
        if (value.getCreateDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateDate());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdateTime());
        }
        if (value.getFinishedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFinishedTime());
        }
        if (value.getCourseType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCourseType());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCourseName());
        }
        if (value.getStimulus_A() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStimulus_A());
        }
        if (value.getStimulus_B() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStimulus_B());
        }
        // uploadStatus is always written, so an update can move a row between the status values
        // that getNotUploadReviewByPUUID and getUploadReviewData select.
        stmt.bindLong(14, value.getUploadStatus());
        if (value.getRecordId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecordId());
        }
        // Index 16 is the WHERE key and comes from the same getter as index 1, so the key column
        // is written with the value it is matched on and can never change here. Example: a review
        // with UUID u updates the row where CureReviewUUID = u and sets CureReviewUUID to u again;
        // a null UUID matches no row.
        if (value.getCureReviewUUID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCureReviewUUID());
        }
      }
    };
    this.__preparedStmtOfDeleteUploadReviewCourseImageData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets the courseimage table, not CureReview, so the LiveData queries in this class,
        // which observe only cureReview, are not rerun when it deletes.
        final String _query = "delete from courseimage where CourseImageUUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetTreatRecordUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row with uploadStatus 2 back to 0, for all patients at once, which makes
        // those rows visible again to getNotUploadReviewByPUUID; rows holding 0 or 1 are
        // untouched.
        final String _query = "update CureReview set uploadStatus = 0 where uploadStatus = 2";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<CureReview> cureReviews) {
    // Room check that rejects this blocking call when made from inside a suspending (coroutine)
    // transaction context; it comes first so the check fails before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the insert lets endTransaction in the finally block decide
    // between commit and rollback, based only on whether setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      // Each element is bound through the insertion adapter and run in list order as INSERT OR
      // REPLACE, so if two elements share a key, the later one is what remains stored.
      __insertionAdapterOfCureReview.insert(cureReviews);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so no transaction is left open. If this call is nested
      // inside a caller's transaction, a failure here also marks the outer transaction as failed.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CureReview cureReview) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCureReview.insert(cureReview);
      // Reached only if the insert did not throw; without it endTransaction would roll the row
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReview(CureReview... cameraReviews) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element runs the same compiled DELETE in turn; if one throws, the rows already
      // deleted in this call are restored by the rollback.
      __deletionAdapterOfCureReview.handleMultiple(cameraReviews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReview(CureReview cureReview) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws out of handle, skipping
      // setTransactionSuccessful so the row keeps its previous values.
      __updateAdapterOfCureReview.handle(cureReview);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUploadReviewCourseImageData(String courseImageUUID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it returns to the shared slot whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadReviewCourseImageData.acquire();
    int _argIndex = 1;
    // A null UUID is bound as NULL, and CourseImageUUID = NULL is never true, so the call deletes
    // nothing and returns 0.
    if (courseImageUUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseImageUUID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this statement changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside the try still runs the finally block, so the transaction is committed and
      // the statement released before the caller receives the count.
      return _result;
    } finally {
      __db.endTransaction();
      // Until release, a second acquire gets a newly compiled statement instead of this shared
      // one, so skipping release loses reuse.
      __preparedStmtOfDeleteUploadReviewCourseImageData.release(_stmt);
    }
  }

  @Override
  public void resetTreatRecordUploadStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetTreatRecordUploadStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction commits the reset, after which the invalidation tracker reruns the
      // LiveData queries on cureReview.
      __db.endTransaction();
      __preparedStmtOfResetTreatRecordUploadStatus.release(_stmt);
    }
  }

  @Override
  public List<CureReview> getExportCureReviewList(String patientUUID) {
    final String _sql = "SELECT * FROM cureReview where patientUUID = ?";
    // Takes a query object sized for one argument from Room's shared pool; release in the finally
    // block returns it to that pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUUID);
    }
    // Same guard as the writes; reads run without an explicit transaction, so the check precedes
    // only the query.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copy, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the SELECT * column order does
      // not matter; a missing column throws instead of filling the wrong field.
      final int _cursorIndexOfCureReviewUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CureReviewUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUUID");
      final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DevInfo");
      final int _cursorIndexOfDevSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DevSn");
      final int _cursorIndexOfCourseImageUUIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUIDList");
      final int _cursorIndexOfCourseTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseTotalLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishedTime");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfStimulusA = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_A");
      final int _cursorIndexOfStimulusB = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_B");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // getCount sizes the list to the row count up front, so adding items never regrows it.
      final List<CureReview> _result = new ArrayList<CureReview>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and an empty
      // result leaves the list empty.
      while(_cursor.moveToNext()) {
        final CureReview _item;
        final String _tmpCureReviewUUID;
        if (_cursor.isNull(_cursorIndexOfCureReviewUUID)) {
          _tmpCureReviewUUID = null;
        } else {
          _tmpCureReviewUUID = _cursor.getString(_cursorIndexOfCureReviewUUID);
        }
        // The UUID is read before the object exists; all fields are set through setters, so the
        // order of these blocks does not change the result.
        _item = new CureReview();
        _item.setCureReviewUUID(_tmpCureReviewUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _item.setPatientUUID(_tmpPatientUUID);
        final String _tmpDevInfo;
        if (_cursor.isNull(_cursorIndexOfDevInfo)) {
          _tmpDevInfo = null;
        } else {
          _tmpDevInfo = _cursor.getString(_cursorIndexOfDevInfo);
        }
        _item.setDevInfo(_tmpDevInfo);
        final String _tmpDevSn;
        if (_cursor.isNull(_cursorIndexOfDevSn)) {
          _tmpDevSn = null;
        } else {
          _tmpDevSn = _cursor.getString(_cursorIndexOfDevSn);
        }
        _item.setDevSn(_tmpDevSn);
        // The image list is stored as one string column; it is read as a possibly null string and
        // handed to the converter, whose result is stored on the object as is, null included.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseImageUUIDList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseImageUUIDList);
        }
        final List<String> _tmpCourseImageUUIDList;
        _tmpCourseImageUUIDList = __converter.stringRevert(_tmp);
        _item.setCourseImageUUIDList(_tmpCourseImageUUIDList);
        final int _tmpCourseTotalLength;
        // CourseTotalLength and uploadStatus are read with getInt without an isNull check because
        // the entity fields are primitive ints.
        _tmpCourseTotalLength = _cursor.getInt(_cursorIndexOfCourseTotalLength);
        _item.setCourseTotalLength(_tmpCourseTotalLength);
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
        final String _tmpFinishedTime;
        if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
          _tmpFinishedTime = null;
        } else {
          _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
        }
        _item.setFinishedTime(_tmpFinishedTime);
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        _item.setCourseType(_tmpCourseType);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        // Stimulus_A is an Integer, so a NULL column stays null instead of becoming 0, matching
        // how the insert stores a null value.
        final Integer _tmpStimulus_A;
        if (_cursor.isNull(_cursorIndexOfStimulusA)) {
          _tmpStimulus_A = null;
        } else {
          _tmpStimulus_A = _cursor.getInt(_cursorIndexOfStimulusA);
        }
        _item.setStimulus_A(_tmpStimulus_A);
        final Integer _tmpStimulus_B;
        if (_cursor.isNull(_cursorIndexOfStimulusB)) {
          _tmpStimulus_B = null;
        } else {
          _tmpStimulus_B = _cursor.getInt(_cursorIndexOfStimulusB);
        }
        _item.setStimulus_B(_tmpStimulus_B);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        // Each row gets its own CureReview, so callers may change the returned objects without
        // affecting one another.
        _result.add(_item);
      }
      // Never null; the list is empty when no row has this patientUUID.
      return _result;
    } finally {
      // Closing the cursor and releasing the query object happen even when a column lookup or
      // converter call throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CureReview>> getCureReviewsByPUUID(String puuid) {
    // Newest-first by UpdateTime; SQLite matches updateTime and cureReview to UpdateTime and
    // CureReview because identifiers are case-insensitive.
    final String _sql = "select * from cureReview where patientUUID = ? order by updateTime desc";
    // The bound query object is kept by the callable below and reused on every rerun, so this
    // method does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (puuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, puuid);
    }
    // Observes only the cureReview table; false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cureReview"}, false, new Callable<List<CureReview>>() {
      @Override
      public List<CureReview> call() throws Exception {
        // Runs on Room's query executor rather than the caller's thread, so the blocking read does
        // not happen where getCureReviewsByPUUID was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCureReviewUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CureReviewUUID");
          final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUUID");
          final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DevInfo");
          final int _cursorIndexOfDevSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DevSn");
          final int _cursorIndexOfCourseImageUUIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUIDList");
          final int _cursorIndexOfCourseTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseTotalLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishedTime");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
          final int _cursorIndexOfStimulusA = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_A");
          final int _cursorIndexOfStimulusB = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_B");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          // A new list is built on every run, so observers never see a list that a later run
          // changes.
          final List<CureReview> _result = new ArrayList<CureReview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CureReview _item;
            final String _tmpCureReviewUUID;
            if (_cursor.isNull(_cursorIndexOfCureReviewUUID)) {
              _tmpCureReviewUUID = null;
            } else {
              _tmpCureReviewUUID = _cursor.getString(_cursorIndexOfCureReviewUUID);
            }
            _item = new CureReview();
            _item.setCureReviewUUID(_tmpCureReviewUUID);
            final String _tmpPatientUUID;
            if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
              _tmpPatientUUID = null;
            } else {
              _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
            }
            _item.setPatientUUID(_tmpPatientUUID);
            final String _tmpDevInfo;
            if (_cursor.isNull(_cursorIndexOfDevInfo)) {
              _tmpDevInfo = null;
            } else {
              _tmpDevInfo = _cursor.getString(_cursorIndexOfDevInfo);
            }
            _item.setDevInfo(_tmpDevInfo);
            final String _tmpDevSn;
            if (_cursor.isNull(_cursorIndexOfDevSn)) {
              _tmpDevSn = null;
            } else {
              _tmpDevSn = _cursor.getString(_cursorIndexOfDevSn);
            }
            _item.setDevSn(_tmpDevSn);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCourseImageUUIDList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCourseImageUUIDList);
            }
            final List<String> _tmpCourseImageUUIDList;
            _tmpCourseImageUUIDList = __converter.stringRevert(_tmp);
            _item.setCourseImageUUIDList(_tmpCourseImageUUIDList);
            final int _tmpCourseTotalLength;
            _tmpCourseTotalLength = _cursor.getInt(_cursorIndexOfCourseTotalLength);
            _item.setCourseTotalLength(_tmpCourseTotalLength);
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
            final String _tmpFinishedTime;
            if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
              _tmpFinishedTime = null;
            } else {
              _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
            }
            _item.setFinishedTime(_tmpFinishedTime);
            final String _tmpCourseType;
            if (_cursor.isNull(_cursorIndexOfCourseType)) {
              _tmpCourseType = null;
            } else {
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            }
            _item.setCourseType(_tmpCourseType);
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            _item.setCourseName(_tmpCourseName);
            final Integer _tmpStimulus_A;
            if (_cursor.isNull(_cursorIndexOfStimulusA)) {
              _tmpStimulus_A = null;
            } else {
              _tmpStimulus_A = _cursor.getInt(_cursorIndexOfStimulusA);
            }
            _item.setStimulus_A(_tmpStimulus_A);
            final Integer _tmpStimulus_B;
            if (_cursor.isNull(_cursorIndexOfStimulusB)) {
              _tmpStimulus_B = null;
            } else {
              _tmpStimulus_B = _cursor.getInt(_cursorIndexOfStimulusB);
            }
            _item.setStimulus_B(_tmpStimulus_B);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            _item.setRecordId(_tmpRecordId);
            _result.add(_item);
          }
          // The list handed back becomes the LiveData's next value.
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object must survive for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object goes back to the pool only when the callable is finalized, which
        // cannot happen before the LiveData holding the callable becomes unreachable.
        _statement.release();
      }
    });
  }

  @Override
  public List<CureReview> getCureReviewsByPUUID2(String puuid) {
    final String _sql = "select * from cureReview where patientUUID = ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (puuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, puuid);
    }
    // Like every blocking read here, this rejects a call from inside a suspending transaction
    // before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCureReviewUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CureReviewUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUUID");
      final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DevInfo");
      final int _cursorIndexOfDevSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DevSn");
      final int _cursorIndexOfCourseImageUUIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUIDList");
      final int _cursorIndexOfCourseTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseTotalLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishedTime");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfStimulusA = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_A");
      final int _cursorIndexOfStimulusB = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_B");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // Empty when the patient has no reviews or puuid is null; the method never returns null.
      final List<CureReview> _result = new ArrayList<CureReview>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CureReview _item;
        final String _tmpCureReviewUUID;
        if (_cursor.isNull(_cursorIndexOfCureReviewUUID)) {
          _tmpCureReviewUUID = null;
        } else {
          _tmpCureReviewUUID = _cursor.getString(_cursorIndexOfCureReviewUUID);
        }
        _item = new CureReview();
        _item.setCureReviewUUID(_tmpCureReviewUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _item.setPatientUUID(_tmpPatientUUID);
        final String _tmpDevInfo;
        if (_cursor.isNull(_cursorIndexOfDevInfo)) {
          _tmpDevInfo = null;
        } else {
          _tmpDevInfo = _cursor.getString(_cursorIndexOfDevInfo);
        }
        _item.setDevInfo(_tmpDevInfo);
        final String _tmpDevSn;
        if (_cursor.isNull(_cursorIndexOfDevSn)) {
          _tmpDevSn = null;
        } else {
          _tmpDevSn = _cursor.getString(_cursorIndexOfDevSn);
        }
        _item.setDevSn(_tmpDevSn);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseImageUUIDList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseImageUUIDList);
        }
        final List<String> _tmpCourseImageUUIDList;
        _tmpCourseImageUUIDList = __converter.stringRevert(_tmp);
        _item.setCourseImageUUIDList(_tmpCourseImageUUIDList);
        final int _tmpCourseTotalLength;
        _tmpCourseTotalLength = _cursor.getInt(_cursorIndexOfCourseTotalLength);
        _item.setCourseTotalLength(_tmpCourseTotalLength);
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
        final String _tmpFinishedTime;
        if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
          _tmpFinishedTime = null;
        } else {
          _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
        }
        _item.setFinishedTime(_tmpFinishedTime);
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        _item.setCourseType(_tmpCourseType);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        final Integer _tmpStimulus_A;
        if (_cursor.isNull(_cursorIndexOfStimulusA)) {
          _tmpStimulus_A = null;
        } else {
          _tmpStimulus_A = _cursor.getInt(_cursorIndexOfStimulusA);
        }
        _item.setStimulus_A(_tmpStimulus_A);
        final Integer _tmpStimulus_B;
        if (_cursor.isNull(_cursorIndexOfStimulusB)) {
          _tmpStimulus_B = null;
        } else {
          _tmpStimulus_B = _cursor.getInt(_cursorIndexOfStimulusB);
        }
        _item.setStimulus_B(_tmpStimulus_B);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        _result.add(_item);
      }
      // The list is in the order the query produced, newest UpdateTime first.
      return _result;
    } finally {
      _cursor.close();
      // Released here, unlike in the LiveData form, because this query object is used only once.
      _statement.release();
    }
  }

  @Override
  public CureReview getCureReviewByCUUID(String cuuid) {
    final String _sql = "select * from cureReview where cureReviewUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cuuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cuuid);
    }
    __db.assertNotSuspendingTransaction();
    // A null cuuid binds NULL, matches no row, and so ends in a null result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCureReviewUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CureReviewUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUUID");
      final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DevInfo");
      final int _cursorIndexOfDevSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DevSn");
      final int _cursorIndexOfCourseImageUUIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUIDList");
      final int _cursorIndexOfCourseTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseTotalLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishedTime");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfStimulusA = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_A");
      final int _cursorIndexOfStimulusB = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_B");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final CureReview _result;
      // moveToFirst is false for an empty result, which leads to null; if several rows matched,
      // only the first is read.
      if(_cursor.moveToFirst()) {
        _result = new CureReview();
        final String _tmpCureReviewUUID;
        if (_cursor.isNull(_cursorIndexOfCureReviewUUID)) {
          _tmpCureReviewUUID = null;
        } else {
          _tmpCureReviewUUID = _cursor.getString(_cursorIndexOfCureReviewUUID);
        }
        _result.setCureReviewUUID(_tmpCureReviewUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _result.setPatientUUID(_tmpPatientUUID);
        final String _tmpDevInfo;
        if (_cursor.isNull(_cursorIndexOfDevInfo)) {
          _tmpDevInfo = null;
        } else {
          _tmpDevInfo = _cursor.getString(_cursorIndexOfDevInfo);
        }
        _result.setDevInfo(_tmpDevInfo);
        final String _tmpDevSn;
        if (_cursor.isNull(_cursorIndexOfDevSn)) {
          _tmpDevSn = null;
        } else {
          _tmpDevSn = _cursor.getString(_cursorIndexOfDevSn);
        }
        _result.setDevSn(_tmpDevSn);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseImageUUIDList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseImageUUIDList);
        }
        final List<String> _tmpCourseImageUUIDList;
        _tmpCourseImageUUIDList = __converter.stringRevert(_tmp);
        _result.setCourseImageUUIDList(_tmpCourseImageUUIDList);
        final int _tmpCourseTotalLength;
        _tmpCourseTotalLength = _cursor.getInt(_cursorIndexOfCourseTotalLength);
        _result.setCourseTotalLength(_tmpCourseTotalLength);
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
        final String _tmpFinishedTime;
        if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
          _tmpFinishedTime = null;
        } else {
          _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
        }
        _result.setFinishedTime(_tmpFinishedTime);
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        _result.setCourseType(_tmpCourseType);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _result.setCourseName(_tmpCourseName);
        final Integer _tmpStimulus_A;
        if (_cursor.isNull(_cursorIndexOfStimulusA)) {
          _tmpStimulus_A = null;
        } else {
          _tmpStimulus_A = _cursor.getInt(_cursorIndexOfStimulusA);
        }
        _result.setStimulus_A(_tmpStimulus_A);
        final Integer _tmpStimulus_B;
        if (_cursor.isNull(_cursorIndexOfStimulusB)) {
          _tmpStimulus_B = null;
        } else {
          _tmpStimulus_B = _cursor.getInt(_cursorIndexOfStimulusB);
        }
        _result.setStimulus_B(_tmpStimulus_B);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
      } else {
        // Null, not an empty object, marks a missing review.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object returns to the pool on both the found and the not-found path.
      _statement.release();
    }
  }

  @Override
  public LiveData<CureReview> getCureReviewByCUUID2(String cuuid) {
    final String _sql = "select * from cureReview where cureReviewUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cuuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cuuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"cureReview"}, false, new Callable<CureReview>() {
      @Override
      public CureReview call() throws Exception {
        // Each rerun reopens a cursor on the same bound query object kept by the callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCureReviewUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CureReviewUUID");
          final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUUID");
          final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DevInfo");
          final int _cursorIndexOfDevSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DevSn");
          final int _cursorIndexOfCourseImageUUIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUIDList");
          final int _cursorIndexOfCourseTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseTotalLength");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishedTime");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
          final int _cursorIndexOfStimulusA = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_A");
          final int _cursorIndexOfStimulusB = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_B");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final CureReview _result;
          // An empty result on a rerun makes the LiveData's next value null, so an observer sees a
          // deleted review disappear.
          if(_cursor.moveToFirst()) {
            _result = new CureReview();
            final String _tmpCureReviewUUID;
            if (_cursor.isNull(_cursorIndexOfCureReviewUUID)) {
              _tmpCureReviewUUID = null;
            } else {
              _tmpCureReviewUUID = _cursor.getString(_cursorIndexOfCureReviewUUID);
            }
            _result.setCureReviewUUID(_tmpCureReviewUUID);
            final String _tmpPatientUUID;
            if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
              _tmpPatientUUID = null;
            } else {
              _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
            }
            _result.setPatientUUID(_tmpPatientUUID);
            final String _tmpDevInfo;
            if (_cursor.isNull(_cursorIndexOfDevInfo)) {
              _tmpDevInfo = null;
            } else {
              _tmpDevInfo = _cursor.getString(_cursorIndexOfDevInfo);
            }
            _result.setDevInfo(_tmpDevInfo);
            final String _tmpDevSn;
            if (_cursor.isNull(_cursorIndexOfDevSn)) {
              _tmpDevSn = null;
            } else {
              _tmpDevSn = _cursor.getString(_cursorIndexOfDevSn);
            }
            _result.setDevSn(_tmpDevSn);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCourseImageUUIDList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCourseImageUUIDList);
            }
            final List<String> _tmpCourseImageUUIDList;
            _tmpCourseImageUUIDList = __converter.stringRevert(_tmp);
            _result.setCourseImageUUIDList(_tmpCourseImageUUIDList);
            final int _tmpCourseTotalLength;
            _tmpCourseTotalLength = _cursor.getInt(_cursorIndexOfCourseTotalLength);
            _result.setCourseTotalLength(_tmpCourseTotalLength);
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
            final String _tmpFinishedTime;
            if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
              _tmpFinishedTime = null;
            } else {
              _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
            }
            _result.setFinishedTime(_tmpFinishedTime);
            final String _tmpCourseType;
            if (_cursor.isNull(_cursorIndexOfCourseType)) {
              _tmpCourseType = null;
            } else {
              _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            }
            _result.setCourseType(_tmpCourseType);
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            _result.setCourseName(_tmpCourseName);
            final Integer _tmpStimulus_A;
            if (_cursor.isNull(_cursorIndexOfStimulusA)) {
              _tmpStimulus_A = null;
            } else {
              _tmpStimulus_A = _cursor.getInt(_cursorIndexOfStimulusA);
            }
            _result.setStimulus_A(_tmpStimulus_A);
            final Integer _tmpStimulus_B;
            if (_cursor.isNull(_cursorIndexOfStimulusB)) {
              _tmpStimulus_B = null;
            } else {
              _tmpStimulus_B = _cursor.getInt(_cursorIndexOfStimulusB);
            }
            _result.setStimulus_B(_tmpStimulus_B);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _result.setUploadStatus(_tmpUploadStatus);
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            _result.setRecordId(_tmpRecordId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object is kept for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getCureReviewsByPUUID, the pooled query object is returned only when this callable
        // is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public CureReview getReviewByRecordId(String recordId) {
    final String _sql = "select * from cureReview where recordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking read; the cursor is closed and the query object released in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCureReviewUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CureReviewUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUUID");
      final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DevInfo");
      final int _cursorIndexOfDevSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DevSn");
      final int _cursorIndexOfCourseImageUUIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUIDList");
      final int _cursorIndexOfCourseTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseTotalLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishedTime");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfStimulusA = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_A");
      final int _cursorIndexOfStimulusB = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_B");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final CureReview _result;
      // Only the first matching row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new CureReview();
        final String _tmpCureReviewUUID;
        if (_cursor.isNull(_cursorIndexOfCureReviewUUID)) {
          _tmpCureReviewUUID = null;
        } else {
          _tmpCureReviewUUID = _cursor.getString(_cursorIndexOfCureReviewUUID);
        }
        _result.setCureReviewUUID(_tmpCureReviewUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _result.setPatientUUID(_tmpPatientUUID);
        final String _tmpDevInfo;
        if (_cursor.isNull(_cursorIndexOfDevInfo)) {
          _tmpDevInfo = null;
        } else {
          _tmpDevInfo = _cursor.getString(_cursorIndexOfDevInfo);
        }
        _result.setDevInfo(_tmpDevInfo);
        final String _tmpDevSn;
        if (_cursor.isNull(_cursorIndexOfDevSn)) {
          _tmpDevSn = null;
        } else {
          _tmpDevSn = _cursor.getString(_cursorIndexOfDevSn);
        }
        _result.setDevSn(_tmpDevSn);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseImageUUIDList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseImageUUIDList);
        }
        final List<String> _tmpCourseImageUUIDList;
        _tmpCourseImageUUIDList = __converter.stringRevert(_tmp);
        _result.setCourseImageUUIDList(_tmpCourseImageUUIDList);
        final int _tmpCourseTotalLength;
        _tmpCourseTotalLength = _cursor.getInt(_cursorIndexOfCourseTotalLength);
        _result.setCourseTotalLength(_tmpCourseTotalLength);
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
        final String _tmpFinishedTime;
        if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
          _tmpFinishedTime = null;
        } else {
          _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
        }
        _result.setFinishedTime(_tmpFinishedTime);
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        _result.setCourseType(_tmpCourseType);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _result.setCourseName(_tmpCourseName);
        final Integer _tmpStimulus_A;
        if (_cursor.isNull(_cursorIndexOfStimulusA)) {
          _tmpStimulus_A = null;
        } else {
          _tmpStimulus_A = _cursor.getInt(_cursorIndexOfStimulusA);
        }
        _result.setStimulus_A(_tmpStimulus_A);
        final Integer _tmpStimulus_B;
        if (_cursor.isNull(_cursorIndexOfStimulusB)) {
          _tmpStimulus_B = null;
        } else {
          _tmpStimulus_B = _cursor.getInt(_cursorIndexOfStimulusB);
        }
        _result.setStimulus_B(_tmpStimulus_B);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
      } else {
        _result = null;
      }
      // Null when no row carries this recordId.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CureReview> getNotUploadReviewByPUUID(String patientUUID) {
    // curereview names the same table as CureReview because SQLite table names are
    // case-insensitive; there is no ORDER BY, so row order is not fixed.
    final String _sql = "select * from curereview where patientUUID = ? and uploadStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCureReviewUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CureReviewUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUUID");
      final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DevInfo");
      final int _cursorIndexOfDevSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DevSn");
      final int _cursorIndexOfCourseImageUUIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUIDList");
      final int _cursorIndexOfCourseTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseTotalLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishedTime");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfStimulusA = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_A");
      final int _cursorIndexOfStimulusB = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_B");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // Empty, not null, when the patient has no rows at status 0.
      final List<CureReview> _result = new ArrayList<CureReview>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CureReview _item;
        final String _tmpCureReviewUUID;
        if (_cursor.isNull(_cursorIndexOfCureReviewUUID)) {
          _tmpCureReviewUUID = null;
        } else {
          _tmpCureReviewUUID = _cursor.getString(_cursorIndexOfCureReviewUUID);
        }
        _item = new CureReview();
        _item.setCureReviewUUID(_tmpCureReviewUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _item.setPatientUUID(_tmpPatientUUID);
        final String _tmpDevInfo;
        if (_cursor.isNull(_cursorIndexOfDevInfo)) {
          _tmpDevInfo = null;
        } else {
          _tmpDevInfo = _cursor.getString(_cursorIndexOfDevInfo);
        }
        _item.setDevInfo(_tmpDevInfo);
        final String _tmpDevSn;
        if (_cursor.isNull(_cursorIndexOfDevSn)) {
          _tmpDevSn = null;
        } else {
          _tmpDevSn = _cursor.getString(_cursorIndexOfDevSn);
        }
        _item.setDevSn(_tmpDevSn);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseImageUUIDList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseImageUUIDList);
        }
        final List<String> _tmpCourseImageUUIDList;
        _tmpCourseImageUUIDList = __converter.stringRevert(_tmp);
        _item.setCourseImageUUIDList(_tmpCourseImageUUIDList);
        final int _tmpCourseTotalLength;
        _tmpCourseTotalLength = _cursor.getInt(_cursorIndexOfCourseTotalLength);
        _item.setCourseTotalLength(_tmpCourseTotalLength);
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
        final String _tmpFinishedTime;
        if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
          _tmpFinishedTime = null;
        } else {
          _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
        }
        _item.setFinishedTime(_tmpFinishedTime);
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        _item.setCourseType(_tmpCourseType);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        final Integer _tmpStimulus_A;
        if (_cursor.isNull(_cursorIndexOfStimulusA)) {
          _tmpStimulus_A = null;
        } else {
          _tmpStimulus_A = _cursor.getInt(_cursorIndexOfStimulusA);
        }
        _item.setStimulus_A(_tmpStimulus_A);
        final Integer _tmpStimulus_B;
        if (_cursor.isNull(_cursorIndexOfStimulusB)) {
          _tmpStimulus_B = null;
        } else {
          _tmpStimulus_B = _cursor.getInt(_cursorIndexOfStimulusB);
        }
        _item.setStimulus_B(_tmpStimulus_B);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        _result.add(_item);
      }
      // Each returned review carries uploadStatus 0, as the WHERE clause requires.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CureReview> getUploadReviewData(String patientUUID) {
    final String _sql = "select * from curereview where patientUUID = ? and uploadStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCureReviewUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "CureReviewUUID");
      final int _cursorIndexOfPatientUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUUID");
      final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DevInfo");
      final int _cursorIndexOfDevSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DevSn");
      final int _cursorIndexOfCourseImageUUIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseImageUUIDList");
      final int _cursorIndexOfCourseTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseTotalLength");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "FinishedTime");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseType");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseName");
      final int _cursorIndexOfStimulusA = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_A");
      final int _cursorIndexOfStimulusB = CursorUtil.getColumnIndexOrThrow(_cursor, "Stimulus_B");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // Empty, not null, when no row for this patient has status 1 or the argument is null.
      final List<CureReview> _result = new ArrayList<CureReview>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CureReview _item;
        final String _tmpCureReviewUUID;
        if (_cursor.isNull(_cursorIndexOfCureReviewUUID)) {
          _tmpCureReviewUUID = null;
        } else {
          _tmpCureReviewUUID = _cursor.getString(_cursorIndexOfCureReviewUUID);
        }
        _item = new CureReview();
        _item.setCureReviewUUID(_tmpCureReviewUUID);
        final String _tmpPatientUUID;
        if (_cursor.isNull(_cursorIndexOfPatientUUID)) {
          _tmpPatientUUID = null;
        } else {
          _tmpPatientUUID = _cursor.getString(_cursorIndexOfPatientUUID);
        }
        _item.setPatientUUID(_tmpPatientUUID);
        final String _tmpDevInfo;
        if (_cursor.isNull(_cursorIndexOfDevInfo)) {
          _tmpDevInfo = null;
        } else {
          _tmpDevInfo = _cursor.getString(_cursorIndexOfDevInfo);
        }
        _item.setDevInfo(_tmpDevInfo);
        final String _tmpDevSn;
        if (_cursor.isNull(_cursorIndexOfDevSn)) {
          _tmpDevSn = null;
        } else {
          _tmpDevSn = _cursor.getString(_cursorIndexOfDevSn);
        }
        _item.setDevSn(_tmpDevSn);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseImageUUIDList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseImageUUIDList);
        }
        final List<String> _tmpCourseImageUUIDList;
        _tmpCourseImageUUIDList = __converter.stringRevert(_tmp);
        _item.setCourseImageUUIDList(_tmpCourseImageUUIDList);
        final int _tmpCourseTotalLength;
        _tmpCourseTotalLength = _cursor.getInt(_cursorIndexOfCourseTotalLength);
        _item.setCourseTotalLength(_tmpCourseTotalLength);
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
        final String _tmpFinishedTime;
        if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
          _tmpFinishedTime = null;
        } else {
          _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
        }
        _item.setFinishedTime(_tmpFinishedTime);
        final String _tmpCourseType;
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _tmpCourseType = null;
        } else {
          _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
        }
        _item.setCourseType(_tmpCourseType);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        final Integer _tmpStimulus_A;
        if (_cursor.isNull(_cursorIndexOfStimulusA)) {
          _tmpStimulus_A = null;
        } else {
          _tmpStimulus_A = _cursor.getInt(_cursorIndexOfStimulusA);
        }
        _item.setStimulus_A(_tmpStimulus_A);
        final Integer _tmpStimulus_B;
        if (_cursor.isNull(_cursorIndexOfStimulusB)) {
          _tmpStimulus_B = null;
        } else {
          _tmpStimulus_B = _cursor.getInt(_cursorIndexOfStimulusB);
        }
        _item.setStimulus_B(_tmpStimulus_B);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released on every path, including when a column lookup throws.
      _statement.release();
    }
  }

  /**
   * Lists converter classes whose instances must be handed to the database builder. It is empty,
   * and the one converter used here is created by this class itself with new Converter().
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
