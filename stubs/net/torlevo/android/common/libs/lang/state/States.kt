// Stand-in for the player SDK's observable state and event holders: a value (or a stream of
// events) that observers are told of, each observer removable through the MutableObserver that
// observing returns.
package net.torlevo.android.common.libs.lang.state

import java.util.concurrent.CopyOnWriteArrayList

class MutableObserver<T> internal constructor(
    private val source: PLVObservable<T>,
    internal val block: (T) -> Unit
) {
    fun dispose() = source.remove(this)
}

abstract class PLVObservable<T> {
    private val observers = CopyOnWriteArrayList<MutableObserver<T>>()

    open fun observe(block: (T) -> Unit): MutableObserver<T> = MutableObserver(this, block).also { observers += it }

    internal fun remove(observer: MutableObserver<T>) {
        observers -= observer
    }

    fun clearObservers() = observers.clear()

    protected fun notifyObservers(value: T) = observers.forEach { it.block(value) }
}

/** A value; observers hear of each new one, and of the current one when they start observing. */
class MutableState<T>(initial: T) : PLVObservable<T>() {
    var value: T = initial
        set(newValue) {
            field = newValue
            notifyObservers(newValue)
        }

    override fun observe(block: (T) -> Unit): MutableObserver<T> = super.observe(block).also { block(value) }
}

/** A stream of events; observers hear of those posted after they start observing. */
class MutableEvent<T> : PLVObservable<T>() {
    fun post(event: T) = notifyObservers(event)
}
