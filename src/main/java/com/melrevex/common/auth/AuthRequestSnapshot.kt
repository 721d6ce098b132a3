package com.melrevex.common.auth

/**
 * 鉴权请求时的上下文快照
 */
data class AuthRequestSnapshot @JvmOverloads constructor(
    val sessionVersion: Long = 0L,
    val tokenSnapshot: String = "",
    val requestTag: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
)
