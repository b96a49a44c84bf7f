/*
 * Gson maps the JSON keys id, template_name, link and file onto these fields, one object per
 * template.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess

import com.google.gson.annotations.SerializedName

data class CvModel(
    @SerializedName("id") var id: String,
    @SerializedName("template_name") var templateName: String,
    @SerializedName("link") var templateLink: String,
    @SerializedName("file") var templatePicture: String


)
