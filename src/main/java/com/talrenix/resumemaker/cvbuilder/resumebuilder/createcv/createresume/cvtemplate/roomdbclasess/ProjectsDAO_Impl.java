/*
 * Persists a user's project entries to the projectsTable through Room and reads them back as
 * observable lists. The constructor builds three reusable statements: an insert-or-replace, an
 * update keyed on projectId, and a delete by userId. Each write method runs its statement inside
 * its own database transaction. The read method binds the user id once and returns LiveData that
 * re-runs the query whenever projectsTable changes. A ProjectsEntity carries an int project id, a
 * nullable name and a long user id.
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
public final class ProjectsDAO_Impl implements ProjectsDAO {
  private final RoomDatabase __db;

  // Binds a ProjectsEntity into the insert statement; this adapter is used only by insertProject.
  private final EntityInsertionAdapter<ProjectsEntity> __insertionAdapterOfProjectsEntity;

  // Binds a ProjectsEntity into the update statement; this adapter is used only by updateProject.
  private final EntityDeletionOrUpdateAdapter<ProjectsEntity> __updateAdapterOfProjectsEntity;

  // Pooled delete statement; acquire and release must be paired so the compiled statement can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllProjects;

  public ProjectsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectsEntity = new EntityInsertionAdapter<ProjectsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity built with id 0 does not store 0;
        // for an integer primary key SQLite then assigns a fresh id. OR REPLACE means a row with a
        // conflicting key is deleted and replaced rather than failing.
        return "INSERT OR REPLACE INTO `projectsTable` (`projectId`,`projectName`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectsEntity value) {
        // Parameter positions follow the column list in createQuery, so the id, name and userId
        // binds must stay in this order.
        stmt.bindLong(1, value.getProjectId());
        if (value.getProjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectName());
        }
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__updateAdapterOfProjectsEntity = new EntityDeletionOrUpdateAdapter<ProjectsEntity>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound both as the new value and as the WHERE key, so the row keeps its
        // id. For example, id 5 gives SET projectId = 5 … WHERE projectId = 5, and a missing id 5
        // updates nothing.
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
        // Fourth parameter feeds the WHERE clause, matching the row by its current id.
        stmt.bindLong(4, value.getProjectId());
      }
    };
    this.__preparedStmtOfRemoveAllProjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from projectsTable where userId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertProject(final ProjectsEntity project) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectsEntity.insert(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProject(final ProjectsEntity skill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reports how many rows changed, but that count is dropped here, so callers
      // cannot tell whether any row matched.
      __updateAdapterOfProjectsEntity.handle(skill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeAllProjects(final long uid) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts; index 1 is the only placeholder in the
    // delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllProjects.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted. For example, a user with three projects gives 3, and
      // an unknown uid gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the pooled statement is
      // returned even when the delete throws.
      __preparedStmtOfRemoveAllProjects.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ProjectsEntity>> getCurrentUserAllProjects(final long uid) {
    final String _sql = "Select * from projectsTable where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The tables array drives invalidation: any committed write to projectsTable makes the
    // LiveData re-run call(). The false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"projectsTable"}, false, new Callable<List<ProjectsEntity>>() {
      @Override
      public List<ProjectsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Pre-sizes the list to the row count; an empty result yields an empty list, not null.
          final List<ProjectsEntity> _result = new ArrayList<ProjectsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProjectsEntity _item;
            final int _tmpProjectId;
            // The id is read as an int, matching the entity's int constructor parameter.
            _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new ProjectsEntity(_tmpProjectId,_tmpProjectName,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when this callable is garbage collected, because every
        // re-run of call() reuses _statement.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to int, long or String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
