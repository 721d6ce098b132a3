package com.melrevex.fxvip.utils.rxjava

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.functions.Func1

// 错误重试
class RetryWithDelay constructor(private val maxRetries: Int, private val delaySeconds: Long) :
    Func1<Observable<out Throwable>, Observable<*>>{
  /**
   * Counts across all errors and is never reset, so one instance allows maxRetries retries in
   * total over its lifetime.
   */
  private var retryCount = 0


  override fun call(t: Observable<out Throwable>):  Observable<*> {
      return t.flatMap{throwable ->
          retryCount++
          if (retryCount <= maxRetries) {
              // When this Observable calls onNext, the original
              // Observable will be retried (i.e. re-subscribed).
              return@flatMap Observable.timer(
                  delaySeconds, TimeUnit.SECONDS
              )
          }

          // Max retries hit. Just pass the error along.
          return@flatMap Observable.error<Long>(throwable)
      }
  }
}
