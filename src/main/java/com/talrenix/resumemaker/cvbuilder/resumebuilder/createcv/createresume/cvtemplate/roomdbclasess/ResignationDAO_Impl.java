/*
 * Stores, edits, deletes and lists resignation letters in userResignationLetterTable, each
 * identified by rlId and carrying eight text fields. Rows are not filtered per user: the read
 * returns every letter in the table. The constructor prepares an insert adapter, an update adapter
 * and a shared delete-by-id statement. Each write runs inside its own transaction on the one
 * RoomDatabase. getAllResignationLetters wraps a fixed query in LiveData that refreshes after any
 * change to the table.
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
public final class ResignationDAO_Impl implements ResignationDAO {
  // The one database used by every statement and transaction in this class, and the source of the
  // invalidation tracker for the LiveData list.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResignationLetterEntity> __insertionAdapterOfResignationLetterEntity;

  private final EntityDeletionOrUpdateAdapter<ResignationLetterEntity> __updateAdapterOfResignationLetterEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAResignationLetter;

  public ResignationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResignationLetterEntity = new EntityInsertionAdapter<ResignationLetterEntity>(__db) {
      @Override
      public String createQuery() {
        // An rlId of 0 becomes NULL through nullif, so a new letter gets its id from the database.
        // A nonzero id with OR REPLACE replaces the existing letter with that id.
        return "INSERT OR REPLACE INTO `userResignationLetterTable` (`rlId`,`rlCompanyName`,`rlEmail`,`rlAddress`,`rlDate`,`rlcountryCode`,`rlCell`,`rlBody`,`rlSincerely`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResignationLetterEntity value) {
        // Positions 1 to 9 must follow the column list in the query: id, company name, email,
        // address, date, country code, cell, body, sincerely.
        stmt.bindLong(1, value.getRlId());
        // Every text field can be null and is then stored as SQL NULL through bindNull.
        if (value.getRlCompanyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRlCompanyName());
        }
        if (value.getRlEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRlEmail());
        }
        if (value.getRlAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRlAddress());
        }
        // The date is bound as a plain string, so no date type conversion or validation happens
        // here.
        if (value.getRlDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRlDate());
        }
        if (value.getRlcountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRlcountryCode());
        }
        if (value.getRlCell() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRlCell());
        }
        if (value.getRlBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRlBody());
        }
        if (value.getRlSincerely() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRlSincerely());
        }
      }
    };
    this.__updateAdapterOfResignationLetterEntity = new EntityDeletionOrUpdateAdapter<ResignationLetterEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes all nine columns, including rlId itself. OR REPLACE drops a
        // conflicting row instead of aborting the update.
        return "UPDATE OR REPLACE `userResignationLetterTable` SET `rlId` = ?,`rlCompanyName` = ?,`rlEmail` = ?,`rlAddress` = ?,`rlDate` = ?,`rlcountryCode` = ?,`rlCell` = ?,`rlBody` = ?,`rlSincerely` = ? WHERE `rlId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResignationLetterEntity value) {
        stmt.bindLong(1, value.getRlId());
        if (value.getRlCompanyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRlCompanyName());
        }
        if (value.getRlEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRlEmail());
        }
        if (value.getRlAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRlAddress());
        }
        if (value.getRlDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRlDate());
        }
        if (value.getRlcountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRlcountryCode());
        }
        if (value.getRlCell() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRlCell());
        }
        if (value.getRlBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRlBody());
        }
        if (value.getRlSincerely() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRlSincerely());
        }
        // Position 10 feeds WHERE with the same id as position 1, so the update targets the letter
        // whose id the entity holds. An id with no row changes nothing.
        stmt.bindLong(10, value.getRlId());
      }
    };
    // Deletion by id uses this shared statement instead of an entity adapter, so callers need only
    // the id, not a full entity.
    this.__preparedStmtOfDeleteAResignationLetter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from userResignationLetterTable where rlId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertResignationLetterData(final ResignationLetterEntity resignationLetterEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction is never marked successful and endTransaction rolls
      // it back.
      __insertionAdapterOfResignationLetterEntity.insert(resignationLetterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateResignationLetterData(final ResignationLetterEntity resignationLetterEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this one entity inside the transaction opened above.
      __updateAdapterOfResignationLetterEntity.handle(resignationLetterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAResignationLetter(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound outside the transaction. The finally block ends
    // the transaction first and then releases the statement, which happens even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAResignationLetter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows: 1 when a letter with that id existed and 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAResignationLetter.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ResignationLetterEntity>> getAllResignationLetters() {
    final String _sql = "select * from userResignationLetterTable";
    // No arguments are bound, so 0 is passed as the argument count. The same query object is
    // reused on every refresh until the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches userResignationLetterTable only. Inserts, updates and deletes made
    // through this class all invalidate it and trigger a fresh query while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userResignationLetterTable"}, false, new Callable<List<ResignationLetterEntity>>() {
      @Override
      public List<ResignationLetterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name on each run. getColumnIndexOrThrow fails fast if
          // the table lacks an expected column.
          final int _cursorIndexOfRlId = CursorUtil.getColumnIndexOrThrow(_cursor, "rlId");
          final int _cursorIndexOfRlCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "rlCompanyName");
          final int _cursorIndexOfRlEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "rlEmail");
          final int _cursorIndexOfRlAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "rlAddress");
          final int _cursorIndexOfRlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rlDate");
          final int _cursorIndexOfRlcountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rlcountryCode");
          final int _cursorIndexOfRlCell = CursorUtil.getColumnIndexOrThrow(_cursor, "rlCell");
          final int _cursorIndexOfRlBody = CursorUtil.getColumnIndexOrThrow(_cursor, "rlBody");
          final int _cursorIndexOfRlSincerely = CursorUtil.getColumnIndexOrThrow(_cursor, "rlSincerely");
          // The list capacity is preset to the cursor's row count. With no letters the result is
          // an empty list.
          final List<ResignationLetterEntity> _result = new ArrayList<ResignationLetterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResignationLetterEntity _item;
            final long _tmpRlId;
            // rlId is read as a long here, unlike the int ids read in the other lists of this
            // package.
            _tmpRlId = _cursor.getLong(_cursorIndexOfRlId);
            final String _tmpRlCompanyName;
            // A NULL column becomes a null field, mirroring how nulls are written by the insert
            // and update binds.
            if (_cursor.isNull(_cursorIndexOfRlCompanyName)) {
              _tmpRlCompanyName = null;
            } else {
              _tmpRlCompanyName = _cursor.getString(_cursorIndexOfRlCompanyName);
            }
            final String _tmpRlEmail;
            if (_cursor.isNull(_cursorIndexOfRlEmail)) {
              _tmpRlEmail = null;
            } else {
              _tmpRlEmail = _cursor.getString(_cursorIndexOfRlEmail);
            }
            final String _tmpRlAddress;
            if (_cursor.isNull(_cursorIndexOfRlAddress)) {
              _tmpRlAddress = null;
            } else {
              _tmpRlAddress = _cursor.getString(_cursorIndexOfRlAddress);
            }
            final String _tmpRlDate;
            if (_cursor.isNull(_cursorIndexOfRlDate)) {
              _tmpRlDate = null;
            } else {
              _tmpRlDate = _cursor.getString(_cursorIndexOfRlDate);
            }
            final String _tmpRlcountryCode;
            if (_cursor.isNull(_cursorIndexOfRlcountryCode)) {
              _tmpRlcountryCode = null;
            } else {
              _tmpRlcountryCode = _cursor.getString(_cursorIndexOfRlcountryCode);
            }
            final String _tmpRlCell;
            if (_cursor.isNull(_cursorIndexOfRlCell)) {
              _tmpRlCell = null;
            } else {
              _tmpRlCell = _cursor.getString(_cursorIndexOfRlCell);
            }
            final String _tmpRlBody;
            if (_cursor.isNull(_cursorIndexOfRlBody)) {
              _tmpRlBody = null;
            } else {
              _tmpRlBody = _cursor.getString(_cursorIndexOfRlBody);
            }
            final String _tmpRlSincerely;
            if (_cursor.isNull(_cursorIndexOfRlSincerely)) {
              _tmpRlSincerely = null;
            } else {
              _tmpRlSincerely = _cursor.getString(_cursorIndexOfRlSincerely);
            }
            // Arguments must follow the constructor's parameter order. Swapping two strings would
            // compile but put the fields in the wrong places.
            _item = new ResignationLetterEntity(_tmpRlId,_tmpRlCompanyName,_tmpRlEmail,_tmpRlAddress,_tmpRlDate,_tmpRlcountryCode,_tmpRlCell,_tmpRlBody,_tmpRlSincerely);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run even if building an entity throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage collected, not when
        // observers detach.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are used, since every column is a long or a String.
    return Collections.emptyList();
  }
}
