/*
 * Room access to the coverletters table; reads return every stored letter regardless of user, and
 * a delete targets one row by its id.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CoverLetterDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConverLetterData(coverLetterDAO: CoverLetterEntity)


    @Update
    fun updateConverLetterData(coverLetterDAO: CoverLetterEntity)
    @Query("Select * from coverletters")
    fun getAllCoverLetters() :LiveData<List<CoverLetterEntity>>

    /**
     * Returns the number of rows deleted, so 0 means that no letter had this id.
     */
    @Query("Delete from coverletters where id = :id")
    fun deleteACoverLetter(id : Long) :Int
}
