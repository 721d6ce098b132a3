/*
 * Builds java.lang.reflect.Proxy instances of one interface. Calls declared by Object go to
 * ObjectMethodHandler, and all other calls go to a MutableValue's current object, to several
 * targets, or nowhere.
 */
package net.torlevo.android.common.libs.lang

import com.pelrinex.foundationsdk.component.exts.MutableValue

import java.lang.reflect.Proxy

/**
 * Proxy.newProxyInstance accepts only interfaces, so clazz must be one.
 */
class PLVDynamicProxy<T> private constructor(private val clazz: Class<T>) {
    /**
     * 委托给一个MutableValue，当它的current为null时，方法调用永远返回null，否则返回current方法调用结果
     */
    fun delegateToMutable(mutable: MutableValue<out T>): T {
        // Proxy.newInstance假定接口方法的返回值都不是基础数据类型，几率是null，所以存在空安全的行为
        return Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { target, method, args ->
            if (method.declaringClass in listOf(Object::class.java, Any::class.java)) {
                ObjectMethodHandler.invoke(target, method, args)
            } else {
                // current is read on each call, so the proxy follows later changes to it; args is
                // null for no-argument methods, hence orEmpty.
                mutable.current?.let { method.invoke(it, *(args.orEmpty())) }
            }
        } as T
    }

    /**
     * 依次调用所有targets的方法，返回第一个target的调用结果
     */
    fun proxyAll(vararg targets: T?): T {
        return Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { target, method, args ->
            if (method.declaringClass in listOf(Object::class.java, Any::class.java)) {
                ObjectMethodHandler.invoke(target, method, args)
            } else {
                // Each non-null target is called in order and each null one leaves a null in the
                // list, so with targets (null, b), b still runs but the result is null.
                targets.map {
                    it?.let { method.invoke(it, *(args.orEmpty())) }
                }.firstOrNull()
            }
        } as T
    }

    /**
     * 返回的代理对象，其方法调用永远返回null，且无副作用
     */
    fun proxyNoOp(): T {
        return Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { target, method, args ->
            if (method.declaringClass in listOf(Object::class.java, Any::class.java)) {
                ObjectMethodHandler.invoke(target, method, args)
            } else {
                null
            }
        } as T
    }

    companion object {
        @JvmStatic
        fun <T> forClass(clazz: Class<T>) = PLVDynamicProxy(clazz)
    }
}
