// Stand-in for the player SDK's config storage: the last value of each player setting, so that a
// new player core can be set up the same way, and the player options (defaults plus those set).
package net.torlevo.android.player.core.api.config

import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionStorage
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

class PLVMediaPlayerConfigStorage {
    val internalPlayerOptionStorage = PLVMediaPlayerOptionStorage()
    val externalPlayerOptionStorage = PLVMediaPlayerOptionStorage()

    /** Options set from outside win over the internal ones. */
    val allOptionStorage: PLVMediaPlayerOptionStorage
        get() = internalPlayerOptionStorage + externalPlayerOptionStorage

    private var _renderView: IPLVMediaPlayerRenderView? = null
    private var _aspectRatio = PLVMediaPlayerAspectRatio.AR_ASPECT_FIT_PARENT
    private var _speed = 1f
    private var _volume = 100
    private var _loopCount = 1
    private var _logLevel = PLVMediaPlayerLogLevel.LOG_INFO
    private var _enableAutoContinue = false

    val renderView: IPLVMediaPlayerRenderView? get() = _renderView
    val aspectRatio: PLVMediaPlayerAspectRatio get() = _aspectRatio
    val speed: Float get() = _speed
    val volume: Int get() = _volume
    val loopCount: Int get() = _loopCount
    val logLevel: PLVMediaPlayerLogLevel get() = _logLevel
    val enableAutoContinue: Boolean get() = _enableAutoContinue

    fun setRenderView(view: IPLVMediaPlayerRenderView?) { _renderView = view }
    fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) { _aspectRatio = aspectRatio }
    fun setSpeed(speed: Float) { _speed = speed }
    fun setVolume(volume: Int) { _volume = volume }
    fun setLoopCount(loopCount: Int) { _loopCount = loopCount }
    fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) { _logLevel = logLevel }
    fun setEnableAutoContinue(enable: Boolean) { _enableAutoContinue = enable }

    fun destroy() {
        _renderView = null
        internalPlayerOptionStorage.clean()
        externalPlayerOptionStorage.clean()
    }
}
