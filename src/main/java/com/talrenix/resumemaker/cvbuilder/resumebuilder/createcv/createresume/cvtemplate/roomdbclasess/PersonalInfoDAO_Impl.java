/*
 * Implements PersonalInfoDAO on a Room database for the cvData table. The four writes turn an
 * entity or key into bound SQL, through bindColumns or a shared statement, and each runs under
 * assertNotSuspendingTransaction and a begin, setTransactionSuccessful, end sequence. Reads map
 * rows with readRow, which finds every column by name, so the order of columns in a SELECT does
 * not matter. getCurrentUserInfo answers at once on the calling thread. The two type-filtered
 * lists come back as LiveData built by liveRows, which runs the query only when it is observed.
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

/**
 * Data access for cvData, one row per saved CV or resume keyed by userId. Each write runs in its
 * own transaction; the two list reads are LiveData that re-run whenever cvData changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalInfoDAO_Impl implements PersonalInfoDAO {
  // Every adapter, statement and query below runs on this database, and its transaction calls wrap
  // each write.
  private final RoomDatabase __db;

  // Binds an entity through bindColumns into the INSERT OR REPLACE below.
  private final EntityInsertionAdapter<PersonalInfoEntity> __insertionAdapterOfPersonalInfoEntity;

  // Binds 16 positions: the new column values in 1 to 15 and the WHERE key in 16.
  private final EntityDeletionOrUpdateAdapter<PersonalInfoEntity> __updateAdapterOfPersonalInfoEntity;

  // Each shared statement is compiled once and reused; callers must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfAddObjective;

  // Only builds the adapter and statement objects; no SQL runs here.
  public PersonalInfoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalInfoEntity = new EntityInsertionAdapter<PersonalInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a userId of 0 into NULL, so SQLite assigns the next key; an existing
        // userId replaces that row.
        return "INSERT OR REPLACE INTO `cvData` (`userId`,`profile_picture`,`fullname`,`profession`,`gender`,`marital_status`,`country_code`,`phone_number`,`email`,`date_of_birth`,`id_card_no`,`nationality`,`address`,`objective`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalInfoEntity value) {
        // Positions 1 to 15 match the column list of the INSERT above, in order.
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfPersonalInfoEntity = new EntityDeletionOrUpdateAdapter<PersonalInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `cvData` SET `userId` = ?,`profile_picture` = ?,`fullname` = ?,`profession` = ?,`gender` = ?,`marital_status` = ?,`country_code` = ?,`phone_number` = ?,`email` = ?,`date_of_birth` = ?,`id_card_no` = ?,`nationality` = ?,`address` = ?,`objective` = ?,`type` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalInfoEntity value) {
        bindColumns(stmt, value);
        // userId is also written at position 1 with the same value, so the row keeps its key: an
        // entity with userId 4 gives SET userId = 4, … WHERE userId = 4.
        stmt.bindLong(16, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cvData WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddObjective = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cvData SET objective = ? WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertUserInfo(final PersonalInfoEntity userInfo) {
    // Room rejects this blocking call when the thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A userId of 0 gets a new key, and any other userId overwrites the row with that key.
      __insertionAdapterOfPersonalInfoEntity.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      // If the insert throws, setTransactionSuccessful is skipped and ending the transaction rolls
      // the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInfo(final PersonalInfoEntity userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows changed is discarded, so an entity whose userId has no row changes
      // nothing and raises no error.
      __updateAdapterOfPersonalInfoEntity.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUserInfo(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens; binding does not touch the database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The number of rows removed, which is 0 when no row has this userId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement returns to the pool even when the
      // delete throws.
      __preparedStmtOfDeleteUserInfo.release(_stmt);
    }
  }

  @Override
  public void addObjective(final String objective, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddObjective.acquire();
    int _argIndex = 1;
    // A null objective clears the column to SQL NULL.
    if (objective == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objective);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The row count is ignored, so an unknown userId is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddObjective.release(_stmt);
    }
  }

  @Override
  public PersonalInfoEntity getCurrentUserInfo() {
    // The row with the largest userId, which is not always the one written last: a REPLACE of an
    // older row keeps its smaller key.
    final String _sql = "SELECT * FROM cvData ORDER BY userId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cvData gives null.
      return _cursor.moveToFirst() ? readRow(_cursor) : null;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool once the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PersonalInfoEntity>> getCvPersonalInfo() {
    // Matches the stored type exactly, so a row whose type is neither 'cv' nor 'resume' shows up
    // in neither list.
    return liveRows("SELECT * FROM cvData where type ='cv'");
  }

  @Override
  public LiveData<List<PersonalInfoEntity>> getResumePersonalInfo() {
    return liveRows("SELECT * FROM cvData where type ='resume'");
  }

  /** Re-runs the query whenever cvData changes while observed; no rows give an empty list. */
  private LiveData<List<PersonalInfoEntity>> liveRows(final String _sql) {
    // One statement is acquired here and reused by every re-run of the query; it is released only
    // when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table's changes re-run call; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cvData"}, false, new Callable<List<PersonalInfoEntity>>() {
      @Override
      public List<PersonalInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count, so the list never grows while being filled.
          final List<PersonalInfoEntity> _result = new ArrayList<PersonalInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readRow(_cursor));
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

  /** Binds the 15 columns in cvData's order to positions 1-15; a null string is stored as SQL NULL. */
  private static void bindColumns(final SupportSQLiteStatement stmt, final PersonalInfoEntity value) {
    // userId goes to position 1, and i + 2 maps the strings after it: index 0, profile_picture,
    // goes to position 2, and index 13, type, goes to position 15.
    stmt.bindLong(1, value.getUserId());
    final String[] strings = {value.getUserProfilePicture(), value.getFullname(), value.getProfession(),
        value.getGender(), value.getMaritalStatus(), value.getCountryCode(), value.getPhoneNumber(),
        value.getEmail(), value.getDateOfBirth(), value.getIdCardNo(), value.getNationality(),
        value.getAddress(), value.getObjective(), value.getType()};
    for (int i = 0; i < strings.length; i++) {
      if (strings[i] == null) {
        stmt.bindNull(i + 2);
      } else {
        stmt.bindString(i + 2, strings[i]);
      }
    }
  }

  /** The row under the cursor; a NULL column gives null. */
  private static PersonalInfoEntity readRow(final Cursor _cursor) {
    // The constructor takes columns in the entity's order, and a column absent from the cursor
    // throws from getColumnIndexOrThrow.
    return new PersonalInfoEntity(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
        readString(_cursor, "profile_picture"),
        readString(_cursor, "fullname"),
        readString(_cursor, "profession"),
        readString(_cursor, "gender"),
        readString(_cursor, "marital_status"),
        readString(_cursor, "country_code"),
        readString(_cursor, "phone_number"),
        readString(_cursor, "email"),
        readString(_cursor, "date_of_birth"),
        readString(_cursor, "id_card_no"),
        readString(_cursor, "nationality"),
        readString(_cursor, "address"),
        readString(_cursor, "objective"),
        readString(_cursor, "type"));
  }

  private static String readString(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    // Without the isNull check a NULL column would be read through getString rather than mapped to
    // null explicitly.
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  public static List<Class<?>> getRequiredConverters() {
    // cvData needs no type converters, because every column is a long or a string.
    return Collections.emptyList();
  }
}
