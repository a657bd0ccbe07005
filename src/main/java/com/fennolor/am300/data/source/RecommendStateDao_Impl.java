/*
 * Stores and looks up uuid strings in the recommend_state table through Room. insert writes one
 * RecommendState inside a transaction using an INSERT OR REPLACE adapter. queryRecommendState
 * binds the uuid, reads at most the first matching row, and rebuilds a RecommendState from it or
 * returns null when nothing matches.
 */
package com.fennolor.am300.data.source;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.am300.data.db.RecommendState;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendStateDao_Impl implements RecommendStateDao {
    private final RoomDatabase __db;

    // Holds the INSERT statement and the logic that binds a RecommendState's uuid into it.
    private final EntityInsertionAdapter<RecommendState> __insertionAdapterOfRecommendState;

    public RecommendStateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecommendState = new EntityInsertionAdapter<RecommendState>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that when an insert conflicts with a unique or primary key
                // constraint, the existing row is replaced instead of the insert failing.
                String _query = "INSERT OR REPLACE INTO `recommend_state` (`uuid`) VALUES (?)";
                return _query;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecommendState value) {
                // A null uuid is bound as SQL NULL instead of being passed to bindString.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }
        };
    }

    @Override
    public void insert(RecommendState recommendState) {
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecommendState.insert(recommendState);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public RecommendState queryRecommendState(String uuid) {
        final String _sql = "select * from recommend_state where uuid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid binds NULL, and uuid = NULL is never true in SQL, so a null lookup always
        // returns null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final RecommendState _result;
            // Only the first row is read. No match yields null rather than an exception.
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result = new RecommendState(_tmpUuid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, because the only column is read as a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
