// Stand-in for the player SDK's media player interface, as its player delegate implements it.
package net.torlevo.android.player.business.scene.common.player

import net.torlevo.android.player.business.scene.auxiliary.player.IPLVAuxiliaryMediaPlayer
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaSubtitle
import net.torlevo.android.player.business.scene.common.player.listener.IPLVMediaPlayerBusinessListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

interface IPLVMediaPlayer {
    val eventListenerRegistry: IPLVMediaPlayerEventListenerRegistry
    val stateListenerRegistry: IPLVMediaPlayerStateListenerRegistry
    val businessListenerRegistry: IPLVMediaPlayerBusinessListenerRegistry
    val trackInfo: List<PLVMediaTrackInfo>
    val currentPosition: Long
    val trafficStatisticByteCount: Long

    fun identifier(): String
    fun setDataSource(dataSource: PLVMediaDataSource)
    fun setMediaResource(mediaResource: PLVMediaResource)
    fun bindAuxiliaryPlayer(auxiliaryPlayer: IPLVAuxiliaryMediaPlayer)
    fun changeBitRate(bitRate: PLVMediaBitRate)
    fun changeRoute(route: PLVMediaRoute)
    fun changeMediaOutputMode(outputMode: PLVMediaOutputMode)
    fun setShowSubtitles(subtitles: List<PLVMediaSubtitle>)
    fun setAutoContinue(enable: Boolean)
    fun restart()
    fun destroy()
    fun clearPlayerOption()
    fun setPlayerOption(options: List<PLVMediaPlayerOption>)
    fun setRenderView(view: IPLVMediaPlayerRenderView?)
    fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio)
    fun setLogLevel(logLevel: PLVMediaPlayerLogLevel)
    fun setSpeed(speed: Float)
    fun setLoopCount(loopCount: Int)
    fun setVolume(volume: Int)
}
