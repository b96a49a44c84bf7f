/*
 * Room access to cvData personal-info rows. Inserts and updates replace rows by userId,
 * currentUserInfo reads the newest row, and the cv and resume lists are split by the type column
 * and observed through LiveData.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PersonalInfoDAO {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertUserInfo(userInfo: PersonalInfoEntity?)

	/**
	 * Matches the row by userId, and a row that is not yet stored is not added.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateUserInfo(userInfo: PersonalInfoEntity?)

	/**
	 * Blocking read of the highest userId row, the one inserted last; null when cvData is empty.
	 */
	@get:Query("SELECT * FROM cvData ORDER BY userId DESC LIMIT 1")
	val currentUserInfo: PersonalInfoEntity?

	@get:Query("SELECT * FROM cvData where type ='cv'")
	val cvPersonalInfo: LiveData<List<PersonalInfoEntity?>?>?

	@get:Query("SELECT * FROM cvData where type ='resume'")
	val resumePersonalInfo: LiveData<List<PersonalInfoEntity?>?>?

	@Query("DELETE FROM cvData WHERE userId = :userId")
	fun deleteUserInfo(userId: Long): Int

	/**
	 * Changes only the objective column, and nothing is written when no row has that userId.
	 */
	@Query("UPDATE cvData SET objective = :objective WHERE userId = :userId")
	fun addObjective(objective: String?, userId: Long)
}
