/*
 * Adapts request signing to the two supported Retrofit request shapes: GET with query parameters
 * and form-encoded POST. parseMethod picks a handler from a service method's annotations.
 * parseRequestParam then copies the request's existing parameters into the shared
 * PLVSecurityRequestContext maps, appendRequestParam adds entries to the map that fits the shape,
 * and newRequest rebuilds the OkHttp request from those maps plus the context's extra headers.
 * Both handlers are stateless singletons, so all per-request state lives in the context passed to
 * each call.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import java.lang.reflect.Method

@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed class RequestMethodHandler {

    abstract fun newRequest(
        context: PLVSecurityRequestContext,
        request: Request
    ): Request

    abstract fun appendRequestParam(
        context: PLVSecurityRequestContext,
        key: String,
        value: String
    )

    abstract fun parseRequestParam(
        context: PLVSecurityRequestContext,
        request: Request
    )

    companion object {
        // Returns null for any method that is neither @GET nor @POST with @FormUrlEncoded, such as
        // a POST with a JSON body, so callers must treat null as unsupported. GET is tested first,
        // so a method carrying both annotations gets GetHandler.
        internal fun parseMethod(method: Method): RequestMethodHandler? {
            return when {
                method.isAnnotationPresent(GET::class.java) -> GetHandler
                method.isAnnotationPresent(POST::class.java) &&
                        method.isAnnotationPresent(FormUrlEncoded::class.java) -> PostFormHandler
                else -> null
            }
        }
    }

    object PostFormHandler : RequestMethodHandler() {

        override fun newRequest(
            context: PLVSecurityRequestContext,
            request: Request
        ): Request {
            // The original query is replaced with urlRequestParamMap, and the form body is rebuilt
            // entirely from formRequestParamMap while the original HTTP method string is kept.
            // Extra headers are appended with addAll, so a header name that is already present
            // ends up with two values instead of being replaced.
            return request.newBuilder()
                .url(
                    request.url.newBuilder()
                        .encodedQuery(null) // 先把query置null清空清空
                        .also {
                            // 再把添加了签名的param重新追加进去
                            context.urlRequestParamMap.entries.forEach { entry ->
                                it.addQueryParameter(entry.key, entry.value)
                            }
                        }
                        .build()
                )
                .headers(
                    request.headers.newBuilder()
                        .addAll(
                            context.securityExtraHeaderMap.toHeaders()
                        )
                        .build()
                )
                .method(
                    request.method,
                    FormBody.Builder()
                        .also {
                            context.formRequestParamMap.entries.forEach { entry ->
                                it.add(entry.key, entry.value)
                            }
                        }
                        .build()
                )
                .build()
        }

        override fun appendRequestParam(
            context: PLVSecurityRequestContext,
            key: String,
            value: String
        ) {
            context.formRequestParamMap[key] = value
        }

        override fun parseRequestParam(
            context: PLVSecurityRequestContext,
            request: Request
        ) {
            // Fails with IllegalArgumentException when the body is not a FormBody, and a null body
            // counts as not a FormBody.
            require(request.body is FormBody) {
                "Request $request is not a POST request with form data."
            }
            val postBody = request.body as FormBody
            // Copies decoded names and values in body order; a repeated name keeps only its last
            // value because each later write overwrites the map entry.
            for (i in 0 until postBody.size) {
                val key = postBody.name(i)
                val value = postBody.value(i)
                context.formRequestParamMap[key] = value
            }
        }
    }

    object GetHandler : RequestMethodHandler() {
        override fun newRequest(
            context: PLVSecurityRequestContext,
            request: Request
        ): Request {
            return request.newBuilder()
                .url(
                    request.url.newBuilder()
                        .encodedQuery(null) // 先把query置null清空清空
                        .also {
                            // 再把添加了签名的param重新追加进去
                            context.urlRequestParamMap.entries.forEach { entry ->
                                it.addQueryParameter(entry.key, entry.value)
                            }
                        }
                        .build()
                )
                .headers(
                    request.headers.newBuilder()
                        .addAll(
                            context.securityExtraHeaderMap.toHeaders()
                        )
                        .build()
                )
                .build()
        }

        override fun appendRequestParam(
            context: PLVSecurityRequestContext,
            key: String,
            value: String
        ) {
            context.urlRequestParamMap[key] = value
        }

        override fun parseRequestParam(
            context: PLVSecurityRequestContext,
            request: Request
        ) {
            // queryParameter returns the first value for a name, so a=1&a=2 is recorded as a=1; a
            // bare name such as ?flag has a null value and is skipped.
            request.url.queryParameterNames.forEach eachKey@{ key ->
                val value = request.url.queryParameter(key) ?: return@eachKey
                context.urlRequestParamMap[key] = value
            }
        }
    }
}
