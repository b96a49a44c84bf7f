/*
 * Room access to interestsData rows grouped by userId, where inserts and deletes change the table
 * and the LiveData query re-emits a user's list after each change.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface InterestsDAO {
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateProject(skill: ProjectsEntity)

	/**
	 * Returns the number of rows deleted, 0 when the user has no interests.
	 */
	@Query("DELETE FROM interestsData WHERE userId = :uid")
	fun removeAllInterests(uid: Long): Int

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertInterest(interestsEntity: InterestsEntity)

	@Query("SELECT * FROM interestsData where userId=:uid")
	fun getCurrentUserAllInterests(uid: Long): LiveData<List<InterestsEntity>>
}
