/*
 * Stores promotion letter records in userPromotionLetterEntity and reads them back. Each letter
 * holds a long plId and seven nullable text fields: name, designation, department, date, subject,
 * body and regards. The constructor prepares an insert-or-replace, an update keyed on plId and a
 * single-row delete by plId. Writes run in their own transactions. getAllPromotionLetters returns
 * LiveData over the whole table, with no per-user filter, and it refreshes after any committed
 * write to that table.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionDAO_Impl implements PromotionDAO {
  private final RoomDatabase __db;

  // Turns a PromotionLetterEntity into insert parameters 1 to 8; used by
  // insertPromotionLetterData.
  private final EntityInsertionAdapter<PromotionLetterEntity> __insertionAdapterOfPromotionLetterEntity;

  // Turns a PromotionLetterEntity into update parameters 1 to 9; used by
  // updatePromotionLetterData.
  private final EntityDeletionOrUpdateAdapter<PromotionLetterEntity> __updateAdapterOfPromotionLetterEntity;

  // Pooled delete-by-id statement; each acquire is matched by a release in deleteAPromotionLetter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAPromotionLetter;

  public PromotionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionLetterEntity = new EntityInsertionAdapter<PromotionLetterEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound but stored as NULL by nullif, so a new letter created with plId 0
        // has its key assigned by SQLite when plId is an integer primary key. A letter whose id
        // already exists replaces that row.
        return "INSERT OR REPLACE INTO `userPromotionLetterEntity` (`plId`,`plName`,`plDesignation`,`plDepartment`,`plDate`,`plSubject`,`plBody`,`plRegards`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionLetterEntity value) {
        // Placeholder numbers follow the column order in createQuery: 1 is plId, then 2 to 8 are
        // the text fields from plName to plRegards.
        stmt.bindLong(1, value.getPlId());
        // Each text field is checked separately, because binding a null String with bindString is
        // not allowed; a null field becomes SQL NULL instead.
        if (value.getPlName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlName());
        }
        if (value.getPlDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlDesignation());
        }
        if (value.getPlDepartment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlDepartment());
        }
        if (value.getPlDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlDate());
        }
        if (value.getPlSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlSubject());
        }
        if (value.getPlBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlBody());
        }
        if (value.getPlRegards() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlRegards());
        }
      }
    };
    this.__updateAdapterOfPromotionLetterEntity = new EntityDeletionOrUpdateAdapter<PromotionLetterEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row matched by plId. The id is written back unchanged
        // because parameter 1 and parameter 9 take the same value.
        return "UPDATE OR REPLACE `userPromotionLetterEntity` SET `plId` = ?,`plName` = ?,`plDesignation` = ?,`plDepartment` = ?,`plDate` = ?,`plSubject` = ?,`plBody` = ?,`plRegards` = ? WHERE `plId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionLetterEntity value) {
        // Parameters 1 to 8 repeat the insert binding; only parameter 9, the WHERE key, is extra.
        stmt.bindLong(1, value.getPlId());
        if (value.getPlName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlName());
        }
        if (value.getPlDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlDesignation());
        }
        if (value.getPlDepartment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlDepartment());
        }
        if (value.getPlDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlDate());
        }
        if (value.getPlSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlSubject());
        }
        if (value.getPlBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlBody());
        }
        if (value.getPlRegards() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlRegards());
        }
        // Binds the WHERE key. For example, plId 12 updates only the row whose plId is 12, and
        // nothing if that row is absent.
        stmt.bindLong(9, value.getPlId());
      }
    };
    this.__preparedStmtOfDeleteAPromotionLetter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key, so at most one row matches when plId is unique.
        final String _query = "DELETE from userPromotionLetterEntity where plId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPromotionLetterData(final PromotionLetterEntity promotionLetterEntity) {
    // Throws if this blocking call is made from a suspending transaction context; it must also run
    // off the main thread, as Room requires for blocking queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commit happens only if insert returns normally; an exception skips
      // setTransactionSuccessful, and endTransaction then rolls back.
      __insertionAdapterOfPromotionLetterEntity.insert(promotionLetterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePromotionLetterData(final PromotionLetterEntity promotionLetterEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count returned by handle is discarded.
      __updateAdapterOfPromotionLetterEntity.handle(promotionLetterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAPromotionLetter(final long id) {
    __db.assertNotSuspendingTransaction();
    // Acquiring from the shared statement reuses one compiled statement across calls instead of
    // recompiling the SQL each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAPromotionLetter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Result is 1 when a letter with that id existed and 0 otherwise. For example, deleting id 4
      // twice returns 1 and then 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps the pool usable after a failed delete.
      __preparedStmtOfDeleteAPromotionLetter.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PromotionLetterEntity>> getAllPromotionLetters() {
    final String _sql = "select * from userPromotionLetterEntity";
    // Zero bind arguments, because the select has no placeholders and returns every letter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() after any committed change to userPromotionLetterEntity, so
    // callers observe fresh lists without polling.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userPromotionLetterEntity"}, false, new Callable<List<PromotionLetterEntity>>() {
      @Override
      public List<PromotionLetterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query run instead of once per row; a missing
          // column throws here before any row is read.
          final int _cursorIndexOfPlId = CursorUtil.getColumnIndexOrThrow(_cursor, "plId");
          final int _cursorIndexOfPlName = CursorUtil.getColumnIndexOrThrow(_cursor, "plName");
          final int _cursorIndexOfPlDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "plDesignation");
          final int _cursorIndexOfPlDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "plDepartment");
          final int _cursorIndexOfPlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plDate");
          final int _cursorIndexOfPlSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "plSubject");
          final int _cursorIndexOfPlBody = CursorUtil.getColumnIndexOrThrow(_cursor, "plBody");
          final int _cursorIndexOfPlRegards = CursorUtil.getColumnIndexOrThrow(_cursor, "plRegards");
          // Capacity comes from the cursor count, so a table with five letters allocates five
          // slots; an empty table gives an empty list.
          final List<PromotionLetterEntity> _result = new ArrayList<PromotionLetterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromotionLetterEntity _item;
            final long _tmpPlId;
            // plId is read as a long here, unlike the int ids read by the other DAOs in this
            // package.
            _tmpPlId = _cursor.getLong(_cursorIndexOfPlId);
            final String _tmpPlName;
            // Every text column goes through the same null check, so NULL cells come back as null
            // Strings rather than being coerced to empty text.
            if (_cursor.isNull(_cursorIndexOfPlName)) {
              _tmpPlName = null;
            } else {
              _tmpPlName = _cursor.getString(_cursorIndexOfPlName);
            }
            final String _tmpPlDesignation;
            if (_cursor.isNull(_cursorIndexOfPlDesignation)) {
              _tmpPlDesignation = null;
            } else {
              _tmpPlDesignation = _cursor.getString(_cursorIndexOfPlDesignation);
            }
            final String _tmpPlDepartment;
            if (_cursor.isNull(_cursorIndexOfPlDepartment)) {
              _tmpPlDepartment = null;
            } else {
              _tmpPlDepartment = _cursor.getString(_cursorIndexOfPlDepartment);
            }
            final String _tmpPlDate;
            if (_cursor.isNull(_cursorIndexOfPlDate)) {
              _tmpPlDate = null;
            } else {
              _tmpPlDate = _cursor.getString(_cursorIndexOfPlDate);
            }
            final String _tmpPlSubject;
            if (_cursor.isNull(_cursorIndexOfPlSubject)) {
              _tmpPlSubject = null;
            } else {
              _tmpPlSubject = _cursor.getString(_cursorIndexOfPlSubject);
            }
            final String _tmpPlBody;
            if (_cursor.isNull(_cursorIndexOfPlBody)) {
              _tmpPlBody = null;
            } else {
              _tmpPlBody = _cursor.getString(_cursorIndexOfPlBody);
            }
            final String _tmpPlRegards;
            if (_cursor.isNull(_cursorIndexOfPlRegards)) {
              _tmpPlRegards = null;
            } else {
              _tmpPlRegards = _cursor.getString(_cursorIndexOfPlRegards);
            }
            // Constructor argument order must match the entity's parameter order, since all seven
            // text fields share the String type and a swap would not fail to compile.
            _item = new PromotionLetterEntity(_tmpPlId,_tmpPlName,_tmpPlDesignation,_tmpPlDepartment,_tmpPlDate,_tmpPlSubject,_tmpPlBody,_tmpPlRegards);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable is finalized, because every LiveData
        // refresh re-executes the same bound query.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns no converters, because all mapped fields are long or String.
    return Collections.emptyList();
  }
}
