/*
 * Checks that countDownCoroutine run for zero seconds still calls onFinish exactly once. Main is
 * swapped for Unconfined for the test and reset in finally, so later tests get it back even if the
 * assertion fails.
 */
package com.melrevex.fxvip.utils.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class CountDownCoroutineTest {

    @Test
    fun aCountdownOfZeroSecondsFinishesOnce() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        try {
            var finishes = 0
            countDownCoroutine(0, scope = this, onTick = {}, onFinish = { finishes++ }).join()
            assertEquals(1, finishes)
        } finally {
            Dispatchers.resetMain()
        }
    }
}
