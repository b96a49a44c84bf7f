/*
 * Holds one interest per row, keyed by a caller-supplied interestId that is not generated, and
 * tied to its owner through userId.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "interestsData")
data class InterestsEntity(
	@PrimaryKey var interestId: Int,
	@ColumnInfo(name = "interest_name", defaultValue = "") var interestName: String,
	var userId: Long
)
