// Stand-in for the player SDK's play progress record: a viewer's position (ms) in a video.
package net.torlevo.android.player.business.scene.vod.model.datasource.database.entity

data class PLVVodMediaPlayProgress(val videoId: String, val viewerId: String, val progress: Long)
