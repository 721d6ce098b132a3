/*
 * Kotlin's synchronized lazy runs onLazyInit on the first get, and later calls return that same
 * result.
 */
package com.pelrinex.foundationsdk.component.exts

/**
 * 持有一个懒加载的值, 懒加载后不支持更改值
 */
abstract class Lazy<T> {

    private val value = lazy {
        onLazyInit()
    }

    val isInitialized get() = value.isInitialized()

    /**
     * 懒加载的初始化逻辑, 这个方法将会至多执行一次
     */
    abstract fun onLazyInit(): T

    fun get() = value.value

}
