// Stand-in for the player SDK's media track info: a track's type and language.
package net.torlevo.android.player.core.api.media

data class PLVMediaTrackInfo(val trackType: Int, val language: String? = null)
