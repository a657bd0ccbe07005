/*
 * Builds the SQLite schema behind the app's nine DAOs and keeps it consistent, using Room's
 * open-helper machinery. createOpenHelper gives Room a delegate that can create the seventeen
 * tables, drop them, and compare each table on disk against the column layout listed here. The
 * delegate also forwards create, open and destructive-migration events to any registered
 * callbacks. createInvalidationTracker names the same seventeen tables so that writes to them can
 * be observed. clearAllTables empties them in one transaction, and each DAO getter builds its
 * implementation once, on first use, under a lock on the database object.
 */
package com.fennolor.am300.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fennolor.am300.data.source.CourseDao;
import com.fennolor.am300.data.source.CourseDao_Impl;
import com.fennolor.am300.data.source.CourseGroupDao;
import com.fennolor.am300.data.source.CourseGroupDao_Impl;
import com.fennolor.am300.data.source.CourseImageDao;
import com.fennolor.am300.data.source.CourseImageDao_Impl;
import com.fennolor.am300.data.source.DailyCheckDao;
import com.fennolor.am300.data.source.DailyCheckDao_Impl;
import com.fennolor.am300.data.source.MultiMediaRecordDao;
import com.fennolor.am300.data.source.MultiMediaRecordDao_Impl;
import com.fennolor.am300.data.source.OldVersionDao;
import com.fennolor.am300.data.source.OldVersionDao_Impl;
import com.fennolor.am300.data.source.PrescriptionDao;
import com.fennolor.am300.data.source.PrescriptionDao_Impl;
import com.fennolor.am300.data.source.RecommendStateDao;
import com.fennolor.am300.data.source.RecommendStateDao_Impl;
import com.fennolor.am300.data.source.RecordDao;
import com.fennolor.am300.data.source.RecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that supplies the schema, change tracking and DAO instances for the
 * abstract AppDatabase. The table list appears five times: in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. A table added to one list and
 * not the others is created but never validated or cleared, or is tracked without being created,
 * so all five lists must be changed together. The nine volatile fields below hold lazily built
 * DAOs and are shared by whichever threads call the getters.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached CourseDao, null until courseDao() first runs. It is volatile so that a thread reading
   * it on the fast path, outside the lock, sees a fully constructed instance rather than a
   * half-published reference.
   */
  private volatile CourseDao _courseDao;

  /**
   * Cached CourseImageDao, filled by courseImageDao() on first call and never reset afterwards by
   * this class.
   */
  private volatile CourseImageDao _courseImageDao;

  /**
   * Cached CourseGroupDao, written only inside the synchronized block of courseGroupDao(), so at
   * most one instance exists per database object.
   */
  private volatile CourseGroupDao _courseGroupDao;

  /**
   * Cached DailyCheckDao, null until dailyCheckDao() first runs; volatile for the same unlocked
   * fast-path read as the other DAO fields.
   */
  private volatile DailyCheckDao _dailyCheckDao;

  /**
   * Cached RecordDao, created on demand by recordDao() and reused for the lifetime of this
   * database instance.
   */
  private volatile RecordDao _recordDao;

  /**
   * Cached PrescriptionDao, filled lazily by prescriptionDao() under the shared lock on this
   * object.
   */
  private volatile PrescriptionDao _prescriptionDao;

  /**
   * Cached MultiMediaRecordDao, null until multiMediaRecordDao() first runs.
   */
  private volatile MultiMediaRecordDao _multiMediaRecordDao;

  /**
   * Cached OldVersionDao, built on first call to oldVersionDao() and returned unchanged
   * afterwards.
   */
  private volatile OldVersionDao _oldVersionDao;

  /**
   * Cached RecommendStateDao, filled lazily by recommendStateDao(); like the other eight fields it
   * is only assigned while holding the monitor of this object.
   */
  private volatile RecommendStateDao _recommendStateDao;

  /**
   * Called by Room while the database is being built. It wraps the schema delegate in a
   * RoomOpenHelper callback, then asks the configured factory for the low-level helper that will
   * open the file. No database file is opened here; opening happens later, when a readable or
   * writable database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 12 is the schema version that Room compares with the version stored in the
    // file to decide whether migrations must run. The two strings passed after the delegate are
    // the identity hash and the legacy hash. RoomOpenHelper checks these against the row in
    // room_master_table on open and throws if neither matches, which stops an app from opening a
    // file whose schema belongs to a different build of the entities.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs when the database file is first created and again after dropAllTables during a
      // destructive migration. It builds every table and then records the identity hash, so a
      // fresh file passes the hash check on its next open.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per orderId, because orderId is the sole primary key. courseGroupId and userId
        // are not unique, so several rows may share a course group or a user. finishedTime is the
        // only column here that may hold NULL. IF NOT EXISTS leaves an existing table of the same
        // name untouched rather than failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_group` (`userId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `courseGroupId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `finishedTime` TEXT, `courseGroupName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `courseList` TEXT NOT NULL, `isOld` INTEGER NOT NULL, `code` TEXT NOT NULL, `prescriptionName` TEXT NOT NULL, `stepOrder` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        // Keyed by courseUUID alone, so courseId may repeat across rows. Every column is NOT NULL,
        // which means an insert missing any of the twenty-seven values is rejected by SQLite.
        // Several column names are shared with course_image, but the two tables are independent
        // and nothing links them at the schema level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course` (`courseUUID` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `functionTypeValue` INTEGER NOT NULL, `aZoom` INTEGER NOT NULL, `bZoom` INTEGER NOT NULL, `aTh` INTEGER NOT NULL, `bTh` INTEGER NOT NULL, `preseted` INTEGER NOT NULL, `relax` INTEGER NOT NULL, `lengthMinute` INTEGER NOT NULL, `stepOrder` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `pauseTime` INTEGER NOT NULL, `muscleType` INTEGER NOT NULL, `courseImageCreateTime` TEXT NOT NULL, `courseImageUpdateTime` TEXT NOT NULL, `courseImagenameZh` TEXT NOT NULL, `courseImagenameAd` TEXT NOT NULL, `courseImagenameEn` TEXT NOT NULL, `cosUnitId` TEXT NOT NULL, `binDataJson` TEXT NOT NULL, `cosUnitCreateTime` TEXT NOT NULL, `cosUnitUpdateTime` TEXT NOT NULL, `unitParmId` TEXT NOT NULL, `unitParmList` TEXT NOT NULL, `unitParmCreateTime` TEXT NOT NULL, `unitParmUpdateTime` TEXT NOT NULL, PRIMARY KEY(`courseUUID`))");
        // Keyed by courseImgId. It repeats most course columns but has no cosUnit columns and no
        // unitParmId, and it adds courseGrpImgId, treatResultsId and score. score is declared TEXT
        // here, whereas multimedia_record stores score as INTEGER and assess_record as REAL, so
        // code moving scores between these tables must convert the type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_image` (`courseImgId` TEXT NOT NULL, `courseGrpImgId` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `functionTypeValue` INTEGER NOT NULL, `aZoom` INTEGER NOT NULL, `bZoom` INTEGER NOT NULL, `aTh` INTEGER NOT NULL, `bTh` INTEGER NOT NULL, `preseted` INTEGER NOT NULL, `relax` INTEGER NOT NULL, `lengthMinute` INTEGER NOT NULL, `stepOrder` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `pauseTime` INTEGER NOT NULL, `muscleType` INTEGER NOT NULL, `courseImageCreateTime` TEXT NOT NULL, `courseImageUpdateTime` TEXT NOT NULL, `courseImagenameZh` TEXT NOT NULL, `courseImagenameAd` TEXT NOT NULL, `courseImagenameEn` TEXT NOT NULL, `binDataJson` TEXT NOT NULL, `unitParmList` TEXT NOT NULL, `unitParmCreateTime` TEXT NOT NULL, `unitParmUpdateTime` TEXT NOT NULL, `treatResultsId` TEXT NOT NULL, `score` TEXT NOT NULL, PRIMARY KEY(`courseImgId`))");
        // Smallest record table, with five NOT NULL columns keyed by recordUUID. time is stored as
        // TEXT, not as a number, so any ordering by time follows string comparison.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `multimedia_record` (`recordUUID` TEXT NOT NULL, `userId` TEXT NOT NULL, `time` TEXT NOT NULL, `type` INTEGER NOT NULL, `score` INTEGER NOT NULL, PRIMARY KEY(`recordUUID`))");
        // Keyed by recordId, so orderId, courseGroupId and prescriptionId may each appear in many
        // rows. score is REAL, the only floating-point score column among the record tables.
        // uploadStatus is an INTEGER held per row, which lets each record be marked individually.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assess_record` (`userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `finishedTime` TEXT NOT NULL, `deviceSn` TEXT NOT NULL, `courseGroupId` TEXT NOT NULL, `courseGroupName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `courseId` TEXT NOT NULL, `courseName` TEXT NOT NULL, `time` INTEGER NOT NULL, `courseType` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileData` TEXT NOT NULL, `fileVersion` TEXT NOT NULL, `reportName` TEXT NOT NULL, `reportData` TEXT NOT NULL, `reportVersion` TEXT NOT NULL, `arithmeticVersion` TEXT NOT NULL, `assessResult` TEXT NOT NULL, `score` REAL NOT NULL, `prescriptionId` TEXT NOT NULL, `isOld` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`recordId`))");
        // The primary key is date alone, not date together with userId. Two rows with the same
        // date text therefore collide even when their userId values differ, and how such a
        // collision resolves depends on the conflict strategy of the DAO insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_check` (`orderId` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` TEXT NOT NULL, `fastMuscle` REAL NOT NULL, `synthesisMuscle` REAL NOT NULL, `createTime` TEXT NOT NULL, `deviceSn` TEXT NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // Holds one total per userId, since userId is the primary key. A second row for the same
        // user collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_check_total` (`userId` TEXT NOT NULL, `total` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Keyed by recordId. moduleName and courseList are the nullable columns here, while the
        // otherwise similar treat_detail table declares both as NOT NULL. Copying a treat_record
        // row with a NULL in either column into treat_detail would therefore fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `treat_record` (`userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `finishedTime` TEXT NOT NULL, `courseGroupId` TEXT NOT NULL, `courseGroupName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, `moduleName` TEXT, `courseList` TEXT, `isOld` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, `prescriptionName` TEXT NOT NULL, `sort` INTEGER NOT NULL, `type` INTEGER NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`recordId`))");
        // Keyed by orderId rather than recordId, so only one detail row can exist per orderId even
        // if several treat_record rows share that orderId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `treat_detail` (`userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `finishedTime` TEXT NOT NULL, `deviceSn` TEXT NOT NULL, `courseGroupId` TEXT NOT NULL, `courseGroupName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `courseList` TEXT NOT NULL, `sort` INTEGER NOT NULL, `doctorEvaluation` TEXT NOT NULL, `prescriptionName` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        // primaryID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when the insert
        // leaves it NULL. AUTOINCREMENT also stops the ids of deleted rows from being handed out
        // again. createTime and courseTime are INTEGER, unlike the TEXT times in the newer tables.
        // Most of the report text columns, plus filePath and reportId, accept NULL, while the nine
        // checkbox columns, the three suggestion texts and the three muscle values may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `old_assess_report` (`primaryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `courseTime` INTEGER NOT NULL, `filePath` TEXT, `reportType` INTEGER NOT NULL, `reportId` INTEGER, `frontAvg` TEXT, `frontEvaluate` TEXT, `frontVariation` TEXT, `frontLevel` TEXT, `quickAvg` TEXT, `quickLevel` TEXT, `quickEvaluate` TEXT, `quickTime` TEXT, `compositeAvg` TEXT, `compositeLevel` TEXT, `compositeEvaluate` TEXT, `compositeVariation` TEXT, `slowAvg` TEXT, `slowLevel` TEXT, `slowEvaluate` TEXT, `slowVariation` TEXT, `afterAvg` TEXT, `afterEvaluate` TEXT, `afterLevel` TEXT, `afterVariation` TEXT, `checkbox1` INTEGER NOT NULL, `checkbox2` INTEGER NOT NULL, `checkbox3` INTEGER NOT NULL, `checkbox4` INTEGER NOT NULL, `checkbox5` INTEGER NOT NULL, `checkbox6` INTEGER NOT NULL, `checkbox7` INTEGER NOT NULL, `checkbox8` INTEGER NOT NULL, `checkbox9` INTEGER NOT NULL, `stimulateSuggestion` TEXT NOT NULL, `triggerSuggestion` TEXT NOT NULL, `trainSuggestion` TEXT NOT NULL, `fastMuscle` INTEGER NOT NULL, `compositeMuscle` INTEGER NOT NULL, `slowMuscle` INTEGER NOT NULL, `uploadState` INTEGER NOT NULL)");
        // Uses the same auto-assigned primaryID scheme as old_assess_report. reportId is NOT NULL
        // here but nullable in old_assess_report, and nothing in the schema ties the two tables
        // together. lastDate is stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `old_recommend_cure` (`primaryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `reportId` INTEGER NOT NULL, `courseName` TEXT NOT NULL, `courseType` INTEGER NOT NULL, `lockState` INTEGER NOT NULL, `lastDate` INTEGER NOT NULL, `courseTime` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, `filepath` TEXT NOT NULL, `fileName` TEXT NOT NULL)");
        // Keyed by prescriptionImgId, so one prescriptionId may appear in many rows.
        // courseGrpImgList is a single TEXT column, so any list it holds is packed into one string
        // per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prescription` (`userId` TEXT NOT NULL, `prescriptionImgId` TEXT NOT NULL, `assessOrderId` TEXT NOT NULL, `patientCaseId` TEXT NOT NULL, `prescriptionId` TEXT NOT NULL, `prescriptionName` TEXT NOT NULL, `purpose` TEXT NOT NULL, `prescriptionKey` TEXT NOT NULL, `prescriptionType` INTEGER NOT NULL, `groupNum` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `ordered` INTEGER NOT NULL, `preseted` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `courseGrpImgList` TEXT NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`prescriptionImgId`))");
        // Keyed by courseGrpId, and it holds a list of course ids in the single TEXT column
        // courseIds. lengthMinute is an INTEGER while lengthInSec and courseNum are TEXT, so
        // arithmetic on the latter two needs parsing first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_group_table` (`courseGrpId` TEXT NOT NULL, `stepOrder` INTEGER NOT NULL, `preset` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `mark` TEXT NOT NULL, `lengthMinute` INTEGER NOT NULL, `courseNum` TEXT NOT NULL, `finished` INTEGER NOT NULL, `ordered` INTEGER NOT NULL, `lengthInSec` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `orderId` TEXT NOT NULL, `functionTypeId` INTEGER NOT NULL, `courseIds` TEXT NOT NULL, PRIMARY KEY(`courseGrpId`))");
        // Keyed by prescriptionId, the column that is not unique in the prescription table.
        // courseGrpIds is a single TEXT column naming course groups by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prescription_original` (`prescriptionId` TEXT NOT NULL, `createDate` TEXT NOT NULL, `prescriptionName` TEXT NOT NULL, `prescriptionKey` TEXT NOT NULL, `prescriptionType` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, `groupNum` INTEGER NOT NULL, `courseGrpIds` TEXT NOT NULL, PRIMARY KEY(`prescriptionId`))");
        // Keyed by userId, so the table keeps at most one result row per user. Storing a newer
        // result for the same user must replace the row, otherwise the insert collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_result` (`userId` TEXT NOT NULL, `resultId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `reportUrl` TEXT NOT NULL, `dataUrl` TEXT NOT NULL, `assessResult` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // A single-column table, so each row carries nothing beyond its uuid. The table therefore
        // acts as a set of distinct uuid strings, and whether a uuid is present is all it can
        // record.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommend_state` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Keyed by orderId, which gives one evaluation per order. The per-row uploadStatus works
        // like the one in the record tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `treat_evaluation` (`userId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `patientEvaluationType` TEXT NOT NULL, `patientEvaluation` TEXT NOT NULL, `treatTime` TEXT NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        // Room's bookkeeping table, where the identity hash of the schema lives. It is not one of
        // the seventeen entity tables, so dropAllTables, clearAllTables and the invalidation
        // tracker leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 overwrites any earlier row that has the same id,
        // so the table keeps a single hash row. The hash must equal the first string passed to
        // RoomOpenHelper, or the next open fails its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65c5561ffda850f1e2a8bca6558a6cfb')");
      }

      // Called for a destructive migration, when no migration path covers the version change.
      // Every entity table is dropped, which deletes all data, and RoomOpenHelper then calls
      // createAllTables to rebuild an empty schema. DROP TABLE IF EXISTS keeps this from failing
      // when a table is already absent.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `course_group`");
        _db.execSQL("DROP TABLE IF EXISTS `course`");
        _db.execSQL("DROP TABLE IF EXISTS `course_image`");
        _db.execSQL("DROP TABLE IF EXISTS `multimedia_record`");
        _db.execSQL("DROP TABLE IF EXISTS `assess_record`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_check`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_check_total`");
        _db.execSQL("DROP TABLE IF EXISTS `treat_record`");
        _db.execSQL("DROP TABLE IF EXISTS `treat_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `old_assess_report`");
        _db.execSQL("DROP TABLE IF EXISTS `old_recommend_cure`");
        _db.execSQL("DROP TABLE IF EXISTS `prescription`");
        _db.execSQL("DROP TABLE IF EXISTS `course_group_table`");
        _db.execSQL("DROP TABLE IF EXISTS `prescription_original`");
        _db.execSQL("DROP TABLE IF EXISTS `last_result`");
        _db.execSQL("DROP TABLE IF EXISTS `recommend_state`");
        _db.execSQL("DROP TABLE IF EXISTS `treat_evaluation`");
        // mCallbacks is the callback list from the database builder and is null when none were
        // added, hence the guard. Each callback is told about the destructive migration after the
        // drops and before the tables are recreated. The list is read by index with the size taken
        // once at the start.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after a brand-new file has had its tables created. The only work left is forwarding
      // the event to each registered callback; the null check covers a builder that registered
      // none.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the database is opened, after any creation or migration. The order of the
      // steps matters: the database reference is stored first, the change tracker is then set up
      // on that handle, and only then are callbacks told, so any query a callback makes already
      // goes through a database whose change tracking is active.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the inherited field that the transaction and query methods of
        // RoomDatabase use. Without this assignment, later calls such as beginTransaction in
        // clearAllTables would have no database to work on.
        mDatabase = _db;
        // Lets the InvalidationTracker prepare on this connection the SQLite objects it needs to
        // detect writes to the seventeen tracked tables. Observers of those tables are not
        // notified of changes until this has run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes the content-sync triggers Room keeps for
      // full-text-search tables. This schema declares no such tables, as the empty shadow-table
      // map in createInvalidationTracker shows, so there are no triggers here for it to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds, table by table, the layout each entity expects and compares it with what
      // TableInfo.read finds on disk, returning at the first mismatch. RoomOpenHelper turns a
      // false result into an IllegalStateException carrying the message, so a migration that
      // leaves any column's name, type affinity, nullability or key position wrong stops the open
      // rather than letting DAOs run against a different schema. Returning success requires all
      // seventeen tables to match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 14 matches the column count of course_group. The map is keyed by column name,
        // so the order of the put calls has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsCourseGroup = new HashMap<String, TableInfo.Column>(14);
        _columnsCourseGroup.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fourth argument is the position of the column within the primary key, counted from
        // 1, and 0 means the column is not part of the key. orderId carries 1 as the only key
        // column. A table rebuilt by a migration with a different key column would therefore fail
        // here.
        _columnsCourseGroup.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("courseGroupId", new TableInfo.Column("courseGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false only for finishedTime, matching the CREATE statement. For example, a
        // migration that declared finishedTime TEXT NOT NULL would read back with notNull true,
        // the two TableInfo objects would differ, and this method would return false naming
        // course_group.
        _columnsCourseGroup.put("finishedTime", new TableInfo.Column("finishedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("courseGroupName", new TableInfo.Column("courseGroupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("courseList", new TableInfo.Column("courseList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("prescriptionName", new TableInfo.Column("prescriptionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroup.put("stepOrder", new TableInfo.Column("stepOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected for course_group. The same holds for every
        // table in this method, which is why createAllTables issues no CREATE INDEX statements.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseGroup = new TableInfo("course_group", _columnsCourseGroup, _foreignKeysCourseGroup, _indicesCourseGroup);
        // Reads the live table description from the open database. A table that does not exist
        // reads back with no columns, which can never equal the expected layout, so a missing
        // table also fails validation.
        final TableInfo _existingCourseGroup = TableInfo.read(_db, "course_group");
        // Equality covers the table name, the column map and the foreign-key set. Any difference
        // in a single column makes the whole table fail.
        if (! _infoCourseGroup.equals(_existingCourseGroup)) {
          // Returns immediately, so only the first mismatching table is reported. The tables after
          // it are not examined until that one is corrected. The message prints both layouts so
          // the differing column can be found by comparing the Expected and Found sections.
          return new RoomOpenHelper.ValidationResult(false, "course_group(com.fennolor.am300.data.db.CourseGroup).\n"
                  + " Expected:\n" + _infoCourseGroup + "\n"
                  + " Found:\n" + _existingCourseGroup);
        }
        // Capacity 27 for the twenty-seven course columns. The same build, read, compare and
        // return-early sequence follows for every remaining table.
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(27);
        // courseUUID holds key position 1. It is TEXT, so the key compares as a string and not as
        // a number.
        _columnsCourse.put("courseUUID", new TableInfo.Column("courseUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("functionTypeValue", new TableInfo.Column("functionTypeValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("aZoom", new TableInfo.Column("aZoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("bZoom", new TableInfo.Column("bZoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("aTh", new TableInfo.Column("aTh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("bTh", new TableInfo.Column("bTh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("preseted", new TableInfo.Column("preseted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("relax", new TableInfo.Column("relax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("lengthMinute", new TableInfo.Column("lengthMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("stepOrder", new TableInfo.Column("stepOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("pauseTime", new TableInfo.Column("pauseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("muscleType", new TableInfo.Column("muscleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseImageCreateTime", new TableInfo.Column("courseImageCreateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseImageUpdateTime", new TableInfo.Column("courseImageUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseImagenameZh", new TableInfo.Column("courseImagenameZh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseImagenameAd", new TableInfo.Column("courseImagenameAd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseImagenameEn", new TableInfo.Column("courseImagenameEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("cosUnitId", new TableInfo.Column("cosUnitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("binDataJson", new TableInfo.Column("binDataJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("cosUnitCreateTime", new TableInfo.Column("cosUnitCreateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("cosUnitUpdateTime", new TableInfo.Column("cosUnitUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("unitParmId", new TableInfo.Column("unitParmId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("unitParmList", new TableInfo.Column("unitParmList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("unitParmCreateTime", new TableInfo.Column("unitParmCreateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("unitParmUpdateTime", new TableInfo.Column("unitParmUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "course");
        if (! _infoCourse.equals(_existingCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "course(com.fennolor.am300.data.db.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // course_image expects twenty-six columns, all NOT NULL. The column map must stay in step
        // with the CREATE statement for course_image in createAllTables, because a fresh install
        // builds the table from that statement while an upgraded install is checked against this
        // map.
        final HashMap<String, TableInfo.Column> _columnsCourseImage = new HashMap<String, TableInfo.Column>(26);
        _columnsCourseImage.put("courseImgId", new TableInfo.Column("courseImgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("courseGrpImgId", new TableInfo.Column("courseGrpImgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("functionTypeValue", new TableInfo.Column("functionTypeValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("aZoom", new TableInfo.Column("aZoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("bZoom", new TableInfo.Column("bZoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("aTh", new TableInfo.Column("aTh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("bTh", new TableInfo.Column("bTh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("preseted", new TableInfo.Column("preseted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("relax", new TableInfo.Column("relax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("lengthMinute", new TableInfo.Column("lengthMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("stepOrder", new TableInfo.Column("stepOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("pauseTime", new TableInfo.Column("pauseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("muscleType", new TableInfo.Column("muscleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("courseImageCreateTime", new TableInfo.Column("courseImageCreateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("courseImageUpdateTime", new TableInfo.Column("courseImageUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("courseImagenameZh", new TableInfo.Column("courseImagenameZh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("courseImagenameAd", new TableInfo.Column("courseImagenameAd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("courseImagenameEn", new TableInfo.Column("courseImagenameEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("binDataJson", new TableInfo.Column("binDataJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("unitParmList", new TableInfo.Column("unitParmList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("unitParmCreateTime", new TableInfo.Column("unitParmCreateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("unitParmUpdateTime", new TableInfo.Column("unitParmUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseImage.put("treatResultsId", new TableInfo.Column("treatResultsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as TEXT. If a migration created this column as INTEGER to match
        // multimedia_record, the type affinity would differ and validation would fail on
        // course_image.
        _columnsCourseImage.put("score", new TableInfo.Column("score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseImage = new TableInfo("course_image", _columnsCourseImage, _foreignKeysCourseImage, _indicesCourseImage);
        final TableInfo _existingCourseImage = TableInfo.read(_db, "course_image");
        if (! _infoCourseImage.equals(_existingCourseImage)) {
          return new RoomOpenHelper.ValidationResult(false, "course_image(com.fennolor.am300.data.db.CourseImage).\n"
                  + " Expected:\n" + _infoCourseImage + "\n"
                  + " Found:\n" + _existingCourseImage);
        }
        // The five columns of multimedia_record, with recordUUID as the only key column.
        final HashMap<String, TableInfo.Column> _columnsMultimediaRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsMultimediaRecord.put("recordUUID", new TableInfo.Column("recordUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultimediaRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultimediaRecord.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultimediaRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultimediaRecord.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMultimediaRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMultimediaRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMultimediaRecord = new TableInfo("multimedia_record", _columnsMultimediaRecord, _foreignKeysMultimediaRecord, _indicesMultimediaRecord);
        final TableInfo _existingMultimediaRecord = TableInfo.read(_db, "multimedia_record");
        if (! _infoMultimediaRecord.equals(_existingMultimediaRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "multimedia_record(com.fennolor.am300.data.db.MultiMediaRecord).\n"
                  + " Expected:\n" + _infoMultimediaRecord + "\n"
                  + " Found:\n" + _existingMultimediaRecord);
        }
        // assess_record expects twenty-six NOT NULL columns keyed by recordId, shown by the
        // position 1 on recordId.
        final HashMap<String, TableInfo.Column> _columnsAssessRecord = new HashMap<String, TableInfo.Column>(26);
        _columnsAssessRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("finishedTime", new TableInfo.Column("finishedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("courseGroupId", new TableInfo.Column("courseGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("courseGroupName", new TableInfo.Column("courseGroupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("courseName", new TableInfo.Column("courseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("courseType", new TableInfo.Column("courseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("fileData", new TableInfo.Column("fileData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("fileVersion", new TableInfo.Column("fileVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("reportName", new TableInfo.Column("reportName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("reportData", new TableInfo.Column("reportData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("reportVersion", new TableInfo.Column("reportVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("arithmeticVersion", new TableInfo.Column("arithmeticVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("assessResult", new TableInfo.Column("assessResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL here, so a migration that declares this score as INTEGER or TEXT fails the
        // comparison even though SQLite itself would accept values of either kind in the column.
        _columnsAssessRecord.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("prescriptionId", new TableInfo.Column("prescriptionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessRecord.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssessRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssessRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssessRecord = new TableInfo("assess_record", _columnsAssessRecord, _foreignKeysAssessRecord, _indicesAssessRecord);
        final TableInfo _existingAssessRecord = TableInfo.read(_db, "assess_record");
        if (! _infoAssessRecord.equals(_existingAssessRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "assess_record(com.fennolor.am300.data.db.AssessRecord).\n"
                  + " Expected:\n" + _infoAssessRecord + "\n"
                  + " Found:\n" + _existingAssessRecord);
        }
        // Eight NOT NULL columns for daily_check. fastMuscle and synthesisMuscle are REAL, while
        // old_assess_report holds its muscle values as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDailyCheck = new HashMap<String, TableInfo.Column>(8);
        _columnsDailyCheck.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCheck.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date alone carries key position 1, so a migration that built a composite key of date and
        // userId would produce positions 1 and 2 and fail this check.
        _columnsDailyCheck.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCheck.put("fastMuscle", new TableInfo.Column("fastMuscle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCheck.put("synthesisMuscle", new TableInfo.Column("synthesisMuscle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCheck.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCheck.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCheck.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyCheck = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyCheck = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyCheck = new TableInfo("daily_check", _columnsDailyCheck, _foreignKeysDailyCheck, _indicesDailyCheck);
        final TableInfo _existingDailyCheck = TableInfo.read(_db, "daily_check");
        if (! _infoDailyCheck.equals(_existingDailyCheck)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_check(com.fennolor.am300.data.db.DailyCheck).\n"
                  + " Expected:\n" + _infoDailyCheck + "\n"
                  + " Found:\n" + _existingDailyCheck);
        }
        // Two columns: userId as the key, and the total stored as an INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDailyCheckTotal = new HashMap<String, TableInfo.Column>(2);
        _columnsDailyCheckTotal.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCheckTotal.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyCheckTotal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyCheckTotal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyCheckTotal = new TableInfo("daily_check_total", _columnsDailyCheckTotal, _foreignKeysDailyCheckTotal, _indicesDailyCheckTotal);
        final TableInfo _existingDailyCheckTotal = TableInfo.read(_db, "daily_check_total");
        if (! _infoDailyCheckTotal.equals(_existingDailyCheckTotal)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_check_total(com.fennolor.am300.data.db.DailyCheckTotal).\n"
                  + " Expected:\n" + _infoDailyCheckTotal + "\n"
                  + " Found:\n" + _existingDailyCheckTotal);
        }
        // Seventeen columns for treat_record, keyed by recordId.
        final HashMap<String, TableInfo.Column> _columnsTreatRecord = new HashMap<String, TableInfo.Column>(17);
        _columnsTreatRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("finishedTime", new TableInfo.Column("finishedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("courseGroupId", new TableInfo.Column("courseGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("courseGroupName", new TableInfo.Column("courseGroupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("recommend", new TableInfo.Column("recommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // moduleName and the courseList below are the only nullable columns in treat_record; every
        // other column must be NOT NULL on disk.
        _columnsTreatRecord.put("moduleName", new TableInfo.Column("moduleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("courseList", new TableInfo.Column("courseList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("prescriptionName", new TableInfo.Column("prescriptionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatRecord.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreatRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreatRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTreatRecord = new TableInfo("treat_record", _columnsTreatRecord, _foreignKeysTreatRecord, _indicesTreatRecord);
        final TableInfo _existingTreatRecord = TableInfo.read(_db, "treat_record");
        if (! _infoTreatRecord.equals(_existingTreatRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "treat_record(com.fennolor.am300.data.db.TreatRecord).\n"
                  + " Expected:\n" + _infoTreatRecord + "\n"
                  + " Found:\n" + _existingTreatRecord);
        }
        // Fifteen columns for treat_detail, all NOT NULL, including moduleName and courseList.
        final HashMap<String, TableInfo.Column> _columnsTreatDetail = new HashMap<String, TableInfo.Column>(15);
        _columnsTreatDetail.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // orderId, not recordId, carries key position 1 in this table, even though recordId is
        // also present as an ordinary column.
        _columnsTreatDetail.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("finishedTime", new TableInfo.Column("finishedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("courseGroupId", new TableInfo.Column("courseGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("courseGroupName", new TableInfo.Column("courseGroupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("courseList", new TableInfo.Column("courseList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("doctorEvaluation", new TableInfo.Column("doctorEvaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatDetail.put("prescriptionName", new TableInfo.Column("prescriptionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreatDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreatDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTreatDetail = new TableInfo("treat_detail", _columnsTreatDetail, _foreignKeysTreatDetail, _indicesTreatDetail);
        final TableInfo _existingTreatDetail = TableInfo.read(_db, "treat_detail");
        if (! _infoTreatDetail.equals(_existingTreatDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "treat_detail(com.fennolor.am300.data.db.TreatDetail).\n"
                  + " Expected:\n" + _infoTreatDetail + "\n"
                  + " Found:\n" + _existingTreatDetail);
        }
        // Capacity 43 for the forty-three columns of old_assess_report. Nullability varies column
        // by column here, so this map is the easiest place to get out of step with the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsOldAssessReport = new HashMap<String, TableInfo.Column>(43);
        // primaryID is expected as an INTEGER key column. Whether the column was declared
        // AUTOINCREMENT is not part of what this check compares.
        _columnsOldAssessReport.put("primaryID", new TableInfo.Column("primaryID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("courseTime", new TableInfo.Column("courseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("reportType", new TableInfo.Column("reportType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // reportId is nullable INTEGER in this table, while old_recommend_cure declares its
        // reportId NOT NULL.
        _columnsOldAssessReport.put("reportId", new TableInfo.Column("reportId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("frontAvg", new TableInfo.Column("frontAvg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("frontEvaluate", new TableInfo.Column("frontEvaluate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("frontVariation", new TableInfo.Column("frontVariation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("frontLevel", new TableInfo.Column("frontLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("quickAvg", new TableInfo.Column("quickAvg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("quickLevel", new TableInfo.Column("quickLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("quickEvaluate", new TableInfo.Column("quickEvaluate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("quickTime", new TableInfo.Column("quickTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("compositeAvg", new TableInfo.Column("compositeAvg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("compositeLevel", new TableInfo.Column("compositeLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("compositeEvaluate", new TableInfo.Column("compositeEvaluate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("compositeVariation", new TableInfo.Column("compositeVariation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("slowAvg", new TableInfo.Column("slowAvg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("slowLevel", new TableInfo.Column("slowLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("slowEvaluate", new TableInfo.Column("slowEvaluate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("slowVariation", new TableInfo.Column("slowVariation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("afterAvg", new TableInfo.Column("afterAvg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("afterEvaluate", new TableInfo.Column("afterEvaluate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("afterLevel", new TableInfo.Column("afterLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("afterVariation", new TableInfo.Column("afterVariation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox1", new TableInfo.Column("checkbox1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox2", new TableInfo.Column("checkbox2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox3", new TableInfo.Column("checkbox3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox4", new TableInfo.Column("checkbox4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox5", new TableInfo.Column("checkbox5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox6", new TableInfo.Column("checkbox6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox7", new TableInfo.Column("checkbox7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox8", new TableInfo.Column("checkbox8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("checkbox9", new TableInfo.Column("checkbox9", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("stimulateSuggestion", new TableInfo.Column("stimulateSuggestion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("triggerSuggestion", new TableInfo.Column("triggerSuggestion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("trainSuggestion", new TableInfo.Column("trainSuggestion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("fastMuscle", new TableInfo.Column("fastMuscle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("compositeMuscle", new TableInfo.Column("compositeMuscle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("slowMuscle", new TableInfo.Column("slowMuscle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldAssessReport.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOldAssessReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOldAssessReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOldAssessReport = new TableInfo("old_assess_report", _columnsOldAssessReport, _foreignKeysOldAssessReport, _indicesOldAssessReport);
        final TableInfo _existingOldAssessReport = TableInfo.read(_db, "old_assess_report");
        if (! _infoOldAssessReport.equals(_existingOldAssessReport)) {
          return new RoomOpenHelper.ValidationResult(false, "old_assess_report(com.fennolor.am300.data.entity.OldAssessReport).\n"
                  + " Expected:\n" + _infoOldAssessReport + "\n"
                  + " Found:\n" + _existingOldAssessReport);
        }
        // Eleven NOT NULL columns for old_recommend_cure, keyed by primaryID. filepath is spelled
        // in lower case here, unlike filePath in old_assess_report, and the comparison uses the
        // names exactly as written.
        final HashMap<String, TableInfo.Column> _columnsOldRecommendCure = new HashMap<String, TableInfo.Column>(11);
        _columnsOldRecommendCure.put("primaryID", new TableInfo.Column("primaryID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("courseName", new TableInfo.Column("courseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("courseType", new TableInfo.Column("courseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("lockState", new TableInfo.Column("lockState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("lastDate", new TableInfo.Column("lastDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("courseTime", new TableInfo.Column("courseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("filepath", new TableInfo.Column("filepath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldRecommendCure.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOldRecommendCure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOldRecommendCure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOldRecommendCure = new TableInfo("old_recommend_cure", _columnsOldRecommendCure, _foreignKeysOldRecommendCure, _indicesOldRecommendCure);
        final TableInfo _existingOldRecommendCure = TableInfo.read(_db, "old_recommend_cure");
        if (! _infoOldRecommendCure.equals(_existingOldRecommendCure)) {
          return new RoomOpenHelper.ValidationResult(false, "old_recommend_cure(com.fennolor.am300.data.entity.OldRecommendCure).\n"
                  + " Expected:\n" + _infoOldRecommendCure + "\n"
                  + " Found:\n" + _existingOldRecommendCure);
        }
        // Eighteen NOT NULL columns for prescription, with prescriptionImgId as the key.
        final HashMap<String, TableInfo.Column> _columnsPrescription = new HashMap<String, TableInfo.Column>(18);
        _columnsPrescription.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("prescriptionImgId", new TableInfo.Column("prescriptionImgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("assessOrderId", new TableInfo.Column("assessOrderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("patientCaseId", new TableInfo.Column("patientCaseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("prescriptionId", new TableInfo.Column("prescriptionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("prescriptionName", new TableInfo.Column("prescriptionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("purpose", new TableInfo.Column("purpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("prescriptionKey", new TableInfo.Column("prescriptionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("prescriptionType", new TableInfo.Column("prescriptionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("groupNum", new TableInfo.Column("groupNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("ordered", new TableInfo.Column("ordered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("preseted", new TableInfo.Column("preseted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("courseGrpImgList", new TableInfo.Column("courseGrpImgList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrescription = new TableInfo("prescription", _columnsPrescription, _foreignKeysPrescription, _indicesPrescription);
        final TableInfo _existingPrescription = TableInfo.read(_db, "prescription");
        if (! _infoPrescription.equals(_existingPrescription)) {
          return new RoomOpenHelper.ValidationResult(false, "prescription(com.fennolor.am300.data.db.Prescription).\n"
                  + " Expected:\n" + _infoPrescription + "\n"
                  + " Found:\n" + _existingPrescription);
        }
        // Fifteen columns for course_group_table, keyed by courseGrpId. The table name in the
        // message is course_group_table, which is a different table from course_group.
        final HashMap<String, TableInfo.Column> _columnsCourseGroupTable = new HashMap<String, TableInfo.Column>(15);
        _columnsCourseGroupTable.put("courseGrpId", new TableInfo.Column("courseGrpId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("stepOrder", new TableInfo.Column("stepOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("preset", new TableInfo.Column("preset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("lengthMinute", new TableInfo.Column("lengthMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("courseNum", new TableInfo.Column("courseNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("ordered", new TableInfo.Column("ordered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("lengthInSec", new TableInfo.Column("lengthInSec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("functionTypeId", new TableInfo.Column("functionTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGroupTable.put("courseIds", new TableInfo.Column("courseIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseGroupTable = new TableInfo("course_group_table", _columnsCourseGroupTable, _foreignKeysCourseGroupTable, _indicesCourseGroupTable);
        final TableInfo _existingCourseGroupTable = TableInfo.read(_db, "course_group_table");
        if (! _infoCourseGroupTable.equals(_existingCourseGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "course_group_table(com.fennolor.am300.data.db.CourseGroupOriginal).\n"
                  + " Expected:\n" + _infoCourseGroupTable + "\n"
                  + " Found:\n" + _existingCourseGroupTable);
        }
        // Eight NOT NULL columns for prescription_original, keyed by prescriptionId.
        final HashMap<String, TableInfo.Column> _columnsPrescriptionOriginal = new HashMap<String, TableInfo.Column>(8);
        _columnsPrescriptionOriginal.put("prescriptionId", new TableInfo.Column("prescriptionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptionOriginal.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptionOriginal.put("prescriptionName", new TableInfo.Column("prescriptionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptionOriginal.put("prescriptionKey", new TableInfo.Column("prescriptionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptionOriginal.put("prescriptionType", new TableInfo.Column("prescriptionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptionOriginal.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptionOriginal.put("groupNum", new TableInfo.Column("groupNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptionOriginal.put("courseGrpIds", new TableInfo.Column("courseGrpIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrescriptionOriginal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrescriptionOriginal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrescriptionOriginal = new TableInfo("prescription_original", _columnsPrescriptionOriginal, _foreignKeysPrescriptionOriginal, _indicesPrescriptionOriginal);
        final TableInfo _existingPrescriptionOriginal = TableInfo.read(_db, "prescription_original");
        if (! _infoPrescriptionOriginal.equals(_existingPrescriptionOriginal)) {
          return new RoomOpenHelper.ValidationResult(false, "prescription_original(com.fennolor.am300.data.db.PrescriptionOriginal).\n"
                  + " Expected:\n" + _infoPrescriptionOriginal + "\n"
                  + " Found:\n" + _existingPrescriptionOriginal);
        }
        // Eight NOT NULL columns for last_result. userId is the key, which gives the
        // one-row-per-user rule.
        final HashMap<String, TableInfo.Column> _columnsLastResult = new HashMap<String, TableInfo.Column>(8);
        _columnsLastResult.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastResult.put("resultId", new TableInfo.Column("resultId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastResult.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastResult.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastResult.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastResult.put("reportUrl", new TableInfo.Column("reportUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastResult.put("dataUrl", new TableInfo.Column("dataUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastResult.put("assessResult", new TableInfo.Column("assessResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastResult = new TableInfo("last_result", _columnsLastResult, _foreignKeysLastResult, _indicesLastResult);
        final TableInfo _existingLastResult = TableInfo.read(_db, "last_result");
        if (! _infoLastResult.equals(_existingLastResult)) {
          return new RoomOpenHelper.ValidationResult(false, "last_result(com.fennolor.am300.data.db.LastResult).\n"
                  + " Expected:\n" + _infoLastResult + "\n"
                  + " Found:\n" + _existingLastResult);
        }
        // A single key column. A migration that added any extra column to recommend_state would
        // fail here.
        final HashMap<String, TableInfo.Column> _columnsRecommendState = new HashMap<String, TableInfo.Column>(1);
        _columnsRecommendState.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendState = new TableInfo("recommend_state", _columnsRecommendState, _foreignKeysRecommendState, _indicesRecommendState);
        final TableInfo _existingRecommendState = TableInfo.read(_db, "recommend_state");
        if (! _infoRecommendState.equals(_existingRecommendState)) {
          return new RoomOpenHelper.ValidationResult(false, "recommend_state(com.fennolor.am300.data.db.RecommendState).\n"
                  + " Expected:\n" + _infoRecommendState + "\n"
                  + " Found:\n" + _existingRecommendState);
        }
        // Six NOT NULL columns for treat_evaluation, keyed by orderId.
        final HashMap<String, TableInfo.Column> _columnsTreatEvaluation = new HashMap<String, TableInfo.Column>(6);
        _columnsTreatEvaluation.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatEvaluation.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatEvaluation.put("patientEvaluationType", new TableInfo.Column("patientEvaluationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatEvaluation.put("patientEvaluation", new TableInfo.Column("patientEvaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatEvaluation.put("treatTime", new TableInfo.Column("treatTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatEvaluation.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreatEvaluation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreatEvaluation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTreatEvaluation = new TableInfo("treat_evaluation", _columnsTreatEvaluation, _foreignKeysTreatEvaluation, _indicesTreatEvaluation);
        final TableInfo _existingTreatEvaluation = TableInfo.read(_db, "treat_evaluation");
        if (! _infoTreatEvaluation.equals(_existingTreatEvaluation)) {
          return new RoomOpenHelper.ValidationResult(false, "treat_evaluation(com.fennolor.am300.data.db.TreatEvaluation).\n"
                  + " Expected:\n" + _infoTreatEvaluation + "\n"
                  + " Found:\n" + _existingTreatEvaluation);
        }
        // Reached only when all seventeen tables have matched; a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty because there are no full-text-search triggers to recreate after a migration,
      // the counterpart of onPreMigrate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "65c5561ffda850f1e2a8bca6558a6cfb", "ad3c3a89d0025ab7e183d8d55717db3a");
    // The database name comes from the builder configuration. A null name gives an in-memory
    // database, under the SupportSQLiteOpenHelper contract. The RoomOpenHelper callback built
    // above is attached here, so every create, upgrade and open passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
      .name(configuration.name)
      .callback(_openCallback)
      .build();
    // The factory chosen in the configuration creates the actual helper, so swapping the factory
    // changes how the file is opened without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Room calls this once to build the tracker that notifies observers when rows in the listed
   * tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has full-text-search shadow tables to map back to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no database views, so no view has to be mapped to the
    // tables it reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all seventeen entity tables, matching the other table lists in this class. A table
    // left out here would still accept writes, but queries observing it would not be refreshed
    // when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "course_group","course","course_image","multimedia_record","assess_record","daily_check","daily_check_total","treat_record","treat_detail","old_assess_report","old_recommend_cure","prescription","course_group_table","prescription_original","last_result","recommend_state","treat_evaluation");
  }

  /**
   * Deletes every row from all seventeen tables while keeping the tables themselves. The schema
   * and the identity row stay in place, so the database remains valid for the DAOs afterwards.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries, because
    // the deletes and the VACUUM can take noticeable time.
    super.assertNotMainThread();
    // Obtains a writable handle and opens the database if it is not open yet, which also triggers
    // onOpen and any pending migration.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seventeen deletes run inside one transaction, so a reader never sees some tables
      // emptied and others still full once the work is committed.
      super.beginTransaction();
      // Tables are deleted one by one. The order does not matter, since no table declares foreign
      // keys.
      _db.execSQL("DELETE FROM `course_group`");
      _db.execSQL("DELETE FROM `course`");
      _db.execSQL("DELETE FROM `course_image`");
      _db.execSQL("DELETE FROM `multimedia_record`");
      _db.execSQL("DELETE FROM `assess_record`");
      _db.execSQL("DELETE FROM `daily_check`");
      _db.execSQL("DELETE FROM `daily_check_total`");
      _db.execSQL("DELETE FROM `treat_record`");
      _db.execSQL("DELETE FROM `treat_detail`");
      _db.execSQL("DELETE FROM `old_assess_report`");
      _db.execSQL("DELETE FROM `old_recommend_cure`");
      _db.execSQL("DELETE FROM `prescription`");
      _db.execSQL("DELETE FROM `course_group_table`");
      _db.execSQL("DELETE FROM `prescription_original`");
      _db.execSQL("DELETE FROM `last_result`");
      _db.execSQL("DELETE FROM `recommend_state`");
      _db.execSQL("DELETE FROM `treat_evaluation`");
      // Marks the transaction as successful only if every DELETE above completed. If any statement
      // throws, this line is skipped and endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, committing or rolling back. If the caller was already
      // inside an outer transaction, this ends only the nested one, and the outer transaction
      // stays open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to run VACUUM inside a transaction, so the call is skipped while one is
      // still open. For example, when clearAllTables is called inside a caller's transaction,
      // endTransaction above leaves the outer one active, inTransaction is true, and the file is
      // not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned, shrinking the database
        // on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Reports, for each DAO interface, the type-converter classes its implementation needs. Room
   * checks these against the converters supplied to the builder when the database is built, so a
   * missing converter is caught then rather than on first use of a DAO.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Holds one entry for each of the nine DAO interfaces. Each value comes from a static method
    // on the matching implementation, so no DAO instance is created here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the interface class and not the implementation class, which lets Room match the
    // entry with the DAO type declared on AppDatabase.
    _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseImageDao.class, CourseImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseGroupDao.class, CourseGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyCheckDao.class, DailyCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrescriptionDao.class, PrescriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MultiMediaRecordDao.class, MultiMediaRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OldVersionDao.class, OldVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendStateDao.class, RecommendStateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the same CourseDao on every call. The first read skips the lock once the field is set;
   * otherwise the field is checked again under the lock before creating.
   */
  @Override
  public CourseDao courseDao() {
    // Fast path: once set, the field is never cleared by this class, so a non-null read can be
    // returned without locking.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      // Every DAO getter locks on this same object, so the nine lazy initialisations exclude one
      // another as well as repeated calls to the same getter.
      synchronized(this) {
        // Second check inside the lock. If two threads both read null, the first to enter creates
        // the DAO; the second then finds the field set and returns that same instance instead of
        // building another.
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as courseDao(), for CourseImageDao. The implementation
   * receives this database so that its queries run on the shared connection and tracker.
   */
  @Override
  public CourseImageDao courseImageDao() {
    if (_courseImageDao != null) {
      return _courseImageDao;
    } else {
      synchronized(this) {
        if(_courseImageDao == null) {
          _courseImageDao = new CourseImageDao_Impl(this);
        }
        return _courseImageDao;
      }
    }
  }

  /**
   * Double-checked lazy creation of CourseGroupDao; after the first call it returns the cached
   * field without taking the lock.
   */
  @Override
  public CourseGroupDao courseGroupDao() {
    if (_courseGroupDao != null) {
      return _courseGroupDao;
    } else {
      synchronized(this) {
        if(_courseGroupDao == null) {
          _courseGroupDao = new CourseGroupDao_Impl(this);
        }
        return _courseGroupDao;
      }
    }
  }

  /**
   * Builds DailyCheckDao at most once per database instance, using the volatile field and the lock
   * on this object.
   */
  @Override
  public DailyCheckDao dailyCheckDao() {
    if (_dailyCheckDao != null) {
      return _dailyCheckDao;
    } else {
      synchronized(this) {
        if(_dailyCheckDao == null) {
          _dailyCheckDao = new DailyCheckDao_Impl(this);
        }
        return _dailyCheckDao;
      }
    }
  }

  /**
   * Lazily creates RecordDao; two threads racing on the first call get the same instance because
   * of the recheck inside the synchronized block.
   */
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  /**
   * Same lazy pattern for PrescriptionDao. The unlocked first read is correct only because the
   * field is volatile.
   */
  @Override
  public PrescriptionDao prescriptionDao() {
    if (_prescriptionDao != null) {
      return _prescriptionDao;
    } else {
      synchronized(this) {
        if(_prescriptionDao == null) {
          _prescriptionDao = new PrescriptionDao_Impl(this);
        }
        return _prescriptionDao;
      }
    }
  }

  /**
   * Double-checked creation of MultiMediaRecordDao, sharing the monitor of this object with the
   * other getters.
   */
  @Override
  public MultiMediaRecordDao multiMediaRecordDao() {
    if (_multiMediaRecordDao != null) {
      return _multiMediaRecordDao;
    } else {
      synchronized(this) {
        if(_multiMediaRecordDao == null) {
          _multiMediaRecordDao = new MultiMediaRecordDao_Impl(this);
        }
        return _multiMediaRecordDao;
      }
    }
  }

  /**
   * Lazily builds OldVersionDao. Creating it opens nothing by itself, since the implementation
   * only holds a reference to this database until one of its queries runs.
   */
  @Override
  public OldVersionDao oldVersionDao() {
    if (_oldVersionDao != null) {
      return _oldVersionDao;
    } else {
      synchronized(this) {
        if(_oldVersionDao == null) {
          _oldVersionDao = new OldVersionDao_Impl(this);
        }
        return _oldVersionDao;
      }
    }
  }

  /**
   * Lazily creates RecommendStateDao, the last of the nine DAO getters, with the same null check,
   * lock and recheck as the rest.
   */
  @Override
  public RecommendStateDao recommendStateDao() {
    if (_recommendStateDao != null) {
      return _recommendStateDao;
    } else {
      synchronized(this) {
        if(_recommendStateDao == null) {
          _recommendStateDao = new RecommendStateDao_Impl(this);
        }
        return _recommendStateDao;
      }
    }
  }
}
