/*
 * Gives Room the SQLite schema of twelve tables and twelve DAO accessors for AppDatabase.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create or drop every table,
 * pass lifecycle events on to registered callbacks and, on open, keep the database and start the
 * invalidation tracker. createInvalidationTracker names the same twelve tables, so observers hear
 * of writes to any of them, and clearAllTables empties them all in one transaction. Each DAO
 * accessor builds its _Impl on first use under this object's lock and returns that instance from
 * then on.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for AppDatabase, found by Room.databaseBuilder through the _Impl suffix. The tables
 * created here use the names and columns that the DAO _Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked null check in the matching accessor sees a DAO that another
  // thread has fully built; the eleven fields below work the same way.
  private volatile PersonalInfoDAO _personalInfoDAO;

  private volatile ProjectsDAO _projectsDAO;

  private volatile ReferenceDAO _referenceDAO;

  private volatile LanguageDAO _languageDAO;

  private volatile InterestsDAO _interestsDAO;

  private volatile SkillsDAO _skillsDAO;

  private volatile ExperianceDAO _experianceDAO;

  private volatile ResignationDAO _resignationDAO;

  private volatile PromotionDAO _promotionDAO;

  private volatile CoverLetterDAO _coverLetterDAO;

  private volatile AchievementDAO _achievementDAO;

  private volatile QualificationDAO _qualificationDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the same identity hash is passed as both the expected and the legacy hash,
    // and createAllTables also writes it into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // cvData ids come from AUTOINCREMENT, so a deleted CV's id is never reused; every text
        // column except type defaults to '', so type is the one text value an insert cannot leave
        // out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cvData` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_picture` TEXT NOT NULL DEFAULT '', `fullname` TEXT NOT NULL DEFAULT '', `profession` TEXT NOT NULL DEFAULT '', `gender` TEXT NOT NULL DEFAULT '', `marital_status` TEXT NOT NULL DEFAULT '', `country_code` TEXT NOT NULL DEFAULT '', `phone_number` TEXT NOT NULL DEFAULT '', `email` TEXT NOT NULL DEFAULT '', `date_of_birth` TEXT NOT NULL DEFAULT '', `id_card_no` TEXT NOT NULL DEFAULT '', `nationality` TEXT NOT NULL DEFAULT '', `address` TEXT NOT NULL DEFAULT '', `objective` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL)");
        // Without AUTOINCREMENT, SQLite may give a new row the id of a deleted highest row, and
        // the same holds for languageTable and interestTable. No table here declares a foreign
        // key, so SQLite neither checks userId against cvData nor deletes these rows along with a
        // CV.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `projectsTable` (`projectId` INTEGER PRIMARY KEY NOT NULL, `projectName` TEXT NOT NULL DEFAULT '', `userId` INTEGER NOT NULL)");
        // Unlike cvData, these text columns have no default, so each insert must supply every one
        // of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `referenceTable` (`referenceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `referenceName` TEXT NOT NULL, `referenceDesignation` TEXT NOT NULL, `referenceDescription` TEXT NOT NULL, `userId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `languageTable` (`languageId` INTEGER PRIMARY KEY NOT NULL, `languageName` TEXT NOT NULL DEFAULT '', `userId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interestTable` (`interestId` INTEGER PRIMARY KEY NOT NULL, `interestName` TEXT NOT NULL DEFAULT '', `userId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skillsTable` (`skillId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skillName` TEXT NOT NULL, `userId` INTEGER NOT NULL)");
        // Dates are plain TEXT, so endDate can hold the word Present that the experience rows test
        // for instead of a date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `experianceTable` (`expId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organizationName` TEXT NOT NULL, `designation` TEXT NOT NULL, `joiningDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `jobDescription` TEXT NOT NULL, `userId` INTEGER NOT NULL)");
        // This table, the promotion letter table and coverLetter have no userId column, so their
        // rows stand on their own rather than under a CV.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userResignationLetterTable` (`rlId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rlCompanyName` TEXT NOT NULL, `rlEmail` TEXT NOT NULL, `rlAddress` TEXT NOT NULL, `rlDate` TEXT NOT NULL, `rlcountryCode` TEXT NOT NULL, `rlCell` TEXT NOT NULL, `rlBody` TEXT NOT NULL, `rlSincerely` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userPromotionLetterEntity` (`plId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plName` TEXT NOT NULL, `plDesignation` TEXT NOT NULL, `plDepartment` TEXT NOT NULL, `plDate` TEXT NOT NULL, `plSubject` TEXT NOT NULL, `plBody` TEXT NOT NULL, `plRegards` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievementsTable` (`acheivementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `acheivement` TEXT NOT NULL, `userId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coverLetter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fullName` TEXT NOT NULL, `designation` TEXT NOT NULL, `subject` TEXT NOT NULL, `companyName` TEXT NOT NULL, `address` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `email` TEXT NOT NULL, `receiverName` TEXT NOT NULL, `receiverDesignation` TEXT NOT NULL, `receiverAddress` TEXT NOT NULL, `sentDate` TEXT NOT NULL, `description` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qualificationTable` (`qualificionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolName` TEXT NOT NULL, `degreeTitle` TEXT NOT NULL, `scores` TEXT NOT NULL, `completionDate` TEXT NOT NULL, `userId` INTEGER NOT NULL)");
        // INSERT OR REPLACE keeps room_master_table at one row with a fixed id, even if this
        // method runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b3722934d74a3f6af4e48dcae528cdd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it resets the database destructively; the callbacks are told only
        // after every table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `cvData`");
        _db.execSQL("DROP TABLE IF EXISTS `projectsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `referenceTable`");
        _db.execSQL("DROP TABLE IF EXISTS `languageTable`");
        _db.execSQL("DROP TABLE IF EXISTS `interestTable`");
        _db.execSQL("DROP TABLE IF EXISTS `skillsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `experianceTable`");
        _db.execSQL("DROP TABLE IF EXISTS `userResignationLetterTable`");
        _db.execSQL("DROP TABLE IF EXISTS `userPromotionLetterEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `achievementsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `coverLetter`");
        _db.execSQL("DROP TABLE IF EXISTS `qualificationTable`");
        // The guard skips the loop when there is no callback list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once for a new database file, after createAllTables has made its tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored first, so the tracker setup and the callbacks below use it.
        mDatabase = _db;
        // Starts observing the twelve tables named in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Tables come only from createAllTables above, and RoomOpenHelper compares the identity
        // hash on every open, so no per-column check is made here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7b3722934d74a3f6af4e48dcae528cdd", "7b3722934d74a3f6af4e48dcae528cdd");
    // The file takes configuration.name from the builder, and the helper factory, also from the
    // builder, decides how SQLite is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper opens nothing yet; the callbacks above run when a database is first requested
    // from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables or views, so only the twelve
    // plain tables below are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cvData","projectsTable","referenceTable","languageTable","interestTable","skillsTable","experianceTable","userResignationLetterTable","userPromotionLetterEntity","achievementsTable","coverLetter","qualificationTable");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, creating or migrating tables.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction: setTransactionSuccessful is reached only after all
      // twelve, so an exception part-way rolls every table back.
      super.beginTransaction();
      // DELETE keeps each table's structure and does not reset AUTOINCREMENT counters, so new ids
      // continue after the old highest.
      _db.execSQL("DELETE FROM `cvData`");
      _db.execSQL("DELETE FROM `projectsTable`");
      _db.execSQL("DELETE FROM `referenceTable`");
      _db.execSQL("DELETE FROM `languageTable`");
      _db.execSQL("DELETE FROM `interestTable`");
      _db.execSQL("DELETE FROM `skillsTable`");
      _db.execSQL("DELETE FROM `experianceTable`");
      _db.execSQL("DELETE FROM `userResignationLetterTable`");
      _db.execSQL("DELETE FROM `userPromotionLetterEntity`");
      _db.execSQL("DELETE FROM `achievementsTable`");
      _db.execSQL("DELETE FROM `coverLetter`");
      _db.execSQL("DELETE FROM `qualificationTable`");
      super.setTransactionSuccessful();
    } finally {
      // The steps in finally run after a failed delete too.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file, so VACUUM can rebuild that
      // file and reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its _Impl asks for; Room checks these
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PersonalInfoDAO.class, PersonalInfoDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectsDAO.class, ProjectsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReferenceDAO.class, ReferenceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDAO.class, LanguageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InterestsDAO.class, InterestsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkillsDAO.class, SkillsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExperianceDAO.class, ExperianceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResignationDAO.class, ResignationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionDAO.class, PromotionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoverLetterDAO.class, CoverLetterDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AchievementDAO.class, AchievementDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(QualificationDAO.class, QualificationDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unlocked read returns the cached DAO, otherwise the lock on this
  // database lets only one caller build the _Impl, and every later call returns that instance. The
  // other eleven accessors follow the same pattern.
  @Override
  public PersonalInfoDAO personalInfoDao() {
    if (_personalInfoDAO != null) {
      return _personalInfoDAO;
    } else {
      synchronized(this) {
        if(_personalInfoDAO == null) {
          _personalInfoDAO = new PersonalInfoDAO_Impl(this);
        }
        return _personalInfoDAO;
      }
    }
  }

  @Override
  public ProjectsDAO projectsDao() {
    if (_projectsDAO != null) {
      return _projectsDAO;
    } else {
      synchronized(this) {
        if(_projectsDAO == null) {
          _projectsDAO = new ProjectsDAO_Impl(this);
        }
        return _projectsDAO;
      }
    }
  }

  @Override
  public ReferenceDAO referenceDao() {
    if (_referenceDAO != null) {
      return _referenceDAO;
    } else {
      synchronized(this) {
        if(_referenceDAO == null) {
          _referenceDAO = new ReferenceDAO_Impl(this);
        }
        return _referenceDAO;
      }
    }
  }

  @Override
  public LanguageDAO languageDao() {
    if (_languageDAO != null) {
      return _languageDAO;
    } else {
      synchronized(this) {
        if(_languageDAO == null) {
          _languageDAO = new LanguageDAO_Impl(this);
        }
        return _languageDAO;
      }
    }
  }

  @Override
  public InterestsDAO interestsDao() {
    if (_interestsDAO != null) {
      return _interestsDAO;
    } else {
      synchronized(this) {
        if(_interestsDAO == null) {
          _interestsDAO = new InterestsDAO_Impl(this);
        }
        return _interestsDAO;
      }
    }
  }

  @Override
  public SkillsDAO skillDao() {
    if (_skillsDAO != null) {
      return _skillsDAO;
    } else {
      synchronized(this) {
        if(_skillsDAO == null) {
          _skillsDAO = new SkillsDAO_Impl(this);
        }
        return _skillsDAO;
      }
    }
  }

  @Override
  public ExperianceDAO experianceDao() {
    if (_experianceDAO != null) {
      return _experianceDAO;
    } else {
      synchronized(this) {
        if(_experianceDAO == null) {
          _experianceDAO = new ExperianceDAO_Impl(this);
        }
        return _experianceDAO;
      }
    }
  }

  @Override
  public ResignationDAO resignationLetterDao() {
    if (_resignationDAO != null) {
      return _resignationDAO;
    } else {
      synchronized(this) {
        if(_resignationDAO == null) {
          _resignationDAO = new ResignationDAO_Impl(this);
        }
        return _resignationDAO;
      }
    }
  }

  @Override
  public PromotionDAO promotionLetterDao() {
    if (_promotionDAO != null) {
      return _promotionDAO;
    } else {
      synchronized(this) {
        if(_promotionDAO == null) {
          _promotionDAO = new PromotionDAO_Impl(this);
        }
        return _promotionDAO;
      }
    }
  }

  @Override
  public CoverLetterDAO coverLetterDao() {
    if (_coverLetterDAO != null) {
      return _coverLetterDAO;
    } else {
      synchronized(this) {
        if(_coverLetterDAO == null) {
          _coverLetterDAO = new CoverLetterDAO_Impl(this);
        }
        return _coverLetterDAO;
      }
    }
  }

  @Override
  public AchievementDAO acheivementsDao() {
    if (_achievementDAO != null) {
      return _achievementDAO;
    } else {
      synchronized(this) {
        if(_achievementDAO == null) {
          _achievementDAO = new AchievementDAO_Impl(this);
        }
        return _achievementDAO;
      }
    }
  }

  @Override
  public QualificationDAO qualificationDao() {
    if (_qualificationDAO != null) {
      return _qualificationDAO;
    } else {
      synchronized(this) {
        if(_qualificationDAO == null) {
          _qualificationDAO = new QualificationDAO_Impl(this);
        }
        return _qualificationDAO;
      }
    }
  }
}
