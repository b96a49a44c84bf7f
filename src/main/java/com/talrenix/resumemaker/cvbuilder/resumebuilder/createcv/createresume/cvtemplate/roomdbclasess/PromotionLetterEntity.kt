/*
 * Room entity for the promotionLetterData table, holding one promotion letter per row as plain
 * strings.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "promotionLetterData")
data class PromotionLetterEntity (
    @PrimaryKey(autoGenerate = true)
    var plId:Long,
    var plName:String,
    var plDesignation:String,
    var plDepartment:String,
    var plDate:String,
    var plSubject:String,
    var plBody:String,
    var plRegards:String
)
