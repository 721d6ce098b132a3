/*
 * Adapts a one-argument Kotlin function into an androidx lifecycle Observer whose onChanged simply
 * invokes that function with each value.
 */
package com.melrevex.fxvip.ui.main.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class MainManagerActivitySamAndroidxLifecycleObserver0 internal constructor(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to objects that are both an Observer and a FunctionAdapter wrapping an equal
     * function delegate, which is consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        val left = other as? Observer<*>
        val right = other as? FunctionAdapter
        return left != null && right != null
                && getFunctionDelegate() == right.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(p0: Any?): Unit = function.invoke(p0)
}
