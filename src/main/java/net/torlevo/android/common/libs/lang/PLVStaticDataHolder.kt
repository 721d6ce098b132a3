/*
 * Keeps values in one process-wide map under random UUID ids with a deadline, so code can pass a
 * value elsewhere by id. get reads a holder and remove takes it out, and both return null once the
 * deadline has passed. A timer started when the companion loads sweeps expired entries every 30
 * seconds.
 */
package net.torlevo.android.common.libs.lang

import java.util.TimerTask
import java.util.UUID
import java.util.Timer
import net.torlevo.android.player.sdk.foundation.lang.Duration

class PLVStaticDataHolder<T> private constructor(
    val value: T,
    val id: String,
    val expire: Long,
) {
    companion object {
        private val map = mutableMapOf<String, PLVStaticDataHolder<*>>()

        init {
            val period = Duration.seconds(30).toMillis()
            // false makes the timer thread non-daemon; the first sweep runs immediately.
            Timer("PLVStaticDataHolder", false).scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    removeExpire()
                }
            }, 0, period)
        }

        @JvmStatic
        @Synchronized
        @JvmOverloads
        fun <T> create(value: T, timeout: Duration = Duration.seconds(10)): PLVStaticDataHolder<T> {
            var id = UUID.randomUUID().toString()
            while (id in map) {
                id = UUID.randomUUID().toString()
            }
            // expire is absolute wall-clock time: a holder created at T with the 10-second default
            // lapses at T + 10000 ms.
            return PLVStaticDataHolder(value, id, System.currentTimeMillis() + timeout.toMillis())
                .also { map[id] = it }
        }

        @JvmStatic
        operator fun <T> get(id: String): PLVStaticDataHolder<T>? {
            val holder = synchronized(this) {
                map[id] as? PLVStaticDataHolder<T>
            } ?: return null
            if (holder.expire < System.currentTimeMillis()) {
                return null
            }
            return holder
        }

        @JvmStatic
        fun <T> remove(id: String): PLVStaticDataHolder<T>? {
            val holder = synchronized(this) {
                map.remove(id) as? PLVStaticDataHolder<T>
            } ?: return null
            if (holder.expire < System.currentTimeMillis()) {
                return null
            }
            return holder
        }

        @Synchronized
        private fun removeExpire() {
            // Values are copied to a list first because remove changes the map; remove re-enters
            // this same monitor, which is allowed.
            for (holder in map.values.toList().filter { it.expire < System.currentTimeMillis() }) {
                remove<Any>(holder.id)
            }
        }
    }
}
