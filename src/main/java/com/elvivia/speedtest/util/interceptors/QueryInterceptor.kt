/*
 * Adds the isWeb, clientId and platform query parameters from Constants to outgoing GET requests
 * and passes every other request through unchanged.
 */
package com.elvivia.speedtest.util.interceptors

import com.elvivia.speedtest.util.Constants
import okhttp3.Interceptor
import okhttp3.Response

class QueryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // The method check ignores case, so "get" is also treated as a GET.
        if (originalRequest.method.equals("GET", ignoreCase = true).not()) {
            return chain.proceed(originalRequest)
        }

        // Any value of this header opts the request out; the header itself is still sent.
        if (originalRequest.headers("Exclude-Query-Parameters").isNotEmpty()) {
            return chain.proceed(originalRequest)
        }

        // addQueryParameter appends, so a parameter already in the URL with the same name is
        // duplicated, not replaced.
        val newUrl = originalRequest.url.newBuilder()
            .addQueryParameter("isWeb", Constants.IS_WEB.toString())
            .addQueryParameter("clientId", Constants.CLIENT_ID)
            .addQueryParameter("platform", Constants.PLATFORM)
            .build()

        val newRequest = originalRequest.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
