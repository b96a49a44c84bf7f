/*
 * Wraps a JSON response whose data array holds the template entries.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess

import com.google.gson.annotations.SerializedName

data class CvTemplateListModel(@SerializedName("data") var list :List<CvModel>)
