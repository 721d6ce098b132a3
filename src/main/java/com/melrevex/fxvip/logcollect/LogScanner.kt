/*
 * Selects log lines whose "ts" timestamp falls in a time window and writes them to a new file in
 * tempDir. scanByTimeWindow reads every .log file in logsDir, pulls the ts value from each line
 * with a regex and parses it against two date patterns. Lines without a parsable timestamp are
 * counted in totalLines but skipped. It returns null when the directory or its log files are
 * missing, or when nothing matches, deleting the empty output in that last case.
 */
package com.melrevex.fxvip.logcollect

import java.io.File
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object LogScanner {

    fun scanByTimeWindow(
        logsDir: File,
        startTimeSec: Long,
        endTimeSec: Long,
        tempDir: File,
        ruleId: String
    ): LogScanResult? {
        if (!logsDir.exists() || !logsDir.isDirectory) return null

        // Sorting by name fixes the order in which each file's lines are appended to the output.
        val inputFiles = logsDir.listFiles()
            ?.filter { it.isFile && it.name.endsWith(".log") }
            ?.sortedBy { it.name }
            .orEmpty()
        if (inputFiles.isEmpty()) return null

        if (!tempDir.exists() && !tempDir.mkdirs()) return null
        val outputFile = File(tempDir, sanitizeFileName(ruleId) + "_" + System.currentTimeMillis() + ".ndjson")

        // The window arrives in seconds and is scaled to match Date.time milliseconds: a start of
        // 10 becomes 10000.
        val startMs = startTimeSec * 1000
        val endMs = endTimeSec * 1000

        var totalLines = 0
        var matchedLines = 0

        outputFile.bufferedWriter(StandardCharsets.UTF_8).use { writer ->
            for (file in inputFiles) {
                file.bufferedReader(StandardCharsets.UTF_8).useLines { lines ->
                    for (line in lines) {
                        totalLines++
                        val ts = extractTimestamp(line) ?: continue
                        val epochMs = parseTimestamp(ts) ?: continue
                        // Both ends of the window are inclusive.
                        if (epochMs in startMs..endMs) {
                            writer.write(line)
                            writer.newLine()
                            matchedLines++
                        }
                    }
                }
            }
        }

        if (matchedLines == 0) {
            outputFile.delete()
            return null
        }

        return LogScanResult(outputFile, totalLines, matchedLines)
    }

    /**
     * Captures the quoted value after the first "ts" key on a line: {"ts": "x"} yields x.
     */
    private val TIMESTAMP_REGEX = Regex("\"ts\"\\s*:\\s*\"([^\"]+)\"")

    private fun extractTimestamp(line: String): String? {
        return TIMESTAMP_REGEX.find(line)?.groupValues?.getOrNull(1)
    }

    /**
     * Tries each pattern in order and returns the first successful parse; a parse failure is
     * caught by runCatching, and the next pattern is tried.
     */
    private fun parseTimestamp(ts: String): Long? {
        val candidates = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd HH:mm:ss.SSS"
        )
        for (fmt in candidates) {
            runCatching {
                val format = SimpleDateFormat(fmt, Locale.US).apply {
                    // The default zone matters only for the second pattern, which has no offset;
                    // the first takes its offset from the Z field.
                    timeZone = TimeZone.getDefault()
                }
                format.parse(ts)?.let { return it.time }
            }
        }
        return null
    }

    private fun sanitizeFileName(input: String): String {
        return input.replace(Regex("[^a-zA-Z0-9._-]"), "_")
    }
}
