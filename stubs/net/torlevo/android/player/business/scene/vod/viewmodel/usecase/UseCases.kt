// Stand-ins for the player SDK's VOD use cases that its files name but do not hold. They keep the
// members their callers use; the vendor's statistics and log servers can't be had, so the QoS,
// view-log and error-log sends send nothing.
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import com.easefun.polyvsdk.qos.loading.PLVQosLoadingTraceEventType
import com.easefun.polyvsdk.qos.loading.PLVQosLoadingTracer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import net.torlevo.android.common.libs.lang.state.MutableObserver
import net.torlevo.android.player.business.scene.auxiliary.viewmodel.api.IPLVAuxiliaryBindingBridge
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent

class PLVVodMediaPlayerViewModelUseCases(
    val getVideoJsonUseCase: VodGetVideoJsonUseCase,
    val mediaInfoUseCase: VodMediaInfoUseCase,
    val getVideoTokenUseCase: VodGetVideoTokenUseCase,
    val mediaDataSourceUseCase: VodMediaDataSourceUseCase,
    val viewLogUseCase: VodViewLogUseCase,
    val playerErrorHandleUseCase: VodPlayerErrorHandleUseCase,
    val qosTraceUseCase: VodQosTraceUseCase,
    val rememberPlayProgressUseCase: VodRememberPlayProgressUseCase,
    val updateSubtitleUseCase: VodUpdateSubtitleUseCase,
)

class VodAuxiliaryBindingBridge : IPLVAuxiliaryBindingBridge

/** Loads the video JSON of the mediator's resource into the mediator. */
class VodGetVideoJsonUseCase(
    private val repo: PLVVodMediaPlayerRepo,
    private val mediator: PLVVodMediaPlayerDataMediator,
) {
    suspend operator fun invoke() {
        val resource = mediator.vodMediaResource ?: return
        val json = repo.localDataSource.getVideoJson(resource) ?: repo.networkDataSource.getVideoJson(resource.videoId)
        mediator.currentVideoJson?.value = json
    }
}

/** Gets the play token of the mediator's resource: the downloaded one first, else the app's listener's. */
class VodGetVideoTokenUseCase(
    private val repo: PLVVodMediaPlayerRepo,
    private val mediator: PLVVodMediaPlayerDataMediator,
) {
    suspend operator fun invoke() {
        val resource = mediator.vodMediaResource ?: return
        mediator.currentVideoToken = repo.localDataSource.getVideoToken(resource) ?: repo.networkDataSource.getVideoToken(resource)
    }
}

/** Builds the data source to play from the current video JSON, route and bit rate. */
class VodMediaDataSourceUseCase(
    val mediator: PLVVodMediaPlayerDataMediator,
    val repo: PLVVodMediaPlayerRepo,
    val videoUrlProvider: VodMediaInfoUseCase,
) {
    suspend fun updateMediaDataSource() {
        GenerateMediaDataSourceAction(this)()
    }
}

class VodViewLogUseCase

class VodRememberPlayProgressUseCase

class VodUpdateSubtitleUseCase

/** Traces loading, buffering and stalling of a play; the traces are kept, not sent. */
class VodQosTraceUseCase(
    val mediator: PLVVodMediaPlayerDataMediator,
    val repo: PLVVodMediaPlayerRepo,
    val coroutineScope: CoroutineScope,
) {
    private val tracer = PLVQosLoadingTracer()
    private val openEvents = mutableMapOf<PLVQosLoadingTraceEventType, com.easefun.polyvsdk.qos.loading.PLVQosLoadingTraceEvent>()

    var hasStartedPlay = false
    var bufferingStartTimestamp = 0L
    var stallingJob: Job? = null
    var startPlayObserver: MutableObserver<*>? = null
    var bufferingInfoObserver: MutableObserver<PLVMediaPlayerOnInfoEvent>? = null
    var errorObserver: MutableObserver<PLVMediaPlayerBusinessError>? = null
    var stallingCount = 0
        private set
    var bufferingTimeMs = 0L
        private set

    fun markEventStart(type: PLVQosLoadingTraceEventType) {
        openEvents[type] = tracer.createEvent(type)
    }

    fun markEventEnd(type: PLVQosLoadingTraceEventType) {
        openEvents.remove(type)?.let { tracer.recordEvent(it) }
    }

    fun hasVideo(): Boolean = mediator.currentMediaOutputMode?.value != net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode.AUDIO_ONLY

    fun sendQosLoadingEvent() {
    }

    fun sendElogTraceStartPlay() {
    }

    fun sendErrorEvent(error: PLVMediaPlayerBusinessError) {
    }

    fun sendQosBufferingEvent(loadingTimeMs: Long) {
        bufferingTimeMs += loadingTimeMs
    }

    fun sendQosStallingEvent(stallingThreshold: Long) {
        stallingCount++
    }
}
