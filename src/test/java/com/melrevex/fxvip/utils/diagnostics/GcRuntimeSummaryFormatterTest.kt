/*
 * Checks GcRuntimeSummaryFormatter.format on lists of GcRuntimeSample. It covers the window's GC
 * deltas, heap figures, NA for missing stats, cutting to maxLength with trailing dots, and the
 * empty list.
 */
package com.melrevex.fxvip.utils.diagnostics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GcRuntimeSummaryFormatterTest {

    private val mb = 1024L * 1024L

    @Test
    fun summaryGivesTheWindowsGcDeltasAndHeap() {
        // timestamp, minor count, minor time, major count, major time, used heap, max heap:
        // the order GcRuntimeSampler builds its samples in
        val oldest = GcRuntimeSample(0L, 10L, 100L, 1L, 20L, 30 * mb, 256 * mb)
        val peak = GcRuntimeSample(5_000L, 12L, 130L, 1L, 20L, 90 * mb, 256 * mb)
        val newest = GcRuntimeSample(10_000L, 15L, 160L, 2L, 45L, 40 * mb, 256 * mb)

        // Worked from the samples: 10 000 ms gives 10s. The minor fields give count 15-10=5 and
        // time 160-100=60. The major fields give blocking 2-1=1 and 45-20=25. The heap runs from
        // 30M at the oldest sample to 40M at the newest, and 90M, the largest used value of any
        // sample, is the peak.
        assertEquals(
            "samples=3,window=10s\ngc=count+5,time+60ms,blocking+1/+25ms\nmem=30M>40M,peak=90M,max=256M",
            GcRuntimeSummaryFormatter.format(listOf(oldest, peak, newest))
        )
    }

    @Test
    fun missingStatsPrintNaAndLongTextIsCut() {
        val oldest = GcRuntimeSample(0L, null, null, 1L, 20L, mb, 2 * mb)
        val newest = GcRuntimeSample(1_000L, 3L, 10L, 1L, 20L, mb, 2 * mb)
        val text = GcRuntimeSummaryFormatter.format(listOf(oldest, newest))
        // The oldest sample has null minor count and time, so those print NA. The equal major
        // fields give +0.
        assertTrue(text, text.contains("gc=count=NA,time=NAms,blocking+0/+0ms"))

        val cut = GcRuntimeSummaryFormatter.format(listOf(oldest, newest), maxLength = 20)
        assertEquals(20, cut.length)
        assertTrue(cut.endsWith("..."))
        assertEquals("samples=0", GcRuntimeSummaryFormatter.format(emptyList()))
    }
}
