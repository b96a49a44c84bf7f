/*
 * Stores, changes and reads a user's work-experience rows in the `experianceTable` SQLite table
 * through Room, and returns each row as an `ExperianceEntity` with seven fields. The constructor
 * builds the insert, delete and update adapters and one reusable delete-by-user statement, all
 * tied to the same `RoomDatabase`. Each write method checks the calling context, opens a
 * transaction, runs its adapter or statement, marks the transaction successful and ends it in a
 * `finally` block, so an exception rolls the write back. The reads come in two kinds: the list
 * queries return `LiveData` that the database's invalidation tracker re-runs after the table
 * changes, while the single-row query runs at once on the calling thread.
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

public final class ExperianceDAO_Impl implements ExperianceDAO {
  /**
   * Database that every adapter and query in this class runs against; also supplies the
   * transaction calls and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement once, then reuses it for every `insertExperiance` call.
   */
  private final EntityInsertionAdapter<ExperianceEntity> __insertionAdapterOfExperianceEntity;

  /**
   * Deletes by primary key only, so the other fields of the entity passed in are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ExperianceEntity> __deletionAdapterOfExperianceEntity;

  /**
   * Rewrites every column of the row whose `expId` matches the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<ExperianceEntity> __updateAdapterOfExperianceEntity;

  /**
   * Pooled statement for deleting all rows of one user; callers must acquire it and then release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllExperiance;

  public ExperianceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExperianceEntity = new EntityInsertionAdapter<ExperianceEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an `expId` of 0 into NULL so the table's key column assigns a new
        // id. A nonzero id such as 5 is kept as it is, and OR REPLACE then overwrites any existing
        // row with key 5 instead of failing.
        return "INSERT OR REPLACE INTO `experianceTable` (`expId`,`organizationName`,`designation`,`joiningDate`,`endDate`,`jobDescription`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperianceEntity value) {
        // Placeholder order here must match the column list in `createQuery`: 1 is the id, 2 to 6
        // are the text fields and 7 is `userId`.
        stmt.bindLong(1, value.getExpId());
        // A null Java string is bound as SQL NULL, because `bindString` would reject null; the
        // other text fields repeat this check.
        if (value.getOrganizationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationName());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignation());
        }
        if (value.getJoiningDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJoiningDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getJobDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobDescription());
        }
        stmt.bindLong(7, value.getUserId());
      }
    };
    this.__deletionAdapterOfExperianceEntity = new EntityDeletionOrUpdateAdapter<ExperianceEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes only the row with this `expId`; a missing id deletes nothing and raises no
        // error.
        return "DELETE FROM `experianceTable` WHERE `expId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperianceEntity value) {
        stmt.bindLong(1, value.getExpId());
      }
    };
    this.__updateAdapterOfExperianceEntity = new EntityDeletionOrUpdateAdapter<ExperianceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and undoes its changes if a constraint is violated. An id
        // that matches no row updates nothing.
        return "UPDATE OR ABORT `experianceTable` SET `expId` = ?,`organizationName` = ?,`designation` = ?,`joiningDate` = ?,`endDate` = ?,`jobDescription` = ?,`userId` = ? WHERE `expId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperianceEntity value) {
        stmt.bindLong(1, value.getExpId());
        if (value.getOrganizationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationName());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignation());
        }
        if (value.getJoiningDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJoiningDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getJobDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobDescription());
        }
        stmt.bindLong(7, value.getUserId());
        // The eighth placeholder is the WHERE key; because it is the same `expId` bound at 1, the
        // key never changes during an update.
        stmt.bindLong(8, value.getExpId());
      }
    };
    this.__preparedStmtOfRemoveAllExperiance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every experience row with the given `userId`, whatever its `expId`.
        final String _query = "DELETE from experianceTable where userId= ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row in its own transaction, following the id rule in the insert query.
   */
  @Override
  public void insertExperiance(final ExperianceEntity experiance) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExperianceEntity.insert(experiance);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even if the insert throws; without `setTransactionSuccessful` the transaction rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExperiance(final ExperianceEntity experiance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExperianceEntity.handle(experiance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExperiance(final ExperianceEntity experiance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExperianceEntity.handle(experiance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all experience rows of user `uid` and returns how many were removed; for example, 3
   * rows with that `userId` give 3, and none give 0.
   */
  @Override
  public int removeAllExperiance(final long uid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement from the pool; the `release` in `finally` returns it even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllExperiance.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // `executeUpdateDelete` returns the number of rows the DELETE affected, and that number
      // becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement stays bound until its work has
      // been committed or rolled back.
      __preparedStmtOfRemoveAllExperiance.release(_stmt);
    }
  }

  /**
   * Observable list of every experience row for all users, in the order SQLite returns them.
   */
  @Override
  public LiveData<List<ExperianceEntity>> getAllExperiance() {
    final String _sql = "Select * from experianceTable";
    // Acquired once and reused by each run of the callable below, so it must not be released when
    // this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker runs the callable when the `LiveData` becomes active and again each time
    // `experianceTable` is changed through this database; `false` means the query runs without a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"experianceTable"}, false, new Callable<List<ExperianceEntity>>() {
      @Override
      public List<ExperianceEntity> call() throws Exception {
        // Runs on whatever thread the `LiveData` uses for its work, which is why the blocking
        // main-thread check is not made here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExpId = CursorUtil.getColumnIndexOrThrow(_cursor, "expId");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joiningDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDescription");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Sized from the row count so the list does not grow while it is filled; an empty table
          // gives an empty list, not null.
          final List<ExperianceEntity> _result = new ArrayList<ExperianceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExperianceEntity _item;
            final int _tmpExpId;
            // `expId` is read as an int and `userId` as a long, matching the constructor
            // parameters of `ExperianceEntity`.
            _tmpExpId = _cursor.getInt(_cursorIndexOfExpId);
            final String _tmpOrganizationName;
            // The NULL check keeps absent text as Java null instead of depending on how the cursor
            // reports NULL for `getString`.
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            final String _tmpJoiningDate;
            if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
              _tmpJoiningDate = null;
            } else {
              _tmpJoiningDate = _cursor.getString(_cursorIndexOfJoiningDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpJobDescription;
            if (_cursor.isNull(_cursorIndexOfJobDescription)) {
              _tmpJobDescription = null;
            } else {
              _tmpJobDescription = _cursor.getString(_cursorIndexOfJobDescription);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new ExperianceEntity(_tmpExpId,_tmpOrganizationName,_tmpDesignation,_tmpJoiningDate,_tmpEndDate,_tmpJobDescription,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, because the `LiveData`
        // may re-run it at any time until then.
        _statement.release();
      }
    });
  }

  /**
   * Returns the row with the highest `expId` in the whole table, which can belong to any user. For
   * ids 2, 7 and 4 it returns row 7, and for an empty table it returns null.
   */
  @Override
  public ExperianceEntity getCurrentExperianceInfo() {
    // `LIMIT 1` after the descending sort leaves at most one row, so only `moveToFirst` is needed
    // to read it.
    final String _sql = "Select * from experianceTable ORDER BY expId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpId = CursorUtil.getColumnIndexOrThrow(_cursor, "expId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joiningDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDescription");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final ExperianceEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpExpId;
        _tmpExpId = _cursor.getInt(_cursorIndexOfExpId);
        final String _tmpOrganizationName;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganizationName = null;
        } else {
          _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        final String _tmpJoiningDate;
        if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
          _tmpJoiningDate = null;
        } else {
          _tmpJoiningDate = _cursor.getString(_cursorIndexOfJoiningDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpJobDescription;
        if (_cursor.isNull(_cursorIndexOfJobDescription)) {
          _tmpJobDescription = null;
        } else {
          _tmpJobDescription = _cursor.getString(_cursorIndexOfJobDescription);
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new ExperianceEntity(_tmpExpId,_tmpOrganizationName,_tmpDesignation,_tmpJoiningDate,_tmpEndDate,_tmpJobDescription,_tmpUserId);
      } else {
        // Empty table: no row to read, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so the statement is released right away instead of being kept
      // for later runs.
      _statement.release();
    }
  }

  /**
   * Like `getAllExperiance`, but only for rows whose `userId` equals `uid`; it is still refreshed
   * by any change to the table, including changes to other users' rows.
   */
  @Override
  public LiveData<List<ExperianceEntity>> getCurrentUserExperiances(final long uid) {
    final String _sql = "Select * from experianceTable where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; every re-run of the callable reuses the same `uid`.
    _statement.bindLong(_argIndex, uid);
    return __db.getInvalidationTracker().createLiveData(new String[]{"experianceTable"}, false, new Callable<List<ExperianceEntity>>() {
      @Override
      public List<ExperianceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExpId = CursorUtil.getColumnIndexOrThrow(_cursor, "expId");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joiningDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfJobDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDescription");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<ExperianceEntity> _result = new ArrayList<ExperianceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExperianceEntity _item;
            final int _tmpExpId;
            _tmpExpId = _cursor.getInt(_cursorIndexOfExpId);
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            final String _tmpJoiningDate;
            if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
              _tmpJoiningDate = null;
            } else {
              _tmpJoiningDate = _cursor.getString(_cursorIndexOfJoiningDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpJobDescription;
            if (_cursor.isNull(_cursorIndexOfJobDescription)) {
              _tmpJobDescription = null;
            } else {
              _tmpJobDescription = _cursor.getString(_cursorIndexOfJobDescription);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new ExperianceEntity(_tmpExpId,_tmpOrganizationName,_tmpDesignation,_tmpJoiningDate,_tmpEndDate,_tmpJobDescription,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps straight to a string or a number, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
