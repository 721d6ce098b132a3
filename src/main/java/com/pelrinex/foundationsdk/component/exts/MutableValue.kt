/*
 * Holds a nullable value and notifies registered listeners on each set, whether or not the value
 * changed. Once-listeners remove themselves after their first call.
 */
package com.pelrinex.foundationsdk.component.exts

/**
 * 持有一个可变的值
 */
class MutableValue<T> {

    var current: T? = null
        private set(value) {
            field = value
            // Iterating over a copy lets a once-listener remove itself during notification without
            // a concurrent modification error.
            onMutateListeners.toList().forEach {
                it.onMutate(value)
            }
        }

    private val onMutateListeners = mutableListOf<OnMutateListener<T>>()

    /**
     * This is the public entry point, since the property setter is private.
     */
    fun set(value: T?) {
        current = value
    }

    fun onMutate(block: (completeValue: T?) -> Unit) {
        onMutateListeners.add(object : OnMutateListener<T> {
            override fun onMutate(value: T?) {
                block(value)
            }
        })
    }

    fun onMutateOnce(block: (completeValue: T?) -> Unit) {
        onMutateListeners.add(OnMutateOnceListener(block))
    }

    inner class OnMutateOnceListener(
            private val block: (completeValue: T?) -> Unit
    ) : OnMutateListener<T> {
        override fun onMutate(value: T?) {
            block(value)
            onMutateListeners.remove(this)
        }
    }

    interface OnMutateListener<T> {
        fun onMutate(value: T?)
    }

}
