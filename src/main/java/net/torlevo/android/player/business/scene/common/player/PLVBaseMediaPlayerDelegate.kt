/*
 * Wraps a swappable core player that sits in a mutable holder and acts as a single player facade.
 * Most setters first save their value in a config store and then pass it to whichever core is
 * current, so a core that is swapped in later can be given the same state. Getters read the
 * current core and return an empty list or zero while no core is set. setInternalPlayer swaps the
 * core, replays the stored config onto it and points the three listener registries at the new
 * core's registries. Playback control calls go through a dynamic proxy tied to the same holder.
 */
package net.torlevo.android.player.business.scene.common.player

import android.graphics.Bitmap

import androidx.annotation.RestrictTo

import java.lang.ref.WeakReference

import net.torlevo.android.player.business.scene.auxiliary.player.IPLVAuxiliaryMediaPlayer
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaSubtitle
import net.torlevo.android.player.business.scene.common.player.listener.IPLVMediaPlayerBusinessListenerRegistry
import net.torlevo.android.player.business.scene.common.player.listener.PLVMediaPlayerBusinessListenerRegistryDelegate
import net.torlevo.android.player.core.api.IPLVMediaPlayerControl
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.config.PLVMediaPlayerConfigStorage
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerEventListenerRegistryDelegate
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerStateListenerRegistryDelegate
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel
import com.pelrinex.foundationsdk.component.exts.MutableValue
import net.torlevo.android.common.libs.lang.PLVDynamicProxy

/**
 * 说明: 播放器代理
 *
 * 属性的set类方法，notNull保持当前设置值，便于将来新播放器进行接管；然后转发给当前负责的播放器内核
 * 属性的get类方法，将检查是否当前负责人的播放器已经准备好，如果已准备好则使用播放器的值，否则使用一个空的默认值
 *
 */
