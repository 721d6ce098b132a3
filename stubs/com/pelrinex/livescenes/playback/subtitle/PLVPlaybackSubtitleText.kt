// Stand-in for the live SDK's subtitle line: its text and the play times (ms) it shows between.
package com.pelrinex.livescenes.playback.subtitle

data class PLVPlaybackSubtitleText(val startTime: Long, val endTime: Long, val text: String) {
    fun isActiveAt(time: Long): Boolean = time in startTime..endTime
}

/** One entry of an SRT file while it is read. */
internal class SrtItem {
    var index: Int? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var text: String? = null
}
