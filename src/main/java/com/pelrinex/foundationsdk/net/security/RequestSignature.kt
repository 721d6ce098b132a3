/*
 * Signs requests for service methods marked with this annotation, reading the annotation, the
 * signing handler and the parameter maps from a PLVSecurityRequestContext. handleRequest resolves
 * the hash algorithm and optionally records it as a parameter. It then hashes the remaining
 * parameters through the handler and stores the result under the sign key through the context's
 * RequestMethodHandler. context.requestMethodHandler must already be set, or the !! throws.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.pelrinex.foundationsdk.sign.PLVSignCreator
import retrofit2.http.Tag

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestSignature(
    val signMethod: SignMethod = SignMethod.GLOBAL_SETTING,
    val appendSignatureMethod: Boolean = true
) {
    companion object {

        /**
         * 添加签名到url或post请求参数中
         */
        fun handleRequest(context: PLVSecurityRequestContext) {
            context.requestSignature ?: return
            val handler = context.requestSignatureHandler
                ?: throw IllegalArgumentException("Method annotated with [${RequestSignature::class.java}] requires a type of [${RequestSignatureHandler::class.java}] param annotated with [${Tag::class.java}]")
            // For GLOBAL_SETTING, the global name is matched against each constant's
            // signatureMethod in declaration order. "SHA1" yields SHA1, "MD5" yields MD5 because
            // MD5 is checked before GLOBAL_SETTING, and an unknown name falls back to MD5.
            val signMethod = when (context.requestSignature!!.signMethod) {
                SignMethod.GLOBAL_SETTING -> 
                    SignMethod.values().find {
                        it.signatureMethod == PLVSignCreator.getSignatureMethod()
                    } ?: SignMethod.MD5
                else -> context.requestSignature!!.signMethod
            }
            // This runs before the parameters are gathered, so signatureMethod is itself covered
            // by the signature.
            if (context.requestSignature!!.appendSignatureMethod) {
                context.requestMethodHandler!!.appendRequestParam(
                    context = context,
                    key = "signatureMethod",
                    value = signMethod.signatureMethod
                )
            }
            // A form value overrides a query value with the same key.
            val requestParams = mutableMapOf<String, String>().apply {
                putAll(context.urlRequestParamMap)
                putAll(context.formRequestParamMap)
                context.signExcludeParamKeySet.forEach {
                    this.remove(it)
                }
                // 确保 sign 本身不参与签名
                this.remove("sign")
            }.toMap()
            val sign = handler.sign(
                signMethod = signMethod,
                requestParam = requestParams
            )
            context.requestMethodHandler!!.appendRequestParam(
                context = context,
                key = "sign",
                value = sign
            )
        }

    }
}
