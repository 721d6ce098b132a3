/*
 * Builds one Gson from the provider's type adapters and hands Retrofit a converter per type. A
 * response body is read whole as text, given to the provider to check for a server error, then
 * parsed. A request body is written as JSON with a UTF-8 content type.
 */
package com.melrevex.common.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * JSON bodies through a Gson with the provider's type adapters. A response body that the provider
 * reads as a server error fails the request with that ServerException.
 */
class GsonConverterFactory private constructor(
    private val gson: Gson,
    private val provider: IApiProvider
) : Converter.Factory() {

    companion object {
        private val jsonType = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        fun create(provider: IApiProvider): GsonConverterFactory {
            val builder = GsonBuilder()
            for (adapter in provider.getTypeAdapters()) {
                builder.registerTypeAdapter(adapter.first, adapter.second)
            }
            return GsonConverterFactory(builder.create(), provider)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Looked up once when Retrofit asks for this type's converter, and reused for every
        // response.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                // The body is read into a string because it is needed twice, for the error check
                // and the parse; use closes the body even when the check throws.
                val text = it.string()
                provider.parseServerException(text)?.let { error -> throw error }
                adapter.fromJson(text)
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as com.google.gson.TypeAdapter<Any?>
        return Converter<Any?, RequestBody> { value -> adapter.toJson(value).toRequestBody(jsonType) }
    }
}
