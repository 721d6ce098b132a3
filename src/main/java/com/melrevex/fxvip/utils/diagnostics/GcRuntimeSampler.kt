/*
 * Samples ART garbage-collection counters and heap usage on a dedicated handler thread and keeps
 * the newest twelve samples. While reporting is enabled, it writes a text summary of them to Bugly
 * custom user data roughly every thirty seconds. install must run first, because it creates the
 * thread and starts the self-rescheduling sample loop. The sample buffer and the last report time
 * are read and written only on that thread, which is why setReportingEnabled posts its report
 * there rather than running it on the caller's thread.
 */
package com.melrevex.fxvip.utils.diagnostics

import android.content.Context
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import com.tencent.bugly.crashreport.CrashReport
import java.util.ArrayDeque

object GcRuntimeSampler {

    /**
     * Bugly custom data key for the latest aggregated GC/memory summary.
     */
    private const val crashUserDataKey = "gcrecent"

    @Volatile
    private var initialized = false

    @Volatile
    private var reportingEnabled = false

    /**
     * Written only on the sampler thread; zero means no report has happened yet, so the next
     * sample reports at once.
     */
    private var lastReportTime = 0L

    private var samplerHandler: Handler? = null
    private var samplerThread: HandlerThread? = null
    private var appContext: Context? = null
    /**
     * Not synchronized and capped at maxSamples (12) by recordSample, so at five-second spacing
     * the oldest and newest kept samples are about 55 seconds apart.
     */
    private val samples = ArrayDeque<GcRuntimeSample>(maxSamples)

    private val sampleRunnable = object : Runnable {
        override fun run() {
            try {
                recordSample()
            } catch (ignored: Throwable) {
                // A failed sample is skipped; sampling keeps going.
            }
            // Rescheduling comes after the try, so a thrown sample does not end the loop; the next
            // run starts five seconds after this one finishes, not on a fixed clock.
            samplerHandler?.postDelayed(this, sampleIntervalMs)
        }
    }

    @JvmStatic
    fun install(context: Context) {
        if (initialized) return
        // Double-checked under the object lock so concurrent callers create just one thread and
        // loop; initialized is volatile so the unlocked check sees the write.
        synchronized(this) {
            if (initialized) return
            appContext = context.applicationContext
            samplerThread = HandlerThread("gc-runtime-sampler").also { it.start() }
            samplerHandler = Handler(samplerThread!!.looper)
            initialized = true
            samplerHandler?.post(sampleRunnable)
        }
    }

    @JvmStatic
    fun setReportingEnabled(enabled: Boolean) {
        reportingEnabled = enabled
        // Before install the handler is null, so enabling only sets the flag, and the first later
        // sample reports because lastReportTime is still zero.
        if (!enabled) return
        samplerHandler?.post {
            reportSummary()
            // Resetting the timer here pushes the loop's next report a full interval past this
            // one.
            lastReportTime = System.currentTimeMillis()
        }
    }

    private fun recordSample() {
        val now = System.currentTimeMillis()
        val sample = captureSample(now)
        samples.addLast(sample)
        while (samples.size > maxSamples) {
            samples.removeFirst()
        }

        if (reportingEnabled) {
            val last = lastReportTime
            // Example: with the last report at 10_000 ms, a sample at 35_000 skips (25 s elapsed)
            // and one at 40_000 reports.
            if (last == 0L || now - last >= reportIntervalMs) {
                reportSummary()
                lastReportTime = now
            }
        }
    }

    private fun captureSample(timestamp: Long): GcRuntimeSample {
        val runtime = Runtime.getRuntime()
        val stats = readRuntimeStats()
        // Missing or non-numeric stats entries become null through parseLong; the sixth value is
        // used heap, total minus free.
        return GcRuntimeSample(
            timestamp,
            stats[gcCountKey].parseLong(),
            stats[gcTimeKey].parseLong(),
            stats[blockingGcCountKey].parseLong(),
            stats[blockingGcTimeKey].parseLong(),
            runtime.totalMemory() - runtime.freeMemory(),
            runtime.maxMemory(),
        )
    }

    private fun String?.parseLong(): Long? = this?.toLongOrNull()

    private fun readRuntimeStats(): Map<String, String> {
        return Debug.getRuntimeStats()!!
    }

    private fun reportSummary() {
        // Checked again because a posted report may run after reporting was switched off.
        if (!reportingEnabled) return
        val context = appContext ?: return
        // toList copies the deque so the formatter works on a fixed list.
        val summary = GcRuntimeSummaryFormatter.format(samples.toList())
        CrashReport.putUserData(context, crashUserDataKey, summary)
    }

    private const val sampleIntervalMs = 5_000L

    private const val reportIntervalMs = 30_000L

    private const val maxSamples = 12

    // Android runtime stats keys.
    private const val gcCountKey = "art.gc.gc-count"
    private const val gcTimeKey = "art.gc.gc-time"
    private const val blockingGcCountKey = "art.gc.blocking-gc-count"
    private const val blockingGcTimeKey = "art.gc.blocking-gc-time"
    private const val tag = "GcRuntimeSampler"
}
