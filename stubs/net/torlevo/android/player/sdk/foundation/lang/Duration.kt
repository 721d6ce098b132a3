// Stand-in for the player SDK foundation's Duration (a length of time, in milliseconds) and its
// timer helper, written from their callers.
package net.torlevo.android.player.sdk.foundation.lang

import java.util.Timer
import kotlin.concurrent.timer as kotlinTimer

class Duration private constructor(private val millis: Long) : Comparable<Duration> {
    fun toMillis(): Long = millis

    fun toSeconds(): Long = millis / 1000

    override fun compareTo(other: Duration): Int = millis.compareTo(other.millis)

    override fun equals(other: Any?): Boolean = other is Duration && other.millis == millis

    override fun hashCode(): Int = millis.hashCode()

    override fun toString(): String = "${millis}ms"

    companion object {
        @JvmStatic
        fun millis(value: Number): Duration = Duration(value.toLong())

        @JvmStatic
        fun seconds(value: Number): Duration = Duration(value.toLong() * 1000)
    }
}

/** Runs [action] every [period], on a daemon timer thread, starting after [initialDelay]. */
fun timer(
    name: String? = null,
    initialDelay: Duration = Duration.millis(0),
    period: Duration,
    action: java.util.TimerTask.() -> Unit
): Timer = kotlinTimer(name, true, initialDelay.toMillis(), period.toMillis(), action)
