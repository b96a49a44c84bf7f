/*
 * Room access to the experiance table, with unfiltered reads and with reads and bulk deletes
 * limited to one user_id; the LiveData queries emit again whenever the table changes.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ExperianceDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExperiance(experiance: ExperianceEntity)

    @Delete
    fun deleteExperiance(experiance: ExperianceEntity)
    @Update
    fun updateExperiance(experiance: ExperianceEntity)

    @Query("Select * from experiance")
    fun getAllExperiance() : LiveData<List<ExperianceEntity>>

    /**
     * Blocking read that is not observed, returning the single row whose key is 1 whatever its
     * user_id.
     */
    @Query("Select * from experiance where expId = 1")
    fun getCurrentExperianceInfo() : ExperianceEntity

    @Query("Select * from experiance where user_id =:uid")
    fun getCurrentUserExperiances(uid:Long) : LiveData<List<ExperianceEntity>>

    /**
     * Returns the count of rows removed for that user.
     */
    @Query("Delete from experiance where user_id = :uid")
    fun removeAllExperiance(uid :Long) : Int
}
