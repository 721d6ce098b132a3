/*
 * Finds which parsed subtitle line covers a playback time, using a cached index so that normal
 * playback needs only a few constant-time checks. parseSrt turns SRT text into an instance whose
 * lines are sorted by start time. getSubtitleTextAtTime then tries the cached index, then its two
 * neighbours, and finally a binary search that also resets the cache.
 */
package com.pelrinex.livescenes.playback.subtitle

/**
 * 一个外挂字幕文件，持有语句长度等于该文件中所有字幕语句总数
 */
class PLVPlaybackSubtitleFile private constructor(private val texts: List<PLVPlaybackSubtitleText>) {
    // 字幕语句随播放时间顺序排列，缓存上次获取到的索引值
    private var currentIndex = 0

    fun getSubtitleTextAtTime(time: Long): PLVPlaybackSubtitleText? {
        // 先判断当前索引是否正好命中
        val current = texts.getOrNull(currentIndex)
        if (current?.isActiveAt(time) == true) {
            return current
        }

        // 正常播放时当前索引命中或相邻索引命中
        texts.getOrNull(currentIndex + 1)?.let { next ->
            if (next.isActiveAt(time)) {
                currentIndex++
                return next
            }
        }
        texts.getOrNull(currentIndex - 1)?.let { prev ->
            if (prev.isActiveAt(time)) {
                currentIndex--
                return prev
            }
        }

        // 如果和当前索引相差很远，跳转了时间，用二分查找重新计算索引
        val newIndex = texts.binarySearch { text ->
            when {
                text.endTime < time -> -1 // text结束时间小于要查找的时间
                text.startTime > time -> 1 // text开始时间大于要查找的时间
                else -> 0
            }
        }
        // This value is negative when nothing matches, so getOrNull below returns null. A later
        // call can still recover through the currentIndex + 1 check: for example, -1 leads to
        // checking index 0.
        currentIndex = newIndex
        return texts.getOrNull(newIndex)
    }

    companion object {
        /**
         * 解析srt文件
         */
        @JvmStatic
        fun parseSrt(rawSrt: String): PLVPlaybackSubtitleFile {
            // Items missing a start, end or text are dropped, and the sort by start time is what
            // the binary search and neighbour checks rely on.
            return rawSrt
                .parseSrtItems()
                .mapNotNull { item ->
                    PLVPlaybackSubtitleText(
                        startTime = item.startTime ?: return@mapNotNull null,
                        endTime = item.endTime ?: return@mapNotNull null,
                        text = item.text ?: return@mapNotNull null,
                    )
                }
                .sortedBy { it.startTime }
                .let(::PLVPlaybackSubtitleFile)
        }
    }
}
