/*
 * Passes a value to onCommit only while its token is still the current generation and
 * ownershipCheck passes. It returns whether the commit happened.
 */
package com.melrevex.fxvip.ui.coupon

internal class LatestRequestResultCommitter<T>(
    private val generation: LatestRequestGeneration,
    private val generationToken: Long,
    private val ownershipCheck: () -> Boolean = { true },
    private val onCommit: (T) -> Unit,
) {
    fun commit(value: T): Boolean {
        if (!generation.isCurrent(generationToken)) return false
        if (!ownershipCheck()) return false
        onCommit(value)
        return true
    }
}
