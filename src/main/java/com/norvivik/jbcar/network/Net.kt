package com.norvivik.jbcar.network

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import x9.d0_2
import x9.w_2
import x9.z_2

object Net {
    private var client: z_2 = z_2()
    private var retrofit: Retrofit? = null

    fun getService(): ApiService {
        client = z_2.a_2()
            .a(object : w_2 {
                override fun intercept(chain: w_2.a_2): d0_2 {
                    val originalRequest =
                        chain.request()

                    val requestBuilder =
                        originalRequest.h().b("token", "token")
                    val request = requestBuilder.a()
                    return chain.proceed(request)
                }
            }).K(3, TimeUnit.MINUTES).c(3, TimeUnit.MINUTES)
            .M(3, TimeUnit.MINUTES).b()
        retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:8753/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit!!.create(
            ApiService::class.java
        )
    }


}
