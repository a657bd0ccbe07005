/*
 * Stores and reads prescription records in two SQLite tables, `prescription` and
 * `prescription_original`, through a Room database. The constructor builds the insert, update and
 * reset statements once, and the write methods reuse them, each inside its own transaction so that
 * a failure leaves the table unchanged. Each read method binds one argument, runs a cursor, copies
 * the columns into a new entity, and always closes the cursor and releases the query in a finally
 * block. List-valued fields pass through two converters: they become one text column on write and
 * are turned back into lists on read. The list delete runs as a suspending call through
 * CoroutinesRoom, while every other method blocks the calling thread.
 */
package com.fennolor.am300.data.source;

import android.database.Cursor;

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

import com.fennolor.am300.data.db.Prescription;
import com.fennolor.am300.data.db.PrescriptionOriginal;
import com.fennolor.am300.data.db.StringConverters;
import com.fennolor.am300.data.source.converter.DbConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PrescriptionDao on top of the RoomDatabase passed to the constructor. Every blocking
 * method first calls assertNotSuspendingTransaction, so Room rejects these calls when they are
 * made from inside a suspending transaction instead of letting them run there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrescriptionDao_Impl implements PrescriptionDao {
  // The database that owns every statement and transaction in this class; all begin and end calls
  // go through it.
  private final RoomDatabase __db;

  // Writes `prescription` rows with INSERT OR REPLACE, so a row that clashes on a unique key
  // replaces the stored row instead of failing.
  private final EntityInsertionAdapter<Prescription> __insertionAdapterOfPrescription;

  // Writes `prescription_original` rows with the same replace-on-conflict rule, used by
  // insertPrescription.
  private final EntityInsertionAdapter<PrescriptionOriginal> __insertionAdapterOfPrescriptionOriginal;

  // Rewrites a whole `prescription` row, locating it by prescriptionImgId; used by update.
  private final EntityDeletionOrUpdateAdapter<Prescription> __updateAdapterOfPrescription;

  // One reusable statement for resetPrescriptionUploadStatus; it is acquired and released around
  // each call, so it must be released even when the update throws.
  private final SharedSQLiteStatement __preparedStmtOfResetPrescriptionUploadStatus;

  // Converts the courseGrpImgList field of Prescription to one string column and back; writes and
  // both prescription reads must use this same pair so that stored text round-trips.
  private final DbConverter __dbConverter = new DbConverter();

  // Converts the courseGrpIds field of PrescriptionOriginal to one string column and back, used by
  // insertPrescription and both original reads.
  private final StringConverters __stringConverters = new StringConverters();

  // Builds each adapter and shared statement against the given database; nothing runs SQL until a
  // DAO method is called.
  public PrescriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for inserting Prescription; the question-mark order in createQuery must match the
    // bind indices 1 to 18 below.
    this.__insertionAdapterOfPrescription = new EntityInsertionAdapter<Prescription>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns and eighteen placeholders; adding a field to the entity means adding it
        // here and in bind at the same position, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `prescription` (`userId`,`prescriptionImgId`,`assessOrderId`,`patientCaseId`,`prescriptionId`,`prescriptionName`,`purpose`,`prescriptionKey`,`prescriptionType`,`groupNum`,`finished`,`ordered`,`preseted`,`deviceSn`,`createTime`,`updateTime`,`courseGrpImgList`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Prescription value) {
        // Each nullable string is bound as SQL NULL when absent rather than being passed to
        // bindString, so a missing userId is stored as NULL, not as text.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPrescriptionImgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrescriptionImgId());
        }
        if (value.getAssessOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssessOrderId());
        }
        if (value.getPatientCaseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPatientCaseId());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrescriptionId());
        }
        if (value.getPrescriptionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrescriptionName());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPurpose());
        }
        if (value.getPrescriptionKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrescriptionKey());
        }
        // Indices 9 to 13 come from int getters and are bound as longs with no null branch,
        // because a primitive value can't be null.
        stmt.bindLong(9, value.getPrescriptionType());
        stmt.bindLong(10, value.getGroupNum());
        stmt.bindLong(11, value.getFinished());
        stmt.bindLong(12, value.getOrdered());
        stmt.bindLong(13, value.getPreseted());
        if (value.getDeviceSn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceSn());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTime());
        }
        // The image list is flattened to one string by the converter; if the converter returns
        // null, the column gets NULL.
        final String _tmp = __dbConverter.prescriptionCourseGrpImgConvert(value.getCourseGrpImgList());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        // uploadStatus is the last column; resetPrescriptionUploadStatus and both upload queries
        // compare it against 0 and 2.
        stmt.bindLong(18, value.getUploadStatus());
      }
    };
    // Adapter for `prescription_original`; its eight placeholders map to bind indices 1 to 8 in
    // the same order as the column list.
    this.__insertionAdapterOfPrescriptionOriginal = new EntityInsertionAdapter<PrescriptionOriginal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `prescription_original` (`prescriptionId`,`createDate`,`prescriptionName`,`prescriptionKey`,`prescriptionType`,`updateTime`,`groupNum`,`courseGrpIds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrescriptionOriginal value) {
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrescriptionId());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getPrescriptionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrescriptionName());
        }
        if (value.getPrescriptionKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrescriptionKey());
        }
        // prescriptionType and groupNum are ints and are bound directly; the string fields around
        // them get the null check.
        stmt.bindLong(5, value.getPrescriptionType());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        stmt.bindLong(7, value.getGroupNum());
        // The group id list is serialized into one text column; a null conversion stores NULL.
        final String _tmp = __stringConverters.objectToString(value.getCourseGrpIds());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    // Update adapter for `prescription`; indices 1 to 18 set every column, and index 19 holds the
    // key for the WHERE clause.
    this.__updateAdapterOfPrescription = new EntityDeletionOrUpdateAdapter<Prescription>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint clash instead of replacing rows. A
        // Prescription whose prescriptionImgId matches no stored row changes nothing.
        return "UPDATE OR ABORT `prescription` SET `userId` = ?,`prescriptionImgId` = ?,`assessOrderId` = ?,`patientCaseId` = ?,`prescriptionId` = ?,`prescriptionName` = ?,`purpose` = ?,`prescriptionKey` = ?,`prescriptionType` = ?,`groupNum` = ?,`finished` = ?,`ordered` = ?,`preseted` = ?,`deviceSn` = ?,`createTime` = ?,`updateTime` = ?,`courseGrpImgList` = ?,`uploadStatus` = ? WHERE `prescriptionImgId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Prescription value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPrescriptionImgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrescriptionImgId());
        }
        if (value.getAssessOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssessOrderId());
        }
        if (value.getPatientCaseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPatientCaseId());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrescriptionId());
        }
        if (value.getPrescriptionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrescriptionName());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPurpose());
        }
        if (value.getPrescriptionKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrescriptionKey());
        }
        stmt.bindLong(9, value.getPrescriptionType());
        stmt.bindLong(10, value.getGroupNum());
        stmt.bindLong(11, value.getFinished());
        stmt.bindLong(12, value.getOrdered());
        stmt.bindLong(13, value.getPreseted());
        if (value.getDeviceSn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceSn());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTime());
        }
        final String _tmp = __dbConverter.prescriptionCourseGrpImgConvert(value.getCourseGrpImgList());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        stmt.bindLong(18, value.getUploadStatus());
        // Binds the WHERE key at index 19, the same prescriptionImgId value as index 2, so the row
        // is found and keeps its key. A null id binds NULL, and `= NULL` matches no row.
        if (value.getPrescriptionImgId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrescriptionImgId());
        }
      }
    };
    // Shared reset statement; it has no parameters, so the same compiled statement can be reused
    // on every call.
    this.__preparedStmtOfResetPrescriptionUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row whose uploadStatus is 2 back to 0, for all users. After this, those rows
        // appear again in queryUploadPrescription and are counted by queryUploadPrescriptionCount.
        final String _query = "update prescription set uploadStatus = 0 where uploadStatus = 2";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or, if one insert
  // throws, endTransaction rolls all of them back.
  @Override
  public void insert(List<Prescription> prescription) {
    __db.assertNotSuspendingTransaction();
    // The transaction opens only after the suspending-transaction check passes;
    // setTransactionSuccessful is reached only if the insert returns normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrescription.insert(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row insert with the same replace-on-conflict rule and transaction handling as the list
  // version.
  @Override
  public void insert(Prescription prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrescription.insert(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts `prescription_original` rows in one transaction; a row with an existing key replaces
  // the stored one.
  @Override
  public void insertPrescription(List<PrescriptionOriginal> prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrescriptionOriginal.insert(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one prescription located by prescriptionImgId; the count of changed rows that handle
  // returns is dropped, so the caller can't tell whether a row matched.
  @Override
  public void update(Prescription prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPrescription.handle(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared statement before opening the transaction, and releases it only after
  // endTransaction in the finally block, so the statement is returned for reuse even if the update
  // fails.
  @Override
  public void resetPrescriptionUploadStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPrescriptionUploadStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetPrescriptionUploadStatus.release(_stmt);
    }
  }

  @Override
  public Prescription queryPrescription(String userId) {
    // Returns the newest prescription for the user by ordering createTime descending; `limit 0, 1`
    // means offset 0, one row. createTime is a string, so ordering is by text: "9" sorts after
    // "10" here, so the result is the newest only if the stored format sorts in time order as
    // text.
    final String _sql = "select * from prescription where userId = ? order by createTime desc limit 0, 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as NULL, and `userId = NULL` is never true in SQL, so the query then
    // finds no row and returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread; the cursor must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading; a missing column throws here
      // instead of returning wrong data.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPrescriptionImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionImgId");
      final int _cursorIndexOfAssessOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "assessOrderId");
      final int _cursorIndexOfPatientCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCaseId");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfPrescriptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionKey");
      final int _cursorIndexOfPrescriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionType");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered");
      final int _cursorIndexOfPreseted = CursorUtil.getColumnIndexOrThrow(_cursor, "preseted");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCourseGrpImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGrpImgList");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final Prescription _result;
      // With no matching row, moveToFirst is false and the method returns null, so callers must
      // handle a null prescription.
      if(_cursor.moveToFirst()) {
        _result = new Prescription();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPrescriptionImgId;
        if (_cursor.isNull(_cursorIndexOfPrescriptionImgId)) {
          _tmpPrescriptionImgId = null;
        } else {
          _tmpPrescriptionImgId = _cursor.getString(_cursorIndexOfPrescriptionImgId);
        }
        _result.setPrescriptionImgId(_tmpPrescriptionImgId);
        final String _tmpAssessOrderId;
        if (_cursor.isNull(_cursorIndexOfAssessOrderId)) {
          _tmpAssessOrderId = null;
        } else {
          _tmpAssessOrderId = _cursor.getString(_cursorIndexOfAssessOrderId);
        }
        _result.setAssessOrderId(_tmpAssessOrderId);
        final String _tmpPatientCaseId;
        if (_cursor.isNull(_cursorIndexOfPatientCaseId)) {
          _tmpPatientCaseId = null;
        } else {
          _tmpPatientCaseId = _cursor.getString(_cursorIndexOfPatientCaseId);
        }
        _result.setPatientCaseId(_tmpPatientCaseId);
        final String _tmpPrescriptionId;
        if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
          _tmpPrescriptionId = null;
        } else {
          _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        }
        _result.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpPrescriptionName;
        if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
          _tmpPrescriptionName = null;
        } else {
          _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
        }
        _result.setPrescriptionName(_tmpPrescriptionName);
        final String _tmpPurpose;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null;
        } else {
          _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        }
        _result.setPurpose(_tmpPurpose);
        final String _tmpPrescriptionKey;
        if (_cursor.isNull(_cursorIndexOfPrescriptionKey)) {
          _tmpPrescriptionKey = null;
        } else {
          _tmpPrescriptionKey = _cursor.getString(_cursorIndexOfPrescriptionKey);
        }
        _result.setPrescriptionKey(_tmpPrescriptionKey);
        // The int columns are read with getInt without a NULL check, matching the unchecked long
        // binds on write.
        _result.setPrescriptionType(_cursor.getInt(_cursorIndexOfPrescriptionType));
        _result.setGroupNum(_cursor.getInt(_cursorIndexOfGroupNum));
        _result.setFinished(_cursor.getInt(_cursorIndexOfFinished));
        _result.setOrdered(_cursor.getInt(_cursorIndexOfOrdered));
        _result.setPreseted(_cursor.getInt(_cursorIndexOfPreseted));
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _result.setDeviceSn(_tmpDeviceSn);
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseGrpImgList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseGrpImgList);
        }
        // The stored text is turned back into the image list by the same converter that flattened
        // it on insert or update.
        _result.setCourseGrpImgList(__dbConverter.prescriptionCourseGrpImgRevert(_tmp));
        _result.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in this order whether the mapping
      // returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Prescription> queryUploadPrescription(String userId) {
    // Selects every row for the user whose uploadStatus is 0; rows at status 2 stay out until
    // resetPrescriptionUploadStatus sets them back to 0.
    final String _sql = "select * from prescription where userId = ? and uploadStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPrescriptionImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionImgId");
      final int _cursorIndexOfAssessOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "assessOrderId");
      final int _cursorIndexOfPatientCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCaseId");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfPrescriptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionKey");
      final int _cursorIndexOfPrescriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionType");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered");
      final int _cursorIndexOfPreseted = CursorUtil.getColumnIndexOrThrow(_cursor, "preseted");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCourseGrpImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGrpImgList");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      // The list is sized from the cursor's row count, so a query with no rows returns an empty
      // list, never null.
      final List<Prescription> _result = new ArrayList<Prescription>(_cursor.getCount());
      // The cursor starts before the first row; each moveToNext advances one row until it returns
      // false, building one Prescription per row.
      while(_cursor.moveToNext()) {
        final Prescription _item;
        _item = new Prescription();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPrescriptionImgId;
        if (_cursor.isNull(_cursorIndexOfPrescriptionImgId)) {
          _tmpPrescriptionImgId = null;
        } else {
          _tmpPrescriptionImgId = _cursor.getString(_cursorIndexOfPrescriptionImgId);
        }
        _item.setPrescriptionImgId(_tmpPrescriptionImgId);
        final String _tmpAssessOrderId;
        if (_cursor.isNull(_cursorIndexOfAssessOrderId)) {
          _tmpAssessOrderId = null;
        } else {
          _tmpAssessOrderId = _cursor.getString(_cursorIndexOfAssessOrderId);
        }
        _item.setAssessOrderId(_tmpAssessOrderId);
        final String _tmpPatientCaseId;
        if (_cursor.isNull(_cursorIndexOfPatientCaseId)) {
          _tmpPatientCaseId = null;
        } else {
          _tmpPatientCaseId = _cursor.getString(_cursorIndexOfPatientCaseId);
        }
        _item.setPatientCaseId(_tmpPatientCaseId);
        final String _tmpPrescriptionId;
        if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
          _tmpPrescriptionId = null;
        } else {
          _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        }
        _item.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpPrescriptionName;
        if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
          _tmpPrescriptionName = null;
        } else {
          _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
        }
        _item.setPrescriptionName(_tmpPrescriptionName);
        final String _tmpPurpose;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null;
        } else {
          _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        }
        _item.setPurpose(_tmpPurpose);
        final String _tmpPrescriptionKey;
        if (_cursor.isNull(_cursorIndexOfPrescriptionKey)) {
          _tmpPrescriptionKey = null;
        } else {
          _tmpPrescriptionKey = _cursor.getString(_cursorIndexOfPrescriptionKey);
        }
        _item.setPrescriptionKey(_tmpPrescriptionKey);
        _item.setPrescriptionType(_cursor.getInt(_cursorIndexOfPrescriptionType));
        _item.setGroupNum(_cursor.getInt(_cursorIndexOfGroupNum));
        _item.setFinished(_cursor.getInt(_cursorIndexOfFinished));
        _item.setOrdered(_cursor.getInt(_cursorIndexOfOrdered));
        _item.setPreseted(_cursor.getInt(_cursorIndexOfPreseted));
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _item.setDeviceSn(_tmpDeviceSn);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseGrpImgList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseGrpImgList);
        }
        _item.setCourseGrpImgList(__dbConverter.prescriptionCourseGrpImgRevert(_tmp));
        _item.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        // Rows are added in cursor order; the query has no ORDER BY, so callers should not rely on
        // any particular order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryUploadPrescriptionCount(String userId) {
    // Counts the same rows that queryUploadPrescription returns, without loading them.
    final String _sql = "select count(*) from prescription where userId = ? and uploadStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even when nothing matches, giving 0; the else branch returns 0 if
      // no row comes back at all.
      if (_cursor.moveToFirst()) {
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
  public PrescriptionOriginal queryPrescriptionOriginal(String prescriptionId) {
    // Looks up one stored original by prescriptionId; a null id matches nothing and the method
    // returns null.
    final String _sql = "select * from prescription_original where prescriptionId = ?  limit 0, 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prescriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prescriptionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The eight column positions match the columns written by the `prescription_original` insert
      // adapter.
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
      final int _cursorIndexOfPrescriptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionKey");
      final int _cursorIndexOfPrescriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
      final int _cursorIndexOfCourseGrpIds = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGrpIds");
      final PrescriptionOriginal _result;
      // A missing row leads to a null return, as in queryPrescription.
      if(_cursor.moveToFirst()) {
        _result = new PrescriptionOriginal();
        final String _tmpPrescriptionId;
        if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
          _tmpPrescriptionId = null;
        } else {
          _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        }
        _result.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpPrescriptionName;
        if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
          _tmpPrescriptionName = null;
        } else {
          _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
        }
        _result.setPrescriptionName(_tmpPrescriptionName);
        final String _tmpPrescriptionKey;
        if (_cursor.isNull(_cursorIndexOfPrescriptionKey)) {
          _tmpPrescriptionKey = null;
        } else {
          _tmpPrescriptionKey = _cursor.getString(_cursorIndexOfPrescriptionKey);
        }
        _result.setPrescriptionKey(_tmpPrescriptionKey);
        _result.setPrescriptionType(_cursor.getInt(_cursorIndexOfPrescriptionType));
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        _result.setGroupNum(_cursor.getInt(_cursorIndexOfGroupNum));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseGrpIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseGrpIds);
        }
        // The text column goes through stringToObject, the inverse of the objectToString call used
        // on insert.
        _result.setCourseGrpIds(__stringConverters.stringToObject(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are cleaned up on every path, including a converter exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrescriptionOriginal queryPrescriptionOriginalForKey(String prescriptionKey) {
    // Finds an original by prescriptionKey. With no ORDER BY, if several rows share a key, the row
    // returned is whichever SQLite yields first.
    final String _sql = "select * from prescription_original where prescriptionKey = ?  limit 0, 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prescriptionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prescriptionKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column mapping as queryPrescriptionOriginal; a change to one should be made to both.
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
      final int _cursorIndexOfPrescriptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionKey");
      final int _cursorIndexOfPrescriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
      final int _cursorIndexOfCourseGrpIds = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGrpIds");
      final PrescriptionOriginal _result;
      // Returns null when no row has the key.
      if(_cursor.moveToFirst()) {
        _result = new PrescriptionOriginal();
        final String _tmpPrescriptionId;
        if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
          _tmpPrescriptionId = null;
        } else {
          _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        }
        _result.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpPrescriptionName;
        if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
          _tmpPrescriptionName = null;
        } else {
          _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
        }
        _result.setPrescriptionName(_tmpPrescriptionName);
        final String _tmpPrescriptionKey;
        if (_cursor.isNull(_cursorIndexOfPrescriptionKey)) {
          _tmpPrescriptionKey = null;
        } else {
          _tmpPrescriptionKey = _cursor.getString(_cursorIndexOfPrescriptionKey);
        }
        _result.setPrescriptionKey(_tmpPrescriptionKey);
        _result.setPrescriptionType(_cursor.getInt(_cursorIndexOfPrescriptionType));
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        _result.setGroupNum(_cursor.getInt(_cursorIndexOfGroupNum));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCourseGrpIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCourseGrpIds);
        }
        // Group ids are restored with the same converter used by the insert adapter.
        _result.setCourseGrpIds(__stringConverters.stringToObject(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending delete of originals by id. The true flag makes CoroutinesRoom run the callable as a
  // transaction, and the continuation resumes once it returns Unit.
  @Override
  public Object delete(final List<String> idList, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL text depends on how many ids are given, so it is built on each call rather than
        // stored as a shared statement.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM prescription_original where prescriptionId in (");
        final int _inputSize = idList.size();
        // Adds one comma-separated placeholder per id: a list of 3 ids yields `in (?,?,?)`, and
        // the loop below binds 3 values.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh for this list size and is not put back into any pool.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Bind positions start at 1 and go up once per id, so the n-th id fills the n-th
        // placeholder; a null id binds NULL, which matches no row.
        int _argIndex = 1;
        for (String _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The delete runs in its own begin/end pair; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value returned to the coroutine caller, and the number of deleted
          // rows is discarded.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // This DAO needs no type converters provided from outside; the two converters it uses are
  // created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
