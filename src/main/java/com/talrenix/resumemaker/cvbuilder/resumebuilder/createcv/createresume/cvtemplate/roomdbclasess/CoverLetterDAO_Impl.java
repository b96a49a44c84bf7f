/*
 * Persists cover letters in the coverLetter table through Room: it inserts, updates by id, deletes
 * by id and exposes a live list of all letters. The constructor compiles the insert and update
 * adapters and one shared delete statement once, and each write method wraps a single use of one
 * of them in its own transaction on the shared RoomDatabase. The read side hands a query with no
 * arguments to Room's invalidation tracker, so the LiveData reloads the whole table whenever
 * coverLetter changes. The thirteen text fields may be null and are written and read as SQL NULL,
 * while the id is a plain number.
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

public final class CoverLetterDAO_Impl implements CoverLetterDAO {
    private final RoomDatabase __db;
    /**
     * Each adapter and statement is created once in the constructor and reused by every call on
     * this instance.
     */
    private final EntityDeletionOrUpdateAdapter<CoverLetterEntity> __updateAdapterOfCoverLetterEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteACoverLetter;
    private final EntityInsertionAdapter<CoverLetterEntity> __insertionAdapterOfCoverLetterEntity;

    public CoverLetterDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCoverLetterEntity = new EntityInsertionAdapter<CoverLetterEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif stores a bound id of 0 as NULL; if id is an INTEGER PRIMARY KEY, SQLite
                // then assigns a fresh id to a new letter. OR REPLACE means inserting with an id
                // that already exists deletes the old row and writes the whole new letter in its
                // place.
                return "INSERT OR REPLACE INTO `coverLetter` (`id`,`fullName`,`designation`,`subject`,`companyName`,`address`,`countryCode`,`phoneNumber`,`email`,`receiverName`,`receiverDesignation`,`receiverAddress`,`sentDate`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CoverLetterEntity value) {
                // Positions 1 to 14 follow the column list in order, so reordering either one
                // requires changing the other. For example, an entity with id 0, a null fullName
                // and subject "Hello" binds 0 at 1 (stored as NULL by nullif), NULL at 2 and
                // "Hello" at 4.
                stmt.bindLong(1, value.getId());
                // Android's bindString rejects null, so each nullable field is bound as SQL NULL
                // through bindNull instead.
                if (value.getFullName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullName());
                }
                if (value.getDesignation() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesignation());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubject());
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCompanyName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAddress());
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
                if (value.getReceiverName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReceiverName());
                }
                if (value.getReceiverDesignation() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getReceiverDesignation());
                }
                if (value.getReceiverAddress() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getReceiverAddress());
                }
                // sentDate is kept as the string the caller supplied; no date parsing or
                // formatting happens here.
                if (value.getSentDate() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSentDate());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDescription());
                }
            }
        };
        this.__updateAdapterOfCoverLetterEntity = new EntityDeletionOrUpdateAdapter<CoverLetterEntity>(__db) {
            @Override
            public String createQuery() {
                // Positions 1 and 15 receive the same id, so the row keeps its key. OR REPLACE
                // means a uniqueness conflict caused by the new values removes the conflicting row
                // instead of failing the statement.
                return "UPDATE OR REPLACE `coverLetter` SET `id` = ?,`fullName` = ?,`designation` = ?,`subject` = ?,`companyName` = ?,`address` = ?,`countryCode` = ?,`phoneNumber` = ?,`email` = ?,`receiverName` = ?,`receiverDesignation` = ?,`receiverAddress` = ?,`sentDate` = ?,`description` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CoverLetterEntity value) {
                // The first fourteen bindings repeat the insert's order exactly; only position 15
                // is added, for the WHERE clause.
                stmt.bindLong(1, value.getId());
                if (value.getFullName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullName());
                }
                if (value.getDesignation() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesignation());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubject());
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCompanyName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAddress());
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
                if (value.getReceiverName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReceiverName());
                }
                if (value.getReceiverDesignation() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getReceiverDesignation());
                }
                if (value.getReceiverAddress() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getReceiverAddress());
                }
                if (value.getSentDate() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSentDate());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDescription());
                }
                // Position 15 fills WHERE id = ?; an id that matches no row makes the update
                // change nothing, with no error.
                stmt.bindLong(15, value.getId());
            }
        };
        this.__preparedStmtOfDeleteACoverLetter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the single letter whose id is bound at run time; the compiled statement
                // is shared between calls through acquire and release.
                return "DELETE from coverLetter where id= ?";
            }
        };
    }

    @Override
    public void insertConverLetterData(final CoverLetterEntity coverLetterDAO) {
        // This is Room's guard against running this blocking call while a suspending transaction
        // holds the database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert runs the OR REPLACE statement inside the open transaction, and
            // setTransactionSuccessful must follow it for the change to commit.
            this.__insertionAdapterOfCoverLetterEntity.insert(coverLetterDAO);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits when success was marked; otherwise, for example
            // when binding or the insert throws, it rolls the change back.
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateConverLetterData(final CoverLetterEntity coverLetterDAO) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so the caller cannot tell whether any
            // row matched the id.
            this.__updateAdapterOfCoverLetterEntity.handle(coverLetterDAO);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteACoverLetter(final long id) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, and the id is bound before the
        // transaction begins.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteACoverLetter.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // The result is the number of deleted rows, which is 0 when no letter has that id.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // The statement is released after endTransaction, inside finally, so the shared
            // instance is returned even when the delete throws.
            this.__preparedStmtOfDeleteACoverLetter.release(_stmt);
        }
    }

    @Override
    public LiveData<List<CoverLetterEntity>> getAllCoverLetters() {
        // The 0 is the placeholder count, because this query takes no ? arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from coverLetter", 0);
        // Room re-runs the callable each time coverLetter is invalidated while the LiveData is
        // observed; false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"coverLetter"}, false, new Callable<List<CoverLetterEntity>>() {
            @Override
            public List<CoverLetterEntity> call() throws Exception {
                // These temporaries are declared once, outside the row loop, and every row
                // reassigns all thirteen, so no value carries over from one row to the next.
                String _tmpFullName;
                String _tmpDesignation;
                String _tmpSubject;
                String _tmpCompanyName;
                String _tmpAddress;
                String _tmpCountryCode;
                String _tmpPhoneNumber;
                String _tmpEmail;
                String _tmpReceiverName;
                String _tmpReceiverDesignation;
                String _tmpReceiverAddress;
                String _tmpSentDate;
                String _tmpDescription;
                // false asks Room not to copy the cursor into memory, and null supplies no
                // cancellation signal.
                Cursor _cursor = DBUtil.query(CoverLetterDAO_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, before the loop; a column
                    // missing from the result throws instead of reading a wrong index.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
                    int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfReceiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverName");
                    int _cursorIndexOfReceiverDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverDesignation");
                    int _cursorIndexOfReceiverAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverAddress");
                    int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // The list is sized from the row count, so an empty table yields an empty
                    // list, never null.
                    List<CoverLetterEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The id is read directly as a long without a null check.
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Each text column checks isNull before getString, so a NULL cell becomes
                        // a Java null field in the entity.
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDesignation)) {
                            _tmpDesignation = null;
                        } else {
                            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
                        }
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                            _tmpCompanyName = null;
                        } else {
                            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                        }
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null;
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        if (_cursor.isNull(_cursorIndexOfReceiverName)) {
                            _tmpReceiverName = null;
                        } else {
                            _tmpReceiverName = _cursor.getString(_cursorIndexOfReceiverName);
                        }
                        if (_cursor.isNull(_cursorIndexOfReceiverDesignation)) {
                            _tmpReceiverDesignation = null;
                        } else {
                            _tmpReceiverDesignation = _cursor.getString(_cursorIndexOfReceiverDesignation);
                        }
                        if (_cursor.isNull(_cursorIndexOfReceiverAddress)) {
                            _tmpReceiverAddress = null;
                        } else {
                            _tmpReceiverAddress = _cursor.getString(_cursorIndexOfReceiverAddress);
                        }
                        if (_cursor.isNull(_cursorIndexOfSentDate)) {
                            _tmpSentDate = null;
                        } else {
                            _tmpSentDate = _cursor.getString(_cursorIndexOfSentDate);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        // Arguments go to CoverLetterEntity's constructor as the id followed by
                        // the thirteen text fields, in the same order as the column list in the
                        // insert statement.
                        _result.add(new CoverLetterEntity(_tmpId, _tmpFullName, _tmpDesignation, _tmpSubject, _tmpCompanyName, _tmpAddress, _tmpCountryCode, _tmpPhoneNumber, _tmpEmail, _tmpReceiverName, _tmpReceiverDesignation, _tmpReceiverAddress, _tmpSentDate, _tmpDescription));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, even when a column lookup throws partway
                    // through.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage collected,
                // because the LiveData may re-run it until then.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, since every column maps to a long or a String.
        return Collections.emptyList();
    }
}
