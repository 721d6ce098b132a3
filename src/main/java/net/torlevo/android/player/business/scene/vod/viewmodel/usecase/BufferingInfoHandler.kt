/*
 * Times buffering for quality reporting. Info 701 stores the current time on the shared use case,
 * and info 702 subtracts that time to get the stall length. For example, a start at 5000 and an
 * end at 5800 give 800 ms.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent

/**
 * 缓冲信息处理器
 */
internal class BufferingInfoHandler(
    private val useCase: VodQosTraceUseCase
) : (PLVMediaPlayerOnInfoEvent) -> Unit {
    override fun invoke(info: PLVMediaPlayerOnInfoEvent) {
        when (info.what) {
            // 缓冲开始
            701 -> {
                useCase.bufferingStartTimestamp = System.currentTimeMillis()
            }

            // 缓冲结束
            702 -> {
                val loadingTimeMs = System.currentTimeMillis() - useCase.bufferingStartTimestamp

                // extra == 1 时不上报缓冲事件
                if (info.extra != 1) {
                    useCase.sendQosBufferingEvent(loadingTimeMs)
                    useCase.bufferingInfoObserver?.dispose()
                    useCase.bufferingInfoObserver = null
                }
            }
        }
    }
}
