/*
 * Holds the packed zip along with the counts of kept and dropped lines.
 */
package com.melrevex.fxvip.logcollect

import java.io.File

data class LogPackResult(
    val zipFile: File,
    val selectedLineCount: Int,
    val droppedLineCount: Int
)
