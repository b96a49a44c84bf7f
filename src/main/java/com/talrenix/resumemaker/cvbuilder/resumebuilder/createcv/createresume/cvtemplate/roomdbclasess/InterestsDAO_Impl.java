/*
 * Manages interest rows in `interestTable` for a user: it inserts them, deletes all of one user's
 * interests and observes them as `LiveData` through Room. Its one update method works on
 * `projectsTable` rows as `ProjectsEntity` values. Each write runs in its own transaction, started
 * after a check on the calling context and ended in a `finally` block. The observed query is
 * rebuilt into `InterestsEntity` objects each time the interest table changes.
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

public final class InterestsDAO_Impl implements InterestsDAO {
  private final RoomDatabase __db;

  /**
   * Reused insert statement for `insertInterest`.
   */
  private final EntityInsertionAdapter<InterestsEntity> __insertionAdapterOfInterestsEntity;

  /**
   * Its statement targets `projectsTable`, so `updateProject` changes project rows, not interest
   * rows.
   */
  private final EntityDeletionOrUpdateAdapter<ProjectsEntity> __updateAdapterOfProjectsEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllInterests;

  public InterestsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterestsEntity = new EntityInsertionAdapter<InterestsEntity>(__db) {
      @Override
      public String createQuery() {
        // An `interestId` of 0 becomes NULL through `nullif`, so the key column assigns a new id;
        // a nonzero id replaces any row that already has that key.
        return "INSERT OR REPLACE INTO `interestTable` (`interestId`,`interestName`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterestsEntity value) {
        // Placeholders: 1 is the id, 2 is the name (NULL when the Java value is null) and 3 is the
        // owning user.
        stmt.bindLong(1, value.getInterestId());
        if (value.getInterestName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInterestName());
        }
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__updateAdapterOfProjectsEntity = new EntityDeletionOrUpdateAdapter<ProjectsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with another row's unique key, that other
        // row is deleted and the update goes ahead.
        return "UPDATE OR REPLACE `projectsTable` SET `projectId` = ?,`projectName` = ?,`userId` = ? WHERE `projectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectsEntity value) {
        stmt.bindLong(1, value.getProjectId());
        if (value.getProjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectName());
        }
        stmt.bindLong(3, value.getUserId());
        // The WHERE key is the same `projectId` bound at 1, so the row keeps its id.
        stmt.bindLong(4, value.getProjectId());
      }
    };
    this.__preparedStmtOfRemoveAllInterests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from interestTable where userId= ?";
        return _query;
      }
    };
  }

  /**
   * Single insert-or-replace wrapped in a transaction; if it throws, the transaction ends without
   * being marked successful and rolls back.
   */
  @Override
  public void insertInterest(final InterestsEntity interestsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInterestsEntity.insert(interestsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the project row matching `skill`'s `projectId`; no matching row means nothing changes.
   */
  @Override
  public void updateProject(final ProjectsEntity skill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProjectsEntity.handle(skill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every interest with `userId = uid` and returns the deleted count, which is 0 when the
   * user has none.
   */
  @Override
  public int removeAllInterests(final long uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllInterests.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Goes back to the pool after the transaction ends, including when the delete throws.
      __preparedStmtOfRemoveAllInterests.release(_stmt);
    }
  }

  /**
   * Observable list of one user's interests, rebuilt whenever `interestTable` changes.
   */
  @Override
  public LiveData<List<InterestsEntity>> getCurrentUserAllInterests(final long uid) {
    final String _sql = "Select * from interestTable where userId=?";
    // Kept alive for every re-run of the callable and released only in `finalize`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // `false` runs each refresh outside a transaction; the cursor is closed after each run, while
    // the statement stays open.
    return __db.getInvalidationTracker().createLiveData(new String[]{"interestTable"}, false, new Callable<List<InterestsEntity>>() {
      @Override
      public List<InterestsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInterestId = CursorUtil.getColumnIndexOrThrow(_cursor, "interestId");
          final int _cursorIndexOfInterestName = CursorUtil.getColumnIndexOrThrow(_cursor, "interestName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<InterestsEntity> _result = new ArrayList<InterestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterestsEntity _item;
            final int _tmpInterestId;
            _tmpInterestId = _cursor.getInt(_cursorIndexOfInterestId);
            final String _tmpInterestName;
            if (_cursor.isNull(_cursorIndexOfInterestName)) {
              _tmpInterestName = null;
            } else {
              _tmpInterestName = _cursor.getString(_cursorIndexOfInterestName);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Read order matches the constructor: an int id, a name that may be null and a long
            // user id.
            _item = new InterestsEntity(_tmpInterestId,_tmpInterestName,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable can no longer be run.
        _statement.release();
      }
    });
  }

  /**
   * Empty because the interest columns need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
