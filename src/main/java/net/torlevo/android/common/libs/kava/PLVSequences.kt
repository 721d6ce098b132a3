/*
 * Provides a push-based, lazily evaluated sequence. A subclass supplies consume, which pushes each
 * element into a callback, and every intermediate operator returns a new instance whose consume
 * calls the upstream one with a wrapped callback. Nothing runs until a terminal method such as
 * fold, forEach or toMutableList calls consume, and each such call replays the whole chain from
 * the source, so per-pass state like counters and sets is created inside consume. The checks all,
 * any, none, firstOrNull, maxBy and minBy first collect every element into a list and then scan
 * it, so the full upstream runs even when the answer is known early.
 */
package net.torlevo.android.common.libs.kava

import java.util.function.Consumer

abstract class PLVSequences<T> {

    companion object {

        @JvmStatic
        fun <T> just(vararg elements: T): PLVSequences<T> {
            // asList gives a list view of the vararg array, so each pass reads the array's current
            // contents.
            return wrap(elements.asList())
        }

        @JvmStatic
        fun <T> repeat(n: Int): PLVSequences<Int> {
            return object : PLVSequences<Int>() {
                /**
                 * Emits 0 until n, so n = 3 gives 0, 1, 2; for zero or negative n the range is
                 * empty and nothing is emitted.
                 */
                override fun consume(action: (Int) -> Unit) {
                    for (index in 0 until n) {
                        action(index)
                    }
                }
            }
        }

        @JvmStatic
        fun <T> wrap(iterable: Iterable<T>): PLVSequences<T> {
            return object : PLVSequences<T>() {
                override fun consume(action: (T) -> Unit) {
                    // Each pass iterates the iterable anew, so changes made to it between passes
                    // appear in the next pass.
                    iterable.forEach(action)
                }
            }
        }

        @JvmStatic
        fun <T> wrap(array: Array<T>): PLVSequences<T> {
            return wrap(array.asList())
        }

    }

    fun all(predicate: (T) -> Boolean): Boolean {
        // An empty sequence yields true; the loop stops at the first failing element, but only
        // after the whole list has been built.
        for (element in toMutableList()) {
            if (!predicate(element)) {
                return false
            }
        }
        return true
    }

    fun any(predicate: (T) -> Boolean): Boolean {
        for (element in toMutableList()) {
            if (predicate(element)) {
                return true
            }
        }
        return false
    }

    fun distinct(): PLVSequences<T> {
        return object : PLVSequences<T>() {
            override fun consume(action: (T) -> Unit) {
                // A set local to each pass keeps only the first occurrence, in upstream order.
                val set = HashSet<T>()
                this@PLVSequences.consume { if (set.add(it)) action(it) }
            }
        }
    }

    fun <K> distinctBy(selector: (T) -> K): PLVSequences<T> {
        // Keeps the first element seen for each key, collected again on every pass.
        return wrap(Iterable { toMutableList().distinctBy(selector).iterator() })
    }

    fun drop(n: Int): PLVSequences<T> {
        return object : PLVSequences<T>() {
            override fun consume(action: (T) -> Unit) {
                var index = 0
                // The post-increment compares the count before this element, so with n = 2
                // positions 0 and 1 are skipped and position 2 onward passes; n of zero or less
                // forwards everything.
                this@PLVSequences.consume { if (index++ >= n) action(it) }
            }
        }
    }

    fun filter(predicate: (T) -> Boolean): PLVSequences<T> {
        return object : PLVSequences<T>() {
            override fun consume(action: (T) -> Unit) {
                this@PLVSequences.consume { if (predicate(it)) action(it) }
            }
        }
    }

    fun filterNotNull(): PLVSequences<T> {
        return filter { it != null }
    }

    fun firstOrNull(): T? {
        return toMutableList().firstOrNull()
    }

    fun <R> flatMap(mapper: (T) -> PLVSequences<R>): PLVSequences<R> {
        return object : PLVSequences<R>() {
            override fun consume(action: (R) -> Unit) {
                // Each upstream element's inner sequence is consumed in full, in order, before the
                // next upstream element is mapped.
                this@PLVSequences.consume { mapper(it).consume(action) }
            }
        }
    }

    fun <R> fold(initial: R, reducer: (R, T) -> R): R {
        var acc = initial
        // The lambda captures acc and updates it in place; an empty sequence returns initial
        // unchanged.
        consume { acc = reducer(acc, it) }
        return acc
    }

