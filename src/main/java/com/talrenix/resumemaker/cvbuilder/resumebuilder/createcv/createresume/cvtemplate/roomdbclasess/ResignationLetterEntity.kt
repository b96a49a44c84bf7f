/*
 * Room table holding resignation letters, one per row, with each text field as a non-null string
 * column.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after the class, and inserting with rlId 0 lets Room assign a new id.
 */
@Entity
data class ResignationLetterEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rlId")
    var rlId: Long,

    @ColumnInfo(name = "rlCompanyName")
    var rlCompanyName: String,

    @ColumnInfo(name = "rlEmail")
    var rlEmail: String,

    @ColumnInfo(name = "rlAddress")
    var rlAddress: String,

    @ColumnInfo(name = "rlDate")
    var rlDate: String,

    @ColumnInfo(name = "rlcountryCode")
    var rlcountryCode: String,

    @ColumnInfo(name = "rlCell")
    var rlCell: String,

    @ColumnInfo(name = "rlBody")
    var rlBody: String,

    @ColumnInfo(name = "rlSincerely")
    var rlSincerely: String
)
