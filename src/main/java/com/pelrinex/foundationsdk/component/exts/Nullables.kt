/*
 * Runs the supplier once at creation and maps any thrown Throwable to null. getOrDefault then
 * substitutes the default in either case.
 */
package com.pelrinex.foundationsdk.component.exts

import com.pelrinex.foundationsdk.utils.PLVSugarUtil

/**
 * 统一空值缺省化处理
 */
class Nullables<T> private constructor(
        private val value: T?
) {

    companion object {
        @JvmStatic
        fun <T> of(supplier: PLVSugarUtil.Supplier<T?>): Nullables<T> {
            return Nullables(try {
                supplier.get()
            } catch (e: Throwable) {
                null
            })
        }
    }

    fun getOrNull(): T? {
        return value
    }

    fun getOrDefault(default: T): T {
        return value ?: default
    }

}
