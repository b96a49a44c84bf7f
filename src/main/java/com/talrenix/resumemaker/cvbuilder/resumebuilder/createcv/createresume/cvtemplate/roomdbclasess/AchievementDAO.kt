/*
 * Room access to the achievements table: rows go in one at a time, while reads and deletes select
 * every row that has the given user_id.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AchievementDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAcheivement(acheivement:AchievementEntity)


    @Update
    fun updateAcheivement(acheivement: AchievementEntity)
    @Query("Select * from achievements where user_id = :uid")
    fun  getCurrentUserAcheivements(uid:Long) : LiveData<List<AchievementEntity>>

    /**
     * Returns how many rows were removed, so the result is 0 when the user has none.
     */
    @Query("Delete from achievements where user_id = :uid")
    fun removeAllAcheivements(uid: Long) : Int
}
