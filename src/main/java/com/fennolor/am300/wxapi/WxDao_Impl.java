/*
 * Keeps per-user records in a Room database and reads them back: user profiles, home settings
 * keyed by user and code, app config, wxinfo rows, device sn_info rows and LinkService rows. The
 * constructor builds one write adapter or shared delete statement per operation, all on the same
 * RoomDatabase, and the overriding methods then use them or a pooled query. Each write runs in its
 * own transaction, which commits only if the statement returns normally. Each read binds its
 * arguments, maps the first matching row into a new entity and returns null when no row matches.
 * Every overriding method is a blocking call guarded by Room's check against running inside a
 * suspending transaction.
 */
package com.fennolor.am300.wxapi;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welsanex.module_common.db.SnInfo;
import com.welsanex.user.db.AppConfig;
import com.welsanex.user.db.HomeSetting;
import com.welsanex.user.db.LinkService;
import com.welsanex.user.entity.User;
import com.welsanex.user.entity.WxInfo;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WxDao_Impl implements WxDao {
  // The one database that every adapter, shared statement and query in this class runs on; its
  // begin, success and end calls wrap each write.
  private final RoomDatabase __db;

  // Writes a whole user row with INSERT OR REPLACE; used only by insertUser.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Writes a home_setting row, with an id of 0 turned into NULL; used by insertHomeSetting.
  private final EntityInsertionAdapter<HomeSetting> __insertionAdapterOfHomeSetting;

  // Writes the two-column AppConfig row; used by insertAppConfig.
  private final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

  // Writes a wxinfo row; used by insertWxInfo, and read back by either getWxInfoByUnionId or
  // getWxInfoByUserId.
  private final EntityInsertionAdapter<WxInfo> __insertionAdapterOfWxInfo;

  // Writes a sn_info row of sixteen columns; used by insertSnInfo and read back by getSnInfo.
  private final EntityInsertionAdapter<SnInfo> __insertionAdapterOfSnInfo;

  // Writes a LinkService row, storing its boolean as 1 or 0; used by insertLinkServiceInfo.
  private final EntityInsertionAdapter<LinkService> __insertionAdapterOfLinkService;

  // Rewrites the user row whose userId equals the entity's own; used only by update.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // One compiled delete shared across calls of deleteHomeSetting, which must acquire it and
  // release it again after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHomeSetting;

  // The shared compiled delete for deleteLinkServiceInfo, handled with the same acquire and
  // release pattern.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinkServiceInfo;

  // Builds each adapter and shared statement once against the given database; the methods below
  // only bind values and execute them.
  public WxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs a fixed SQL string with a bind method that fills its placeholders from
    // one entity, by position.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with a stored one on a unique or primary key
        // makes SQLite delete the stored row and write this one, so insertUser also overwrites.
        // The eleven placeholders follow the eleven columns in order.
        return "INSERT OR REPLACE INTO `user` (`userId`,`account`,`password`,`name`,`birthday`,`sex`,`height`,`weight`,`token`,`mobilePhone`,`unionid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Getters map to placeholders by column position, userId at 1 through unionid at 11; a
        // null field is bound as SQL NULL, and bindString is called only with non-null text.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSex());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeight());
        }
        if (value.getToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToken());
        }
        if (value.getMobilePhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobilePhone());
        }
        if (value.getUnionid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnionid());
        }
      }
    };
    // The home_setting adapter is the only insert that rewrites one of its values in SQL before
    // storing it.
    this.__insertionAdapterOfHomeSetting = new EntityInsertionAdapter<HomeSetting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a HomeSetting whose id is still 0 is
        // written with a NULL id, while any other id, such as 7, is written unchanged.
        return "INSERT OR REPLACE INTO `home_setting` (`id`,`userId`,`code`,`setting`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeSetting value) {
        // id is a primitive long, so it is always bound with bindLong and never checked for null;
        // 0 is the value the nullif above replaces.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getSetting() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSetting());
        }
      }
    };
    // The AppConfig adapter binds both of its columns as text or NULL.
    this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
      @Override
      public String createQuery() {
        // Two text columns in this order: userId at 1 and module at 2; module is stored exactly as
        // the entity holds it.
        return "INSERT OR REPLACE INTO `AppConfig` (`userId`,`module`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfig value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getModule() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModule());
        }
      }
    };
    // The wxinfo adapter binds six text columns; none is numeric.
    this.__insertionAdapterOfWxInfo = new EntityInsertionAdapter<WxInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `wxinfo` (`unionid`,`userId`,`sex`,`nickName`,`avatarUrl`,`mobilePhone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxInfo value) {
        // The getter is getUnionId while the column is spelled unionid; only the position ties
        // them together, so the bind order must follow the column list above.
        if (value.getUnionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getSex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSex());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarUrl());
        }
        if (value.getMobilePhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobilePhone());
        }
      }
    };
    // The sn_info adapter mixes text columns, bound as text or NULL, with numeric ones that are
    // always bound.
    this.__insertionAdapterOfSnInfo = new EntityInsertionAdapter<SnInfo>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in column order; positions 7, 12, 13 and 14 are numeric and bound
        // with bindLong, every other one as text or NULL.
        return "INSERT OR REPLACE INTO `sn_info` (`deviceSn`,`name`,`organizeId`,`organizeName`,`departmentsId`,`departmentsName`,`availableNumber`,`codeType`,`cycle`,`productStartTime`,`productEndTime`,`durationTime`,`isUpdate`,`daysRemaining`,`releaseMode`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnInfo value) {
        if (value.getDeviceSn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceSn());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOrganizeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganizeId());
        }
        if (value.getOrganizeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganizeName());
        }
        if (value.getDepartmentsId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDepartmentsId());
        }
        if (value.getDepartmentsName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentsName());
        }
        // availableNumber is a primitive, so it is always bound and never NULL; getSnInfo reads it
        // back with getInt.
        stmt.bindLong(7, value.getAvailableNumber());
        if (value.getCodeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCodeType());
        }
        if (value.getCycle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCycle());
        }
        if (value.getProductStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductStartTime());
        }
        if (value.getProductEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductEndTime());
        }
        stmt.bindLong(12, value.getDurationTime());
        // isUpdate is read straight from the field rather than through a getter, and getSnInfo
        // assigns it back to the field the same way.
        stmt.bindLong(13, value.isUpdate);
        // daysRemaining is read back with getLong, while availableNumber and durationTime are read
        // with getInt.
        stmt.bindLong(14, value.getDaysRemaining());
        if (value.getReleaseMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReleaseMode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
      }
    };
    // The LinkService adapter binds eleven text columns and one boolean.
    this.__insertionAdapterOfLinkService = new EntityInsertionAdapter<LinkService>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns; isChanged, the last, is the only value that is not text.
        return "INSERT OR REPLACE INTO `LinkService` (`userId`,`patientCaseId`,`patientName`,`organizeId`,`organizeName`,`departmentsId`,`departmentsName`,`doctorId`,`doctorName`,`serviceEndTime`,`serverTime`,`isChanged`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkService value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPatientCaseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPatientCaseId());
        }
        if (value.getPatientName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientName());
        }
        if (value.getOrganizeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganizeId());
        }
        if (value.getOrganizeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganizeName());
        }
        if (value.getDepartmentsId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentsId());
        }
        if (value.getDepartmentsName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDepartmentsName());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDoctorId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDoctorName());
        }
        if (value.getServiceEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServiceEndTime());
        }
        if (value.getServerTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServerTime());
        }
        // The boolean becomes 1 for true and 0 for false; getLinkServiceInfo turns any nonzero
        // value back into true.
        final int _tmp12 = value.isChanged() ? 1 : 0;
        stmt.bindLong(12, _tmp12);
      }
    };
    // The only update adapter here; it matches rows by the entity's userId.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Sets all eleven columns, userId included, on the row whose userId equals the entity's;
        // with OR ABORT a constraint failure stops this statement with an error instead of
        // replacing other rows.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`account` = ?,`password` = ?,`name` = ?,`birthday` = ?,`sex` = ?,`height` = ?,`weight` = ?,`token` = ?,`mobilePhone` = ?,`unionid` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Positions 1 to 11 carry the new values, in the same order as the SET list.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSex());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeight());
        }
        if (value.getToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToken());
        }
        if (value.getMobilePhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobilePhone());
        }
        if (value.getUnionid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnionid());
        }
        // Position 12 is the WHERE key, bound again from getUserId; a null userId binds NULL, and
        // userId = NULL is never true in SQL, so no row is updated.
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
      }
    };
    // The home_setting delete binds userId at 1 and code at 2 in deleteHomeSetting.
    this.__preparedStmtOfDeleteHomeSetting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every home_setting row with that user and code, not only the first one.
        final String _query = "delete from home_setting where userId = ? and code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLinkServiceInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every LinkService row belonging to the user.
        final String _query = "delete from LinkService where userId = ?";
        return _query;
      }
    };
  }

  // Writes or overwrites one user row inside a transaction of its own.
  @Override
  public void insertUser(final User users) {
    // Room's guard against making this blocking call while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // The insert sits between begin and end, so it is committed as a single unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      // Reached only when the insert returned normally; if it throws, this line is skipped,
      // endTransaction rolls the write back and the exception propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, committing when the transaction was marked successful and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Rewrites the stored user that has the same userId; handle returns the count of changed rows,
  // which is dropped here, so a call that matches no row is indistinguishable from one that does.
  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the user into the shared UPDATE and executes it within the open transaction.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one home setting in its own transaction; with an id of 0 the row is written with a NULL
  // id, as the adapter's nullif does.
  @Override
  public void insertHomeSetting(final HomeSetting setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeSetting.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one AppConfig row in its own transaction, replacing a clashing row.
  @Override
  public void insertAppConfig(final AppConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one wxinfo row in its own transaction; both wxinfo lookups read what this writes.
  @Override
  public void insertWxInfo(final WxInfo wxInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWxInfo.insert(wxInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one device row in its own transaction; getSnInfo reads it back by deviceSn.
  @Override
  public void insertSnInfo(final SnInfo snInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSnInfo.insert(snInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one LinkService row in its own transaction; deleteLinkServiceInfo removes it again by
  // userId.
  @Override
  public void insertLinkServiceInfo(final LinkService linkService) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLinkService.insert(linkService);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the home settings of one user and code in a transaction of its own.
  @Override
  public void deleteHomeSetting(final String userId, final String code) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the release in the finally block lets the next call
    // reuse it instead of compiling a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomeSetting.acquire();
    int _argIndex = 1;
    // A null argument binds NULL; since userId = NULL is never true in SQL, such a call deletes
    // nothing and raises no error.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    // Binding happens before the transaction starts; only the execution is wrapped in it.
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, which this method does not pass on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Comes after endTransaction inside finally, so the statement is handed back even when the
      // delete throws.
      __preparedStmtOfDeleteHomeSetting.release(_stmt);
    }
  }

  // Removes every LinkService row of one user in a transaction of its own.
  @Override
  public void deleteLinkServiceInfo(final String userId) {
    __db.assertNotSuspendingTransaction();
    // Taken from the shared statement and handed back in finally, as in deleteHomeSetting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinkServiceInfo.acquire();
    int _argIndex = 1;
    // A null userId binds NULL and so deletes nothing.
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
      __preparedStmtOfDeleteLinkServiceInfo.release(_stmt);
    }
  }

  // Looks up a user by userId; returns null when no row matches, which is also the result for a
  // null userId.
  @Override
  public User getUserInfo(final String userId) {
    final String _sql = "select * from user where userId = ?";
    // Takes a pooled query object sized for one argument; the count must equal the number of
    // placeholders, and release in finally returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // No copy of the cursor is made and no cancellation signal is passed; the cursor stays open
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before any reading; a missing column throws
      // rather than reading the wrong one, so renaming a table column means changing these names
      // too.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
      final int _cursorIndexOfUnionid = CursorUtil.getColumnIndexOrThrow(_cursor, "unionid");
      final User _result;
      // Only the first row is read; with several matches, which one comes first is up to SQLite,
      // as the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpUserId;
        // Each text column is checked for NULL before getString, so a NULL column becomes a null
        // field on the entity.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _result.setSex(_tmpSex);
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        _result.setHeight(_tmpHeight);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        _result.setWeight(_tmpWeight);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpMobilePhone;
        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
          _tmpMobilePhone = null;
        } else {
          _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        }
        _result.setMobilePhone(_tmpMobilePhone);
        final String _tmpUnionid;
        if (_cursor.isNull(_cursorIndexOfUnionid)) {
          _tmpUnionid = null;
        } else {
          _tmpUnionid = _cursor.getString(_cursorIndexOfUnionid);
        }
        _result.setUnionid(_tmpUnionid);
      } else {
        // No row matched, so the caller gets null rather than an empty User.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to the pool, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the setting for one user and code; a null userId or a null code finds nothing and
  // returns null.
  @Override
  public HomeSetting getHomeSetting(final String userId, final String code) {
    final String _sql = "select * from home_setting where userId = ? and code = ?";
    // Two arguments, bound in placeholder order: userId at 1, code at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
      final HomeSetting _result;
      if(_cursor.moveToFirst()) {
        _result = new HomeSetting();
        final long _tmpId;
        // id is read with getLong without a NULL check, because the entity holds it as a primitive
        // long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final String _tmpSetting;
        if (_cursor.isNull(_cursorIndexOfSetting)) {
          _tmpSetting = null;
        } else {
          _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        }
        _result.setSetting(_tmpSetting);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the AppConfig row of one user, or null when there is none.
  @Override
  public AppConfig getAppConfig(final String userId) {
    // The table name is in lower case while the insert writes to `AppConfig`; SQLite matches table
    // names regardless of case, so both reach the same table.
    final String _sql = "select * from appconfig where userId = ?";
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
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final AppConfig _result;
      if(_cursor.moveToFirst()) {
        _result = new AppConfig();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpModule;
        if (_cursor.isNull(_cursorIndexOfModule)) {
          _tmpModule = null;
        } else {
          _tmpModule = _cursor.getString(_cursorIndexOfModule);
        }
        _result.setModule(_tmpModule);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a wxinfo row by its unionid value, or returns null.
  @Override
  public WxInfo getWxInfoByUnionId(final String unionId) {
    // Matches on the unionid column, which insertWxInfo fills from getUnionId.
    final String _sql = "select * from wxinfo where unionid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnionid = CursorUtil.getColumnIndexOrThrow(_cursor, "unionid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
      final WxInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new WxInfo();
        final String _tmpUnionid;
        if (_cursor.isNull(_cursorIndexOfUnionid)) {
          _tmpUnionid = null;
        } else {
          _tmpUnionid = _cursor.getString(_cursorIndexOfUnionid);
        }
        // The value read from the unionid column goes back through setUnionId, mirroring
        // getUnionId in the insert.
        _result.setUnionId(_tmpUnionid);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _result.setSex(_tmpSex);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpMobilePhone;
        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
          _tmpMobilePhone = null;
        } else {
          _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        }
        _result.setMobilePhone(_tmpMobilePhone);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getWxInfoByUnionId but keyed on userId; if several rows share that userId,
  // only the first SQLite returns is mapped.
  @Override
  public WxInfo getWxInfoByUserId(final String userId) {
    final String _sql = "select * from wxinfo where userId = ?";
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
      final int _cursorIndexOfUnionid = CursorUtil.getColumnIndexOrThrow(_cursor, "unionid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
      final WxInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new WxInfo();
        final String _tmpUnionid;
        if (_cursor.isNull(_cursorIndexOfUnionid)) {
          _tmpUnionid = null;
        } else {
          _tmpUnionid = _cursor.getString(_cursorIndexOfUnionid);
        }
        _result.setUnionId(_tmpUnionid);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _result.setSex(_tmpSex);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpMobilePhone;
        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
          _tmpMobilePhone = null;
        } else {
          _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        }
        _result.setMobilePhone(_tmpMobilePhone);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the device row whose deviceSn equals sn, or null when none matches.
  @Override
  public SnInfo getSnInfo(final String sn) {
    final String _sql = "select * from sn_info where deviceSn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizeId");
      final int _cursorIndexOfOrganizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizeName");
      final int _cursorIndexOfDepartmentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentsId");
      final int _cursorIndexOfDepartmentsName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentsName");
      final int _cursorIndexOfAvailableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "availableNumber");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
      final int _cursorIndexOfProductStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "productStartTime");
      final int _cursorIndexOfProductEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "productEndTime");
      final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTime");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final int _cursorIndexOfDaysRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "daysRemaining");
      final int _cursorIndexOfReleaseMode = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseMode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final SnInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new SnInfo();
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        _result.setDeviceSn(_tmpDeviceSn);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpOrganizeId;
        if (_cursor.isNull(_cursorIndexOfOrganizeId)) {
          _tmpOrganizeId = null;
        } else {
          _tmpOrganizeId = _cursor.getString(_cursorIndexOfOrganizeId);
        }
        _result.setOrganizeId(_tmpOrganizeId);
        final String _tmpOrganizeName;
        if (_cursor.isNull(_cursorIndexOfOrganizeName)) {
          _tmpOrganizeName = null;
        } else {
          _tmpOrganizeName = _cursor.getString(_cursorIndexOfOrganizeName);
        }
        _result.setOrganizeName(_tmpOrganizeName);
        final String _tmpDepartmentsId;
        if (_cursor.isNull(_cursorIndexOfDepartmentsId)) {
          _tmpDepartmentsId = null;
        } else {
          _tmpDepartmentsId = _cursor.getString(_cursorIndexOfDepartmentsId);
        }
        _result.setDepartmentsId(_tmpDepartmentsId);
        final String _tmpDepartmentsName;
        if (_cursor.isNull(_cursorIndexOfDepartmentsName)) {
          _tmpDepartmentsName = null;
        } else {
          _tmpDepartmentsName = _cursor.getString(_cursorIndexOfDepartmentsName);
        }
        _result.setDepartmentsName(_tmpDepartmentsName);
        final int _tmpAvailableNumber;
        // The numeric columns, availableNumber here and later durationTime, isUpdate and
        // daysRemaining, are read with no NULL check, mirroring how they were always bound.
        _tmpAvailableNumber = _cursor.getInt(_cursorIndexOfAvailableNumber);
        _result.setAvailableNumber(_tmpAvailableNumber);
        final String _tmpCodeType;
        if (_cursor.isNull(_cursorIndexOfCodeType)) {
          _tmpCodeType = null;
        } else {
          _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        }
        _result.setCodeType(_tmpCodeType);
        final String _tmpCycle;
        if (_cursor.isNull(_cursorIndexOfCycle)) {
          _tmpCycle = null;
        } else {
          _tmpCycle = _cursor.getString(_cursorIndexOfCycle);
        }
        _result.setCycle(_tmpCycle);
        final String _tmpProductStartTime;
        if (_cursor.isNull(_cursorIndexOfProductStartTime)) {
          _tmpProductStartTime = null;
        } else {
          _tmpProductStartTime = _cursor.getString(_cursorIndexOfProductStartTime);
        }
        _result.setProductStartTime(_tmpProductStartTime);
        final String _tmpProductEndTime;
        if (_cursor.isNull(_cursorIndexOfProductEndTime)) {
          _tmpProductEndTime = null;
        } else {
          _tmpProductEndTime = _cursor.getString(_cursorIndexOfProductEndTime);
        }
        _result.setProductEndTime(_tmpProductEndTime);
        final int _tmpDurationTime;
        _tmpDurationTime = _cursor.getInt(_cursorIndexOfDurationTime);
        _result.setDurationTime(_tmpDurationTime);
        final int _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        // Assigned straight to the public isUpdate field, as the insert binding reads it.
        _result.isUpdate = _tmpIsUpdate;
        final long _tmpDaysRemaining;
        // Read as a long, matching the long bound for daysRemaining on insert.
        _tmpDaysRemaining = _cursor.getLong(_cursorIndexOfDaysRemaining);
        _result.setDaysRemaining(_tmpDaysRemaining);
        final String _tmpReleaseMode;
        if (_cursor.isNull(_cursorIndexOfReleaseMode)) {
          _tmpReleaseMode = null;
        } else {
          _tmpReleaseMode = _cursor.getString(_cursorIndexOfReleaseMode);
        }
        _result.setReleaseMode(_tmpReleaseMode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the LinkService row of one user, or null when none matches.
  @Override
  public LinkService getLinkServiceInfo(final String userId) {
    final String _sql = "select * from LinkService where userId = ?";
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
      final int _cursorIndexOfPatientCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCaseId");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfOrganizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizeId");
      final int _cursorIndexOfOrganizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizeName");
      final int _cursorIndexOfDepartmentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentsId");
      final int _cursorIndexOfDepartmentsName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentsName");
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfServiceEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceEndTime");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverTime");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
      final LinkService _result;
      if(_cursor.moveToFirst()) {
        _result = new LinkService();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPatientCaseId;
        if (_cursor.isNull(_cursorIndexOfPatientCaseId)) {
          _tmpPatientCaseId = null;
        } else {
          _tmpPatientCaseId = _cursor.getString(_cursorIndexOfPatientCaseId);
        }
        _result.setPatientCaseId(_tmpPatientCaseId);
        final String _tmpPatientName;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatientName = null;
        } else {
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        }
        _result.setPatientName(_tmpPatientName);
        final String _tmpOrganizeId;
        if (_cursor.isNull(_cursorIndexOfOrganizeId)) {
          _tmpOrganizeId = null;
        } else {
          _tmpOrganizeId = _cursor.getString(_cursorIndexOfOrganizeId);
        }
        _result.setOrganizeId(_tmpOrganizeId);
        final String _tmpOrganizeName;
        if (_cursor.isNull(_cursorIndexOfOrganizeName)) {
          _tmpOrganizeName = null;
        } else {
          _tmpOrganizeName = _cursor.getString(_cursorIndexOfOrganizeName);
        }
        _result.setOrganizeName(_tmpOrganizeName);
        final String _tmpDepartmentsId;
        if (_cursor.isNull(_cursorIndexOfDepartmentsId)) {
          _tmpDepartmentsId = null;
        } else {
          _tmpDepartmentsId = _cursor.getString(_cursorIndexOfDepartmentsId);
        }
        _result.setDepartmentsId(_tmpDepartmentsId);
        final String _tmpDepartmentsName;
        if (_cursor.isNull(_cursorIndexOfDepartmentsName)) {
          _tmpDepartmentsName = null;
        } else {
          _tmpDepartmentsName = _cursor.getString(_cursorIndexOfDepartmentsName);
        }
        _result.setDepartmentsName(_tmpDepartmentsName);
        final String _tmpDoctorId;
        if (_cursor.isNull(_cursorIndexOfDoctorId)) {
          _tmpDoctorId = null;
        } else {
          _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
        }
        _result.setDoctorId(_tmpDoctorId);
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _result.setDoctorName(_tmpDoctorName);
        final String _tmpServiceEndTime;
        if (_cursor.isNull(_cursorIndexOfServiceEndTime)) {
          _tmpServiceEndTime = null;
        } else {
          _tmpServiceEndTime = _cursor.getString(_cursorIndexOfServiceEndTime);
        }
        _result.setServiceEndTime(_tmpServiceEndTime);
        final String _tmpServerTime;
        if (_cursor.isNull(_cursorIndexOfServerTime)) {
          _tmpServerTime = null;
        } else {
          _tmpServerTime = _cursor.getString(_cursorIndexOfServerTime);
        }
        _result.setServerTime(_tmpServerTime);
        final boolean _tmpIsChanged;
        final int _tmp_1IsChanged;
        _tmp_1IsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
        // Turns the stored int back into a boolean: 0 gives false and any other value, such as 1,
        // gives true.
        _tmpIsChanged = _tmp_1IsChanged != 0;
        _result.setChanged(_tmpIsChanged);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO needs; the list is empty, since every column is
  // bound and read as text or as a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
