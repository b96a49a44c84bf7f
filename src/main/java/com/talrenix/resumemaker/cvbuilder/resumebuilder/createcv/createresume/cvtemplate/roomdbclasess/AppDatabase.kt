/*
 * Declares the Room database that holds all twelve resume and letter tables and hands out one
 * shared instance of it. Callers get that instance through getDatabase, then reach each table
 * through the matching DAO accessor.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [PersonalInfoEntity::class,
    ProjectsEntity::class,
    ReferenceEntity::class,
    LanguageEntity::class,
    InterestsEntity::class,
    SkillsEntity::class,
    ExperianceEntity::class,
    ResignationLetterEntity::class,
    PromotionLetterEntity::class,
    AchievementEntity::class,
    CoverLetterEntity::class,
    QualificationEntity::class
],
    version = 1  ,
    exportSchema = false)
abstract class  AppDatabase() : RoomDatabase() {

    abstract fun personalInfoDao() : PersonalInfoDAO
    abstract fun projectsDao() : ProjectsDAO
    abstract fun referenceDao() : ReferenceDAO
    abstract fun languageDao() : LanguageDAO
    abstract fun interestsDao() : InterestsDAO
    abstract fun skillDao() : SkillsDAO
    abstract fun experianceDao() : ExperianceDAO
    abstract fun resignationLetterDao() :ResignationDAO
    abstract fun promotionLetterDao() :PromotionDAO
    abstract fun coverLetterDao() :CoverLetterDAO
    abstract fun acheivementsDao() :AchievementDAO
    abstract fun qualificationDao() :QualificationDAO

    companion object{
        /**
         * Volatile, so a thread that reads INSTANSE outside the lock sees an instance another
         * thread has just published.
         */
        @Volatile
        private var INSTANSE : AppDatabase? = null
        val dbName: String = "ResumeBuilder.db"
        fun getDatabase(mContext : Context) : AppDatabase
        {
            // Double-checked locking: this unlocked check skips the lock once the database exists,
            // and the ?: inside the lock stops two threads that both passed this check from
            // building two databases.
            if (INSTANSE==null) {
                synchronized(AppDatabase){
                    INSTANSE = INSTANSE ?: Room.databaseBuilder(
                        mContext.applicationContext,
                        AppDatabase::class.java,
                        dbName
                    ).allowMainThreadQueries()
                        .addCallback(roomCallBack)
                        .fallbackToDestructiveMigration()
                        .build()
                }

            }
                return INSTANSE!!
        }



        private val roomCallBack: Callback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
            }
        }
    }

}
