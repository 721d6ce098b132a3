/*
 * Provides lenient string helpers: `{}` placeholder filling, a literal truth test, number and
 * colour parsing that falls back to a default instead of throwing, and URL helpers. The URL
 * helpers hand strings starting with "http" to OkHttp's `HttpUrl` and treat everything else as
 * plain text.
 */
package net.torlevo.android.player.sdk.foundation.lang

import android.graphics.Color

import java.util.Locale

import net.torlevo.android.player.sdk.foundation.graphics.parseColor

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 文本格式化，将文本中的占位符依次替换为指定的可变参数，为null的参数将会使用“null”替换
 *
 * @param values 需要被插入到前面的占位参数
 * @return 格式化之后的文本
 */
fun String.format(vararg values: Any?): String {
    var result = this
    // Values fill the remaining `{}` markers in order; for example, "{}-{}".format(1) gives
    // "1-{}", and values beyond the last marker are ignored.
    values.forEach { value ->
        result = result.replaceFirst("{}", value?.toString() ?: "null")
    }
    return result
}

/**
 * 判断字符串是否为字面“真”值
 *
 * @return 该字符串为字面真值的情况：true、1、y、yes、on
 */
fun String?.isLiteralTrue(): Boolean {
    // A null receiver gives false, and `Locale.ROOT` keeps lowercasing independent of the device
    // language.
    return when (this?.lowercase(Locale.ROOT)) {
        "true", "1", "yes", "y", "on" -> true
        else -> false
    }
}

/**
 * 尝试解析文本为颜色值，当解析失败时返回默认值
 */
@JvmOverloads
fun String.parseColor(defaultValue: Int = Color.TRANSPARENT): Int {
    return runCatching { parseColor() }.getOrDefault(defaultValue)
}

/**
 * 尝试解析文本为双精度浮点数值，当解析失败时返回默认值
 */
@JvmOverloads
fun String.parseDouble(defaultValue: Double = 0.0): Double {
    return runCatching { toDouble() }.getOrDefault(defaultValue)
}

/**
 * 尝试解析文本为单精度浮点数值，当解析失败时返回默认值
 */
@JvmOverloads
fun String.parseFloat(defaultValue: Float = 0.0f): Float {
    return runCatching { toFloat() }.getOrDefault(defaultValue)
}

/**
 * 尝试解析文本为整数值，当解析失败时返回默认值
 */
@JvmOverloads
fun String.parseInt(defaultValue: Int = 0): Int {
    // `toInt` does not trim, so " 12" and "abc" both return `defaultValue`.
    return runCatching { toInt() }.getOrDefault(defaultValue)
}

/**
 * 尝试解析文本为整型数值，当解析失败时返回默认值
 */
@JvmOverloads
fun String.parseLong(defaultValue: Long = 0L): Long {
    return runCatching { toLong() }.getOrDefault(defaultValue)
}

/**
 * 设置URL查询参数，当此文本为URL时会返回处理后的结果，否则原样返回。指定键值对中任一个为空白字符串时
 * 均不会被解析和添加到查询参数中
 *
 * @param kvPairs 键值对参数列表
 *
 */
fun String.setHttpQueryParameter(vararg kvPairs: Pair<String, String>): String {
    // The check is only a prefix test, so "https" passes too, and a string like "httpfoo" reaches
    // `toHttpUrl`, which throws `IllegalArgumentException`.
    if (!startsWith("http")) {
        return this
    }
    val httpUrlBuilder = toHttpUrl().newBuilder()
    kvPairs.forEach { kvPair ->
        kvPair.apply {
            if (first.isNotBlank() && second.isNotBlank()) {
                // `setQueryParameter` replaces every existing value for that name rather than
                // adding another.
                httpUrlBuilder.setQueryParameter(first, second)
            }
        }
    }
    return httpUrlBuilder.build().toString()
}

/**
 * 获取URL文本的文件名
 */
fun String.urlFileName(): String {
    return if (startsWith("http")) {
        // A path ending in "/" yields an empty last segment.
        toHttpUrl().pathSegments.last()
    } else {
        // For example, "dir/a.mp4?x#y" gives "a.mp4".
        substringBefore("?").substringBefore("#").substringAfterLast("/")
    }
}
