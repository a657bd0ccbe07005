/*
 * Room database implementation for six tables (user, wxinfo, AppConfig, home_setting, LinkService,
 * sn_info) at schema version 4. createOpenHelper gives SQLite a RoomOpenHelper whose delegate
 * creates the tables in a new file and drops them on a destructive migration. On every open, the
 * delegate also checks the live schema against the expected columns, keys and indices before the
 * database is used. createInvalidationTracker registers the same six table names so observers
 * learn of writes, and clearAllTables empties them all in one transaction. wxDao lazily builds one
 * DAO per database object and hands this database to it.
 */
package com.welsanex.user.source.remote;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.fennolor.am300.wxapi.WxDao;
import com.fennolor.am300.wxapi.WxDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instance. It is volatile so that a thread which reads it as non-null outside the
  // lock in wxDao also sees the fully built object.
  private volatile WxDao _wxDao;

  // Room calls this when the database is built. The helper opens the file only on first access, so
  // the delegate hooks below run at that first open, not here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is the schema version stamped on the file. A file at a lower version goes through
    // RoomOpenHelper's upgrade path, and a new file gets createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every user column is TEXT NOT NULL and userId is the key, so a second row with the same
        // userId violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `account` TEXT NOT NULL, `password` TEXT NOT NULL, `name` TEXT NOT NULL, `birthday` TEXT NOT NULL, `sex` TEXT NOT NULL, `height` TEXT NOT NULL, `weight` TEXT NOT NULL, `token` TEXT NOT NULL, `mobilePhone` TEXT NOT NULL, `unionid` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // wxinfo is keyed by unionid. nickName, avatarUrl and mobilePhone here are the only
        // nullable columns in the whole schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wxinfo` (`unionid` TEXT NOT NULL, `userId` TEXT NOT NULL, `sex` TEXT NOT NULL, `nickName` TEXT, `avatarUrl` TEXT, `mobilePhone` TEXT, PRIMARY KEY(`unionid`))");
        // AppConfig holds only its two key columns, so the presence of a (userId, module) row is
        // all it records.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfig` (`userId` TEXT NOT NULL, `module` TEXT NOT NULL, PRIMARY KEY(`userId`, `module`))");
        // The autoincrement id is the key, but the unique index created next allows at most one
        // row per (userId, code) pair. Inserting a second row for the same pair fails on the index
        // even though its id differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `code` TEXT NOT NULL, `setting` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_home_setting_userId_code` ON `home_setting` (`userId`, `code`)");
        // The five-column key lets a given combination of userId, patientCaseId, organizeId,
        // departmentsId and doctorId appear only once. The name and time columns are not part of
        // the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LinkService` (`userId` TEXT NOT NULL, `patientCaseId` TEXT NOT NULL, `patientName` TEXT NOT NULL, `organizeId` TEXT NOT NULL, `organizeName` TEXT NOT NULL, `departmentsId` TEXT NOT NULL, `departmentsName` TEXT NOT NULL, `doctorId` TEXT NOT NULL, `doctorName` TEXT NOT NULL, `serviceEndTime` TEXT NOT NULL, `serverTime` TEXT NOT NULL, `isChanged` INTEGER NOT NULL, PRIMARY KEY(`userId`, `patientCaseId`, `organizeId`, `departmentsId`, `doctorId`))");
        // One row per deviceSn. availableNumber, durationTime, isUpdate and daysRemaining are
        // INTEGER, and every other column is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sn_info` (`deviceSn` TEXT NOT NULL, `name` TEXT NOT NULL, `organizeId` TEXT NOT NULL, `organizeName` TEXT NOT NULL, `departmentsId` TEXT NOT NULL, `departmentsName` TEXT NOT NULL, `availableNumber` INTEGER NOT NULL, `codeType` TEXT NOT NULL, `cycle` TEXT NOT NULL, `productStartTime` TEXT NOT NULL, `productEndTime` TEXT NOT NULL, `durationTime` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `daysRemaining` INTEGER NOT NULL, `releaseMode` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`deviceSn`))");
        // room_master_table stores the schema identity hash. Because id is its primary key and the
        // insert uses a fixed id, INSERT OR REPLACE keeps a single row, which RoomOpenHelper reads
        // on later opens to detect a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eff9dd2f4496c9e94997466cc7b27f26')");
      }

      // Used on a destructive migration. All six tables are dropped so createAllTables can rebuild
      // them empty, and then each registered callback is notified.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `wxinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AppConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `home_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `LinkService`");
        _db.execSQL("DROP TABLE IF EXISTS `sn_info`");
        // mCallbacks can be null, so this hook and the next two guard before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, so callbacks see the new
      // empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation, migration and schema validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker prepared before callbacks run, so a
        // callback that queries already works against this connection with change tracking in
        // place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migration steps run, DBUtil removes FTS sync triggers so they cannot fire while
      // tables are being altered.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in creation order by comparing an expected TableInfo with TableInfo.read
      // of the file, and returns at the first mismatch. RoomOpenHelper turns an invalid result
      // into an IllegalStateException carrying the Expected/Found text, so a schema change without
      // a matching migration stops at open instead of reading wrong columns.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are name, type, notNull, primary-key position and default value.
        // Position 1 makes userId the sole key column, and 0 means the column is not part of the
        // key.
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("height", new TableInfo.Column("height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("unionid", new TableInfo.Column("unionid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read inspects the table as it exists on disk. A table missing from the file
        // reads with no columns and so fails the comparison.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.welsanex.user.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsWxInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsWxInfo.put("unionid", new TableInfo.Column("unionid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWxInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWxInfo.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the nullable nickName, avatarUrl and mobilePhone in the CREATE
        // statement. Changing either side alone makes validation fail.
        _columnsWxInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWxInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWxInfo.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWxInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWxInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWxInfo = new TableInfo("wxinfo", _columnsWxInfo, _foreignKeysWxInfo, _indicesWxInfo);
        final TableInfo _existingWxInfo = TableInfo.read(_db, "wxinfo");
        if (! _infoWxInfo.equals(_existingWxInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "wxinfo(com.welsanex.user.entity.WxInfo).\n"
                  + " Expected:\n" + _infoWxInfo + "\n"
                  + " Found:\n" + _existingWxInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsAppConfig.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 and 2 follow PRIMARY KEY(`userId`, `module`). Swapping them would describe a
        // different key and fail the check.
        _columnsAppConfig.put("module", new TableInfo.Column("module", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("AppConfig", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(_db, "AppConfig");
        if (! _infoAppConfig.equals(_existingAppConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "AppConfig(com.welsanex.user.db.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeSetting = new HashMap<String, TableInfo.Column>(4);
        // The autoincrement id is expected as an INTEGER, not-null key at position 1.
        _columnsHomeSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSetting.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSetting.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSetting.put("setting", new TableInfo.Column("setting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeSetting = new HashSet<TableInfo.Index>(1);
        // The unique index must match by name, uniqueness, column order (userId then code) and ASC
        // orders, exactly as CREATE UNIQUE INDEX made it in createAllTables.
        _indicesHomeSetting.add(new TableInfo.Index("index_home_setting_userId_code", true, Arrays.asList("userId","code"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoHomeSetting = new TableInfo("home_setting", _columnsHomeSetting, _foreignKeysHomeSetting, _indicesHomeSetting);
        final TableInfo _existingHomeSetting = TableInfo.read(_db, "home_setting");
        if (! _infoHomeSetting.equals(_existingHomeSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "home_setting(com.welsanex.user.db.HomeSetting).\n"
                  + " Expected:\n" + _infoHomeSetting + "\n"
                  + " Found:\n" + _existingHomeSetting);
        }
        final HashMap<String, TableInfo.Column> _columnsLinkService = new HashMap<String, TableInfo.Column>(12);
        // Key positions run from 1 to 5 in PRIMARY KEY order: userId 1, patientCaseId 2,
        // organizeId 3, departmentsId 4, doctorId 5. The name, time and isChanged columns stay at
        // 0.
        _columnsLinkService.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("patientCaseId", new TableInfo.Column("patientCaseId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("patientName", new TableInfo.Column("patientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("organizeId", new TableInfo.Column("organizeId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("organizeName", new TableInfo.Column("organizeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("departmentsId", new TableInfo.Column("departmentsId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("departmentsName", new TableInfo.Column("departmentsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("doctorId", new TableInfo.Column("doctorId", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("doctorName", new TableInfo.Column("doctorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("serviceEndTime", new TableInfo.Column("serviceEndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("serverTime", new TableInfo.Column("serverTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkService.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkService = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkService = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkService = new TableInfo("LinkService", _columnsLinkService, _foreignKeysLinkService, _indicesLinkService);
        final TableInfo _existingLinkService = TableInfo.read(_db, "LinkService");
        if (! _infoLinkService.equals(_existingLinkService)) {
          return new RoomOpenHelper.ValidationResult(false, "LinkService(com.welsanex.user.db.LinkService).\n"
                  + " Expected:\n" + _infoLinkService + "\n"
                  + " Found:\n" + _existingLinkService);
        }
        // A type change to any sn_info column, such as one of its four INTEGER columns, has to be
        // mirrored both here and in createAllTables, or validation fails at open.
        final HashMap<String, TableInfo.Column> _columnsSnInfo = new HashMap<String, TableInfo.Column>(16);
        _columnsSnInfo.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("organizeId", new TableInfo.Column("organizeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("organizeName", new TableInfo.Column("organizeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("departmentsId", new TableInfo.Column("departmentsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("departmentsName", new TableInfo.Column("departmentsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("availableNumber", new TableInfo.Column("availableNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("codeType", new TableInfo.Column("codeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("cycle", new TableInfo.Column("cycle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("productStartTime", new TableInfo.Column("productStartTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("productEndTime", new TableInfo.Column("productEndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("durationTime", new TableInfo.Column("durationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("daysRemaining", new TableInfo.Column("daysRemaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("releaseMode", new TableInfo.Column("releaseMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnInfo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnInfo = new TableInfo("sn_info", _columnsSnInfo, _foreignKeysSnInfo, _indicesSnInfo);
        final TableInfo _existingSnInfo = TableInfo.read(_db, "sn_info");
        if (! _infoSnInfo.equals(_existingSnInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "sn_info(com.welsanex.module_common.db.SnInfo).\n"
                  + " Expected:\n" + _infoSnInfo + "\n"
                  + " Found:\n" + _existingSnInfo);
        }
        // Reached only when all six tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eff9dd2f4496c9e94997466cc7b27f26", "b59793289ffd0ace32c59a5a5301e8f1");
    // The helper configuration carries the database name from the builder and the open callback
    // above. The builder's factory then creates the helper that owns the SQLite connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Writes to these six table names are what invalidate observers. There are no FTS shadow tables
  // or views, so both maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","wxinfo","AppConfig","home_setting","LinkService","sn_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since this runs
    // six deletes, a checkpoint and possibly a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure partway through leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `wxinfo`");
      _db.execSQL("DELETE FROM `AppConfig`");
      _db.execSQL("DELETE FROM `home_setting`");
      _db.execSQL("DELETE FROM `LinkService`");
      _db.execSQL("DELETE FROM `sn_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. On an exception the
      // deletes roll back, and the exception propagates after the cleanup below.
      super.endTransaction();
      // A full WAL checkpoint copies the changes back into the main database file. The cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when this call runs within a
      // caller's outer transaction. Otherwise it rebuilds the file without the pages the deletes
      // freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps WxDao to the converter classes WxDao_Impl reports it needs, so Room can match them
  // against the type converters supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WxDao.class, WxDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so this set and the list from getAutoMigrations are both
  // empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking on this database object. The unlocked read serves the common case, and
  // the second null check inside synchronized keeps two threads that both saw null from building
  // two WxDao_Impl instances.
  @Override
  public WxDao wxDao() {
    if (_wxDao != null) {
      return _wxDao;
    } else {
      synchronized(this) {
        if(_wxDao == null) {
          _wxDao = new WxDao_Impl(this);
        }
        return _wxDao;
      }
    }
  }
}
