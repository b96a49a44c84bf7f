/*
 * Stores and reads per-user achievement rows in achievementsTable through Room. The constructor
 * builds one insertion adapter, one update adapter and one reusable delete statement, and each
 * write method runs one of these inside its own transaction on the shared RoomDatabase. The read
 * method builds a parameterised query and hands it to Room's invalidation tracker, so the returned
 * LiveData re-runs it whenever achievementsTable changes. Achievement text may be null and is
 * carried as SQL NULL both when writing and when reading.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AchievementDAO_Impl implements AchievementDAO {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AchievementEntity> __insertionAdapterOfAchievementEntity;
    private final EntityDeletionOrUpdateAdapter<AchievementEntity> __updateAdapterOfAchievementEntity;
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllAcheivements;

    public AchievementDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAchievementEntity = new EntityInsertionAdapter<AchievementEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an unsaved entity is inserted without
                // a key; if acheivementId is an INTEGER PRIMARY KEY, SQLite then picks a new one.
                // OR REPLACE deletes and replaces a row already holding the same key instead of
                // failing.
                return "INSERT OR REPLACE INTO `achievementsTable` (`acheivementId`,`acheivement`,`userId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AchievementEntity value) {
                // Parameter positions follow the column list above: 1 is the id, 2 the text and 3
                // the owning user.
                stmt.bindLong(1, value.getAcheivementId());
                if (value.getAcheivement() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAcheivement());
                }
                stmt.bindLong(3, value.getUserId());
            }
        };
        this.__updateAdapterOfAchievementEntity = new EntityDeletionOrUpdateAdapter<AchievementEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is both set and matched with the same bound value, so the row keeps its
                // key; OR ABORT makes a constraint conflict fail this statement instead of
                // replacing another row.
                return "UPDATE OR ABORT `achievementsTable` SET `acheivementId` = ?,`acheivement` = ?,`userId` = ? WHERE `acheivementId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AchievementEntity value) {
                stmt.bindLong(1, value.getAcheivementId());
                if (value.getAcheivement() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAcheivement());
                }
                stmt.bindLong(3, value.getUserId());
                stmt.bindLong(4, value.getAcheivementId());
            }
        };
        this.__preparedStmtOfRemoveAllAcheivements = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from achievementsTable where userId= ?";
            }
        };
    }

    @Override
    public void insertAcheivement(final AchievementEntity ach) {
        // This is Room's guard against running this blocking call while a suspending transaction
        // holds the database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAchievementEntity.insert(ach);
            // The insert is committed only because success is marked before endTransaction runs;
            // otherwise it is rolled back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAcheivement(final AchievementEntity ach) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the UPDATE for this entity; the changed-row count is not passed back, so
            // an id that matches no row changes nothing without an error.
            this.__updateAdapterOfAchievementEntity.handle(ach);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int removeAllAcheivements(final long uid) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemoveAllAcheivements.acquire();
        // The value is bound before the transaction opens, and the shared statement is released in
        // finally, so it can be acquired again even if the delete throws.
        _stmt.bindLong(1, uid);
        this.__db.beginTransaction();
        try {
            // This is the number of removed rows, which is 0 when the user has no achievements.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveAllAcheivements.release(_stmt);
        }
    }

    @Override
    public LiveData<List<AchievementEntity>> getCurrentUserAcheivements(final long uid) {
        // The 1 is the number of ? placeholders, matching the single bindLong below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from achievementsTable where userId=?", 1);
        _statement.bindLong(1, uid);
        // The callable re-runs whenever the LiveData is active and achievementsTable is
        // invalidated; false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"achievementsTable"}, false, new Callable<List<AchievementEntity>>() {
            @Override
            public List<AchievementEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(AchievementDAO_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfAcheivementId = CursorUtil.getColumnIndexOrThrow(_cursor, "acheivementId");
                    int _cursorIndexOfAcheivement = CursorUtil.getColumnIndexOrThrow(_cursor, "acheivement");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    List<AchievementEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        AchievementEntity _item = new AchievementEntity(_cursor.getInt(_cursorIndexOfAcheivementId), _cursor.isNull(_cursorIndexOfAcheivement) ? null : _cursor.getString(_cursorIndexOfAcheivement), _cursor.getLong(_cursorIndexOfUserId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage collected,
                // because the LiveData may re-run it until then.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
