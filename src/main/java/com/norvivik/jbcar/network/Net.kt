/*
 * Builds the Retrofit ApiService against Const.BASE_URL, using Gson conversion and RxJava2 call
 * adapters. Each read of service constructs a new OkHttpClient and a new Retrofit, stores them in
 * the two fields in place of the previous ones, and returns a new service proxy.
 */
package com.norvivik.jbcar.network

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object Net {
    private var client: OkHttpClient = OkHttpClient()
    private var retrofit: Retrofit? = null

    val service: ApiService
        get() {
        // Every request gets a "token" header holding the literal text "token", and header()
        // replaces any existing value of that name. The read, connect and write timeouts are each
        // three minutes.
        client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest =
                        chain.request()

                    val requestBuilder =
                        originalRequest.newBuilder().header("token", "token")
                    val request = requestBuilder.build()
                    return chain.proceed(request)
                }
            }).readTimeout(3, TimeUnit.MINUTES).connectTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES).build()
        retrofit = Retrofit.Builder()
            .baseUrl(Const.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // The non-null assertion holds because retrofit is assigned just above.
        return retrofit!!.create(
            ApiService::class.java
        )
    }


}
