/*
 * Holds one language per row, keyed by a caller-supplied languageId, so inserts with the same id
 * overwrite one another.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "languageData")
data class LanguageEntity(
	@PrimaryKey var languageId: Int,
	@ColumnInfo(name = "language_name", defaultValue = "") var languageName: String,
	var userId: Long
)
