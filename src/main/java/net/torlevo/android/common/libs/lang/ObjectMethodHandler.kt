package net.torlevo.android.common.libs.lang

import java.lang.reflect.Method

/**
 * Object类中声明的4个基类方法处理器
 *
 * - toString
 * - equals
 * - hashCode
 * - clone
 *
 * - finalize（总是ignore默认行为）
 */
internal object ObjectMethodHandler {
    /**
     * 直接抛出不支持的异常
     */
    private fun clone(o: Any): Any {
        // Throwing here keeps clone from copying a proxy.
        throw CloneNotSupportedException("proxy object can not be cloned")
    }

    /**
     * O和o才是同一个对象（指引用完全相同）时才相等，否则一率不相等
     */
    private fun equals(o: Any, args: Array<out Any?>?): Boolean {
        // For equals, args holds exactly one argument, and the result is true only when that
        // argument is this same proxy instance.
        return o === args!![0]
    }

    /**
     * 以对象在内存中的地址作为哈希
     */
    private fun hashCode(o: Any): Int {
        // This matches the identity rule in equals, so equal proxies always share a hash.
        return System.identityHashCode(o)
    }

    /**
     * 默认为对象类名 + @ + 内存地址
     */
    private fun toString(o: Any): String {
        // This uses the local identity hash, not a proxied call, so building the string never
        // reaches a delegate.
        return "${o.javaClass.name}@${Integer.toHexString(hashCode(o))}"
    }

    /**
     * 默认finalize总是ignore
     */
    private fun finalize(o: Any) {
        // ignore
    }

    /**
     * Dispatch is by name only, so the caller routes only methods declared on Object here.
     */
    fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "toString" -> toString(proxy)
        "hashCode" -> hashCode(proxy)
        "equals" -> equals(proxy, args)
        "finalize" -> finalize(proxy)
        "clone" -> clone(proxy)
        else -> throw NotImplementedError("proxy method $method not implemented")
    }
}
