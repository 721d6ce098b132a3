// Stand-ins for the player SDK's player events: prepared, info (what/extra as ijk gives them),
// error, buffering and video size.
package net.torlevo.android.player.core.api.listener.event

class PLVMediaPlayerOnPreparedEvent

data class PLVMediaPlayerOnInfoEvent(val what: Int, val extra: Int)

data class PLVMediaPlayerOnErrorEvent(val what: Int, val extra: Int)

data class PLVMediaPlayerOnBufferingEvent(val percent: Int)

data class PLVMediaPlayerOnVideoSizeChangedEvent(val width: Int, val height: Int)
