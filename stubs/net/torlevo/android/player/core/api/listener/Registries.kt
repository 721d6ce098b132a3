// Stand-ins for the player SDK's listener registries: the events a player core posts and the
// states it keeps, and delegates that forward a changing core's registry to fixed observers.
package net.torlevo.android.player.core.api.listener

import android.graphics.Rect
import com.pelrinex.foundationsdk.component.exts.MutableValue
import net.torlevo.android.common.libs.lang.state.MutableEvent
import net.torlevo.android.common.libs.lang.state.MutableObserver
import net.torlevo.android.common.libs.lang.state.MutableState
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnBufferingEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnErrorEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnPreparedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnVideoSizeChangedEvent
import net.torlevo.android.player.core.api.listener.state.PLVMediaPlayerPlayingState
import net.torlevo.android.player.core.api.listener.state.PLVMediaPlayerState
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio

interface IPLVMediaPlayerEventListenerRegistry {
    val onPrepared: MutableEvent<PLVMediaPlayerOnPreparedEvent>
    val onInfo: MutableEvent<PLVMediaPlayerOnInfoEvent>
    val onCompleted: MutableEvent<Unit>
    val onError: MutableEvent<PLVMediaPlayerOnErrorEvent>
    val onBuffering: MutableEvent<PLVMediaPlayerOnBufferingEvent>
    val onVideoSizeChangedEvent: MutableEvent<PLVMediaPlayerOnVideoSizeChangedEvent>
    val onAudioBitDepth: MutableEvent<Int>
    val onAudioChannels: MutableEvent<Int>
    val onAudioSampleRate: MutableEvent<Int>
}

open class PLVMediaPlayerEventListenerRegistry : IPLVMediaPlayerEventListenerRegistry {
    override val onPrepared = MutableEvent<PLVMediaPlayerOnPreparedEvent>()
    override val onInfo = MutableEvent<PLVMediaPlayerOnInfoEvent>()
    override val onCompleted = MutableEvent<Unit>()
    override val onError = MutableEvent<PLVMediaPlayerOnErrorEvent>()
    override val onBuffering = MutableEvent<PLVMediaPlayerOnBufferingEvent>()
    override val onVideoSizeChangedEvent = MutableEvent<PLVMediaPlayerOnVideoSizeChangedEvent>()
    override val onAudioBitDepth = MutableEvent<Int>()
    override val onAudioChannels = MutableEvent<Int>()
    override val onAudioSampleRate = MutableEvent<Int>()

    open fun destroy() {
        listOf(onPrepared, onInfo, onCompleted, onError, onBuffering, onVideoSizeChangedEvent,
            onAudioBitDepth, onAudioChannels, onAudioSampleRate).forEach { it.clearObservers() }
    }
}

/** Posts on its own events whatever the registry it is set to posts. */
class PLVMediaPlayerEventListenerRegistryDelegate : PLVMediaPlayerEventListenerRegistry() {
    val delegate = MutableValue<IPLVMediaPlayerEventListenerRegistry>()
    private val forwards = mutableListOf<MutableObserver<*>>()

    init {
        delegate.onMutate { source ->
            forwards.forEach { it.dispose() }
            forwards.clear()
            source ?: return@onMutate
            forwards += source.onPrepared.observe { onPrepared.post(it) }
            forwards += source.onInfo.observe { onInfo.post(it) }
            forwards += source.onCompleted.observe { onCompleted.post(it) }
            forwards += source.onError.observe { onError.post(it) }
            forwards += source.onBuffering.observe { onBuffering.post(it) }
            forwards += source.onVideoSizeChangedEvent.observe { onVideoSizeChangedEvent.post(it) }
            forwards += source.onAudioBitDepth.observe { onAudioBitDepth.post(it) }
            forwards += source.onAudioChannels.observe { onAudioChannels.post(it) }
            forwards += source.onAudioSampleRate.observe { onAudioSampleRate.post(it) }
        }
    }

    override fun destroy() {
        delegate.set(null)
        super.destroy()
    }
}

interface IPLVMediaPlayerStateListenerRegistry {
    val playerState: MutableState<PLVMediaPlayerState>
    val playingState: MutableState<PLVMediaPlayerPlayingState>
    val progressState: MutableState<Long>
    val durationState: MutableState<Long>
    val bufferPercent: MutableState<Int>
    val isBuffering: MutableState<Boolean>
    val videoSize: MutableState<Rect>
    val videoRotation: MutableState<Int>
    val aspectRatio: MutableState<PLVMediaPlayerAspectRatio>
    val speed: MutableState<Float>
    val volume: MutableState<Int>
    val audioBitDepth: MutableState<Int>
    val audioChannels: MutableState<Int>
    val audioSampleRate: MutableState<Int>
}

open class PLVMediaPlayerStateListenerRegistry : IPLVMediaPlayerStateListenerRegistry {
    override val playerState = MutableState(PLVMediaPlayerState.STATE_IDLE)
    override val playingState = MutableState(PLVMediaPlayerPlayingState.PAUSING)
    override val progressState = MutableState(0L)
    override val durationState = MutableState(0L)
    override val bufferPercent = MutableState(0)
    override val isBuffering = MutableState(false)
    override val videoSize = MutableState(Rect())
    override val videoRotation = MutableState(0)
    override val aspectRatio = MutableState(PLVMediaPlayerAspectRatio.AR_ASPECT_FIT_PARENT)
    override val speed = MutableState(1f)
    override val volume = MutableState(100)
    override val audioBitDepth = MutableState(0)
    override val audioChannels = MutableState(0)
    override val audioSampleRate = MutableState(0)

    open fun destroy() {
        listOf(playerState, playingState, progressState, durationState, bufferPercent, isBuffering, videoSize,
            videoRotation, aspectRatio, speed, volume, audioBitDepth, audioChannels, audioSampleRate)
            .forEach { it.clearObservers() }
    }
}

/** Takes on the states of the registry it is set to, and follows them while set. */
class PLVMediaPlayerStateListenerRegistryDelegate : PLVMediaPlayerStateListenerRegistry() {
    val delegate = MutableValue<IPLVMediaPlayerStateListenerRegistry>()
    private val forwards = mutableListOf<MutableObserver<*>>()

    init {
        delegate.onMutate { source ->
            forwards.forEach { it.dispose() }
            forwards.clear()
            source ?: return@onMutate
            forwards += source.playerState.observe { playerState.value = it }
            forwards += source.playingState.observe { playingState.value = it }
            forwards += source.progressState.observe { progressState.value = it }
            forwards += source.durationState.observe { durationState.value = it }
            forwards += source.bufferPercent.observe { bufferPercent.value = it }
            forwards += source.isBuffering.observe { isBuffering.value = it }
            forwards += source.videoSize.observe { videoSize.value = it }
            forwards += source.videoRotation.observe { videoRotation.value = it }
            forwards += source.aspectRatio.observe { aspectRatio.value = it }
            forwards += source.speed.observe { speed.value = it }
            forwards += source.volume.observe { volume.value = it }
            forwards += source.audioBitDepth.observe { audioBitDepth.value = it }
            forwards += source.audioChannels.observe { audioChannels.value = it }
            forwards += source.audioSampleRate.observe { audioSampleRate.value = it }
        }
    }

    override fun destroy() {
        delegate.set(null)
        super.destroy()
    }
}
