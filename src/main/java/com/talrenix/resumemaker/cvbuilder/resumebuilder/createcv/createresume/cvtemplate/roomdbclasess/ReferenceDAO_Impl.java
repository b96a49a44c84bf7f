/*
 * Stores and reads reference entries in referenceTable, each tied to a user through userId, on top
 * of a Room database. The constructor builds one reusable statement holder per write: insert,
 * delete by id, update by id and delete by user. Each write method checks it is not inside a
 * suspending transaction, opens a transaction, runs its holder and commits, so a thrown error
 * rolls the write back in endTransaction. The per-user read returns LiveData that the database's
 * invalidation tracker re-queries whenever referenceTable changes.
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
public final class ReferenceDAO_Impl implements ReferenceDAO {
  // Shared by every adapter, transaction and query here; it also supplies the invalidation tracker
  // behind the LiveData read.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReferenceEntity> __insertionAdapterOfReferenceEntity;

  private final EntityDeletionOrUpdateAdapter<ReferenceEntity> __deletionAdapterOfReferenceEntity;

  private final EntityDeletionOrUpdateAdapter<ReferenceEntity> __updateAdapterOfReferenceEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllReferences;

  public ReferenceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReferenceEntity = new EntityInsertionAdapter<ReferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so the database picks the key for a new
        // entity. A nonzero id is stored as given, and OR REPLACE overwrites an existing row with
        // that id instead of failing.
        return "INSERT OR REPLACE INTO `referenceTable` (`referenceId`,`referenceName`,`referenceDesignation`,`referenceDescription`,`userId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReferenceEntity value) {
        // Bind positions follow the column list in the query: 1 id, 2 name, 3 designation, 4
        // description, 5 userId. Changing the order on one side only puts values into the wrong
        // columns.
        stmt.bindLong(1, value.getReferenceId());
        // Null strings are bound as SQL NULL through bindNull rather than passed to bindString.
        if (value.getReferenceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceName());
        }
        if (value.getReferenceDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenceDesignation());
        }
        if (value.getReferenceDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReferenceDescription());
        }
        stmt.bindLong(5, value.getUserId());
      }
    };
    this.__deletionAdapterOfReferenceEntity = new EntityDeletionOrUpdateAdapter<ReferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on referenceId alone, so the other fields of the passed entity have no
        // effect on which row is removed.
        return "DELETE FROM `referenceTable` WHERE `referenceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReferenceEntity value) {
        stmt.bindLong(1, value.getReferenceId());
      }
    };
    this.__updateAdapterOfReferenceEntity = new EntityDeletionOrUpdateAdapter<ReferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with another row's constraint, that row is
        // removed rather than the update aborting.
        return "UPDATE OR REPLACE `referenceTable` SET `referenceId` = ?,`referenceName` = ?,`referenceDesignation` = ?,`referenceDescription` = ?,`userId` = ? WHERE `referenceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReferenceEntity value) {
        stmt.bindLong(1, value.getReferenceId());
        if (value.getReferenceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceName());
        }
        if (value.getReferenceDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenceDesignation());
        }
        if (value.getReferenceDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReferenceDescription());
        }
        stmt.bindLong(5, value.getUserId());
        // The id is bound twice: position 1 writes it back and position 6 selects the row in
        // WHERE. An entity therefore only ever updates the row that carries its own id.
        stmt.bindLong(6, value.getReferenceId());
      }
    };
    // One compiled statement is kept and reused across calls. removeAllReferences takes it with
    // acquire and must hand it back with release.
    this.__preparedStmtOfRemoveAllReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from referenceTable where userId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertReference(final ReferenceEntity ref) {
    // The insert is committed only if it returns normally. If it throws, setTransactionSuccessful
    // is skipped and endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReferenceEntity.insert(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReference(final ReferenceEntity ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row deletes nothing and raises no error.
      __deletionAdapterOfReferenceEntity.handle(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReference(final ReferenceEntity ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReferenceEntity.handle(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeAllReferences(final long uid) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. It is released in finally, after
    // endTransaction, so the shared instance goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllReferences.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed for this user, for example 3 when uid owned three
      // references and 0 when it owned none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllReferences.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ReferenceEntity>> getCurrentUserAllReference(final long uid) {
    final String _sql = "Select * from referenceTable where userId=?";
    // The query is bound once here and reused by every re-run of the callable below. It is
    // released only when that callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // false means the query does not run inside a transaction. The callable runs when the LiveData
    // becomes active and again after each change to referenceTable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"referenceTable"}, false, new Callable<List<ReferenceEntity>>() {
      @Override
      public List<ReferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so a change in the column order of
          // SELECT * still maps correctly; a missing column throws.
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceName");
          final int _cursorIndexOfReferenceDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceDesignation");
          final int _cursorIndexOfReferenceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceDescription");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized to the row count. An empty result gives an empty list, never null.
          final List<ReferenceEntity> _result = new ArrayList<ReferenceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReferenceEntity _item;
            final int _tmpReferenceId;
            // The id is read as an int and userId as a long, matching the local types passed to
            // the constructor.
            _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
            final String _tmpReferenceName;
            if (_cursor.isNull(_cursorIndexOfReferenceName)) {
              _tmpReferenceName = null;
            } else {
              _tmpReferenceName = _cursor.getString(_cursorIndexOfReferenceName);
            }
            final String _tmpReferenceDesignation;
            if (_cursor.isNull(_cursorIndexOfReferenceDesignation)) {
              _tmpReferenceDesignation = null;
            } else {
              _tmpReferenceDesignation = _cursor.getString(_cursorIndexOfReferenceDesignation);
            }
            final String _tmpReferenceDescription;
            if (_cursor.isNull(_cursorIndexOfReferenceDescription)) {
              _tmpReferenceDescription = null;
            } else {
              _tmpReferenceDescription = _cursor.getString(_cursorIndexOfReferenceDescription);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new ReferenceEntity(_tmpReferenceId,_tmpReferenceName,_tmpReferenceDesignation,_tmpReferenceDescription,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // There are no type converters, since every mapped column is an int, long or String.
    return Collections.emptyList();
  }
}
