/*
 * Runs the same loading-end sequence as LoadingEndInfoHandler, but unconditionally on the prepared
 * event. It ends both marks, sends the loading event and start-play trace, sets hasStartedPlay and
 * disposes the start-play observer.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import com.easefun.polyvsdk.qos.loading.PLVQosLoadingTraceEventType
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnPreparedEvent

/**
 * 准备完成事件处理器
 */
internal class PreparedEventHandler(
    private val useCase: VodQosTraceUseCase
) : (PLVMediaPlayerOnPreparedEvent) -> Unit {
    override fun invoke(info: PLVMediaPlayerOnPreparedEvent) {
        useCase.markEventEnd(PLVQosLoadingTraceEventType.PLAYER_FROM_START_TO_RENDER)
        useCase.markEventEnd(PLVQosLoadingTraceEventType.PLAYER_TIME)
        useCase.sendQosLoadingEvent()
        useCase.sendElogTraceStartPlay()
        useCase.hasStartedPlay = true
        useCase.startPlayObserver?.dispose()
        // Nulling the field after disposal leaves nothing for a later call to dispose again.
        useCase.startPlayObserver = null
    }
}
