/*
 * Holds the file of matched lines, with counts of lines read and lines matched.
 */
package com.melrevex.fxvip.logcollect

import java.io.File

data class LogScanResult(
    val filteredFile: File,
    val totalLines: Int,
    val matchedLines: Int
)
