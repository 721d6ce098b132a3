/*
 * Turns an event name and free-form properties into a ServerAnalyticsEventRequest. Properties are
 * copied with blank keys dropped and values reduced to JSON-friendly types. page_name is then
 * lifted into its own field and identifier-like keys are stripped, so user ids travel only in the
 * puid and umid fields. Common params add platform, product, version and login state.
 */
package com.melrevex.fxvip.analytics.server

internal object ServerAnalyticsEventBuilder {
    private const val pageNameKey = "page_name"
    private val sensitiveKeys = setOf(
        "anonymousid",
        "anonymous_id",
        "device_id",
        "deviceId",
        "uid",
        "puid",
        "umid"
    )

    fun build(
        eventName: String,
        properties: Map<String, Any?>,
        puid: String?,
        umid: String?,
        appKey: String?,
        productName: String?,
        appVersion: String?,
        isLogin: Boolean,
        timestamp: Long = System.currentTimeMillis()
    ): ServerAnalyticsEventRequest {
        val sanitizedProperties = sanitizeProperties(properties)
        // page_name is removed before the sensitive keys so it never stays in cusp; a non-string
        // value becomes its toString, e.g. 3 becomes "3".
        val pageName = sanitizedProperties.remove(pageNameKey)?.toString()
        removeSensitiveKeys(sanitizedProperties)
        return ServerAnalyticsEventRequest(
            cusp = sanitizedProperties,
            gp = buildCommonParams(productName, appVersion, isLogin),
            id = eventName,
            appKey = appKey.orEmpty(),
            pageName = pageName,
            puid = puid.orEmpty().takeIf { it.isNotBlank() },
            ts = timestamp.toString(),
            umid = umid.orEmpty().takeIf { it.isNotBlank() }
        )
    }

    private fun buildCommonParams(
        productName: String?,
        appVersion: String?,
        isLogin: Boolean
    ): HashMap<String, Any?> {
        return hashMapOf<String, Any?>(
            "platform_type" to "Android",
            "product_name" to (productName ?: ""),
            "application_version" to (appVersion ?: ""),
            "is_login" to isLogin
        )
    }

    /**
     * Keys must match exactly, which is why "deviceId" and "device_id" are both listed. Only
     * top-level keys are removed, not keys inside nested maps.
     */
    private fun removeSensitiveKeys(properties: HashMap<String, Any?>) {
        sensitiveKeys.forEach { properties.remove(it) }
    }

    private fun sanitizeProperties(properties: Map<String, Any?>): HashMap<String, Any?> {
        val result = HashMap<String, Any?>(properties.size)
        properties.forEach { (key, value) ->
            if (key.isNotBlank()) {
                result[key] = sanitizeValue(value)
            }
        }
        return result
    }

    private fun sanitizeValue(value: Any?): Any? {
        // NaN and infinite numbers become null. Maps recurse with keys turned into strings and
        // blank keys dropped, iterables and arrays become lists, and any other type becomes its
        // string, e.g. the Char 'x' becomes "x".
        return when (value) {
            null -> null
            is String, is Boolean, is Int, is Long, is Short, is Byte -> value
            is Float -> if (value.isNaN() || value.isInfinite()) null else value
            is Double -> if (value.isNaN() || value.isInfinite()) null else value
            is Map<*, *> -> {
                val result = HashMap<String, Any?>()
                value.forEach { (rawKey, rawValue) ->
                    val key = rawKey?.toString().orEmpty()
                    if (key.isNotBlank()) result[key] = sanitizeValue(rawValue)
                }
                result
            }
            is Iterable<*> -> value.map { sanitizeValue(it) }
            is Array<*> -> value.map { sanitizeValue(it) }
            else -> value.toString()
        }
    }

}
