/*
 * Turns samples, oldest first, into short three-line text: the sample count and time window, the
 * GC counter growth between the first and last sample, and memory figures in whole megabytes, all
 * cut to maxLength characters.
 */
package com.melrevex.fxvip.utils.diagnostics

object GcRuntimeSummaryFormatter {

    fun format(samples: List<GcRuntimeSample>, maxLength: Int = 200): String {
        if (samples.isEmpty()) return "samples=0"

        val oldest = samples.first()
        val newest = samples.last()
        val peakUsed = samples.maxOf { it.freeMemory }
        // Example: timestamps 1_000 and 56_000 give window=55s, and a clock that went backwards
        // gives 0.
        val windowSeconds = (newest.timestamp - oldest.timestamp).coerceAtLeast(0L) / 1000L

        val text = buildString {
            append("samples=").append(samples.size)
            append(",window=").append(windowSeconds).append("s")
            append('\n').append("gc=")
            append("count").append(formatDelta(oldest.minorGcCount, newest.minorGcCount))
            append(",time").append(formatDelta(oldest.minorGcTimeMs, newest.minorGcTimeMs)).append("ms")
            append(",blocking").append(formatDelta(oldest.majorGcCount, newest.majorGcCount))
                .append("/")
                .append(formatDelta(oldest.majorGcTimeMs, newest.majorGcTimeMs)).append("ms")
            append('\n').append("mem=")
            append(formatMegabytes(oldest.freeMemory)).append(">")
                .append(formatMegabytes(newest.freeMemory))
            append(",peak=").append(formatMegabytes(peakUsed))
            append(",max=").append(formatMegabytes(newest.totalMemory))
        }

        return truncate(text, maxLength)
    }

    private fun formatDelta(start: Long?, end: Long?): String {
        if (start == null || end == null) return "=NA"
        // Counter growth is clamped at zero, so 40 then 46 gives +6; a null on either side gives
        // =NA.
        return "+${(end - start).coerceAtLeast(0L)}"
    }

    /**
     * Integer division drops the remainder, so 5_767_168 bytes prints as 5M.
     */
    private fun formatMegabytes(bytes: Long): String = "${bytes / BYTES_PER_MB}M"

    private fun truncate(text: String, maxLength: Int): String {
        if (text.length <= maxLength) return text
        // With the default of 200, the text keeps 197 characters plus the ellipsis; a maxLength
        // under 3 still returns the three-character ellipsis.
        val cut = (maxLength - ELLIPSIS.length).coerceAtLeast(0)
        return text.take(cut) + ELLIPSIS
    }

    private const val BYTES_PER_MB = 1024L * 1024L
    private const val ELLIPSIS = "..."
}
