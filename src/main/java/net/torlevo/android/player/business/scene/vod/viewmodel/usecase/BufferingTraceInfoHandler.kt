/*
 * Reports a stalling event when buffering outlasts a threshold. Each 701 that is not a seek (extra
 * 1) starts a timer coroutine on the use case's scope, which waits out the threshold and then
 * sends the stalling event. Each 702 cancels the timer. Only one job is kept in stallingJob, so a
 * new start cancels any earlier timer.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent

/**
 * 缓冲跟踪信息处理器
 */
internal class BufferingTraceInfoHandler(
    private val useCase: VodQosTraceUseCase
) : (PLVMediaPlayerOnInfoEvent) -> Unit {
    override fun invoke(info: PLVMediaPlayerOnInfoEvent) {
        when (info.what) {
            // 缓冲开始
            701 -> {
                // extra == 1 时不上报qos.stalling事件
                val isSeekingBuffering = info.extra == 1
                // The time is taken before launch, so the wait is measured from the start of
                // buffering rather than from when the coroutine first runs.
                val startTimeMs = System.currentTimeMillis()
                if (!isSeekingBuffering) {
                    useCase.stallingJob?.cancel()
                    useCase.stallingJob = useCase.coroutineScope.launch {
                        // runCatching also swallows the cancellation that delay throws when a 702
                        // cancels the job, so a cancelled timer ends quietly without sending.
                        runCatching {
                            // The threshold comes from the current video json and defaults to 1000
                            // ms when the chain yields null. For example, a start at 10000, the
                            // coroutine running at 10030 and a threshold of 1000 give a delay of
                            // 970 ms.
                            val stallingThresholdMs =
                                useCase.mediator.currentVideoJson?.value
                                    ?.stallingThreshold
                                    ?: 1000L

                            // 按缓冲开始时间重新计算 delay 时间
                            val targetTimeMs =
                                startTimeMs + stallingThresholdMs - System.currentTimeMillis()
                            // A zero or negative delay returns at once, so a late-running
                            // coroutine sends immediately.
                            delay(targetTimeMs)

                            if (isActive) {
                                useCase.sendQosStallingEvent(stallingThreshold = stallingThresholdMs)
                            }
                        }
                    }
                }
            }

            // 缓冲结束
            702 -> {
                useCase.stallingJob?.cancel()
            }
        }
    }
}
