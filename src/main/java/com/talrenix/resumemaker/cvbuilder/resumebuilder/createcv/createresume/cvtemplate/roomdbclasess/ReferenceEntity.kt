/*
 * Room row for one reference in references_table, tied to a user through user_id so ReferenceDAO
 * can list or clear that user's references.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A referenceId of 0 makes Room assign a new id on insert.
 */
@Entity(tableName = "references_table")
data class ReferenceEntity (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name="reference_id")
    var referenceId:Int,

    @ColumnInfo(name="reference_name")
    var referenceName:String,

    @ColumnInfo(name="reference_designation")
    var referenceDesignation:String,

    @ColumnInfo(name="reference_description")
    var referenceDescription:String,

    @ColumnInfo(name="user_id")
    var userId: Long

)
