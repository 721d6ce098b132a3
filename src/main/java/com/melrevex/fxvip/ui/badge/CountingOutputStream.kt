/*
 * Drops written bytes and only counts them, so output size can be measured without storing it.
 */
package com.melrevex.fxvip.ui.badge

import java.io.OutputStream

internal class CountingOutputStream : OutputStream() {
    var byteCount: Long = 0
        private set

    override fun write(b: Int) {
        byteCount += 1
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        // The offset is ignored, and only the length adds to the count.
        byteCount += length.toLong()
    }
}
