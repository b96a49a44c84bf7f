/*
 * Holds one project per row, keyed by a caller-supplied projectId that cannot be reassigned, and
 * tied to its owner through userId.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "projectsData")
data class ProjectsEntity(
	@PrimaryKey val projectId: Int,
	@ColumnInfo(
		name = "projects_name",
		defaultValue = ""
	) var projectName: String,
	var userId: Long
)
