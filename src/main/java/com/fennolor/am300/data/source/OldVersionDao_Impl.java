/*
 * Reads and deletes rows in two SQLite tables through Room: old_assess_report, which maps to
 * OldAssessReport, and old_recommend_cure, which maps to OldRecommendCure. Each delete binds one
 * primaryID into a cached delete statement and runs it inside a transaction. Each read runs a
 * fixed SELECT, looks up every column index by name once, and then copies each cursor row into a
 * new entity object, turning SQL NULL into Java null for text and nullable columns. Every method
 * uses the same RoomDatabase and calls assertNotSuspendingTransaction before touching it. Cursors,
 * pooled queries and shared statements are all handed back in finally blocks, so a failure partway
 * through leaks none of them.
 */
package com.fennolor.am300.data.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.am300.data.entity.OldAssessReport;
import com.fennolor.am300.data.entity.OldRecommendCure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OldVersionDao_Impl implements OldVersionDao {
    // Database handle shared by every method here, both for opening transactions and for running
    // queries.
    private final RoomDatabase __db;

    // Cached holder for the delete statement. Each acquire must be matched by a release, or the
    // cached statement cannot be reused by later calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldAssessReport;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOldRecommendCure;

    // Nothing touches the database here: each anonymous subclass only supplies, through
    // createQuery, the SQL text that is compiled when its statement is first acquired.
    public OldVersionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteOldAssessReport = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is filled by deleteOldAssessReport. An id that matches no
                // row deletes nothing and raises no error.
                String _query = "delete from old_assess_report where primaryID = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOldRecommendCure = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from old_recommend_cure where primaryID = ?";
                return _query;
            }
        };
    }

    @Override
    public void deleteOldAssessReport(int primaryID) {
        // Throws if called while a suspending transaction is open on this database, so the method
        // must run from plain blocking code.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldAssessReport.acquire();
        // SQLite parameters are numbered from 1, so the only ? in the delete is index 1.
        int _argIndex = 1;
        // The int id is widened to long for binding; for example, 42 binds as 42L.
        _stmt.bindLong(_argIndex, primaryID);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction
        // then rolls the delete back.
        __db.beginTransaction();
        try {
            // The count of deleted rows is dropped, so callers cannot tell whether a row with that
            // id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release runs in finally after the transaction ends, so the statement goes back
            // to its holder even when the delete fails.
            __preparedStmtOfDeleteOldAssessReport.release(_stmt);
        }
    }

    @Override
    public void deleteOldRecommendCure(int primaryID) {
        // Same acquire, bind, transaction and release order as deleteOldAssessReport, applied to
        // old_recommend_cure through its own shared statement.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldRecommendCure.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, primaryID);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOldRecommendCure.release(_stmt);
        }
    }

    @Override
    public List<OldAssessReport> getOldAssessReport() {
        // No WHERE clause, so every row in the table is returned.
        final String _sql = "SELECT * FROM old_assess_report";
        // Taken from Room's query pool with zero bound arguments; it must be released once the
        // cursor is done, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for no copy of the cursor and null passes no cancellation
        // signal, so rows are read straight from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result has no column with this name, so the
            // table must hold every column looked up below or the read fails before any row is
            // mapped.
            final int _cursorIndexOfPrimaryID = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryID");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCourseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTime");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfFrontAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "frontAvg");
            final int _cursorIndexOfFrontEvaluate = CursorUtil.getColumnIndexOrThrow(_cursor, "frontEvaluate");
            final int _cursorIndexOfFrontVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "frontVariation");
            final int _cursorIndexOfFrontLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "frontLevel");
            final int _cursorIndexOfQuickAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "quickAvg");
            final int _cursorIndexOfQuickLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "quickLevel");
            final int _cursorIndexOfQuickEvaluate = CursorUtil.getColumnIndexOrThrow(_cursor, "quickEvaluate");
            final int _cursorIndexOfQuickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTime");
            final int _cursorIndexOfCompositeAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeAvg");
            final int _cursorIndexOfCompositeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeLevel");
            final int _cursorIndexOfCompositeEvaluate = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeEvaluate");
            final int _cursorIndexOfCompositeVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeVariation");
            final int _cursorIndexOfSlowAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "slowAvg");
            final int _cursorIndexOfSlowLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "slowLevel");
            final int _cursorIndexOfSlowEvaluate = CursorUtil.getColumnIndexOrThrow(_cursor, "slowEvaluate");
            final int _cursorIndexOfSlowVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "slowVariation");
            final int _cursorIndexOfAfterAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "afterAvg");
            final int _cursorIndexOfAfterEvaluate = CursorUtil.getColumnIndexOrThrow(_cursor, "afterEvaluate");
            final int _cursorIndexOfAfterLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "afterLevel");
            final int _cursorIndexOfAfterVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "afterVariation");
            final int _cursorIndexOfCheckbox1 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox1");
            final int _cursorIndexOfCheckbox2 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox2");
            final int _cursorIndexOfCheckbox3 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox3");
            final int _cursorIndexOfCheckbox4 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox4");
            final int _cursorIndexOfCheckbox5 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox5");
            final int _cursorIndexOfCheckbox6 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox6");
            final int _cursorIndexOfCheckbox7 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox7");
            final int _cursorIndexOfCheckbox8 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox8");
            final int _cursorIndexOfCheckbox9 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkbox9");
            final int _cursorIndexOfStimulateSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "stimulateSuggestion");
            final int _cursorIndexOfTriggerSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerSuggestion");
            final int _cursorIndexOfTrainSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "trainSuggestion");
            final int _cursorIndexOfFastMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "fastMuscle");
            final int _cursorIndexOfCompositeMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeMuscle");
            final int _cursorIndexOfSlowMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "slowMuscle");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
            // Presized to the row count. An empty table gives an empty list, never null.
            final List<OldAssessReport> _result = new ArrayList<OldAssessReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OldAssessReport _item;
                _item = new OldAssessReport();
                // Assigned straight from getInt with no isNull check, unlike the text columns
                // below.
                _item.primaryID = _cursor.getInt(_cursorIndexOfPrimaryID);
                // Text columns are checked with isNull first, so a SQL NULL becomes a Java null
                // rather than whatever getString would return.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                // createTime is read as a long and courseTime as an int. Neither has a null check.
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.courseTime = _cursor.getInt(_cursorIndexOfCourseTime);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.filePath = null;
                } else {
                    _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                _item.reportType = _cursor.getInt(_cursorIndexOfReportType);
                // reportId is null-checked before getLong, so the entity field must be a reference
                // type that can hold null; this differs from old_recommend_cure, where reportId is
                // a plain int.
                if (_cursor.isNull(_cursorIndexOfReportId)) {
                    _item.reportId = null;
                } else {
                    _item.reportId = _cursor.getLong(_cursorIndexOfReportId);
                }
                // The avg, evaluate, variation and level values for the front, quick, composite,
                // slow and after groups are stored as text and copied as strings without any
                // parsing.
                if (_cursor.isNull(_cursorIndexOfFrontAvg)) {
                    _item.frontAvg = null;
                } else {
                    _item.frontAvg = _cursor.getString(_cursorIndexOfFrontAvg);
                }
                if (_cursor.isNull(_cursorIndexOfFrontEvaluate)) {
                    _item.frontEvaluate = null;
                } else {
                    _item.frontEvaluate = _cursor.getString(_cursorIndexOfFrontEvaluate);
                }
                if (_cursor.isNull(_cursorIndexOfFrontVariation)) {
                    _item.frontVariation = null;
                } else {
                    _item.frontVariation = _cursor.getString(_cursorIndexOfFrontVariation);
                }
                if (_cursor.isNull(_cursorIndexOfFrontLevel)) {
                    _item.frontLevel = null;
                } else {
                    _item.frontLevel = _cursor.getString(_cursorIndexOfFrontLevel);
                }
                if (_cursor.isNull(_cursorIndexOfQuickAvg)) {
                    _item.quickAvg = null;
                } else {
                    _item.quickAvg = _cursor.getString(_cursorIndexOfQuickAvg);
                }
                if (_cursor.isNull(_cursorIndexOfQuickLevel)) {
                    _item.quickLevel = null;
                } else {
                    _item.quickLevel = _cursor.getString(_cursorIndexOfQuickLevel);
                }
                if (_cursor.isNull(_cursorIndexOfQuickEvaluate)) {
                    _item.quickEvaluate = null;
                } else {
                    _item.quickEvaluate = _cursor.getString(_cursorIndexOfQuickEvaluate);
                }
                if (_cursor.isNull(_cursorIndexOfQuickTime)) {
                    _item.quickTime = null;
                } else {
                    _item.quickTime = _cursor.getString(_cursorIndexOfQuickTime);
                }
                if (_cursor.isNull(_cursorIndexOfCompositeAvg)) {
                    _item.compositeAvg = null;
                } else {
                    _item.compositeAvg = _cursor.getString(_cursorIndexOfCompositeAvg);
                }
                if (_cursor.isNull(_cursorIndexOfCompositeLevel)) {
                    _item.compositeLevel = null;
                } else {
                    _item.compositeLevel = _cursor.getString(_cursorIndexOfCompositeLevel);
                }
                if (_cursor.isNull(_cursorIndexOfCompositeEvaluate)) {
                    _item.compositeEvaluate = null;
                } else {
                    _item.compositeEvaluate = _cursor.getString(_cursorIndexOfCompositeEvaluate);
                }
                if (_cursor.isNull(_cursorIndexOfCompositeVariation)) {
                    _item.compositeVariation = null;
                } else {
                    _item.compositeVariation = _cursor.getString(_cursorIndexOfCompositeVariation);
                }
                if (_cursor.isNull(_cursorIndexOfSlowAvg)) {
                    _item.slowAvg = null;
                } else {
                    _item.slowAvg = _cursor.getString(_cursorIndexOfSlowAvg);
                }
                if (_cursor.isNull(_cursorIndexOfSlowLevel)) {
                    _item.slowLevel = null;
                } else {
                    _item.slowLevel = _cursor.getString(_cursorIndexOfSlowLevel);
                }
                if (_cursor.isNull(_cursorIndexOfSlowEvaluate)) {
                    _item.slowEvaluate = null;
                } else {
                    _item.slowEvaluate = _cursor.getString(_cursorIndexOfSlowEvaluate);
                }
                if (_cursor.isNull(_cursorIndexOfSlowVariation)) {
                    _item.slowVariation = null;
                } else {
                    _item.slowVariation = _cursor.getString(_cursorIndexOfSlowVariation);
                }
                if (_cursor.isNull(_cursorIndexOfAfterAvg)) {
                    _item.afterAvg = null;
                } else {
                    _item.afterAvg = _cursor.getString(_cursorIndexOfAfterAvg);
                }
                if (_cursor.isNull(_cursorIndexOfAfterEvaluate)) {
                    _item.afterEvaluate = null;
                } else {
                    _item.afterEvaluate = _cursor.getString(_cursorIndexOfAfterEvaluate);
                }
                if (_cursor.isNull(_cursorIndexOfAfterLevel)) {
                    _item.afterLevel = null;
                } else {
                    _item.afterLevel = _cursor.getString(_cursorIndexOfAfterLevel);
                }
                if (_cursor.isNull(_cursorIndexOfAfterVariation)) {
                    _item.afterVariation = null;
                } else {
                    _item.afterVariation = _cursor.getString(_cursorIndexOfAfterVariation);
                }
                // The nine checkbox columns are read as ints with no null check.
                _item.checkbox1 = _cursor.getInt(_cursorIndexOfCheckbox1);
                _item.checkbox2 = _cursor.getInt(_cursorIndexOfCheckbox2);
                _item.checkbox3 = _cursor.getInt(_cursorIndexOfCheckbox3);
                _item.checkbox4 = _cursor.getInt(_cursorIndexOfCheckbox4);
                _item.checkbox5 = _cursor.getInt(_cursorIndexOfCheckbox5);
                _item.checkbox6 = _cursor.getInt(_cursorIndexOfCheckbox6);
                _item.checkbox7 = _cursor.getInt(_cursorIndexOfCheckbox7);
                _item.checkbox8 = _cursor.getInt(_cursorIndexOfCheckbox8);
                _item.checkbox9 = _cursor.getInt(_cursorIndexOfCheckbox9);
                if (_cursor.isNull(_cursorIndexOfStimulateSuggestion)) {
                    _item.stimulateSuggestion = null;
                } else {
                    _item.stimulateSuggestion = _cursor.getString(_cursorIndexOfStimulateSuggestion);
                }
                if (_cursor.isNull(_cursorIndexOfTriggerSuggestion)) {
                    _item.triggerSuggestion = null;
                } else {
                    _item.triggerSuggestion = _cursor.getString(_cursorIndexOfTriggerSuggestion);
                }
                if (_cursor.isNull(_cursorIndexOfTrainSuggestion)) {
                    _item.trainSuggestion = null;
                } else {
                    _item.trainSuggestion = _cursor.getString(_cursorIndexOfTrainSuggestion);
                }
                // The three muscle columns and uploadState are read as ints with no null check.
                _item.fastMuscle = _cursor.getInt(_cursorIndexOfFastMuscle);
                _item.compositeMuscle = _cursor.getInt(_cursorIndexOfCompositeMuscle);
                _item.slowMuscle = _cursor.getInt(_cursorIndexOfSlowMuscle);
                _item.uploadState = _cursor.getInt(_cursorIndexOfUploadState);
                // Rows are added in whatever order SQLite returns them, since the query has no
                // ORDER BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if a column lookup throws: the cursor is closed first, then the query goes
            // back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OldRecommendCure> getOldRecommendCure() {
        // Only rows whose orderNum is exactly 0 are returned. A NULL orderNum fails the equality
        // test and is excluded.
        final String _sql = "SELECT * FROM old_recommend_cure WHERE orderNum = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPrimaryID = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryID");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
            final int _cursorIndexOfLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "lockState");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfCourseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTime");
            final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final List<OldRecommendCure> _result = new ArrayList<OldRecommendCure>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OldRecommendCure _item;
                _item = new OldRecommendCure();
                // Unlike the assessment report, this entity is filled through setters. Text values
                // go through a local temporary so that a SQL NULL reaches the setter as null.
                _item.setPrimaryID(_cursor.getInt(_cursorIndexOfPrimaryID));
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                // reportId here is read with getInt and has no null check.
                _item.setReportId(_cursor.getInt(_cursorIndexOfReportId));
                final String _tmpCourseName;
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _tmpCourseName = null;
                } else {
                    _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                }
                _item.setCourseName(_tmpCourseName);
                _item.setCourseType(_cursor.getInt(_cursorIndexOfCourseType));
                _item.setLockState(_cursor.getInt(_cursorIndexOfLockState));
                // lastDate is read as a long, courseType, lockState, courseTime and orderNum as
                // ints, none of them null-checked.
                _item.setLastDate(_cursor.getLong(_cursorIndexOfLastDate));
                _item.setCourseTime(_cursor.getInt(_cursorIndexOfCourseTime));
                _item.setOrderNum(_cursor.getInt(_cursorIndexOfOrderNum));
                final String _tmpFilepath;
                if (_cursor.isNull(_cursorIndexOfFilepath)) {
                    _tmpFilepath = null;
                } else {
                    _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
                }
                _item.setFilepath(_tmpFilepath);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(_tmpFileName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * 查询原推荐方案.
     */
    @Override
    public List<OldRecommendCure> getFinishRecommendCure() {
        // Keeps rows with lockState 1 whose orderNum is not 5, 6 or 7. For example, lockState 1
        // with orderNum 4 is kept, lockState 1 with orderNum 6 is dropped, and lockState 0 is
        // dropped. A NULL orderNum makes NOT IN evaluate to NULL, so that row is dropped too.
        final String _sql = "SELECT * FROM old_recommend_cure WHERE lockState = 1 AND orderNum NOT IN (5,6,7) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The row mapping below matches getOldRecommendCure field for field, so a change to
            // the table's columns has to be made in both methods.
            final int _cursorIndexOfPrimaryID = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryID");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
            final int _cursorIndexOfLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "lockState");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfCourseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTime");
            final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final List<OldRecommendCure> _result = new ArrayList<OldRecommendCure>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OldRecommendCure _item;
                _item = new OldRecommendCure();
                _item.setPrimaryID(_cursor.getInt(_cursorIndexOfPrimaryID));
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                _item.setReportId(_cursor.getInt(_cursorIndexOfReportId));
                final String _tmpCourseName;
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _tmpCourseName = null;
                } else {
                    _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                }
                _item.setCourseName(_tmpCourseName);
                _item.setCourseType(_cursor.getInt(_cursorIndexOfCourseType));
                _item.setLockState(_cursor.getInt(_cursorIndexOfLockState));
                _item.setLastDate(_cursor.getLong(_cursorIndexOfLastDate));
                _item.setCourseTime(_cursor.getInt(_cursorIndexOfCourseTime));
                _item.setOrderNum(_cursor.getInt(_cursorIndexOfOrderNum));
                final String _tmpFilepath;
                if (_cursor.isNull(_cursorIndexOfFilepath)) {
                    _tmpFilepath = null;
                } else {
                    _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
                }
                _item.setFilepath(_tmpFilepath);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(_tmpFileName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every mapped column is read as a primitive or a String, so no
    // type converters are involved.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
