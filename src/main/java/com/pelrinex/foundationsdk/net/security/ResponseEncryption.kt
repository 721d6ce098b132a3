/*
 * Entry points for the ResponseEncryption annotation. handleRequest lets the configured type add
 * its request parameter, and handleResponse lets the same type rewrite the response. Both do
 * nothing when the context carries no annotation, and handleResponse then returns the response
 * unchanged.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import okhttp3.Response
import java.io.IOException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseEncryption(
    val type: ResponseEncryptionType = ResponseEncryptionType.GLOBAL_SETTING
) {
    companion object {
        /**
         * 处理请求参数
         */
        fun handleRequest(context: PLVSecurityRequestContext) {
            context.responseEncryption?.type?.handleRequest(context)
        }

        /**
         * 解密响应数据，需要先调用 handleRequest
         */
        @Throws(IOException::class)
        fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            return context.responseEncryption?.type?.handleResponse(
                context = context,
                response = response
            ) ?: response
        }
    }
}
