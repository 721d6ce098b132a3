// Stand-ins for the SDK foundation's coroutine helpers: the process-wide scope, and an Rx
// observable's first item (or its error) as a Result.
package com.pelrinex.foundationsdk.component.coroutine

import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PLVGlobalScope : CoroutineScope by CoroutineScope(Dispatchers.Main + SupervisorJob())

suspend fun <T : Any> Observable<T>.subscribeAsResult(): Result<T> = suspendCancellableCoroutine { continuation ->
    val disposable = firstOrError().subscribe(
        { continuation.resume(Result.success(it)) },
        { continuation.resume(Result.failure(it)) }
    )
    continuation.invokeOnCancellation { disposable.dispose() }
}
