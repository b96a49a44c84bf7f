/*
 * Room table of skill names, each row linked to a CV through the cvId column.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The Kotlin property userId maps to the cvId column.
 */
@Entity
data class SkillsEntity(
    @PrimaryKey(autoGenerate = true) val skillId: Int,
    @ColumnInfo(name = "skillName")
    var skillName: String,
    @ColumnInfo(name = "cvId")
    var userId: Long,
)
