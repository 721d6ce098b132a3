/*
 * Hands out one monitor object per namespace key, created on first request and kept for reuse.
 */
package com.melrevex.fxvip.player.progress

/** 按用户命名空间返回同一把锁对象。 */
object PlaybackProgressV1NamespaceLocks {
    private val locks = mutableMapOf<String, Any>()

    @JvmStatic
    fun lockFor(namespace: String?): Any {
        // A null namespace maps to the key "null".
        val scopeKey = namespace.toString()
        return synchronized(locks) {
            locks.getOrPut(scopeKey) { Any() }
        }
    }
}
