/*
 * Holds one interview question and its answer as plain strings.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess

data class InterviewQAModel(
    var question : String,
    var answer : String
)
