/*
 * Closes the loading measurement at first render. Info 3, or info 10002 when hasVideo() is false,
 * ends the start-to-render and player-time marks. It then sends the loading event and the
 * start-play trace, flags playback as started and disposes the start-play observer.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import com.easefun.polyvsdk.qos.loading.PLVQosLoadingTraceEventType
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent

/**
 * Loading 结束信息处理器
 */
internal class LoadingEndInfoHandler(
    private val useCase: VodQosTraceUseCase
) : (PLVMediaPlayerOnInfoEvent) -> Unit {
    override fun invoke(info: PLVMediaPlayerOnInfoEvent) {
        val isVideoReady = info.what == 3
        val isAudioReady = info.what == 10002
                && !useCase.hasVideo()

        // 视频渲染开始，或音频渲染开始且 hasVideo() 为 false 时，结束加载统计
        if (isVideoReady || isAudioReady) {
            useCase.markEventEnd(PLVQosLoadingTraceEventType.PLAYER_FROM_START_TO_RENDER)
            useCase.markEventEnd(PLVQosLoadingTraceEventType.PLAYER_TIME)
            useCase.sendQosLoadingEvent()
            useCase.sendElogTraceStartPlay()
            // Setting hasStartedPlay lets ErrorEventHandler begin reporting errors.
            useCase.hasStartedPlay = true
            useCase.startPlayObserver?.dispose()
            useCase.startPlayObserver = null
        }
    }
}
