/*
 * Wraps a one-argument function as an Observer that passes each changed value to it, with equality
 * and hashing taken from the wrapped function.
 */
package com.melrevex.fxvip.ui.order.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class OrderDetailObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Two adapters are equal only when both are Observers and FunctionAdapters holding the
        // same delegate function, so hashCode below must also use the delegate.
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
