/*
 * Stores education entries in qualificationTable and reads them back by user. An entry holds an
 * int qualificionId, nullable school name, degree title, scores and completion date text, and a
 * long userId. The constructor prepares an insert-or-replace, an update keyed on qualificionId and
 * a delete of every row for one userId. Each write runs in its own transaction.
 * getCurrentUserQualifications binds the user id once and returns LiveData that re-queries
 * whenever qualificationTable changes.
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
public final class QualificationDAO_Impl implements QualificationDAO {
  private final RoomDatabase __db;

  // Insert adapter used only by insertQualification; it binds six parameters.
  private final EntityInsertionAdapter<QualificationEntity> __insertionAdapterOfQualificationEntity;

  // Update adapter used only by updatData; it binds seven parameters, the last being the WHERE
  // key.
  private final EntityDeletionOrUpdateAdapter<QualificationEntity> __updateAdapterOfQualificationEntity;

  // Pooled delete statement shared across calls to removeAllQualification.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllQualification;

  public QualificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualificationEntity = new EntityInsertionAdapter<QualificationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so a new entry built with qualificionId 0 receives an id
        // assigned by SQLite when that column is an integer primary key. A clash on an existing
        // key replaces the old row.
        return "INSERT OR REPLACE INTO `qualificationTable` (`qualificionId`,`schoolName`,`degreeTitle`,`scores`,`completionDate`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualificationEntity value) {
        // The id is an int widened to a long for binding; positions 1 to 6 must follow the column
        // list above.
        stmt.bindLong(1, value.getQualificionId());
        if (value.getSchoolName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolName());
        }
        if (value.getDegreeTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDegreeTitle());
        }
        if (value.getScores() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScores());
        }
        if (value.getCompletionDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompletionDate());
        }
        // userId ties the entry to its owner; it is what removeAllQualification and the select
        // filter on.
        stmt.bindLong(6, value.getUserId());
      }
    };
    this.__updateAdapterOfQualificationEntity = new EntityDeletionOrUpdateAdapter<QualificationEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is rewritten with its own value and used as the match key, so an update never
        // moves a row to another id. userId can change here, which moves the entry to a different
        // user's list.
        return "UPDATE OR REPLACE `qualificationTable` SET `qualificionId` = ?,`schoolName` = ?,`degreeTitle` = ?,`scores` = ?,`completionDate` = ?,`userId` = ? WHERE `qualificionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualificationEntity value) {
        stmt.bindLong(1, value.getQualificionId());
        if (value.getSchoolName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolName());
        }
        if (value.getDegreeTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDegreeTitle());
        }
        if (value.getScores() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScores());
        }
        if (value.getCompletionDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompletionDate());
        }
        stmt.bindLong(6, value.getUserId());
        // Parameter 7 repeats the id for the WHERE clause. For example, an entity with id 3
        // updates only row 3.
        stmt.bindLong(7, value.getQualificionId());
      }
    };
    this.__preparedStmtOfRemoveAllQualification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from qualificationTable where userId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertQualification(final QualificationEntity qualificationEntity) {
    // Room check against calling this blocking method from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfQualificationEntity.insert(qualificationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatData(final QualificationEntity qualificationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's affected-row count is ignored, so an entity whose id is not in the table is
      // silently a no-op.
      __updateAdapterOfQualificationEntity.handle(qualificationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeAllQualification(final long uid) {
    __db.assertNotSuspendingTransaction();
    // The statement must be bound after acquire and before execute; a missed release would stop
    // later calls from reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllQualification.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // Returns how many entries the user had. For example, uid 9 with two qualifications returns
      // 2, and a uid with none returns 0 and changes nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, in finally, so the pool stays usable after a failure.
      __preparedStmtOfRemoveAllQualification.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QualificationEntity>> getCurrentUserQualifications(final long uid) {
    // Filters by owner; the list covers one user's entries only.
    final String _sql = "select * from qualificationTable where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Invalidation is tied to qualificationTable, so writes through any of the three write methods
    // trigger a fresh query for observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"qualificationTable"}, false, new Callable<List<QualificationEntity>>() {
      @Override
      public List<QualificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQualificionId = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificionId");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
          final int _cursorIndexOfDegreeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "degreeTitle");
          final int _cursorIndexOfScores = CursorUtil.getColumnIndexOrThrow(_cursor, "scores");
          final int _cursorIndexOfCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completionDate");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized from the cursor count and starts empty when the user has no entries.
          final List<QualificationEntity> _result = new ArrayList<QualificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QualificationEntity _item;
            final int _tmpQualificionId;
            // Read as an int to match the entity's int id.
            _tmpQualificionId = _cursor.getInt(_cursorIndexOfQualificionId);
            final String _tmpSchoolName;
            // Each nullable text column is checked with isNull, so SQL NULL becomes a Java null
            // rather than a string.
            if (_cursor.isNull(_cursorIndexOfSchoolName)) {
              _tmpSchoolName = null;
            } else {
              _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
            }
            final String _tmpDegreeTitle;
            if (_cursor.isNull(_cursorIndexOfDegreeTitle)) {
              _tmpDegreeTitle = null;
            } else {
              _tmpDegreeTitle = _cursor.getString(_cursorIndexOfDegreeTitle);
            }
            final String _tmpScores;
            if (_cursor.isNull(_cursorIndexOfScores)) {
              _tmpScores = null;
            } else {
              _tmpScores = _cursor.getString(_cursorIndexOfScores);
            }
            final String _tmpCompletionDate;
            if (_cursor.isNull(_cursorIndexOfCompletionDate)) {
              _tmpCompletionDate = null;
            } else {
              _tmpCompletionDate = _cursor.getString(_cursorIndexOfCompletionDate);
            }
            final long _tmpUserId;
            // userId is read with getLong and has no null check, because the entity stores it as a
            // primitive long.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Argument order must match the entity constructor; the four String fields would
            // compile in any order, so a swap would silently mislabel data.
            _item = new QualificationEntity(_tmpQualificionId,_tmpSchoolName,_tmpDegreeTitle,_tmpScores,_tmpCompletionDate,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when this callable is finalized, since each LiveData
        // refresh reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are required, because every field maps to int, long or String.
    return Collections.emptyList();
  }
}