    fun forEach(consumer: (T) -> Unit) {
        consume(consumer)
    }

    @JvmOverloads
    fun joinToString(
        separator: CharSequence = ", ",
        transform: (T) -> CharSequence = { "$it" }
    ): String {
        // The default transform uses a string template, so null elements appear as "null".
        return toMutableList().joinToString(separator, transform = transform)
    }

    fun <R> map(mapper: (T) -> R): PLVSequences<R> {
        return object : PLVSequences<R>() {
            override fun consume(action: (R) -> Unit) {
                this@PLVSequences.consume { action(mapper(it)) }
            }
        }
    }

    fun <R : Comparable<R>> maxBy(selector: (T) -> R): T? {
        val iterator = toMutableList().iterator()
        if (!iterator.hasNext()) return null

        var maxElem = iterator.next()
        // A single element is returned without calling selector. The strict comparison keeps the
        // first of equal maxima, so keys 3, 5, 5 return the first 5.
        if (!iterator.hasNext()) return maxElem

        var maxValue = selector(maxElem)
        do {
            val e = iterator.next()
            val v = selector(e)
            if (maxValue < v) {
                maxElem = e
                maxValue = v
            }
        } while (iterator.hasNext())
        return maxElem
    }

    fun <R : Comparable<R>> minBy(selector: (T) -> R): T? {
        val iterator = toMutableList().iterator()
        if (!iterator.hasNext()) return null

        var minElem = iterator.next()
        if (!iterator.hasNext()) return minElem

        var minValue = selector(minElem)
        do {
            val e = iterator.next()
            val v = selector(e)
            // The strict comparison keeps the first of equal minima, so keys 4, 2, 2 return the
            // first 2.
            if (minValue > v) {
                minElem = e
                minValue = v
            }
        } while (iterator.hasNext())
        return minElem
    }

    fun none(predicate: (T) -> Boolean): Boolean {
        for (element in toMutableList()) {
            if (predicate(element)) {
                return false
            }
        }
        return true
    }

    fun onEach(consumer: (T) -> Unit): PLVSequences<T> {
        return object : PLVSequences<T>() {
            override fun consume(action: (T) -> Unit) {
                this@PLVSequences.consume {
                    consumer(it)
                    action(it)
                }
            }
        }
    }

    fun reduce(reducer: (T, T) -> T): T {
        // sentinel marking that no element has been seen yet
        val notSet = object {}
        var acc: Any? = notSet
        @Suppress("UNCHECKED_CAST")
        consume { acc = if (acc !== notSet) reducer(acc as T, it) else it }
        // The sentinel is still present only when no element arrived.
        if (acc === notSet) throw IllegalStateException("Empty collection can't be reduced.")
        @Suppress("UNCHECKED_CAST")
        return acc as T
    }

    fun <R : Comparable<R>> sortedBy(selector: (T) -> R): PLVSequences<T> {
        // Each pass collects and sorts a fresh list; sortedWith is stable, so equal keys keep
        // upstream order, and selector runs on every comparison.
        return wrap(Iterable { toMutableList().sortedWith(Comparator { a, b -> compareValues(selector(a), selector(b)) }).iterator() })
    }

    fun take(n: Int): PLVSequences<T> {
        return object : PLVSequences<T>() {
            override fun consume(action: (T) -> Unit) {
                var index = 0
                // The counter keeps rising past n, so upstream is still consumed to its end; only
                // the first n elements are forwarded.
                this@PLVSequences.consume { if (index++ < n) action(it) }
            }
        }
    }

    fun toMutableList(): List<T> {
        val list = mutableListOf<T>()
        // Collects every element in encounter order, duplicates included.
        consume(list::add)
        return list
    }

    fun toMutableSet(): Set<T> {
        val set = linkedSetOf<T>()
        // The linked set keeps first-occurrence order and drops later duplicates.
        consume(set::add)
        return set
    }

    fun forEach(consumer: Consumer<T>) {
        // Accepts a Java Consumer and forwards to the same single pass as the Kotlin overload.
        consume(consumer::accept)
    }

    /**
     * Implementations push each element to action in order; each terminal call runs one full pass.
     */
    protected abstract fun consume(action: (T) -> Unit)
}
