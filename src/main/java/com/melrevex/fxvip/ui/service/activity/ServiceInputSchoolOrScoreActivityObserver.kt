/*
 * Wraps a Kotlin lambda as a lifecycle Observer that forwards each value to that lambda. Through
 * FunctionAdapter it also exposes the lambda, so two wrappers of the same lambda compare equal and
 * hash alike.
 */
package com.melrevex.fxvip.ui.service.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ServiceInputSchoolOrScoreActivityObserver(private val function: (Any?) -> Unit) :
    Observer<Any?> by Observer(function), FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the wrapped function, so any other adapter-backed observer over
        // the same lambda counts as equal, and hashCode follows the same rule.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
