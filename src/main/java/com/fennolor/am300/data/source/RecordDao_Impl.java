/*
 * Stores and reads rows of five SQLite tables through Room: treat_record, treat_detail,
 * assess_record, last_result and treat_evaluation. The constructor prepares one adapter per entity
 * insert, update or delete, and one shared statement per fixed bulk command, all bound to the
 * RoomDatabase passed in. Every write method runs its adapter or statement inside a database
 * transaction. Every read method binds its arguments into a pooled RoomSQLiteQuery, walks the
 * cursor, copies each column onto a new entity, and closes the cursor and releases the query in a
 * finally block. The uploadStatus column ties the parts together: inserts and updates write it,
 * the upload queries select rows where it is 0, the bulk deletes remove only rows where it is 1,
 * and the reset methods turn 2 back into 0, while courseList passes through DbConverter in both
 * directions.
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

import com.fennolor.am300.data.db.AssessRecord;
import com.fennolor.am300.data.db.LastResult;
import com.fennolor.am300.data.db.TreatDetail;
import com.fennolor.am300.data.db.TreatEvaluation;
import com.fennolor.am300.data.db.TreatRecord;
import com.fennolor.am300.data.source.converter.DbConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RecordDao over a single RoomDatabase. Its only state is the database, the converter
 * and the reusable statements built once in the constructor, so one instance can serve any number
 * of calls. Every method does its database work on the calling thread and returns only when that
 * work is done. Each method also asserts that it is not running inside a coroutine-suspending Room
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
    // The database that every adapter and shared statement is created against. Write methods also
    // use it to begin, mark and end their transactions, so the adapters and the transactions
    // always refer to the same connection source.
    private final RoomDatabase __db;

    // Converts the courseList property to the String stored in the courseList column and back
    // again. The three adapters that write courseList and the five queries that rebuild it all use
    // this one instance, so both tables go through the same treatDetailItemConvert and
    // treatDetailItemRevert methods.
    private final DbConverter __dbConverter = new DbConverter();

    // Inserts TreatRecord rows with INSERT OR REPLACE. Both insertTreatRecord overloads use it,
    // the list form and the single-row form, so they share one SQL text and one binding order.
    private final EntityInsertionAdapter<TreatRecord> __insertionAdapterOfTreatRecord;

    // Inserts TreatDetail rows with INSERT OR REPLACE. Only insertTreatDetail uses it, and only
    // for one row at a time.
    private final EntityInsertionAdapter<TreatDetail> __insertionAdapterOfTreatDetail;

    // Inserts AssessRecord rows with INSERT OR REPLACE. Both insertAssessRecord overloads share
    // it, so a list insert and a single insert write exactly the same 26 columns.
    private final EntityInsertionAdapter<AssessRecord> __insertionAdapterOfAssessRecord;

    // Inserts LastResult rows with INSERT OR REPLACE. queryLastResult later reads back only the
    // row with the largest updateTime, so older rows stay in the table but are not returned.
    private final EntityInsertionAdapter<LastResult> __insertionAdapterOfLastResult;

    // Inserts TreatEvaluation rows with INSERT OR REPLACE. insertTreatEvaluation is the only
    // caller, and it writes uploadStatus from the entity as given.
    private final EntityInsertionAdapter<TreatEvaluation> __insertionAdapterOfTreatEvaluation;

    // Deletes a treat_evaluation row by orderId alone. Every other field of the entity passed to
    // deleteTreatEvaluation is ignored, so any object carrying the right orderId removes the
    // stored row.
    private final EntityDeletionOrUpdateAdapter<TreatEvaluation> __deletionAdapterOfTreatEvaluation;

    // Updates every column of a treat_record row, finding the row by recordId. It is used only by
    // updateTreatRecord.
    private final EntityDeletionOrUpdateAdapter<TreatRecord> __updateAdapterOfTreatRecord;

    // Updates every column of an assess_record row, finding the row by recordId. It is used only
    // by updateAssessRecord.
    private final EntityDeletionOrUpdateAdapter<AssessRecord> __updateAdapterOfAssessRecord;

    // Updates every column of a treat_evaluation row, finding the row by orderId, the same key the
    // deletion adapter uses.
    private final EntityDeletionOrUpdateAdapter<TreatEvaluation> __updateAdapterOfTreatEvaluation;

    // Shared delete for treat_record that takes userId and type as arguments. Only
    // deleteAllTreatRecord binds and runs it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTreatRecord;

    // Shared delete for treat_record that takes only userId; the moduleName value is a literal
    // inside the SQL text, not a bound argument.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTreatRecordPostpartum;

    // Shared update with no arguments that resets uploadStatus across the whole treat_record
    // table, for all users.
    private final SharedSQLiteStatement __preparedStmtOfResetTreatRecordUploadStatus;

    // Shared delete for assess_record that takes userId as its only argument.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAssessRecord;

    // Shared update with no arguments that resets uploadStatus across the whole assess_record
    // table, for all users.
    private final SharedSQLiteStatement __preparedStmtOfResetAssessRecordUploadStatus;

    // Builds every adapter and shared statement up front. Each one holds only its SQL text and its
    // binding logic at this point; Room compiles the statement when it is first acquired, so
    // constructing this object touches no table. The same database instance is passed to all of
    // them.
    public RecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTreatRecord = new EntityInsertionAdapter<TreatRecord>(__db) {
            @Override
            public String createQuery() {
                // The column list, the placeholder count and the bind indexes below must all
                // agree: 17 columns, 17 question marks, and indexes 1 to 17 in this exact order.
                // Adding or moving a column means changing all three together. With OR REPLACE, a
                // new row that collides with an existing row on a key or unique constraint removes
                // the old row first, so inserting the same record twice overwrites it instead of
                // throwing.
                return "INSERT OR REPLACE INTO `treat_record` (`userId`,`recordId`,`orderId`,`createTime`,`finishedTime`,`courseGroupId`,`courseGroupName`,`totalTime`,`recommend`,`moduleName`,`courseList`,`isOld`,`uploadStatus`,`prescriptionName`,`sort`,`type`,`code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one TreatRecord into the statement by position. Each nullable String is bound
            // as SQL NULL when the getter returns null, because the platform's bindString rejects
            // a null argument. Primitive getters are bound directly, so those columns never
            // receive NULL from this path.
            @Override
            public void bind(SupportSQLiteStatement stmt, TreatRecord value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getRecordId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRecordId());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderId());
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
                if (value.getCourseGroupId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCourseGroupId());
                }
                if (value.getCourseGroupName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCourseGroupName());
                }
                // totalTime and recommend come from primitive getters, so they are stored as
                // integers even when the entity never set them; in that case they hold the
                // entity's default value.
                stmt.bindLong(8, value.getTotalTime());
                stmt.bindLong(9, value.getRecommend());
                if (value.getModuleName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getModuleName());
                }
                final String _tmp;
                // courseList has no direct SQLite type, so the converter turns it into a String
                // first. If the converter returns null the column gets NULL, and the queries later
                // pass that NULL back to treatDetailItemRevert.
                _tmp = __dbConverter.treatDetailItemConvert(value.getCourseList());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                final int _tmp_1;
                // SQLite has no boolean type, so isOld is stored as 1 for true and 0 for false.
                // The bulk deletes and several queries match on the literal values 0 and 1, so
                // this mapping must not change.
                _tmp_1 = value.isOld() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                // uploadStatus is written exactly as the entity holds it. Queries select 0 as
                // pending, bulk deletes take only 1, and the reset statement moves 2 back to 0, so
                // the value set here decides which of those operations see the row.
                stmt.bindLong(13, value.getUploadStatus());
                if (value.getPrescriptionName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPrescriptionName());
                }
                // sort and type are bound as integers. type is the column that
                // deleteAllTreatRecord and the two-argument queryTreatRecord filter on.
                stmt.bindLong(15, value.getSort());
                stmt.bindLong(16, value.getType());
                if (value.getCode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCode());
                }
            }
        };
        this.__insertionAdapterOfTreatDetail = new EntityInsertionAdapter<TreatDetail>(__db) {
            @Override
            public String createQuery() {
                // treat_detail takes 15 columns. Compared with treat_record it adds updateTime,
                // deviceSn and doctorEvaluation, and it has no recommend, isOld, uploadStatus,
                // type or code. As a result, none of the uploadStatus or isOld rules in this class
                // apply to it.
                return "INSERT OR REPLACE INTO `treat_detail` (`userId`,`recordId`,`orderId`,`createTime`,`updateTime`,`finishedTime`,`deviceSn`,`courseGroupId`,`courseGroupName`,`totalTime`,`moduleName`,`courseList`,`sort`,`doctorEvaluation`,`prescriptionName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one TreatDetail by position, using the same null-to-NULL pattern as the
            // TreatRecord adapter, but with its own 15-column order.
            @Override
            public void bind(SupportSQLiteStatement stmt, TreatDetail value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getRecordId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRecordId());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdateTime());
                }
                if (value.getFinishedTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFinishedTime());
                }
                if (value.getDeviceSn() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDeviceSn());
                }
                if (value.getCourseGroupId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCourseGroupId());
                }
                if (value.getCourseGroupName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCourseGroupName());
                }
                // totalTime is a primitive and is always bound as an integer.
                stmt.bindLong(10, value.getTotalTime());
                if (value.getModuleName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getModuleName());
                }
                final String _tmp;
                // This is the same converter method the TreatRecord adapters call, so courseList
                // in both tables goes through treatDetailItemConvert. A null result is stored as
                // NULL in column 12 here, not column 11 as in treat_record.
                _tmp = __dbConverter.treatDetailItemConvert(value.getCourseList());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                // sort is a primitive here too, and it is always written. queryTreatDetail reads
                // it back with getInt.
                stmt.bindLong(13, value.getSort());
                if (value.getDoctorEvaluation() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDoctorEvaluation());
                }
                if (value.getPrescriptionName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPrescriptionName());
                }
            }
        };
        this.__insertionAdapterOfAssessRecord = new EntityInsertionAdapter<AssessRecord>(__db) {
            @Override
            public String createQuery() {
                // assess_record has 26 columns, so this statement needs 26 placeholders and the
                // bind method below uses indexes 1 through 26. The score column is the only one
                // bound as a floating-point value.
                return "INSERT OR REPLACE INTO `assess_record` (`userId`,`recordId`,`orderId`,`createTime`,`updateTime`,`finishedTime`,`deviceSn`,`courseGroupId`,`courseGroupName`,`totalTime`,`courseId`,`courseName`,`time`,`courseType`,`fileName`,`fileData`,`fileVersion`,`reportName`,`reportData`,`reportVersion`,`arithmeticVersion`,`assessResult`,`score`,`prescriptionId`,`isOld`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one AssessRecord by position. String fields become NULL when the getter
            // returns null, and the five numeric and boolean fields are always bound with a value.
            @Override
            public void bind(SupportSQLiteStatement stmt, AssessRecord value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getRecordId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRecordId());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdateTime());
                }
                if (value.getFinishedTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFinishedTime());
                }
                if (value.getDeviceSn() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDeviceSn());
                }
                if (value.getCourseGroupId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCourseGroupId());
                }
                if (value.getCourseGroupName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCourseGroupName());
                }
                // totalTime, time and courseType are primitive ints and are bound with bindLong,
                // which widens them to 64 bits without changing their value.
                stmt.bindLong(10, value.getTotalTime());
                if (value.getCourseId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCourseId());
                }
                if (value.getCourseName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCourseName());
                }
                stmt.bindLong(13, value.getTime());
                stmt.bindLong(14, value.getCourseType());
                if (value.getFileName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFileName());
                }
                // fileData and reportData are bound as ordinary text like every other String
                // column. Nothing here limits their length, so whatever size the entity holds is
                // written as is.
                if (value.getFileData() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFileData());
                }
                if (value.getFileVersion() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFileVersion());
                }
                if (value.getReportName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getReportName());
                }
                if (value.getReportData() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getReportData());
                }
                if (value.getReportVersion() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getReportVersion());
                }
                if (value.getArithmeticVersion() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getArithmeticVersion());
                }
                if (value.getAssessResult() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getAssessResult());
                }
                // score is read as a float by the queries but bound here as a double. Widening a
                // float to a double is exact, so the stored value reads back as the same float.
                stmt.bindDouble(23, value.getScore());
                if (value.getPrescriptionId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPrescriptionId());
                }
                final int _tmp;
                // isOld is stored as 1 or 0. queryAssessRecord and deleteAllAssessRecord match
                // isOld = 0, and queryOldAssessRecord matches isOld = 1.
                _tmp = value.isOld() ? 1 : 0;
                stmt.bindLong(25, _tmp);
                // uploadStatus is the value the upload queries, the count query, the bulk delete
                // and the reset statement all compare against.
                stmt.bindLong(26, value.getUploadStatus());
            }
        };
        this.__insertionAdapterOfLastResult = new EntityInsertionAdapter<LastResult>(__db) {
            @Override
            public String createQuery() {
                // last_result has 8 String columns and no numeric ones, so every bind below
                // follows the null-or-string pattern. updateTime is the column queryLastResult
                // sorts on to choose the single row it returns.
                return "INSERT OR REPLACE INTO `last_result` (`userId`,`resultId`,`orderId`,`createTime`,`updateTime`,`reportUrl`,`dataUrl`,`assessResult`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Binds one LastResult. All eight getters return Strings, so every position is either
            // NULL or text.
            @Override
            public void bind(SupportSQLiteStatement stmt, LastResult value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getResultId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getResultId());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdateTime());
                }
                if (value.getReportUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getReportUrl());
                }
                if (value.getDataUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDataUrl());
                }
                if (value.getAssessResult() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAssessResult());
                }
            }
        };
        this.__insertionAdapterOfTreatEvaluation = new EntityInsertionAdapter<TreatEvaluation>(__db) {
            @Override
            public String createQuery() {
                // treat_evaluation has 6 columns. orderId is the column that both the delete
                // adapter and the update adapter use to find a row.
                return "INSERT OR REPLACE INTO `treat_evaluation` (`userId`,`orderId`,`patientEvaluationType`,`patientEvaluation`,`treatTime`,`uploadStatus`) VALUES (?,?,?,?,?,?)";
            }

            // Binds one TreatEvaluation. The five String fields may become NULL, and uploadStatus
            // is always written as an integer.
            @Override
            public void bind(SupportSQLiteStatement stmt, TreatEvaluation value) {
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
                if (value.getPatientEvaluationType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPatientEvaluationType());
                }
                if (value.getPatientEvaluation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPatientEvaluation());
                }
                if (value.getTreatTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTreatTime());
                }
                // uploadStatus is written as given. queryUploadTreatEvaluation and
                // getUploadTreatEvaluationCount later select rows where it is 0.
                stmt.bindLong(6, value.getUploadStatus());
            }
        };
        this.__deletionAdapterOfTreatEvaluation = new EntityDeletionOrUpdateAdapter<TreatEvaluation>(__db) {
            @Override
            public String createQuery() {
                // The row is found by orderId only. If the entity's orderId is null, NULL is
                // bound, and because orderId = NULL is never true in SQL, the statement deletes
                // nothing.
                return "DELETE FROM `treat_evaluation` WHERE `orderId` = ?";
            }

            // Binds only the key column, at position 1. No other field of the entity is read.
            @Override
            public void bind(SupportSQLiteStatement stmt, TreatEvaluation value) {
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
            }
        };
        this.__updateAdapterOfTreatRecord = new EntityDeletionOrUpdateAdapter<TreatRecord>(__db) {
            @Override
            public String createQuery() {
                // The statement has 18 placeholders: 17 for the SET list, in the same order as the
                // insert, and the 18th for the WHERE key. OR ABORT means a constraint violation
                // stops the statement and throws; the caller's transaction is then ended without
                // being marked successful, so nothing is kept.
                return "UPDATE OR ABORT `treat_record` SET `userId` = ?,`recordId` = ?,`orderId` = ?,`createTime` = ?,`finishedTime` = ?,`courseGroupId` = ?,`courseGroupName` = ?,`totalTime` = ?,`recommend` = ?,`moduleName` = ?,`courseList` = ?,`isOld` = ?,`uploadStatus` = ?,`prescriptionName` = ?,`sort` = ?,`type` = ?,`code` = ? WHERE `recordId` = ?";
            }

            // Binds the 17 SET values exactly as the insert adapter does, then binds the key once
            // more at position 18.
            @Override
            public void bind(SupportSQLiteStatement stmt, TreatRecord value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                // recordId is bound twice from the same getter: here in the SET list and again at
                // position 18 for the WHERE clause. Because of that, this update can never change
                // a row's recordId; it only rewrites a row that already has that recordId.
                if (value.getRecordId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRecordId());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderId());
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
                if (value.getCourseGroupId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCourseGroupId());
                }
                if (value.getCourseGroupName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCourseGroupName());
                }
                stmt.bindLong(8, value.getTotalTime());
                stmt.bindLong(9, value.getRecommend());
                if (value.getModuleName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getModuleName());
                }
                // courseList goes through the same converter as on insert, so an update stores the
                // same text form that an insert of the same entity would store.
                final String _tmp;
                _tmp = __dbConverter.treatDetailItemConvert(value.getCourseList());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                final int _tmp_1;
                _tmp_1 = value.isOld() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                stmt.bindLong(13, value.getUploadStatus());
                if (value.getPrescriptionName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPrescriptionName());
                }
                stmt.bindLong(15, value.getSort());
                stmt.bindLong(16, value.getType());
                if (value.getCode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCode());
                }
                // The WHERE key. If recordId is null, NULL is bound, recordId = NULL matches no
                // row, and the update changes nothing without raising an error.
                if (value.getRecordId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getRecordId());
                }
            }
        };
        this.__updateAdapterOfAssessRecord = new EntityDeletionOrUpdateAdapter<AssessRecord>(__db) {
            @Override
            public String createQuery() {
                // The statement has 27 placeholders: 26 for the SET list and the 27th for the
                // WHERE recordId. The SET order matches the insert column order, so the bind
                // indexes 1 to 26 are the same as in the insert adapter.
                return "UPDATE OR ABORT `assess_record` SET `userId` = ?,`recordId` = ?,`orderId` = ?,`createTime` = ?,`updateTime` = ?,`finishedTime` = ?,`deviceSn` = ?,`courseGroupId` = ?,`courseGroupName` = ?,`totalTime` = ?,`courseId` = ?,`courseName` = ?,`time` = ?,`courseType` = ?,`fileName` = ?,`fileData` = ?,`fileVersion` = ?,`reportName` = ?,`reportData` = ?,`reportVersion` = ?,`arithmeticVersion` = ?,`assessResult` = ?,`score` = ?,`prescriptionId` = ?,`isOld` = ?,`uploadStatus` = ? WHERE `recordId` = ?";
            }

            // Binds all 26 AssessRecord columns in insert order, then binds recordId a second time
            // as the key.
            @Override
            public void bind(SupportSQLiteStatement stmt, AssessRecord value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getRecordId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRecordId());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdateTime());
                }
                if (value.getFinishedTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFinishedTime());
                }
                if (value.getDeviceSn() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDeviceSn());
                }
                if (value.getCourseGroupId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCourseGroupId());
                }
                if (value.getCourseGroupName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCourseGroupName());
                }
                stmt.bindLong(10, value.getTotalTime());
                if (value.getCourseId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCourseId());
                }
                if (value.getCourseName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCourseName());
                }
                stmt.bindLong(13, value.getTime());
                stmt.bindLong(14, value.getCourseType());
                if (value.getFileName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFileName());
                }
                if (value.getFileData() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFileData());
                }
                if (value.getFileVersion() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFileVersion());
                }
                if (value.getReportName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getReportName());
                }
                if (value.getReportData() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getReportData());
                }
                if (value.getReportVersion() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getReportVersion());
                }
                if (value.getArithmeticVersion() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getArithmeticVersion());
                }
                if (value.getAssessResult() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getAssessResult());
                }
                // score is again widened to a double here, in the same way as on insert, so
                // updated and inserted rows store it identically.
                stmt.bindDouble(23, value.getScore());
                if (value.getPrescriptionId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPrescriptionId());
                }
                final int _tmp;
                _tmp = value.isOld() ? 1 : 0;
                stmt.bindLong(25, _tmp);
                stmt.bindLong(26, value.getUploadStatus());
                // The WHERE key at position 27. Because it comes from the same getter as position
                // 2, an update never moves a row to a different recordId.
                if (value.getRecordId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getRecordId());
                }
            }
        };
        this.__updateAdapterOfTreatEvaluation = new EntityDeletionOrUpdateAdapter<TreatEvaluation>(__db) {
            @Override
            public String createQuery() {
                // The statement has 7 placeholders: 6 for the SET list and the 7th for the WHERE
                // orderId. orderId is set to its own value, so the row's key stays the same.
                return "UPDATE OR ABORT `treat_evaluation` SET `userId` = ?,`orderId` = ?,`patientEvaluationType` = ?,`patientEvaluation` = ?,`treatTime` = ?,`uploadStatus` = ? WHERE `orderId` = ?";
            }

            // Binds the six TreatEvaluation columns in insert order, then binds orderId again as
            // the row key.
            @Override
            public void bind(SupportSQLiteStatement stmt, TreatEvaluation value) {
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
                if (value.getPatientEvaluationType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPatientEvaluationType());
                }
                if (value.getPatientEvaluation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPatientEvaluation());
                }
                if (value.getTreatTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTreatTime());
                }
                stmt.bindLong(6, value.getUploadStatus());
                // The WHERE key. With a null orderId, NULL is bound and no row matches.
                if (value.getOrderId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOrderId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllTreatRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only a user's rows of one type where uploadStatus is 1 and isOld is 0.
                // Rows with isOld = 1, or with uploadStatus 0 or 2, survive this delete. For
                // example, with type 3, a row with type 3, uploadStatus 1 and isOld 0 is deleted,
                // while the same row with uploadStatus 0 is kept.
                final String _query = "delete from treat_record where userId = ? and type = ? and uploadStatus = 1 and isOld = 0";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllTreatRecordPostpartum = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The moduleName value is fixed inside the SQL, so callers cannot choose it.
                // Unlike deleteAllTreatRecord, this delete ignores type, but it keeps the same
                // uploadStatus = 1 and isOld = 0 conditions.
                final String _query = "delete from treat_record where userId = ? and moduleName = '产后康复' and uploadStatus = 1 and isOld = 0";
                return _query;
            }
        };
        this.__preparedStmtOfResetTreatRecordUploadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no userId condition, so every user's rows with uploadStatus 2 become 0.
                // After this, queryUploadTreatRecord and queryUploadTreatRecordCount include those
                // rows again.
                final String _query = "update treat_record set uploadStatus = 0 where uploadStatus = 2";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllAssessRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes only a user's assessment rows that have uploadStatus 1 and isOld 0.
                // Unlike the treat_record delete, there is no type condition.
                final String _query = "delete from assess_record where userId = ? and uploadStatus = 1 and isOld = 0";
                return _query;
            }
        };
        this.__preparedStmtOfResetAssessRecordUploadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Affects all users. Rows at status 2 become 0, which brings them back into
                // queryUploadAssessRecord and queryUploadAssessRecordCount.
                final String _query = "update assess_record set uploadStatus = 0 where uploadStatus = 2";
                return _query;
            }
        };
    }

    // Inserts the whole list inside one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written, so the list is stored
    // completely or not at all. An empty list commits a transaction that writes nothing.
    @Override
    public void insertTreatRecord(final List<TreatRecord> treatRecordList) {
        // Throws if called from inside a coroutine-suspending Room transaction, because the
        // blocking transaction below could not safely nest within it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTreatRecord.insert(treatRecordList);
            // Marks the transaction for commit. This line runs only if the insert returned
            // normally, which is what makes an exception lead to a rollback.
            __db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws. It commits if the transaction was marked
            // successful and rolls back otherwise, and it also releases the transaction so the
            // connection is not left inside an open one.
            __db.endTransaction();
        }
    }

    // Single-row form of insertTreatRecord. It uses the same adapter as the list form, so OR
    // REPLACE applies here too, and the transaction makes the write atomic.
    @Override
    public void insertTreatRecord(final TreatRecord treatRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTreatRecord.insert(treatRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts or replaces one TreatDetail. queryTreatDetail reads it back by recordId.
    @Override
    public void insertTreatDetail(final TreatDetail treatDetail) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTreatDetail.insert(treatDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts a list of AssessRecord rows all-or-nothing in one transaction, using the same commit
    // and rollback order as the TreatRecord list insert.
    @Override
    public void insertAssessRecord(final List<AssessRecord> assessRecordList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAssessRecord.insert(assessRecordList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts or replaces a single AssessRecord inside its own transaction.
    @Override
    public void insertAssessRecord(final AssessRecord assessRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAssessRecord.insert(assessRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts or replaces one LastResult. Every row stays in last_result, and queryLastResult
    // returns only the one with the highest updateTime for the user.
    @Override
    public void insertLastResult(final LastResult lastResult) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLastResult.insert(lastResult);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts or replaces one TreatEvaluation. A row with a new orderId becomes visible to the
    // upload query if its uploadStatus is 0.
    @Override
    public void insertTreatEvaluation(final TreatEvaluation treatEvaluation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTreatEvaluation.insert(treatEvaluation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // handle returns how many rows were deleted, but the count is dropped here, so the caller
    // cannot tell whether a row with that orderId existed.
    @Override
    public void deleteTreatEvaluation(final TreatEvaluation treatEvaluation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTreatEvaluation.handle(treatEvaluation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the row whose recordId matches. If no such row exists, nothing is inserted and no
    // error is raised, because this is an UPDATE and not an INSERT OR REPLACE. A constraint
    // failure throws and rolls back.
    @Override
    public void updateTreatRecord(final TreatRecord treatRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTreatRecord.handle(treatRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the matching assess_record row by recordId. A missing row is silently ignored, and
    // the affected-row count from handle is dropped.
    @Override
    public void updateAssessRecord(final AssessRecord assessRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAssessRecord.handle(assessRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the matching treat_evaluation row by orderId; the number of changed rows is not
    // reported to the caller.
    @Override
    public void updateTreatEvaluation(final TreatEvaluation treatEvaluation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTreatEvaluation.handle(treatEvaluation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Acquires the cached compiled delete, or a fresh one if another call is already holding it,
    // then binds both arguments. Binding happens before the transaction starts. The statement is
    // released in the finally block, so the next call can reuse it even after a failure.
    @Override
    public void deleteAllTreatRecord(final String userId, final int type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTreatRecord.acquire();
        int _argIndex = 1;
        // A null userId is bound as NULL. userId = NULL is never true in SQL, so the delete then
        // removes nothing.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // type is an int bound as a long, which leaves its value unchanged.
        _stmt.bindLong(_argIndex, type);
        __db.beginTransaction();
        try {
            // Runs the delete. The number of removed rows that executeUpdateDelete returns is
            // ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement is not handed to another caller
            // while it may still be part of this transaction.
            __preparedStmtOfDeleteAllTreatRecord.release(_stmt);
        }
    }

    // Removes a user's treat_record rows for the module literal in the SQL, taking only rows with
    // uploadStatus 1 and isOld 0. A null userId matches nothing.
    @Override
    public void deleteAllTreatRecordPostpartum(final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTreatRecordPostpartum.acquire();
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
            // Runs the delete inside the transaction; the number of deleted rows is not returned
            // to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllTreatRecordPostpartum.release(_stmt);
        }
    }

    // Resets uploadStatus 2 to 0 across the whole treat_record table. There is nothing to bind, so
    // the statement goes straight into the transaction.
    @Override
    public void resetTreatRecordUploadStatus() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetTreatRecordUploadStatus.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetTreatRecordUploadStatus.release(_stmt);
        }
    }

    // Deletes a user's assess_record rows with uploadStatus 1 and isOld 0. It uses the same
    // acquire, bind, transact and release order as the treat_record deletes.
    @Override
    public void deleteAllAssessRecord(final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAssessRecord.acquire();
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllAssessRecord.release(_stmt);
        }
    }

    // Resets uploadStatus 2 to 0 for every assess_record row. The statement is released in
    // finally, even if execution throws.
    @Override
    public void resetAssessRecordUploadStatus() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetAssessRecordUploadStatus.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetAssessRecordUploadStatus.release(_stmt);
        }
    }

    // Returns a user's current rows of one type, meaning rows where isOld is 0. Rows are sorted by
    // uploadStatus ascending, so 0 comes before 1 and 1 before 2. Within the same status,
    // finishedTime is sorted in descending text order. finishedTime is stored as text, so for
    // example "9" comes before "10".
    @Override
    public List<TreatRecord> queryTreatRecord(final String userId, final int type) {
        final String _sql = "SELECT * FROM treat_record where userId = ? and isOld = 0 and type = ? order by uploadStatus, finishedTime desc";
        // The second argument, 2, is the number of placeholders. RoomSQLiteQuery.acquire may hand
        // back a pooled object, which is why the finally block must release it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        // The coroutine-transaction check runs after binding but before any database access.
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cursor copy and no cancellation signal. The cursor reads rows
        // lazily and must be closed, which the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. SELECT * therefore
            // does not depend on column order. If a column is missing, the OrThrow lookup throws
            // before any rows are read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
            final int _cursorIndexOfCourseList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseList");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            // The list is presized to the cursor's row count, so it does not grow while rows are
            // added.
            final List<TreatRecord> _result = new ArrayList<TreatRecord>(_cursor.getCount());
            // The cursor starts before the first row. With no matching rows the loop never runs,
            // and an empty list is returned, never null.
            while(_cursor.moveToNext()) {
                final TreatRecord _item;
                _item = new TreatRecord();
                final String _tmpUserId;
                // String columns are checked with isNull first, so a stored NULL becomes a null
                // field instead of whatever getString would return for it.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                _item.setFinishedTime(_tmpFinishedTime);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _item.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _item.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                // totalTime and recommend are read with getInt and no isNull check, because the
                // TreatRecord setters take primitive ints.
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _item.setTotalTime(_tmpTotalTime);
                final int _tmpRecommend;
                _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend);
                _item.setRecommend(_tmpRecommend);
                final String _tmpModuleName;
                if (_cursor.isNull(_cursorIndexOfModuleName)) {
                    _tmpModuleName = null;
                } else {
                    _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                }
                _item.setModuleName(_tmpModuleName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCourseList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCourseList);
                }
                // The raw text, or null when the column is NULL, goes to treatDetailItemRevert.
                // Whatever that method returns for null becomes the entity's courseList.
                _item.setCourseList(__dbConverter.treatDetailItemRevert(_tmp));
                final boolean _tmpIsOld;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOld);
                // Any nonzero stored value reads back as true. For example, 1 becomes true and 0
                // becomes false; the adapters only ever write 1 or 0.
                _tmpIsOld = _tmp_1 != 0;
                _item.setOld(_tmpIsOld);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                // uploadStatus is copied back unchanged, so callers see the same 0, 1 or 2 that
                // the filters and the reset statements work with.
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpPrescriptionName;
                if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
                    _tmpPrescriptionName = null;
                } else {
                    _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
                }
                _item.setPrescriptionName(_tmpPrescriptionName);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _item.setSort(_tmpSort);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // type is read back into the entity. The query already filtered on it, so every
                // row returned here carries the type that was asked for.
                _item.setType(_tmpType);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                // code is the last treat_record column. It may be null when it was stored as NULL.
                _item.setCode(_tmpCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on every path, including an
            // exception thrown by a column lookup. After release, the pooled query object must not
            // be used again.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a user's rows whose moduleName equals the literal in the SQL. There is no isOld
    // filter and no type filter, so rows with isOld = 1 are included too. The sort order is
    // uploadStatus ascending, then finishedTime descending as text.
    @Override
    public List<TreatRecord> queryTreatRecordPostpartum(final String userId) {
        final String _sql = "SELECT * FROM treat_record where userId = ? and moduleName = '产后康复' order by uploadStatus, finishedTime desc";
        // One placeholder, for userId; the moduleName literal is part of the SQL text and takes no
        // argument.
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
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
            final int _cursorIndexOfCourseList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseList");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            // Presized from the row count, the same way as the type-filtered query.
            final List<TreatRecord> _result = new ArrayList<TreatRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TreatRecord _item;
                _item = new TreatRecord();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                _item.setFinishedTime(_tmpFinishedTime);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _item.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _item.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _item.setTotalTime(_tmpTotalTime);
                final int _tmpRecommend;
                _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend);
                _item.setRecommend(_tmpRecommend);
                final String _tmpModuleName;
                if (_cursor.isNull(_cursorIndexOfModuleName)) {
                    _tmpModuleName = null;
                } else {
                    _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                }
                _item.setModuleName(_tmpModuleName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCourseList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCourseList);
                }
                // courseList is rebuilt through the same revert method as in the other
                // treat_record queries.
                _item.setCourseList(__dbConverter.treatDetailItemRevert(_tmp));
                final boolean _tmpIsOld;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOld);
                _tmpIsOld = _tmp_1 != 0;
                // isOld is read back and may be true here, because this query does not exclude old
                // rows.
                _item.setOld(_tmpIsOld);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpPrescriptionName;
                if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
                    _tmpPrescriptionName = null;
                } else {
                    _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
                }
                _item.setPrescriptionName(_tmpPrescriptionName);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _item.setSort(_tmpSort);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                _result.add(_item);
            }
            // Returns a list that may be empty but is never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a user's rows whose finishedTime contains the month string anywhere, because the
    // pattern is '%' plus month plus '%'. For example, "05" matches any finishedTime that contains
    // "05" at any position. A % or _ inside month acts as a wildcard. A null month makes the LIKE
    // result NULL, so no rows are returned. There is no ORDER BY, so the row order is not defined
    // by the SQL.
    @Override
    public List<TreatRecord> queryTreatRecord(final String userId, final String month) {
        // The || operators build the LIKE pattern inside SQLite, so the bound month never becomes
        // part of the SQL text itself.
        final String _sql = "SELECT * FROM treat_record where userId = ? and finishedTime like '%' || ? || '%'";
        // Two placeholders: userId and month.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // A null month binds NULL. The pattern built from it is then NULL, and no row matches.
        if (month == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, month);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
            final int _cursorIndexOfCourseList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseList");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final List<TreatRecord> _result = new ArrayList<TreatRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TreatRecord _item;
                _item = new TreatRecord();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                // finishedTime is the column the LIKE tested; it is read back as the raw stored
                // text.
                _item.setFinishedTime(_tmpFinishedTime);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _item.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _item.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _item.setTotalTime(_tmpTotalTime);
                final int _tmpRecommend;
                _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend);
                _item.setRecommend(_tmpRecommend);
                final String _tmpModuleName;
                if (_cursor.isNull(_cursorIndexOfModuleName)) {
                    _tmpModuleName = null;
                } else {
                    _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                }
                _item.setModuleName(_tmpModuleName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCourseList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCourseList);
                }
                // courseList is converted back with treatDetailItemRevert, the same as in every
                // treat_record query in this class.
                _item.setCourseList(__dbConverter.treatDetailItemRevert(_tmp));
                final boolean _tmpIsOld;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOld);
                _tmpIsOld = _tmp_1 != 0;
                _item.setOld(_tmpIsOld);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpPrescriptionName;
                if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
                    _tmpPrescriptionName = null;
                } else {
                    _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
                }
                _item.setPrescriptionName(_tmpPrescriptionName);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _item.setSort(_tmpSort);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                _result.add(_item);
            }
            // This query has no isOld condition, so both current and old rows can appear in the
            // result.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns only a user's rows with isOld = 1, sorted by finishedTime in descending text order.
    // Unlike the current-record query, uploadStatus does not affect the order here.
    @Override
    public List<TreatRecord> queryOldTreatRecord(final String userId) {
        final String _sql = "SELECT * FROM treat_record where userId = ? and isOld = 1 order by finishedTime desc";
        // One placeholder, for userId.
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
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
            final int _cursorIndexOfCourseList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseList");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final List<TreatRecord> _result = new ArrayList<TreatRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TreatRecord _item;
                _item = new TreatRecord();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                _item.setFinishedTime(_tmpFinishedTime);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _item.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _item.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _item.setTotalTime(_tmpTotalTime);
                final int _tmpRecommend;
                _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend);
                _item.setRecommend(_tmpRecommend);
                final String _tmpModuleName;
                if (_cursor.isNull(_cursorIndexOfModuleName)) {
                    _tmpModuleName = null;
                } else {
                    _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                }
                _item.setModuleName(_tmpModuleName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCourseList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCourseList);
                }
                _item.setCourseList(__dbConverter.treatDetailItemRevert(_tmp));
                final boolean _tmpIsOld;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOld);
                // This query filters on isOld = 1, so every item built here has old set to true.
                _tmpIsOld = _tmp_1 != 0;
                _item.setOld(_tmpIsOld);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpPrescriptionName;
                if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
                    _tmpPrescriptionName = null;
                } else {
                    _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
                }
                _item.setPrescriptionName(_tmpPrescriptionName);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _item.setSort(_tmpSort);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                _result.add(_item);
            }
            // The result is empty when the user has no old rows; it is never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first treat_detail row whose recordId matches, or null if there is none. If
    // several rows match, only the first one the cursor yields is mapped, and the rest are
    // ignored. A null recordId also returns null, because recordId = NULL matches nothing.
    @Override
    public TreatDetail queryTreatDetail(final String recordId) {
        final String _sql = "SELECT * FROM treat_detail where recordId = ?";
        // One placeholder, for recordId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (recordId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, recordId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 15 treat_detail columns are looked up before the row is read, so a missing
            // column throws even when no row matches.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
            final int _cursorIndexOfCourseList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseList");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDoctorEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorEvaluation");
            final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
            final TreatDetail _result;
            // moveToFirst returns false for an empty result, which leads to the null return below.
            // It does not throw.
            if(_cursor.moveToFirst()) {
                _result = new TreatDetail();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _result.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _result.setOrderId(_tmpOrderId);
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
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                _result.setFinishedTime(_tmpFinishedTime);
                final String _tmpDeviceSn;
                if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
                    _tmpDeviceSn = null;
                } else {
                    _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
                }
                // deviceSn exists only in treat_detail and assess_record, so only their queries
                // read it.
                _result.setDeviceSn(_tmpDeviceSn);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _result.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _result.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _result.setTotalTime(_tmpTotalTime);
                final String _tmpModuleName;
                if (_cursor.isNull(_cursorIndexOfModuleName)) {
                    _tmpModuleName = null;
                } else {
                    _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                }
                _result.setModuleName(_tmpModuleName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCourseList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCourseList);
                }
                // courseList is rebuilt with the same converter used when this row was inserted.
                _result.setCourseList(__dbConverter.treatDetailItemRevert(_tmp));
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _result.setSort(_tmpSort);
                final String _tmpDoctorEvaluation;
                if (_cursor.isNull(_cursorIndexOfDoctorEvaluation)) {
                    _tmpDoctorEvaluation = null;
                } else {
                    _tmpDoctorEvaluation = _cursor.getString(_cursorIndexOfDoctorEvaluation);
                }
                // doctorEvaluation is read only here; no other table in this class has that
                // column.
                _result.setDoctorEvaluation(_tmpDoctorEvaluation);
                final String _tmpPrescriptionName;
                if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
                    _tmpPrescriptionName = null;
                } else {
                    _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
                }
                _result.setPrescriptionName(_tmpPrescriptionName);
            } else {
                // No matching row: the caller must handle a null TreatDetail.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every treat_record row for the user where uploadStatus is 0, with no isOld or type
    // filter and no ORDER BY. It selects the same rows that queryUploadTreatRecordCount counts.
    @Override
    public List<TreatRecord> queryUploadTreatRecord(final String userId) {
        final String _sql = "select * from treat_record where userId = ? and uploadStatus = 0";
        // One placeholder, for userId.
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
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
            final int _cursorIndexOfCourseList = CursorUtil.getColumnIndexOrThrow(_cursor, "courseList");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfPrescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionName");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            // Presized to the number of pending rows found.
            final List<TreatRecord> _result = new ArrayList<TreatRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TreatRecord _item;
                _item = new TreatRecord();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                _item.setFinishedTime(_tmpFinishedTime);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _item.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _item.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _item.setTotalTime(_tmpTotalTime);
                final int _tmpRecommend;
                _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend);
                _item.setRecommend(_tmpRecommend);
                final String _tmpModuleName;
                if (_cursor.isNull(_cursorIndexOfModuleName)) {
                    _tmpModuleName = null;
                } else {
                    _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                }
                _item.setModuleName(_tmpModuleName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCourseList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCourseList);
                }
                _item.setCourseList(__dbConverter.treatDetailItemRevert(_tmp));
                final boolean _tmpIsOld;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOld);
                _tmpIsOld = _tmp_1 != 0;
                _item.setOld(_tmpIsOld);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                // Every item here has uploadStatus 0, because the query selected only those rows.
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpPrescriptionName;
                if (_cursor.isNull(_cursorIndexOfPrescriptionName)) {
                    _tmpPrescriptionName = null;
                } else {
                    _tmpPrescriptionName = _cursor.getString(_cursorIndexOfPrescriptionName);
                }
                _item.setPrescriptionName(_tmpPrescriptionName);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _item.setSort(_tmpSort);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                _result.add(_item);
            }
            // The list is empty when nothing is pending.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the rows that queryUploadTreatRecord would return for the same user. A null userId
    // counts 0.
    @Override
    public int queryUploadTreatRecordCount(final String userId) {
        final String _sql = "select count(*) from treat_record where userId = ? and uploadStatus = 0";
        // One placeholder, for userId.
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
            // count(*) always yields exactly one row, so moveToFirst succeeds in practice. The
            // else branch only guards against an empty cursor.
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column, the count. For example, three pending rows give 3.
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

    // Returns a user's current assessment rows, where isOld is 0. They are sorted by uploadStatus
    // ascending, so status 0 rows come first, then by finishedTime in descending text order.
    @Override
    public List<AssessRecord> queryAssessRecord(final String userId) {
        final String _sql = "SELECT * FROM assess_record where userId = ? and isOld = 0 order by uploadStatus, finishedTime desc";
        // One placeholder, for userId.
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
            // All 26 assess_record columns are looked up by name before the loop.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
            final int _cursorIndexOfFileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fileVersion");
            final int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportName");
            final int _cursorIndexOfReportData = CursorUtil.getColumnIndexOrThrow(_cursor, "reportData");
            final int _cursorIndexOfReportVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "reportVersion");
            final int _cursorIndexOfArithmeticVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "arithmeticVersion");
            final int _cursorIndexOfAssessResult = CursorUtil.getColumnIndexOrThrow(_cursor, "assessResult");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            // Presized from the cursor's row count.
            final List<AssessRecord> _result = new ArrayList<AssessRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AssessRecord _item;
                _item = new AssessRecord();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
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
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                _item.setFinishedTime(_tmpFinishedTime);
                final String _tmpDeviceSn;
                if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
                    _tmpDeviceSn = null;
                } else {
                    _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
                }
                _item.setDeviceSn(_tmpDeviceSn);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _item.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _item.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _item.setTotalTime(_tmpTotalTime);
                final String _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                }
                _item.setCourseId(_tmpCourseId);
                final String _tmpCourseName;
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _tmpCourseName = null;
                } else {
                    _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                }
                _item.setCourseName(_tmpCourseName);
                // time and courseType are read with getInt and no isNull check, matching the
                // primitive setters.
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final int _tmpCourseType;
                _tmpCourseType = _cursor.getInt(_cursorIndexOfCourseType);
                _item.setCourseType(_tmpCourseType);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(_tmpFileName);
                final String _tmpFileData;
                if (_cursor.isNull(_cursorIndexOfFileData)) {
                    _tmpFileData = null;
                } else {
                    _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
                }
                // fileData is read in full as a String for every row, so large stored values are
                // all loaded into memory by this query.
                _item.setFileData(_tmpFileData);
                final String _tmpFileVersion;
                if (_cursor.isNull(_cursorIndexOfFileVersion)) {
                    _tmpFileVersion = null;
                } else {
                    _tmpFileVersion = _cursor.getString(_cursorIndexOfFileVersion);
                }
                _item.setFileVersion(_tmpFileVersion);
                final String _tmpReportName;
                if (_cursor.isNull(_cursorIndexOfReportName)) {
                    _tmpReportName = null;
                } else {
                    _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
                }
                _item.setReportName(_tmpReportName);
                final String _tmpReportData;
                if (_cursor.isNull(_cursorIndexOfReportData)) {
                    _tmpReportData = null;
                } else {
                    _tmpReportData = _cursor.getString(_cursorIndexOfReportData);
                }
                _item.setReportData(_tmpReportData);
                final String _tmpReportVersion;
                if (_cursor.isNull(_cursorIndexOfReportVersion)) {
                    _tmpReportVersion = null;
                } else {
                    _tmpReportVersion = _cursor.getString(_cursorIndexOfReportVersion);
                }
                _item.setReportVersion(_tmpReportVersion);
                final String _tmpArithmeticVersion;
                if (_cursor.isNull(_cursorIndexOfArithmeticVersion)) {
                    _tmpArithmeticVersion = null;
                } else {
                    _tmpArithmeticVersion = _cursor.getString(_cursorIndexOfArithmeticVersion);
                }
                _item.setArithmeticVersion(_tmpArithmeticVersion);
                final String _tmpAssessResult;
                if (_cursor.isNull(_cursorIndexOfAssessResult)) {
                    _tmpAssessResult = null;
                } else {
                    _tmpAssessResult = _cursor.getString(_cursorIndexOfAssessResult);
                }
                _item.setAssessResult(_tmpAssessResult);
                // score is read as a float, the same precision the adapters wrote after widening
                // it to a double.
                final float _tmpScore;
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
                _item.setScore(_tmpScore);
                final String _tmpPrescriptionId;
                if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
                    _tmpPrescriptionId = null;
                } else {
                    _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
                }
                _item.setPrescriptionId(_tmpPrescriptionId);
                final boolean _tmpIsOld;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOld);
                // A nonzero isOld reads as true; this query only matches rows where it is 0, so
                // every item here is false.
                _tmpIsOld = _tmp != 0;
                _item.setOld(_tmpIsOld);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                _item.setUploadStatus(_tmpUploadStatus);
                _result.add(_item);
            }
            // The result is never null; it is an empty list when nothing matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a user's assessment rows with isOld = 1, sorted only by finishedTime in descending
    // text order.
    @Override
    public List<AssessRecord> queryOldAssessRecord(final String userId) {
        final String _sql = "SELECT * FROM assess_record where userId = ? and isOld = 1 order by finishedTime desc";
        // One placeholder, for userId.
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
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
            final int _cursorIndexOfFileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fileVersion");
            final int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportName");
            final int _cursorIndexOfReportData = CursorUtil.getColumnIndexOrThrow(_cursor, "reportData");
            final int _cursorIndexOfReportVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "reportVersion");
            final int _cursorIndexOfArithmeticVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "arithmeticVersion");
            final int _cursorIndexOfAssessResult = CursorUtil.getColumnIndexOrThrow(_cursor, "assessResult");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            // Presized from the cursor's row count.
            final List<AssessRecord> _result = new ArrayList<AssessRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AssessRecord _item;
                _item = new AssessRecord();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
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
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                _item.setFinishedTime(_tmpFinishedTime);
                final String _tmpDeviceSn;
                if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
                    _tmpDeviceSn = null;
                } else {
                    _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
                }
                _item.setDeviceSn(_tmpDeviceSn);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _item.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _item.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _item.setTotalTime(_tmpTotalTime);
                final String _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                }
                _item.setCourseId(_tmpCourseId);
                final String _tmpCourseName;
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _tmpCourseName = null;
                } else {
                    _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                }
                _item.setCourseName(_tmpCourseName);
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final int _tmpCourseType;
                _tmpCourseType = _cursor.getInt(_cursorIndexOfCourseType);
                _item.setCourseType(_tmpCourseType);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(_tmpFileName);
                final String _tmpFileData;
                if (_cursor.isNull(_cursorIndexOfFileData)) {
                    _tmpFileData = null;
                } else {
                    _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
                }
                // fileData is copied as stored; NULL becomes null.
                _item.setFileData(_tmpFileData);
                final String _tmpFileVersion;
                if (_cursor.isNull(_cursorIndexOfFileVersion)) {
                    _tmpFileVersion = null;
                } else {
                    _tmpFileVersion = _cursor.getString(_cursorIndexOfFileVersion);
                }
                _item.setFileVersion(_tmpFileVersion);
                final String _tmpReportName;
                if (_cursor.isNull(_cursorIndexOfReportName)) {
                    _tmpReportName = null;
                } else {
                    _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
                }
                _item.setReportName(_tmpReportName);
                final String _tmpReportData;
                if (_cursor.isNull(_cursorIndexOfReportData)) {
                    _tmpReportData = null;
                } else {
                    _tmpReportData = _cursor.getString(_cursorIndexOfReportData);
                }
                _item.setReportData(_tmpReportData);
                final String _tmpReportVersion;
                if (_cursor.isNull(_cursorIndexOfReportVersion)) {
                    _tmpReportVersion = null;
                } else {
                    _tmpReportVersion = _cursor.getString(_cursorIndexOfReportVersion);
                }
                _item.setReportVersion(_tmpReportVersion);
                final String _tmpArithmeticVersion;
                if (_cursor.isNull(_cursorIndexOfArithmeticVersion)) {
                    _tmpArithmeticVersion = null;
                } else {
                    _tmpArithmeticVersion = _cursor.getString(_cursorIndexOfArithmeticVersion);
                }
                _item.setArithmeticVersion(_tmpArithmeticVersion);
                final String _tmpAssessResult;
                if (_cursor.isNull(_cursorIndexOfAssessResult)) {
                    _tmpAssessResult = null;
                } else {
                    _tmpAssessResult = _cursor.getString(_cursorIndexOfAssessResult);
                }
                _item.setAssessResult(_tmpAssessResult);
                final float _tmpScore;
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
                // score goes back through getFloat, the same as in queryAssessRecord.
                _item.setScore(_tmpScore);
                final String _tmpPrescriptionId;
                if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
                    _tmpPrescriptionId = null;
                } else {
                    _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
                }
                _item.setPrescriptionId(_tmpPrescriptionId);
                final boolean _tmpIsOld;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOld);
                _tmpIsOld = _tmp != 0;
                // Every item here has old set to true, because of the isOld = 1 filter.
                _item.setOld(_tmpIsOld);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                _item.setUploadStatus(_tmpUploadStatus);
                _result.add(_item);
            }
            // The list is empty, not null, when there are no old rows.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every assess_record row for the user with uploadStatus 0. It applies no isOld filter
    // and no ORDER BY, and selects the same rows that queryUploadAssessRecordCount counts.
    @Override
    public List<AssessRecord> queryUploadAssessRecord(final String userId) {
        final String _sql = "select * from assess_record where userId = ? and uploadStatus = 0";
        // One placeholder, for userId.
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
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfFinishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedTime");
            final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
            final int _cursorIndexOfCourseGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupId");
            final int _cursorIndexOfCourseGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGroupName");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileData = CursorUtil.getColumnIndexOrThrow(_cursor, "fileData");
            final int _cursorIndexOfFileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fileVersion");
            final int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportName");
            final int _cursorIndexOfReportData = CursorUtil.getColumnIndexOrThrow(_cursor, "reportData");
            final int _cursorIndexOfReportVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "reportVersion");
            final int _cursorIndexOfArithmeticVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "arithmeticVersion");
            final int _cursorIndexOfAssessResult = CursorUtil.getColumnIndexOrThrow(_cursor, "assessResult");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            // Presized to the number of pending rows.
            final List<AssessRecord> _result = new ArrayList<AssessRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AssessRecord _item;
                _item = new AssessRecord();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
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
                final String _tmpFinishedTime;
                if (_cursor.isNull(_cursorIndexOfFinishedTime)) {
                    _tmpFinishedTime = null;
                } else {
                    _tmpFinishedTime = _cursor.getString(_cursorIndexOfFinishedTime);
                }
                _item.setFinishedTime(_tmpFinishedTime);
                final String _tmpDeviceSn;
                if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
                    _tmpDeviceSn = null;
                } else {
                    _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
                }
                _item.setDeviceSn(_tmpDeviceSn);
                final String _tmpCourseGroupId;
                if (_cursor.isNull(_cursorIndexOfCourseGroupId)) {
                    _tmpCourseGroupId = null;
                } else {
                    _tmpCourseGroupId = _cursor.getString(_cursorIndexOfCourseGroupId);
                }
                _item.setCourseGroupId(_tmpCourseGroupId);
                final String _tmpCourseGroupName;
                if (_cursor.isNull(_cursorIndexOfCourseGroupName)) {
                    _tmpCourseGroupName = null;
                } else {
                    _tmpCourseGroupName = _cursor.getString(_cursorIndexOfCourseGroupName);
                }
                _item.setCourseGroupName(_tmpCourseGroupName);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                _item.setTotalTime(_tmpTotalTime);
                final String _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                }
                _item.setCourseId(_tmpCourseId);
                final String _tmpCourseName;
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _tmpCourseName = null;
                } else {
                    _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                }
                _item.setCourseName(_tmpCourseName);
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final int _tmpCourseType;
                _tmpCourseType = _cursor.getInt(_cursorIndexOfCourseType);
                _item.setCourseType(_tmpCourseType);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(_tmpFileName);
                final String _tmpFileData;
                if (_cursor.isNull(_cursorIndexOfFileData)) {
                    _tmpFileData = null;
                } else {
                    _tmpFileData = _cursor.getString(_cursorIndexOfFileData);
                }
                _item.setFileData(_tmpFileData);
                final String _tmpFileVersion;
                if (_cursor.isNull(_cursorIndexOfFileVersion)) {
                    _tmpFileVersion = null;
                } else {
                    _tmpFileVersion = _cursor.getString(_cursorIndexOfFileVersion);
                }
                _item.setFileVersion(_tmpFileVersion);
                final String _tmpReportName;
                if (_cursor.isNull(_cursorIndexOfReportName)) {
                    _tmpReportName = null;
                } else {
                    _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
                }
                _item.setReportName(_tmpReportName);
                final String _tmpReportData;
                if (_cursor.isNull(_cursorIndexOfReportData)) {
                    _tmpReportData = null;
                } else {
                    _tmpReportData = _cursor.getString(_cursorIndexOfReportData);
                }
                _item.setReportData(_tmpReportData);
                final String _tmpReportVersion;
                if (_cursor.isNull(_cursorIndexOfReportVersion)) {
                    _tmpReportVersion = null;
                } else {
                    _tmpReportVersion = _cursor.getString(_cursorIndexOfReportVersion);
                }
                _item.setReportVersion(_tmpReportVersion);
                final String _tmpArithmeticVersion;
                if (_cursor.isNull(_cursorIndexOfArithmeticVersion)) {
                    _tmpArithmeticVersion = null;
                } else {
                    _tmpArithmeticVersion = _cursor.getString(_cursorIndexOfArithmeticVersion);
                }
                _item.setArithmeticVersion(_tmpArithmeticVersion);
                final String _tmpAssessResult;
                if (_cursor.isNull(_cursorIndexOfAssessResult)) {
                    _tmpAssessResult = null;
                } else {
                    _tmpAssessResult = _cursor.getString(_cursorIndexOfAssessResult);
                }
                _item.setAssessResult(_tmpAssessResult);
                final float _tmpScore;
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
                // score is read back as a float.
                _item.setScore(_tmpScore);
                final String _tmpPrescriptionId;
                if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
                    _tmpPrescriptionId = null;
                } else {
                    _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
                }
                _item.setPrescriptionId(_tmpPrescriptionId);
                final boolean _tmpIsOld;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOld);
                _tmpIsOld = _tmp != 0;
                _item.setOld(_tmpIsOld);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                // Every item has uploadStatus 0, because of the WHERE clause.
                _item.setUploadStatus(_tmpUploadStatus);
                _result.add(_item);
            }
            // The list is empty when nothing is pending.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the rows that queryUploadAssessRecord would return. The else branch yields 0 only if
    // the cursor is empty, which count(*) does not produce.
    @Override
    public int queryUploadAssessRecordCount(final String userId) {
        final String _sql = "select count(*) from assess_record where userId = ? and uploadStatus = 0";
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
            if (_cursor.moveToFirst()) {
                // Reads the single count column by position 0.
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

    // Returns the user's last_result row with the largest updateTime, or null if the user has
    // none. LIMIT 0,1 means offset 0 and at most one row. updateTime is compared as text. SQLite
    // sorts NULL lowest, so with desc a row whose updateTime is NULL is chosen only when no row
    // has a value. Ties between equal updateTime values have no defined winner.
    @Override
    public LastResult queryLastResult(final String userId) {
        final String _sql = "select * from last_result where userId = ? order by updateTime desc limit 0,1";
        // One placeholder, for userId.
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
            // All 8 columns are looked up before reading, so a missing column throws even when no
            // row matches.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfReportUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUrl");
            final int _cursorIndexOfDataUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dataUrl");
            final int _cursorIndexOfAssessResult = CursorUtil.getColumnIndexOrThrow(_cursor, "assessResult");
            final LastResult _result;
            // With no row, _result stays null and is returned as null.
            if(_cursor.moveToFirst()) {
                _result = new LastResult();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpResultId;
                if (_cursor.isNull(_cursorIndexOfResultId)) {
                    _tmpResultId = null;
                } else {
                    _tmpResultId = _cursor.getString(_cursorIndexOfResultId);
                }
                _result.setResultId(_tmpResultId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _result.setOrderId(_tmpOrderId);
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
                final String _tmpReportUrl;
                if (_cursor.isNull(_cursorIndexOfReportUrl)) {
                    _tmpReportUrl = null;
                } else {
                    _tmpReportUrl = _cursor.getString(_cursorIndexOfReportUrl);
                }
                // reportUrl and dataUrl are copied as stored text. This method does not check or
                // parse them.
                _result.setReportUrl(_tmpReportUrl);
                final String _tmpDataUrl;
                if (_cursor.isNull(_cursorIndexOfDataUrl)) {
                    _tmpDataUrl = null;
                } else {
                    _tmpDataUrl = _cursor.getString(_cursorIndexOfDataUrl);
                }
                _result.setDataUrl(_tmpDataUrl);
                final String _tmpAssessResult;
                if (_cursor.isNull(_cursorIndexOfAssessResult)) {
                    _tmpAssessResult = null;
                } else {
                    _tmpAssessResult = _cursor.getString(_cursorIndexOfAssessResult);
                }
                _result.setAssessResult(_tmpAssessResult);
            } else {
                // No row for the user, or a null userId: the caller receives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every treat_evaluation row for the user with uploadStatus 0, with no ORDER BY. It
    // selects the same rows that getUploadTreatEvaluationCount counts.
    @Override
    public List<TreatEvaluation> queryUploadTreatEvaluation(final String userId) {
        final String _sql = "select * from treat_evaluation where userId = ? and uploadStatus = 0";
        // One placeholder, for userId.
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
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfPatientEvaluationType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientEvaluationType");
            final int _cursorIndexOfPatientEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "patientEvaluation");
            final int _cursorIndexOfTreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "treatTime");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            // Presized from the cursor's row count.
            final List<TreatEvaluation> _result = new ArrayList<TreatEvaluation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TreatEvaluation _item;
                _item = new TreatEvaluation();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                // orderId is the key that deleteTreatEvaluation and updateTreatEvaluation use, so
                // callers can pass these items straight to either method.
                _item.setOrderId(_tmpOrderId);
                final String _tmpPatientEvaluationType;
                if (_cursor.isNull(_cursorIndexOfPatientEvaluationType)) {
                    _tmpPatientEvaluationType = null;
                } else {
                    _tmpPatientEvaluationType = _cursor.getString(_cursorIndexOfPatientEvaluationType);
                }
                _item.setPatientEvaluationType(_tmpPatientEvaluationType);
                final String _tmpPatientEvaluation;
                if (_cursor.isNull(_cursorIndexOfPatientEvaluation)) {
                    _tmpPatientEvaluation = null;
                } else {
                    _tmpPatientEvaluation = _cursor.getString(_cursorIndexOfPatientEvaluation);
                }
                _item.setPatientEvaluation(_tmpPatientEvaluation);
                final String _tmpTreatTime;
                if (_cursor.isNull(_cursorIndexOfTreatTime)) {
                    _tmpTreatTime = null;
                } else {
                    _tmpTreatTime = _cursor.getString(_cursorIndexOfTreatTime);
                }
                _item.setTreatTime(_tmpTreatTime);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                // Always 0 here, because of the WHERE clause.
                _item.setUploadStatus(_tmpUploadStatus);
                _result.add(_item);
            }
            // The list is empty, never null, when nothing is pending.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the rows that queryUploadTreatEvaluation returns for the same user. A null userId
    // gives 0.
    @Override
    public int getUploadTreatEvaluationCount(final String userId) {
        final String _sql = "select count(*) from treat_evaluation where userId = ? and uploadStatus = 0";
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
            if (_cursor.moveToFirst()) {
                // count(*) produces one row, and its only column at index 0 holds the count.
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

    // Returns an empty list, meaning the database does not need to be given any converter instance
    // for this DAO. DbConverter is instead created directly in the __dbConverter field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
