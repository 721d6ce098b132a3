/*
 * String helpers for Base64 in both directions, app string lookup and URL query editing.
 */
package com.pelrinex.foundationsdk.component.exts

import android.util.Base64
import androidx.annotation.StringRes
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import java.nio.charset.Charset
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The default flags use the URL-safe alphabet without line breaks. An empty string is returned
 * unchanged, and the decoded bytes are read as UTF-8.
 */
fun String.decodeBase64(
        flag: Int = Base64.URL_SAFE or Base64.NO_WRAP
): String {
    if (isEmpty()) {
        return this
    }
    return String(Base64.decode(this.toByteArray(), flag), Charset.forName("UTF-8"))
}

fun String.encodeToBase64(
        flag: Int = Base64.URL_SAFE or Base64.NO_WRAP
): String {
    if (isEmpty()) {
        return this
    }
    return Base64.encodeToString(this.toByteArray(), flag)
}

fun getString(@StringRes id: Int): String {
    return PLVAppUtils.getString(id)!!
}

/**
 * 将键值对设置为URL的查询参数, 键或值为空白时忽略
 */
fun String.setQueryParameter(vararg kvPairs: Pair<String, String>): String {
    // toHttpUrl throws IllegalArgumentException if the string is not a valid http or https URL.
    // setQueryParameter replaces any existing values for that key.
    val urlBuilder = this.toHttpUrl().newBuilder()
    kvPairs.forEach { (k, v) ->
        if (k.isNotBlank() && v.isNotBlank()) {
            urlBuilder.setQueryParameter(k, v)
        }
    }
    return urlBuilder.build().toString()
}
