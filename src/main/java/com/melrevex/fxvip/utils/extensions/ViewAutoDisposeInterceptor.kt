/*
 * Registers one ViewLifeCycleListener on the view for each distinct Job whose continuations pass
 * through here, removing it when that job completes; continuations come back unchanged.
 */
package com.melrevex.fxvip.utils.extensions

import android.view.View

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.job

class ViewAutoDisposeInterceptor(private val mView: View) : ContinuationInterceptor {

    private val mJobs = mutableSetOf<Job>()

    override val key: CoroutineContext.Key<*>
        get() = ContinuationInterceptor.Key

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        // The job extension throws IllegalStateException when the context has no Job.
        val job = continuation.context.job
        // Adds one listener per job, removed again when the job completes.
        if (synchronized(mJobs) { mJobs.add(job) }) {
            val listener = ViewLifeCycleListener(job)
            mView.addOnAttachStateChangeListener(listener)
            job.invokeOnCompletion {
                synchronized(mJobs) { mJobs.remove(job) }
                mView.removeOnAttachStateChangeListener(listener)
            }
        }
        return continuation
    }

}
