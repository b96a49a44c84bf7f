/*
 * A saved cover letter: sender, recipient, date and body text, each kept as a plain string in one
 * coverletters row.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "coverletters")

data class CoverLetterEntity(
    @PrimaryKey(autoGenerate = true) var id : Long ,
    var fullName : String,
    var designation : String,
    var subject : String,

    var companyName : String,
    var address : String,
    var countryCode : String,
    var phoneNumber : String,
    var email : String,
    var receiverName : String,
    var receiverDesignation : String,
    var receiverAddress : String,
    var sentDate : String,
    var description : String)
