/*
 * Room queries for reference rows: per-user reads and bulk deletes go by user_id, while single-row
 * update and delete go by reference_id.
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
interface ReferenceDAO {
    /**
     * REPLACE overwrites an existing row with the same reference_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReference(ref: ReferenceEntity)

    /**
     * Room emits this list again after every change to references_table.
     */
    @Query("SELECT * FROM references_table WHERE user_id = :uid")
    fun getCurrentUserAllReference(uid: Long): LiveData<List<ReferenceEntity>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateReference(ref: ReferenceEntity)

    /**
     * Room finds the row by reference_id alone and ignores the other fields.
     */
    @Delete
    fun deleteReference(ref: ReferenceEntity)

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM references_table WHERE user_id = :uid")
    fun removeAllReferences(uid: Long): Int
}
