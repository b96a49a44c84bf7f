/*
 * Room access to promotionLetterData rows keyed by plId. Insert replaces on a key clash, update
 * rewrites the row that matches, and the LiveData list covers the whole table with no owner
 * filter.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PromotionDAO {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertPromotionLetterData(promotionLetterEntity: PromotionLetterEntity?)

	@Query("select * from promotionLetterData")
	fun getAllPromotionLetters(): LiveData<List<PromotionLetterEntity?>?>?

	@Update
	fun updatePromotionLetterData(promotionLetterEntity: PromotionLetterEntity?)

	/**
	 * Returns how many rows were removed, 0 when no letter has that plId.
	 */
	@Query("DELETE FROM promotionLetterData WHERE plId = :id")
	fun deleteAPromotionLetter(id: Long): Int
}
