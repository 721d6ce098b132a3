/*
 * Packs a filtered log file into a zip no larger than a given limit by trimming leading lines.
 * packLogs reads every line into memory, then rewrites the same zip, with one logs.ndjson entry,
 * from a growing start index until its size fits. It gives up after twelve attempts or once at
 * most one line would remain. It returns null when the input is missing or empty, when tempDir
 * can't be created, or when no attempt fits.
 */
package com.melrevex.fxvip.logcollect

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.max

object LogPackager {

    fun packLogs(
        filteredFile: File,
        tempDir: File,
        ruleId: String,
        sizeLimitBytes: Long
    ): LogPackResult? {
        if (!filteredFile.exists() || !filteredFile.isFile) return null
        if (!tempDir.exists() && !tempDir.mkdirs()) return null

        val allLines = filteredFile.readLines(StandardCharsets.UTF_8)
        if (allLines.isEmpty()) return null

        var dropCount = 0
        val outputFile = File(tempDir, sanitizeFileName(ruleId) + "_" + System.currentTimeMillis() + ".zip")

        // Drop the oldest lines step by step until the zip fits the size limit
        for (round in 0 until 12) {
            writeLinesToZip(allLines, dropCount, outputFile)
            val size = outputFile.length()
            // A zero-length file does not count as fitting, so only a non-empty zip within the
            // limit is returned.
            if (size in 1..sizeLimitBytes) {
                return LogPackResult(
                    zipFile = outputFile,
                    selectedLineCount = allLines.size - dropCount,
                    droppedLineCount = dropCount
                )
            }
            // If the attempt just made kept one line or fewer and still did not fit, trimming
            // cannot help.
            if (dropCount >= allLines.size - 1) return null
            // Drops a third of the remaining lines each round, but at least one: with 90 lines the
            // drop count goes 30, 50, 63.
            dropCount += max(1, (allLines.size - dropCount) / 3)
        }

        return null
    }

    private fun writeLinesToZip(lines: List<String>, startIndex: Int, outputZip: File) {
        // Opens the stream with append off, so each round overwrites the previous attempt.
        ZipOutputStream(FileOutputStream(outputZip, false)).use { zipOut ->
            zipOut.putNextEntry(ZipEntry("logs.ndjson"))
            val writer = BufferedWriter(OutputStreamWriter(zipOut, StandardCharsets.UTF_8))
            try {
                for (i in startIndex until lines.size) {
                    writer.write(lines[i])
                    writer.newLine()
                }
                writer.flush()
            } finally {
                zipOut.closeEntry()
            }
        }
    }

    private fun sanitizeFileName(input: String): String {
        // Replaces every character other than letters, digits, dot, underscore and hyphen, so
        // "a/b" becomes "a_b".
        return input.replace(Regex("[^a-zA-Z0-9._-]"), "_")
    }
}
