/*
 * Room queries to insert, update, read and clear qualification rows, with reads and bulk deletes
 * scoped to one user_id.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface QualificationDAO {
    /**
     * REPLACE overwrites any existing row with the same qualification_id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQualification(qualificationEntity: QualificationEntity)

    /**
     * Room emits this list again whenever qualification_table changes.
     */
    @Query("SELECT * FROM qualification_table WHERE user_id = :uid")
    fun getCurrentUserQualifications(uid: Long): LiveData<List<QualificationEntity>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatData(qualificationEntity: QualificationEntity)

    /**
     * Returns the number of deleted rows, or 0 if that user had none.
     */
    @Query("DELETE FROM qualification_table WHERE user_id = :uid")
    fun removeAllQualification(uid: Long):Int
}
