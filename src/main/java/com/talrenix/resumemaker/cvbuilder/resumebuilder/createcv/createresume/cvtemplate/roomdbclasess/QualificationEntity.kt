/*
 * Room row for one qualification in qualification_table, linked to its owner through the user_id
 * column that QualificationDAO reads and deletes by.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names are fixed by ColumnInfo, so renaming a property does not change the stored schema.
 */
@Entity(tableName = "qualification_table")
data class QualificationEntity (

    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "qualification_id")
    val qualificionId:Int,

    @ColumnInfo(name = "school_name")
    var schoolName:String,

    @ColumnInfo(name = "degree_title")
    var degreeTitle:String,

    @ColumnInfo(name = "scores")
    var scores:String,

    @ColumnInfo(name = "completion_date")
    var completionDate:String,

    @ColumnInfo(name = "user_id")
    var userId: Long

)
