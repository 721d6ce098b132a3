/*
 * Provides a push-based lazy sequence in which each wrapper defines only consume, which pushes
 * every element into a sink callback. Operators such as filter, map, take and drop return a new
 * anonymous wrapper whose consume calls the upstream consume with an adapted sink. Nothing runs
 * until a terminal call such as toMutableList, forEach, fold, reduce or toObservable invokes
 * consume, and each terminal call re-runs the whole chain from its source. any, all, none and
 * firstOrNull collect every element into a list first, so they never stop early.
 */
package com.pelrinex.foundationsdk.component.collection

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import io.reactivex.Observable

/**
 * 用途：类似 [kotlin.sequences.Sequence] 的序列封装
 */
abstract class PLVSequenceWrapper<T> {

    /**
     * Must push elements into sink in order; a sink has no way to stop the upstream loop, so every
     * element is always produced.
     */
    protected abstract fun consume(sink: (T) -> Unit)

    companion object {
        @JvmStatic
        fun <T> just(vararg elements: T): PLVSequenceWrapper<T> {
            return wrap(elements.asList())
        }

        @JvmStatic
        fun <T> wrap(iterable: Iterable<T>): PLVSequenceWrapper<T> {
            // The iterable is iterated anew on every consume, so the wrapper can be consumed again
            // if the iterable allows it.
            return object : PLVSequenceWrapper<T>() {
                override fun consume(sink: (T) -> Unit) {
                    for (value in iterable) {
                        sink(value)
                    }
                }
            }
        }

        @JvmStatic
        fun <T> wrap(array: Array<T>): PLVSequenceWrapper<T> {
            return wrap(array.asList())
        }

        /**
         * 依次产生 0 until n 的整数
         */
        @JvmStatic
        fun <T> repeat(n: Int): PLVSequenceWrapper<Int> {
            return object : PLVSequenceWrapper<Int>() {
                override fun consume(sink: (Int) -> Unit) {
                    // For example, n = 3 emits 0, 1, 2; zero or negative n emits nothing.
                    for (i in 0 until n) {
                        sink(i)
                    }
                }
            }
        }
    }

    fun toMutableList(): MutableList<T> {
        return ArrayList<T>().also { res ->
            consume {
                res.add(it)
            }
        }
    }

    fun toMutableSet(): MutableSet<T> {
        // LinkedHashSet keeps first-seen order and drops later duplicates by equals.
        return LinkedHashSet<T>().also { res ->
            consume {
                res.add(it)
            }
        }
    }

    fun filter(predicate: (T) -> Boolean): PLVSequenceWrapper<T> {
        return object : PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                this@PLVSequenceWrapper.consume { value: T ->
                    if (predicate(value)) {
                        sink(value)
                    }
                }
            }
        }
    }

    fun filterNotNull(): PLVSequenceWrapper<T> {
        // Removes null elements, but the element type stays T rather than a non-null type.
        return filter { it != null }
    }

    fun <R> map(mapper: (T) -> R): PLVSequenceWrapper<R> {
        return object : PLVSequenceWrapper<R>() {
            override fun consume(sink: (R) -> Unit) {
                this@PLVSequenceWrapper.consume { value: T ->
                    sink(mapper(value))
                }
            }
        }
    }

    fun <R> flatMap(mapper: (T) -> PLVSequenceWrapper<R>): PLVSequenceWrapper<R> {
        return object : PLVSequenceWrapper<R>() {
            override fun consume(sink: (R) -> Unit) {
                this@PLVSequenceWrapper.consume { value: T ->
                    mapper(value).consume { sink(it) }
                }
            }
        }
    }

    fun onEach(consumer: (T) -> Unit): PLVSequenceWrapper<T> {
        return object : PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                this@PLVSequenceWrapper.consume { value: T ->
                    consumer(value)
                    sink(value)
                }
            }
        }
    }

    fun onEach(consumer: PLVSugarUtil.Consumer<T>): PLVSequenceWrapper<T> {
        return onEach({ value: T ->
            consumer.accept(value)
        })
    }

    fun forEach(consumer: (T) -> Unit) {
        consume { value: T ->
            consumer(value)
        }
    }

    fun forEach(consumer: PLVSugarUtil.Consumer<T>) {
        consume { value: T ->
            consumer.accept(value)
        }
    }

    fun any(predicate: (T) -> Boolean): Boolean {
        // The whole upstream is consumed into a list before testing, even when the first element
        // already decides the answer.
        return toMutableList().any(predicate)
    }

    fun all(predicate: (T) -> Boolean): Boolean {
        return toMutableList().all(predicate)
    }

    fun none(predicate: (T) -> Boolean): Boolean {
        return toMutableList().none(predicate)
    }

    fun take(n: Int): PLVSequenceWrapper<T> {
        return object : PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                // counter is local to each consume call, so consuming the wrapper again restarts
                // the count.
                var counter = 0
                this@PLVSequenceWrapper.consume { value: T ->
                    if (counter++ < n) {
                        sink(value)
                    }
                }
            }
        }
    }

    fun drop(n: Int): PLVSequenceWrapper<T> {
        return object : PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                var counter = 0
                this@PLVSequenceWrapper.consume { value: T ->
                    if (counter++ >= n) {
                        sink(value)
                    }
                }
            }
        }
    }

    @JvmOverloads
    fun firstOrNull(predicate: (T) -> Boolean = { true }): T? {
        // Returns null both for an empty sequence and for a first matching element that is itself
        // null.
        return toMutableList().firstOrNull(predicate)
    }

    @JvmOverloads
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        transform: ((T) -> CharSequence)? = null
    ): String {
        return toMutableList().joinToString(separator, prefix, postfix, transform = transform)
    }

    fun toObservable(): Observable<T> {
        // Elements are pushed synchronously during subscribe, and every subscription re-runs
        // consume.
        return Observable.create { emitter ->
            consume { value ->
                emitter.onNext(value!!)
            }
            emitter.onComplete()
        }
    }

    fun <R> fold(initial: R, reducer: (R, T) -> R): R {
        var accumulator = initial
        consume {
            // For example, fold(0) with addition over 1, 2, 3 gives 0+1=1, 1+2=3, 3+3=6.
            accumulator = reducer(accumulator, it)
        }
        return accumulator
    }

    fun reduce(reducer: (T, T) -> T): T {
        // A separate flag is needed because T may be nullable, so a null accumulator cannot mean
        // that no element has arrived.
        var hasAccumulator = false
        var accumulator: Any? = null

        this@PLVSequenceWrapper.consume {
            if (hasAccumulator) {
                @Suppress("UNCHECKED_CAST")
                accumulator = reducer(accumulator as T, it)
            } else {
                accumulator = it
                hasAccumulator = true
            }
        }
        // Only an empty sequence reaches this throw; a single element is returned without calling
        // reducer.
        if (!hasAccumulator) throw IllegalStateException("Empty collection can't be reduced.")
        @Suppress("UNCHECKED_CAST")
        return accumulator as T
    }

    fun <R : Comparable<R>> sortedBy(selector: (T) -> R?): PLVSequenceWrapper<T> {
        // The Iterable lambda defers the sort until consumption and sorts afresh each time; null
        // keys sort first.
        return wrap(Iterable { toMutableList().sortedBy(selector).iterator() })
    }

    fun distinct(): PLVSequenceWrapper<T> {
        return wrap(Iterable { toMutableSet().iterator() })
    }

    fun <K> distinctBy(selector: (T) -> K): PLVSequenceWrapper<T> {
        return wrap(Iterable { toMutableList().distinctBy(selector).iterator() })
    }
}