class PLVBaseMediaPlayerDelegate(
    private val internalPlayerMutable: MutableValue<IPLVMediaPlayerCore> = MutableValue()
) : IPLVMediaPlayer, IPLVMediaPlayerControl {

    /**
     * Holds the last value of each setting made through this delegate. setInternalPlayer reads it
     * to configure a new core, and destroy clears it.
     */
    val configStorage = PLVMediaPlayerConfigStorage()

    /**
     * Marked volatile so that a read on another thread sees the write made at the start of
     * destroy.
     */
    @Volatile
    var isDestroy: Boolean = false

    /**
     * Held weakly so this delegate does not keep the auxiliary player alive. If it has been
     * collected, a core swap skips rebinding.
     */
    private var auxiliaryPlayerRef: WeakReference<IPLVAuxiliaryMediaPlayer>? = null

    /**
     * Registrations made here stay in place while the target these delegates forward to is swapped
     * in setInternalPlayer.
     */
    private val eventListenerRegistryDelegate = PLVMediaPlayerEventListenerRegistryDelegate()
    private val stateListenerRegistryDelegate = PLVMediaPlayerStateListenerRegistryDelegate()
    private val businessListenerRegistryDelegate =
        PLVMediaPlayerBusinessListenerRegistryDelegate()

    // 控制方法的代理
    private val controlProxy = PLVDynamicProxy.forClass(IPLVMediaPlayerControl::class.java)
        .delegateToMutable(internalPlayerMutable)

    override val eventListenerRegistry: IPLVMediaPlayerEventListenerRegistry
        get() = eventListenerRegistryDelegate

    override val stateListenerRegistry: IPLVMediaPlayerStateListenerRegistry
        get() = stateListenerRegistryDelegate

    override val businessListenerRegistry: IPLVMediaPlayerBusinessListenerRegistry
        get() = businessListenerRegistryDelegate

    /**
     * Reads the holder on every access, so two reads in a row can come from different cores if a
     * swap happens between them.
     */
    override val trackInfo: List<PLVMediaTrackInfo>
        get() = internalPlayer?.trackInfo ?: emptyList()

    override val currentPosition: Long
        get() = internalPlayer?.currentPosition ?: 0

    override val trafficStatisticByteCount: Long
        get() = internalPlayer?.trafficStatisticByteCount ?: 0

    val internalPlayer: IPLVMediaPlayerCore?
        get() = internalPlayerMutable.current

    override fun identifier(): String {
        // Subclasses must override identifier, setDataSource and setMediaResource, because the
        // base versions throw.
        throw NotImplementedError("delegate not implemented, must be implemented by subclass")
    }

    override fun setDataSource(dataSource: PLVMediaDataSource) {
        throw NotImplementedError("delegate not implemented, must be implemented by subclass")
    }

    override fun bindAuxiliaryPlayer(auxiliaryPlayer: IPLVAuxiliaryMediaPlayer) {
        // The reference is stored before forwarding, so a core installed later also gets the
        // auxiliary player. Forwarding only happens when the core implements IPLVMediaPlayer.
        auxiliaryPlayerRef = WeakReference(auxiliaryPlayer)
        (internalPlayer as? IPLVMediaPlayer)?.bindAuxiliaryPlayer(auxiliaryPlayer)
    }

    /**
     * Bit rate, route, output mode and subtitles are not stored, so a newly swapped-in core does
     * not receive them.
     */
    override fun changeBitRate(bitRate: PLVMediaBitRate) {
        (internalPlayer as? IPLVMediaPlayer)?.changeBitRate(bitRate)
    }

    override fun changeRoute(route: PLVMediaRoute) {
        (internalPlayer as? IPLVMediaPlayer)?.changeRoute(route)
    }

    override fun changeMediaOutputMode(outputMode: PLVMediaOutputMode) {
        (internalPlayer as? IPLVMediaPlayer)?.changeMediaOutputMode(outputMode)
    }

    override fun destroy() {
        // The flag is set first, then the config and listener registries are torn down, and only
        // then is the core destroyed and the holder emptied.
        isDestroy = true
        configStorage.destroy()
        // Business listeners are reset before their registry is destroyed.
        businessListenerRegistryDelegate.resetListeners()
        businessListenerRegistryDelegate.destroy()
        eventListenerRegistryDelegate.destroy()
        stateListenerRegistryDelegate.destroy()

        internalPlayer?.destroy()
        setInternalPlayer(null)
    }

    override fun restart() {
        (internalPlayer as? IPLVMediaPlayer)?.restart()
    }

    override fun clearPlayerOption() {
        // Only the external option store is cleared. A later swap replays allOptionStorage, which
        // may hold more than these options.
        configStorage.externalPlayerOptionStorage.clean()
        internalPlayer?.clearPlayerOption()
    }

    override fun setPlayerOption(options: List<PLVMediaPlayerOption>) {
        for (option in options) {
            // Options are keyed by option.option. If the list holds keys A=1 and then A=2, the
            // store keeps A=2, while the current core receives both in list order.
            configStorage.externalPlayerOptionStorage[option.option] = option
        }
        internalPlayer?.setPlayerOption(options)
    }

    override fun setRenderView(view: IPLVMediaPlayerRenderView?) {
        configStorage.setRenderView(view)
        internalPlayer?.setRenderView(view)
    }

    override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {
        configStorage.setAspectRatio(aspectRatio)
        internalPlayer?.setAspectRatio(aspectRatio)
    }

    override fun setAutoContinue(enable: Boolean) {
        // The value is stored even when the current core lacks auto-continue, so a later
        // IPLVMediaPlayer core still receives it.
        configStorage.setEnableAutoContinue(enable)
        (internalPlayer as? IPLVMediaPlayer)?.setAutoContinue(enable)
    }

    override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) {
        configStorage.setLogLevel(logLevel)
        internalPlayer?.setLogLevel(logLevel)
    }

    override fun setMediaResource(mediaResource: PLVMediaResource) {
        throw NotImplementedError("delegate not implemented, must be implemented by subclass")
    }

    override fun setSpeed(speed: Float) {
        configStorage.setSpeed(speed)
        internalPlayer?.setSpeed(speed)
    }

    override fun setLoopCount(loopCount: Int) {
        configStorage.setLoopCount(loopCount)
        internalPlayer?.setLoopCount(loopCount)
    }

    override fun setVolume(volume: Int) {
        configStorage.setVolume(volume)
        internalPlayer?.setVolume(volume)
    }

    override fun setShowSubtitles(subtitles: List<PLVMediaSubtitle>) {
        (internalPlayer as? IPLVMediaPlayer)?.setShowSubtitles(subtitles)
    }

    /**
     * Passing null empties the holder. The listener registries are then pointed at null.
     */
    fun setInternalPlayer(core: IPLVMediaPlayerCore?) {
        internalPlayerMutable.set(core)
        // The replay block runs only for a non-null core. The options are replayed before the
        // render view, aspect ratio, speed, volume and loop count.
        internalPlayer?.run {
            // 新播放器接管当前保存的配置
            setPlayerOption(configStorage.allOptionStorage.values.toList())
            setLogLevel(configStorage.logLevel)
            setRenderView(configStorage.renderView)
            setAspectRatio(configStorage.aspectRatio)
            setSpeed(configStorage.speed)
            setVolume(configStorage.volume)
            setLoopCount(configStorage.loopCount)
            auxiliaryPlayerRef?.get()?.run {
                // This calls the delegate's own bindAuxiliaryPlayer rather than the core's, which
                // stores the reference again and forwards it to the new core.
                this@PLVBaseMediaPlayerDelegate.bindAuxiliaryPlayer(this)
            }
        }
        // This runs outside the block, so it executes even for a null core. It goes through this
        // delegate, which stores the value again and forwards it only to an IPLVMediaPlayer core.
        setAutoContinue(configStorage.enableAutoContinue)

        // 将监听注册转发到当前播放器内核
        eventListenerRegistryDelegate.delegate.set(internalPlayer?.eventListenerRegistry)
        stateListenerRegistryDelegate.delegate.set(internalPlayer?.stateListenerRegistry)
        // A core that is not an IPLVMediaPlayer leaves business listeners without a target.
        businessListenerRegistryDelegate.delegate.set((internalPlayer as? IPLVMediaPlayer)?.businessListenerRegistry)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun getStartTraceContent(): String? {
        // Marked for library-group use only. Like pause, screenShot, seek and start, the call is
        // sent to whatever core the holder contains at the time it is made.
        return controlProxy.getStartTraceContent()
    }

    override fun pause() {
        controlProxy.pause()
    }

    override fun screenShot(): Bitmap? {
        return controlProxy.screenShot()
    }

    override fun seek(position: Long) {
        controlProxy.seek(position)
    }

    override fun start() {
        controlProxy.start()
    }

}
