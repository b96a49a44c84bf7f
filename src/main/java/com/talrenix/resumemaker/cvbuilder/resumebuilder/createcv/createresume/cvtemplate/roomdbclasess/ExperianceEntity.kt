/*
 * One job entry on a resume: organization, title, dates kept as free-form strings and a
 * description, owned by the user given in user_id.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "experiance")
data class ExperianceEntity(@PrimaryKey(autoGenerate = true)
                            var expId : Int,
                            var organizationName : String,
                            var designation : String,
                            var joiningDate : String,
                            var endDate : String,
                            var jobDescription: String,
                            @ColumnInfo(name = "user_id")
                            var userId:Long)
