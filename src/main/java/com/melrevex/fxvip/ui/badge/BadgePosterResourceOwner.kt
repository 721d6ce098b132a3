/*
 * Collects resources through track and hands each one to the recycle callback in recycleAll,
 * ignoring failures. Once release has run, the list is dropped without recycling, recycleAll does
 * nothing and track throws IllegalStateException.
 */
package com.melrevex.fxvip.ui.badge

/**
 * 持有需要回收的资源；所有权转移后不再接收或回收资源。
 */
internal class BadgePosterResourceOwner<T>(
    private val recycle: (T) -> Unit
) {
    private val resources = mutableListOf<T>()
    private var released = false

    fun track(resource: T): T {
        check(!released) { "资源所有权已经转移" }
        resources += resource
        return resource
    }

    fun recycleAll() {
        if (released) return
        resources.forEach { resource ->
            runCatching { recycle(resource) }
            // 单个资源回收失败时忽略异常，继续回收其余资源。
        }
        resources.clear()
    }

    fun release() {
        released = true
        resources.clear()
    }
}
