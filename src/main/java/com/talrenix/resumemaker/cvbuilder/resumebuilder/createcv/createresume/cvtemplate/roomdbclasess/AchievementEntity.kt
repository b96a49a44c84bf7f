/*
 * One achievement stored in the achievements table; an acheivementId of 0 on insert lets Room
 * generate the key, and user_id ties the row to its owner.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "achievements")
data class AchievementEntity(@PrimaryKey(autoGenerate = true)
                            val acheivementId :Int,
                             var acheivement :String,
                             @ColumnInfo(name = "user_id")
                             var userId :Long)
