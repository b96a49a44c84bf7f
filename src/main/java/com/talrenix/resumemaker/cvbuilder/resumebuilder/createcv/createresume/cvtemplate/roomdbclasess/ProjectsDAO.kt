/*
 * Room access to projectsData rows grouped by userId, where the LiveData query re-emits a user's
 * projects after each insert, update or delete.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProjectsDAO {
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateProject(skill: ProjectsEntity)

	/**
	 * Returns the count of deleted rows, 0 when the user has none.
	 */
	@Query("DELETE FROM projectsData WHERE userId = :uid")
	fun removeAllProjects(uid: Long): Int

	/**
	 * An existing projectId replaces the stored row.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertProject(project: ProjectsEntity)

	@Query("SELECT * FROM projectsData where userId=:uid")
	fun getCurrentUserAllProjects(uid: Long): LiveData<List<ProjectsEntity>>
}
