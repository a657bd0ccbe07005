/*
 * Room database for three tables, Course, CourseImage and CureReview, at schema version 2.
 * createOpenHelper builds the SQLite open helper around a RoomOpenHelper delegate that creates,
 * drops and validates these tables and forwards lifecycle events to any registered callbacks. The
 * invalidation tracker watches the same three tables, clearAllTables empties them in one
 * transaction, and each DAO accessor builds its implementation once on first use and reuses it
 * afterwards.
 */
package com.fennolor.am300a.db.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fennolor.am300a.db.CourseDao;
import com.fennolor.am300a.db.CourseDao_Impl;
import com.fennolor.am300a.db.CourseImageDao;
import com.fennolor.am300a.db.CourseImageDao_Impl;
import com.fennolor.am300a.db.CureReviewDao;
import com.fennolor.am300a.db.CureReviewDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // DAO instances start null and are built on demand; volatile lets the unlocked first read in
    // each accessor see an instance published by another thread.
    private volatile CourseDao _courseDao;

    private volatile CourseImageDao _courseImageDao;

    private volatile CureReviewDao _cureReviewDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 given to the delegate is the schema version the open helper compares with the
        // stored one; of the two hash strings passed after the delegate, the first must equal the
        // identity hash written in createAllTables, and the second is a legacy hash Room also
        // accepts.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each table keys on its UUID text column, with no foreign keys or indices; these
                // NOT NULL flags must agree with the nullability checked in onValidateSchema, or
                // opening fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`CourseUUID` TEXT NOT NULL, `CourseName` TEXT NOT NULL, `CourseType` TEXT NOT NULL, `CourseSubType` TEXT NOT NULL, `name_zh` TEXT NOT NULL, `name_ad` TEXT NOT NULL, `name_en` TEXT NOT NULL, `ChannelParam` TEXT NOT NULL, `CourseLength` INTEGER NOT NULL, `CreateDate` TEXT NOT NULL, `UpdateTime` TEXT, `Mark` TEXT, `Status` INTEGER NOT NULL, PRIMARY KEY(`CourseUUID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseImage` (`CourseImageUUID` TEXT NOT NULL, `CourseUUID` TEXT NOT NULL, `PatientUUID` TEXT, `ChannelParam` TEXT NOT NULL, `CourseLength` INTEGER NOT NULL, `CreateDate` TEXT NOT NULL, `UpdateTime` TEXT, `Mark` TEXT, `Threshold` TEXT, `GamePoint` INTEGER NOT NULL, PRIMARY KEY(`CourseImageUUID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CureReview` (`CureReviewUUID` TEXT NOT NULL, `patientUUID` TEXT NOT NULL, `DevInfo` TEXT NOT NULL, `DevSn` TEXT NOT NULL, `CourseImageUUIDList` TEXT NOT NULL, `CourseTotalLength` INTEGER NOT NULL, `CreateDate` TEXT NOT NULL, `UpdateTime` TEXT, `FinishedTime` TEXT, `CourseType` TEXT, `CourseName` TEXT, `Stimulus_A` INTEGER, `Stimulus_B` INTEGER, `uploadStatus` INTEGER NOT NULL, `recordId` TEXT NOT NULL, PRIMARY KEY(`CureReviewUUID`))");
                // room_master_table keeps this schema's identity hash so later opens can tell
                // whether the file matches this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b2593199dd54df262da125f467ac80b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table is kept, and the
                // INSERT OR REPLACE in createAllTables overwrites its row rather than failing on a
                // duplicate id.
                _db.execSQL("DROP TABLE IF EXISTS `Course`");
                _db.execSQL("DROP TABLE IF EXISTS `CourseImage`");
                _db.execSQL("DROP TABLE IF EXISTS `CureReview`");
                // Callbacks hear of the destructive migration after the drops, so they see the
                // tables already gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Adds nothing of its own; it only relays the first-creation event to each
                // registered callback in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and change tracking set up before any callback's onOpen
                // runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step and removes full-text-search sync triggers,
                // though this schema declares no full-text tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Validation rebuilds the expected shape of each table and compares it with what
                // TableInfo.read finds in the file; the map capacity matches the column count, 13
                // here.
                final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(13);
                // Arguments are name, declared type, not-null flag and primary-key position; 1
                // marks CourseUUID as the sole key column, and 0 means a column is not part of the
                // key.
                _columnsCourse.put("CourseUUID", new TableInfo.Column("CourseUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("CourseName", new TableInfo.Column("CourseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("CourseType", new TableInfo.Column("CourseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("CourseSubType", new TableInfo.Column("CourseSubType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("name_zh", new TableInfo.Column("name_zh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("name_ad", new TableInfo.Column("name_ad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("name_en", new TableInfo.Column("name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("ChannelParam", new TableInfo.Column("ChannelParam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("CourseLength", new TableInfo.Column("CourseLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // UpdateTime and Mark are the only nullable Course columns, matching the columns
                // created without NOT NULL.
                _columnsCourse.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("Mark", new TableInfo.Column("Mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourse.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
                final TableInfo _existingCourse = TableInfo.read(_db, "Course");
                // The first table that differs stops validation, and the message lists expected
                // and found structure; e.g. a file missing the Status column fails here and
                // CourseImage is never checked.
                if (!_infoCourse.equals(_existingCourse)) {
                    return new RoomOpenHelper.ValidationResult(false, "Course(com.fennolor.am300a.db.entities.Course).\n"
                            + " Expected:\n" + _infoCourse + "\n"
                            + " Found:\n" + _existingCourse);
                }
                // CourseImage has 10 columns, of which PatientUUID, UpdateTime, Mark and Threshold
                // are nullable.
                final HashMap<String, TableInfo.Column> _columnsCourseImage = new HashMap<String, TableInfo.Column>(10);
                _columnsCourseImage.put("CourseImageUUID", new TableInfo.Column("CourseImageUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("CourseUUID", new TableInfo.Column("CourseUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("PatientUUID", new TableInfo.Column("PatientUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("ChannelParam", new TableInfo.Column("ChannelParam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("CourseLength", new TableInfo.Column("CourseLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("Mark", new TableInfo.Column("Mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("Threshold", new TableInfo.Column("Threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCourseImage.put("GamePoint", new TableInfo.Column("GamePoint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCourseImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCourseImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCourseImage = new TableInfo("CourseImage", _columnsCourseImage, _foreignKeysCourseImage, _indicesCourseImage);
                final TableInfo _existingCourseImage = TableInfo.read(_db, "CourseImage");
                if (!_infoCourseImage.equals(_existingCourseImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "CourseImage(com.fennolor.am300a.db.entities.CourseImage).\n"
                            + " Expected:\n" + _infoCourseImage + "\n"
                            + " Found:\n" + _existingCourseImage);
                }
                // CureReview has 15 columns; both Stimulus values are nullable INTEGER, while
                // uploadStatus and recordId are required.
                final HashMap<String, TableInfo.Column> _columnsCureReview = new HashMap<String, TableInfo.Column>(15);
                _columnsCureReview.put("CureReviewUUID", new TableInfo.Column("CureReviewUUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("patientUUID", new TableInfo.Column("patientUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("DevInfo", new TableInfo.Column("DevInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("DevSn", new TableInfo.Column("DevSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("CourseImageUUIDList", new TableInfo.Column("CourseImageUUIDList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("CourseTotalLength", new TableInfo.Column("CourseTotalLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("FinishedTime", new TableInfo.Column("FinishedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("CourseType", new TableInfo.Column("CourseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("CourseName", new TableInfo.Column("CourseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("Stimulus_A", new TableInfo.Column("Stimulus_A", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("Stimulus_B", new TableInfo.Column("Stimulus_B", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCureReview.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCureReview = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCureReview = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCureReview = new TableInfo("CureReview", _columnsCureReview, _foreignKeysCureReview, _indicesCureReview);
                final TableInfo _existingCureReview = TableInfo.read(_db, "CureReview");
                if (!_infoCureReview.equals(_existingCureReview)) {
                    return new RoomOpenHelper.ValidationResult(false, "CureReview(com.fennolor.am300a.db.entities.CureReview).\n"
                            + " Expected:\n" + _infoCureReview + "\n"
                            + " Found:\n" + _existingCureReview);
                }
                // Reached only when all three tables match their expected shape exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing needs to run after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "6b2593199dd54df262da125f467ac80b", "1754f26e8a6091fa2b76c47b498b6eb7");
        // The helper opens the database file named in the Room configuration, with the delegate
        // above as its lifecycle callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory builds the concrete helper, so the SQLite implementation comes
        // from the configuration rather than this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker watches exactly the three entity
        // tables by name and reports changes to any of them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Course","CourseImage","CureReview");
    }

    @Override
    public void clearAllTables() {
        // Room refuses this call on the main thread unless main-thread queries were allowed when
        // the database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either all tables are emptied or, if one
            // delete throws, none of the deletions are committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Course`");
            _db.execSQL("DELETE FROM `CourseImage`");
            _db.execSQL("DELETE FROM `CureReview`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even after a failed delete: a full WAL checkpoint writes logged
            // pages back to the main file, and VACUUM then shrinks it. VACUUM is skipped while a
            // transaction is still open because SQLite does not allow it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation needs, so Room can
        // match them against the converters it was given.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CourseImageDao.class, CourseImageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CureReviewDao.class, CureReviewDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public CourseDao courseDao() {
        // Double-checked creation: the fast path reads the volatile field without a lock, and the
        // second null check inside synchronized(this) stops two threads from each building a DAO.
        if (_courseDao != null) {
            return _courseDao;
        } else {
            synchronized(this) {
                if(_courseDao == null) {
                    _courseDao = new CourseDao_Impl(this);
                }
                return _courseDao;
            }
        }
    }

    @Override
    public CourseImageDao courseImageDao() {
        // Same lazy, once-only creation as courseDao, here for CourseImageDao.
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

    @Override
    public CureReviewDao cureReviewDao() {
        // Same lazy, once-only creation, here for CureReviewDao.
        if (_cureReviewDao != null) {
            return _cureReviewDao;
        } else {
            synchronized(this) {
                if(_cureReviewDao == null) {
                    _cureReviewDao = new CureReviewDao_Impl(this);
                }
                return _cureReviewDao;
            }
        }
    }
}
