/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function.
 */
package com.melrevex.fxvip.ui.order.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer].
 */
internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Comparing delegates makes two wrappers of the same function equal, for example when removing
     * an observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
