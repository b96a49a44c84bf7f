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
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersonalInfoEntity> __insertionAdapterOfPersonalInfoEntity;

  private final EntityDeletionOrUpdateAdapter<PersonalInfoEntity> __updateAdapterOfPersonalInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfAddObjective;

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
        stmt.bindLong(1, value.getUserId());
        if (value.getUserProfilePicture() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserProfilePicture());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullname());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfession());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaritalStatus());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateOfBirth());
        }
        if (value.getIdCardNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdCardNo());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNationality());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        if (value.getObjective() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getObjective());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
      }
    };
    this.__updateAdapterOfPersonalInfoEntity = new EntityDeletionOrUpdateAdapter<PersonalInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `cvData` SET `userId` = ?,`profile_picture` = ?,`fullname` = ?,`profession` = ?,`gender` = ?,`marital_status` = ?,`country_code` = ?,`phone_number` = ?,`email` = ?,`date_of_birth` = ?,`id_card_no` = ?,`nationality` = ?,`address` = ?,`objective` = ?,`type` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalInfoEntity value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getUserProfilePicture() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserProfilePicture());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullname());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfession());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaritalStatus());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateOfBirth());
        }
        if (value.getIdCardNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdCardNo());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNationality());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        if (value.getObjective() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getObjective());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalInfoEntity.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInfo(final PersonalInfoEntity userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPersonalInfoEntity.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUserInfo(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserInfo.release(_stmt);
    }
  }

  @Override
  public void addObjective(final String objective, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddObjective.acquire();
    int _argIndex = 1;
    if (objective == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objective);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddObjective.release(_stmt);
    }
  }

  @Override
  public PersonalInfoEntity getCurrentUserInfo() {
    final String _sql = "SELECT * FROM cvData ORDER BY userId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
      final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "profession");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "marital_status");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
      final int _cursorIndexOfIdCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_card_no");
      final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfObjective = CursorUtil.getColumnIndexOrThrow(_cursor, "objective");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final PersonalInfoEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserProfilePicture;
        if (_cursor.isNull(_cursorIndexOfUserProfilePicture)) {
          _tmpUserProfilePicture = null;
        } else {
          _tmpUserProfilePicture = _cursor.getString(_cursorIndexOfUserProfilePicture);
        }
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        final String _tmpProfession;
        if (_cursor.isNull(_cursorIndexOfProfession)) {
          _tmpProfession = null;
        } else {
          _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpMaritalStatus;
        if (_cursor.isNull(_cursorIndexOfMaritalStatus)) {
          _tmpMaritalStatus = null;
        } else {
          _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDateOfBirth;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        }
        final String _tmpIdCardNo;
        if (_cursor.isNull(_cursorIndexOfIdCardNo)) {
          _tmpIdCardNo = null;
        } else {
          _tmpIdCardNo = _cursor.getString(_cursorIndexOfIdCardNo);
        }
        final String _tmpNationality;
        if (_cursor.isNull(_cursorIndexOfNationality)) {
          _tmpNationality = null;
        } else {
          _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpObjective;
        if (_cursor.isNull(_cursorIndexOfObjective)) {
          _tmpObjective = null;
        } else {
          _tmpObjective = _cursor.getString(_cursorIndexOfObjective);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result = new PersonalInfoEntity(_tmpUserId,_tmpUserProfilePicture,_tmpFullname,_tmpProfession,_tmpGender,_tmpMaritalStatus,_tmpCountryCode,_tmpPhoneNumber,_tmpEmail,_tmpDateOfBirth,_tmpIdCardNo,_tmpNationality,_tmpAddress,_tmpObjective,_tmpType);
      } else {
        // An empty cvData gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PersonalInfoEntity>> getCvPersonalInfo() {
    final String _sql = "SELECT * FROM cvData where type ='cv'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"cvData"}, false, new Callable<List<PersonalInfoEntity>>() {
      @Override
      public List<PersonalInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "profession");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "marital_status");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfIdCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_card_no");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfObjective = CursorUtil.getColumnIndexOrThrow(_cursor, "objective");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<PersonalInfoEntity> _result = new ArrayList<PersonalInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PersonalInfoEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserProfilePicture;
            if (_cursor.isNull(_cursorIndexOfUserProfilePicture)) {
              _tmpUserProfilePicture = null;
            } else {
              _tmpUserProfilePicture = _cursor.getString(_cursorIndexOfUserProfilePicture);
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final String _tmpProfession;
            if (_cursor.isNull(_cursorIndexOfProfession)) {
              _tmpProfession = null;
            } else {
              _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpMaritalStatus;
            if (_cursor.isNull(_cursorIndexOfMaritalStatus)) {
              _tmpMaritalStatus = null;
            } else {
              _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpIdCardNo;
            if (_cursor.isNull(_cursorIndexOfIdCardNo)) {
              _tmpIdCardNo = null;
            } else {
              _tmpIdCardNo = _cursor.getString(_cursorIndexOfIdCardNo);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpObjective;
            if (_cursor.isNull(_cursorIndexOfObjective)) {
              _tmpObjective = null;
            } else {
              _tmpObjective = _cursor.getString(_cursorIndexOfObjective);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new PersonalInfoEntity(_tmpUserId,_tmpUserProfilePicture,_tmpFullname,_tmpProfession,_tmpGender,_tmpMaritalStatus,_tmpCountryCode,_tmpPhoneNumber,_tmpEmail,_tmpDateOfBirth,_tmpIdCardNo,_tmpNationality,_tmpAddress,_tmpObjective,_tmpType);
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

  @Override
  public LiveData<List<PersonalInfoEntity>> getResumePersonalInfo() {
    final String _sql = "SELECT * FROM cvData where type ='resume'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"cvData"}, false, new Callable<List<PersonalInfoEntity>>() {
      @Override
      public List<PersonalInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "profession");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "marital_status");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfIdCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_card_no");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfObjective = CursorUtil.getColumnIndexOrThrow(_cursor, "objective");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<PersonalInfoEntity> _result = new ArrayList<PersonalInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PersonalInfoEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserProfilePicture;
            if (_cursor.isNull(_cursorIndexOfUserProfilePicture)) {
              _tmpUserProfilePicture = null;
            } else {
              _tmpUserProfilePicture = _cursor.getString(_cursorIndexOfUserProfilePicture);
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final String _tmpProfession;
            if (_cursor.isNull(_cursorIndexOfProfession)) {
              _tmpProfession = null;
            } else {
              _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpMaritalStatus;
            if (_cursor.isNull(_cursorIndexOfMaritalStatus)) {
              _tmpMaritalStatus = null;
            } else {
              _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpIdCardNo;
            if (_cursor.isNull(_cursorIndexOfIdCardNo)) {
              _tmpIdCardNo = null;
            } else {
              _tmpIdCardNo = _cursor.getString(_cursorIndexOfIdCardNo);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpObjective;
            if (_cursor.isNull(_cursorIndexOfObjective)) {
              _tmpObjective = null;
            } else {
              _tmpObjective = _cursor.getString(_cursorIndexOfObjective);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new PersonalInfoEntity(_tmpUserId,_tmpUserProfilePicture,_tmpFullname,_tmpProfession,_tmpGender,_tmpMaritalStatus,_tmpCountryCode,_tmpPhoneNumber,_tmpEmail,_tmpDateOfBirth,_tmpIdCardNo,_tmpNationality,_tmpAddress,_tmpObjective,_tmpType);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
