/*
 * Room access to languageData rows grouped by userId, where the LiveData query re-emits a user's
 * languages whenever the table changes.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LanguageDAO {
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateLanguage(languageEntity: LanguageEntity)

	/**
	 * Returns how many rows were removed, 0 when none belong to uid.
	 */
	@Query("DELETE FROM languageData WHERE userId = :uid")
	fun removeAllLanguages(uid: Long): Int

	/**
	 * A languageId already stored replaces that row instead of failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertLanguage(languageEntity: LanguageEntity)

	@Query("SELECT * FROM languageData where userId=:uid")
	fun getCurrentUserAllLanguages(uid: Long): LiveData<List<LanguageEntity>>
}
