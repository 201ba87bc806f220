/*
 * Connects Volley's network layer to OkHttp. executeRequest copies a Volley request's URL and
 * headers into an OkHttp request and runs it synchronously on a per-call client whose timeouts
 * follow the retry policy. It then turns the OkHttp status, headers, length and body stream into
 * Volley's HttpResponse.
 */
package com.core.support.baselib

import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

open class OkHttp3Stack(
        private val client: OkHttpClient
) : BaseHttpStack() {
    constructor() : this(OkHttpClient())

    companion object {

        // Method and body are not applied, so OkHttp sends every request as a GET.
        private fun setConnectionParametersForRequest(builder: okhttp3.Request.Builder, request: Request<*>) {
        }

    }

    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        // Read on every call, so a retry whose policy timeout has risen, say from 2500 to 5000 ms,
        // uses 5000 ms for connect, read and write alike.
        val t: Long = request.retryPolicy.currentTimeout.toLong()
        // newBuilder gives a copy that shares the base client's pool and interceptors, so the base
        // client's timeouts stay unchanged.
        val okHttpBuilder = client.newBuilder().apply {
            connectTimeout(t, TimeUnit.MILLISECONDS)
            readTimeout(t, TimeUnit.MILLISECONDS)
            writeTimeout(t, TimeUnit.MILLISECONDS)
        }

        val requestBuilder = okhttp3.Request.Builder().apply {
            url(request.url)
            val defaultHeaders = emptyMap<String, String>()
            for (headerName in defaultHeaders.keys) {
                addHeader(headerName, defaultHeaders.getValue(headerName))
            }
            for ((key, value) in additionalHeaders) {
                addHeader(key, value)
            }
        }

        setConnectionParametersForRequest(requestBuilder, request)
        val okHttpRequest = requestBuilder.build()
        val okHttpCall = okHttpBuilder.build().newCall(okHttpRequest).execute()
        // names() holds each name once and headers[name] yields its last value, so two Set-Cookie
        // lines come back as one Header.
        val headers = okHttpCall.headers.names().map { name ->
            Header(name, okHttpCall.headers[name])
        }
        val responseBody = okHttpCall.body!!
        // OkHttp reports -1 for an unknown length, and toInt passes that -1 on as is.
        val contentLength = responseBody.contentLength()
        return HttpResponse(
                okHttpCall.code,
                headers,
                contentLength.toInt(),
                responseBody.source().inputStream()
        )
    }


}
