/*
 * Caches a value produced by a callback-based initializer: getAsync runs onLazyInit while nothing
 * is stored, saves whatever it delivers (null included) and forwards it to the consumer. Later
 * calls, peek and isInitialized read that stored value, and asSingle wraps getAsync for RxJava.
 */
package com.pelrinex.foundationsdk.component.exts

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import io.reactivex.Single

/**
 * 可以异步初始化的Lazy值
 */
abstract class AsyncLazy<T> {

    abstract fun onLazyInit(consumer: PLVSugarUtil.Consumer<T?>)

    @Volatile
    private var value: Any? = UNINITIALIZED_VALUE

    fun asSingle(): Single<T?> = Single.create<T?> { emitter ->
        getAsync {
            // A null result, even a cached one, becomes an error rather than a success.
            if (it == null) {
                if (!emitter.isDisposed) {
                    emitter.onError(Throwable("Lazy value is null"))
                }
            } else {
                emitter.onSuccess(it)
            }
        }
    }

    fun getAsync(consumer: PLVSugarUtil.Consumer<T?>) {
        if (value == UNINITIALIZED_VALUE) {
            onLazyInit { t ->
                value = t
                consumer.accept(t)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            consumer.accept(value as? T)
        }
    }

    fun peek(): T? {
        return if (value != UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            value as? T
        } else {
            null
        }
    }

    fun isInitialized(): Boolean {
        return value != UNINITIALIZED_VALUE
    }

}
