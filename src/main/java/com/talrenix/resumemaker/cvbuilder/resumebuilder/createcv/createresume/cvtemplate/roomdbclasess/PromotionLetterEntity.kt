package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

data class PromotionLetterEntity (
    var plId:Long,
    var plName:String,
    var plDesignation:String,
    var plDepartment:String,
    var plDate:String,
    var plSubject:String,
    var plBody:String,
    var plRegards:String
)
