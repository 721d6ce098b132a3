// Stand-in for the live SDK's playback video view listener: the subtitle settings callback.
package com.pelrinex.livescenes.playback.video

import com.pelrinex.livescenes.playback.subtitle.vo.PLVPlaybackSubtitleVO

interface PLVPlaybackVideoViewListener {
    interface OnSubtitleSettingListener {
        fun onSubtitleUpdated(subtitles: List<PLVPlaybackSubtitleVO>)
    }

    val onSubtitleSettingListener: OnSubtitleSettingListener?
}
