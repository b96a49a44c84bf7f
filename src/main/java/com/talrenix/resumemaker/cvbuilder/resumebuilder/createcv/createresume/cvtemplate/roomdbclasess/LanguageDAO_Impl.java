/*
 * Stores, updates, bulk-deletes and observes language rows in languageTable on a Room database,
 * each row keyed by languageId and tagged with a userId. The constructor builds an insert adapter,
 * an update adapter and a reusable delete statement, all tied to the same database. Each write
 * method opens, marks successful and closes its own transaction, and rolls back if the statement
 * throws. The read returns LiveData whose query re-runs whenever languageTable changes, so the
 * writes here refresh any observer.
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

public final class LanguageDAO_Impl implements LanguageDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageEntity> __insertionAdapterOfLanguageEntity;

  private final EntityDeletionOrUpdateAdapter<LanguageEntity> __updateAdapterOfLanguageEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllLanguages;

  public LanguageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageEntity = new EntityInsertionAdapter<LanguageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, and OR REPLACE overwrites any existing
        // row the new values conflict with instead of failing.
        return "INSERT OR REPLACE INTO `languageTable` (`languageId`,`languageName`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageEntity value) {
        stmt.bindLong(1, value.getLanguageId());
        // bindString is not given null; a missing name is stored as SQL NULL instead.
        if (value.getLanguageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageName());
        }
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__updateAdapterOfLanguageEntity = new EntityDeletionOrUpdateAdapter<LanguageEntity>(__db) {
      @Override
      public String createQuery() {
        // SET writes languageId back to the same value used in WHERE, so a row is found only by
        // its id; OR REPLACE removes any other row that would conflict with the new values.
        return "UPDATE OR REPLACE `languageTable` SET `languageId` = ?,`languageName` = ?,`userId` = ? WHERE `languageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageEntity value) {
        stmt.bindLong(1, value.getLanguageId());
        if (value.getLanguageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageName());
        }
        stmt.bindLong(3, value.getUserId());
        // The fourth parameter feeds the WHERE clause; an entity whose id matches no row changes
        // nothing.
        stmt.bindLong(4, value.getLanguageId());
      }
    };
    this.__preparedStmtOfRemoveAllLanguages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from languageTable where userId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertLanguage(final LanguageEntity languageEntity) {
    // Room rejects this blocking call if the thread is inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageEntity.insert(languageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLanguage(final LanguageEntity languageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but the count is dropped here.
      __updateAdapterOfLanguageEntity.handle(languageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeAllLanguages(final long uid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released after use, which the finally block does after the
    // transaction ends, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllLanguages.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows, e.g. 3 when the user had three languages, or 0 when
      // none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllLanguages.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LanguageEntity>> getCurrentUserAllLanguages(final long uid) {
    final String _sql = "Select * from languageTable where userId=?";
    // The pooled query is held for the LiveData's whole life and is returned to the pool only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The callable runs again each time languageTable is invalidated while the LiveData is
    // observed; false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"languageTable"}, false, new Callable<List<LanguageEntity>>() {
      @Override
      public List<LanguageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
          final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Sizing the list to the row count avoids regrowth while filling it.
          final List<LanguageEntity> _result = new ArrayList<LanguageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageEntity _item;
            final int _tmpLanguageId;
            // languageId is read back as an int although it is bound as a long on writes.
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            final String _tmpLanguageName;
            if (_cursor.isNull(_cursorIndexOfLanguageName)) {
              _tmpLanguageName = null;
            } else {
              _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new LanguageEntity(_tmpLanguageId,_tmpLanguageName,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query back to Room's pool once this callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * The entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
