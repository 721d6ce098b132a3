/*
 * Wraps a Kotlin function as a LiveData Observer, passing each value it receives to that function.
 */
package com.melrevex.fxvip.ui.course.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PlayTorlevoVideoLandscapeActivitySamObserver0(
    private val function: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(arg0: Any) {
        function(arg0)
    }
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same function compare equal, and hashCode follows the function, so
     * they work alike as keys.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
