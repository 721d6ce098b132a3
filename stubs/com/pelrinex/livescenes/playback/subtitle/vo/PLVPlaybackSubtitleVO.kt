// Stand-in for the live SDK's subtitle bean: a subtitle track's address and whether it is published.
package com.pelrinex.livescenes.playback.subtitle.vo

data class PLVPlaybackSubtitleVO(
    val language: String? = null,
    val srtUrl: String? = null,
    val isPublished: Boolean = false,
)
