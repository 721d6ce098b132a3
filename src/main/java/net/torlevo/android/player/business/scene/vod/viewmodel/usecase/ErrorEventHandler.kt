/*
 * Reports a business error to quality tracing only once hasStartedPlay is set. Errors before that
 * are ignored and leave the observer in place. After the first report, errorObserver is disposed
 * and cleared.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError

/**
 * 错误事件处理器
 */
internal class ErrorEventHandler(
    private val useCase: VodQosTraceUseCase
) : (PLVMediaPlayerBusinessError) -> Unit {
    override fun invoke(error: PLVMediaPlayerBusinessError) {
        if (useCase.hasStartedPlay) {
            useCase.sendErrorEvent(error)
            useCase.errorObserver?.dispose()
            useCase.errorObserver = null
        }
    }
}
