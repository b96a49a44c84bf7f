/*
 * Room queries for resignation letters; unlike the qualification and reference DAOs, nothing here
 * filters by user, so reads return every stored letter.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ResignationDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertResignationLetterData(resignationLetterEntity: ResignationLetterEntity)

    /**
     * The LiveData emits the whole table again after each change to it.
     */
    @Query("SELECT * FROM ResignationLetterEntity")
    fun getAllResignationLetters(): LiveData<List<ResignationLetterEntity>>

    /**
     * Matches rows by primary key, so a letter with no stored row is not written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateResignationLetterData(resignationLetterEntity: ResignationLetterEntity)

    /**
     * Returns the rows deleted, so 0 means no letter had that rlId.
     */
    @Query("DELETE FROM ResignationLetterEntity WHERE rlId = :id")
    fun deleteAResignationLetter(id:Long):Int
}
