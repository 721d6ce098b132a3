/*
 * Strategies for requesting and undoing encrypted API responses. ENCRYPTION_RESPONSE_TYPE_AES adds
 * an encryptResponseType parameter to the request and later decrypts the data field of a JSON
 * reply flagged with encryption. GLOBAL_SETTING forwards to it only while PLVSignCreator reports
 * that encryption is enabled.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.google.gson.JsonElement
import com.pelrinex.foundationsdk.sign.PLVSignCreator
import com.pelrinex.foundationsdk.utils.PLVGsonUtil
import com.pelrinex.foundationsdk.utils.PLVUtils
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class ResponseEncryptionType {
    GLOBAL_SETTING {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            // The global flag is read again in handleResponse, so the request and response steps
            // each follow its value at the time they run.
            if (PLVSignCreator.isEncryptResponseEnabled()) {
                ENCRYPTION_RESPONSE_TYPE_AES.handleRequest(context)
            }
        }

        @Throws(IOException::class)
        override fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            return if (PLVSignCreator.isEncryptResponseEnabled()) {
                ENCRYPTION_RESPONSE_TYPE_AES.handleResponse(context, response)
            } else {
                response
            }
        }
    },
    ENCRYPTION_RESPONSE_TYPE_AES {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            // The parameter is covered by the signature only if this runs before
            // RequestSignature.handleRequest, which reads the same parameter maps.
            context.requestMethodHandler!!.appendRequestParam(
                context = context,
                key = "encryptResponseType",
                value = PLVSignCreator.getResponseEncryptType()
            )
        }

        @Throws(IOException::class)
        override fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            // The content type is captured before string() because reading consumes the one-shot
            // body, so every branch after the read must attach a new body.
            val contentType = response.body?.contentType()
            val responseString = response.body?.string()
            val responseJsonObject = PLVGsonUtil.fromJson(
                JsonElement::class.java,
                responseString
            )
            // Decryption happens only when the body parses to a JSON object whose encryption
            // member is true. For example, {"encryption":true,"data":"..."} gets data replaced by
            // the parsed decrypted JSON, while any other body is passed on as text.
            return if (
                responseJsonObject != null
                && responseJsonObject.isJsonObject
                && responseJsonObject.asJsonObject.has("encryption")
                && responseJsonObject.asJsonObject.get("encryption").asBoolean
            ) {
                val decryptData = PLVUtils.parseEncryptData(
                    responseJsonObject.asJsonObject
                        .get("data").asString
                )
                responseJsonObject.asJsonObject
                    .add(
                        "data",
                        PLVGsonUtil.fromJson(
                            JsonElement::class.java,
                            decryptData
                        )
                    )
                response.newBuilder()
                    .body(
                        PLVGsonUtil.toJson(responseJsonObject).toResponseBody()
                    )
                    .build()
            } else if (responseString != null) {
                // body 已被读取，重新放回以便业务层解析
                response.newBuilder()
                    .body(responseString.toResponseBody(contentType))
                    .build()
            } else {
                response
            }
        }
    };

    abstract fun handleRequest(context: PLVSecurityRequestContext)

    @Throws(IOException::class)
    abstract fun handleResponse(
        context: PLVSecurityRequestContext,
        response: Response
    ): Response
}
