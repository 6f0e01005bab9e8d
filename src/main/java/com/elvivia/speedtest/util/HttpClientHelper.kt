/*
 * Builds OkHttp clients with timeouts in seconds, 30 by default. One client passes each call
 * through RetryingInterceptor, QueryInterceptor and a body-level logger. The other holds only a
 * logger set to NONE.
 */
package com.elvivia.speedtest.util

import com.elvivia.speedtest.util.interceptors.QueryInterceptor
import com.elvivia.speedtest.util.interceptors.RetryingInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object HttpClientHelper {
    fun getHTTPClientWithRetry(
        connectTimeout: Long = 30L,
        readTimeout: Long = 30L,
        writeTimeout: Long = 30L,
    ): OkHttpClient =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY).run {
            // Application interceptors run in the order they are added, so RetryingInterceptor
            // wraps the others and the logger sees the request after QueryInterceptor has handled
            // it.
            OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .addInterceptor(RetryingInterceptor())
                .addInterceptor(QueryInterceptor())
                .addInterceptor(this)
                .build()
        }


    fun getHTTPClient(
        connectTimeout: Long = 30L,
        readTimeout: Long = 30L,
        writeTimeout: Long = 30L,
    ): OkHttpClient =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE).run {
            OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .addInterceptor(this)
                .build()
        }
}
