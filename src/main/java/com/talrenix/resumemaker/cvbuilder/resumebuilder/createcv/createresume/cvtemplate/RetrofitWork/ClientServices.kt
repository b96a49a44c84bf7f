/*
 * Retrofit endpoints that fetch the resume and CV template lists from the web service.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvTemplateListModel
import retrofit2.Call
import retrofit2.http.GET

interface ClientServices {

    /**
     * Both paths resolve against the base URL and parse into the same list model.
     */
    @GET("getAllResumeLayouts.php")
    fun getAllResumeTemplates(): Call<CvTemplateListModel>

    @GET("getAllCvLayouts.php")
    fun getAllCvTemplates(): Call<CvTemplateListModel>
}
