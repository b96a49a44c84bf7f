/*
 * Keeps each user's skills in skillsTable, one row per skill name linked through userId. The
 * constructor prepares an insert, an update by skillId and a delete-all-for-user statement, and
 * each write runs in its own transaction on the shared database. getCurrentUserAllSkills returns
 * LiveData for one user's rows that re-queries after any change to skillsTable.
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
public final class SkillsDAO_Impl implements SkillsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkillsEntity> __insertionAdapterOfSkillsEntity;

  private final EntityDeletionOrUpdateAdapter<SkillsEntity> __updateAdapterOfSkillsEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllSkills;

  public SkillsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkillsEntity = new EntityInsertionAdapter<SkillsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for a skillId of 0 so the database chooses the id. A nonzero id
        // with OR REPLACE overwrites the row holding that id.
        return "INSERT OR REPLACE INTO `skillsTable` (`skillId`,`skillName`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkillsEntity value) {
        // Positions follow the query's columns: 1 skillId, 2 skillName, 3 userId.
        stmt.bindLong(1, value.getSkillId());
        if (value.getSkillName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkillName());
        }
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__updateAdapterOfSkillsEntity = new EntityDeletionOrUpdateAdapter<SkillsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a conflicting row be removed instead of failing the update.
        return "UPDATE OR REPLACE `skillsTable` SET `skillId` = ?,`skillName` = ?,`userId` = ? WHERE `skillId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkillsEntity value) {
        stmt.bindLong(1, value.getSkillId());
        if (value.getSkillName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkillName());
        }
        stmt.bindLong(3, value.getUserId());
        // skillId appears twice: as the value written back and as the WHERE key in position 4 that
        // picks the row.
        stmt.bindLong(4, value.getSkillId());
      }
    };
    // This compiled delete is shared across calls and must be released after each use.
    this.__preparedStmtOfRemoveAllSkills = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from skillsTable where userId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSkill(final SkillsEntity skill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert is committed only if it does not throw; otherwise endTransaction rolls it back.
      __insertionAdapterOfSkillsEntity.insert(skill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkill(final SkillsEntity skill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSkillsEntity.handle(skill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeAllSkills(final long uid) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction and released in finally after endTransaction, so the statement
    // is returned on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllSkills.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // Returns how many skills were deleted for uid, for example 0 for a user with no skills.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllSkills.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SkillsEntity>> getCurrentUserAllSkills(final long uid) {
    final String _sql = "Select * from skillsTable where userId=?";
    // uid is bound once here and kept for every refresh. Changing users requires a new call, which
    // builds a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The watched table list holds only skillsTable, so changes to other tables never refresh this
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"skillsTable"}, false, new Callable<List<SkillsEntity>>() {
      @Override
      public List<SkillsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
          final int _cursorIndexOfSkillName = CursorUtil.getColumnIndexOrThrow(_cursor, "skillName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is presized from the cursor count, and no matching rows gives an empty list.
          final List<SkillsEntity> _result = new ArrayList<SkillsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SkillsEntity _item;
            final int _tmpSkillId;
            // skillId is read as an int and userId as a long, matching the local types handed to
            // the constructor.
            _tmpSkillId = _cursor.getInt(_cursorIndexOfSkillId);
            final String _tmpSkillName;
            if (_cursor.isNull(_cursorIndexOfSkillName)) {
              _tmpSkillName = null;
            } else {
              _tmpSkillName = _cursor.getString(_cursorIndexOfSkillName);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new SkillsEntity(_tmpSkillId,_tmpSkillName,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each query run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is finalized.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
