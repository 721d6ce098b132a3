/*
 * Adapts a (T?) -> Unit function into a LiveData Observer. equals and hashCode delegate to the
 * wrapped function, so two wrappers around one lambda compare equal wherever observers are matched
 * by equality.
 */
package com.melrevex.fxvip.ui.course.fragment

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为 LiveData 观察者
 */
internal class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
