/*
 * Room access to skill rows grouped by cvId: single-row insert and update, plus bulk delete and
 * observation per CV.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SkillsDAO {
    /**
     * A row whose skillId already exists is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSkill(skill: SkillsEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateSkill(skill: SkillsEntity)

    /**
     * Returns the deleted row count, 0 if none matched.
     */
    @Query("DELETE FROM SkillsEntity WHERE cvId = :uid")
    fun removeAllSkills(uid: Long): Int

    /**
     * Room re-emits the list as SkillsEntity rows change.
     */
    @Query("SELECT * FROM SkillsEntity WHERE cvId = :uid")
    fun getCurrentUserAllSkills(uid: Long): LiveData<List<SkillsEntity>>
}
