/*
 * Builds one shared Retrofit instance for the template web service. It uses Gson conversion,
 * HTTP/1.1 only, 300-second timeouts and full body logging. The instance is created on the first
 * call and reused after that.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClientRequest {

    companion object {

        var retrofit: Retrofit? = null
        val BASE_URL: String = "https://service.example/app/webservices/"

        fun getRetrofitInstance(): Retrofit? {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY

            val client: OkHttpClient.Builder = OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .protocols(listOf(Protocol.HTTP_1_1))

            // The instance is created only while it is still null, so the client settings above
            // apply only from the first call. Later calls return the stored instance.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofit
        }
    }
}
