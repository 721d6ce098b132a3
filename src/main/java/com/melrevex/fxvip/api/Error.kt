package com.melrevex.fxvip.api

/**
 * Failures that happen on this side of a request, before a server code can be read. ExceptionHandler
 * turns each into a ServerException with the entry's code and message.
 */
enum class Error(val code: Int, val message: String) {
    UNKNOWN(1000, "未知错误，请稍后重试"),
    PARSE_ERROR(1001, "数据解析错误，请稍后重试"),
    NETWORK_ERROR(1002, "网络连接失败，请检查网络"),
    HTTP_ERROR(1003, "网络请求异常，请稍后重试"),
    SSL_ERROR(1004, "证书验证失败"),
    TIMEOUT_ERROR(1005, "网络连接超时，请稍后重试")
}

/**
 * Exact match against the codes of the Error entries.
 */
fun containsCode(code: Int) = Error.values().any { it.code == code }

fun containsMessage(message: String?) = Error.values().any { it.message == message }
