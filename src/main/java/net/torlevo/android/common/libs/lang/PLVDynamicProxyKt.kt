/*
 * Reified top-level shortcuts that take the interface type from T and forward to the matching
 * PLVDynamicProxy.forClass builder; JvmName fixes the class name Java callers use to reach them.
 */
@file:JvmName("PLVDynamicProxyKt")

package net.torlevo.android.common.libs.lang

import com.pelrinex.foundationsdk.component.exts.MutableValue

/**
 * 委托给一个MutableValue，当它的current为null时，方法调用永远返回null，否则返回current方法调用结果
 */
inline fun <reified T> MutableValue<out T>.delegateToMutable(): T {
    return PLVDynamicProxy.forClass(T::class.java).delegateToMutable(this)
}

/**
 * 依次调用所有targets的方法，返回第一个target的调用结果
 */
inline fun <reified T> proxyAll(vararg targets: T?): T {
    return PLVDynamicProxy.forClass(T::class.java).proxyAll(*targets)
}

/**
 * 返回的代理对象，其方法调用永远返回null，且无副作用
 */
inline fun <reified T> proxyNoOp(): T {
    return PLVDynamicProxy.forClass(T::class.java).proxyNoOp()
}
