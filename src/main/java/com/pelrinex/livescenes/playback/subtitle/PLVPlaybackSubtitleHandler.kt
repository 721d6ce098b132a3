/*
 * Loads and serves external SRT subtitles for playback. updateSubtitles keeps the published VOs,
 * downloads each one's SRT in its own child coroutine, and stores the parsed file per VO in
 * subtitleFiles. setExternalSubtitles chooses which VOs to show, and getSubtitleTextsAtTime asks
 * each chosen file for its text at a given time. Text only comes back for VOs that are equal, as
 * map keys, to ones passed to updateSubtitles.
 */
package com.pelrinex.livescenes.playback.subtitle

import com.pelrinex.foundationsdk.component.coroutine.PLVGlobalScope
import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.foundationsdk.net.api.api_common_network_request
import com.pelrinex.livescenes.playback.subtitle.vo.PLVPlaybackSubtitleVO
import com.pelrinex.livescenes.playback.video.PLVPlaybackVideoViewListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 外挂字幕处理器
 */
class PLVPlaybackSubtitleHandler(
    private val playbackListener: PLVPlaybackVideoViewListener
) {
    /**
     * 每次调用 [updateSubtitles] 时，先取消上一次的 updateJob, 然后重新请求字幕文件，更新字幕列表
     */
    private var updateJob: Job? = null

    /**
     * [updateSubtitles] 调用时刷新
     * 包含所有可用字幕
     */
    val activeSubtitles = mutableListOf<PLVPlaybackSubtitleVO>()

    /**
     * [subtitleFiles] 表示一个 VO 匹配一个 File
     */
    private val subtitleFiles = linkedMapOf<PLVPlaybackSubtitleVO, PLVPlaybackSubtitleFile>()

    /**
     * [setExternalSubtitles] 调用时刷新
     * 包含外部传入的要展示的字幕
     */
    val externalSubtitles = mutableListOf<PLVPlaybackSubtitleVO>()

    internal fun updateSubtitles(subtitleVOs: List<PLVPlaybackSubtitleVO>?) {
        // 先取消之前的请求
        updateJob?.cancel()
        // Both collections are cleared before the new launch, so lookups return null until the new
        // downloads finish.
        activeSubtitles.clear()
        subtitleFiles.clear()

        // Cancelling this job also cancels the child downloads launched inside it.
        updateJob = PLVGlobalScope.launch {
            // The listener call after this chain runs once every child has been launched, not once
            // the downloads complete, so files may still be missing when onSubtitleUpdated fires.
            subtitleVOs
                ?.filter { it.isPublished }
                ?.forEach { vo ->
                    activeSubtitles.add(vo)
                    // Downloads run in parallel. A VO without an srtUrl is still listed in
                    // activeSubtitles but never gets a file.
                    launch {
                        val srtUrl = vo.srtUrl ?: return@launch
                        // 异步加入一个请求，添加到列表
                        kotlin.runCatching {
                            // The request and the body read run on the IO dispatcher. runCatching
                            // catches any exception, which is then logged, and that VO is left
                            // without a file.
                            withContext(Dispatchers.IO) {
                                api_common_network_request.get(srtUrl).string()
                            }
                        }.onSuccess { subtitleText ->
                            subtitleFiles[vo] = PLVPlaybackSubtitleFile.parseSrt(subtitleText)
                        }.onFailure {
                            // 添加异常记录日志
                            PLVCommonLog.exception(it)
                        }
                    }
                }
            // 字幕刷新，通知回调
            playbackListener.onSubtitleSettingListener?.onSubtitleUpdated(activeSubtitles)
        }
    }

    fun setExternalSubtitles(subtitles: List<PLVPlaybackSubtitleVO>) {
        externalSubtitles.clear()
        externalSubtitles.addAll(subtitles)
    }

    /**
     * The result has one entry per external subtitle, in the same order, with null where no file
     * is loaded or no line covers the time.
     */
    fun getSubtitleTextsAtTime(time: Long): List<String?> {
        return externalSubtitles.map { externalSubtitle ->
            subtitleFiles[externalSubtitle]?.getSubtitleTextAtTime(time)?.text
        }
    }
}
