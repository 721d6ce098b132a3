/*
 * Keeps one replaceable AuthSessionHandler in a volatile field and forwards snapshot capture and
 * auth results to it, still working when no handler is set.
 */
package com.melrevex.common.auth

/**
 * Kotlin 侧的鉴权分发中心，提供快照和结果分发能力
 */
object AuthSessionBridge {

    @Volatile
    private var sessionHandler: AuthSessionHandler? = null

    @JvmStatic
    fun setHandler(handler: AuthSessionHandler) {
        sessionHandler = handler
    }

    @JvmStatic
    fun clearHandler() {
        sessionHandler = null
    }

    @JvmStatic
    fun getSnapshot(requestTag: String? = null): AuthRequestSnapshot {
        // Without a handler, the snapshot carries only the tag; every other field keeps its
        // default.
        return sessionHandler?.captureSnapshot(requestTag) ?: AuthRequestSnapshot(
            requestTag = requestTag
        )
    }

    @JvmStatic
    fun dispatchRequest(code: Int, requestTag: String?, snapshot: AuthRequestSnapshot): Boolean {
        return sessionHandler?.handleAuthResult(code, requestTag, snapshot) == true
    }
}
