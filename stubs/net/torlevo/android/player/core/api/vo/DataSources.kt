// Stand-ins for the player SDK's data sources (what a player core plays) and log levels.
package net.torlevo.android.player.core.api.vo

open class PLVMediaDataSource(val url: String)

class PLVVodMediaDataSource(val videoUrl: String, val videoPdxData: ByteArray? = null) : PLVMediaDataSource(videoUrl)

enum class PLVMediaPlayerLogLevel {
    LOG_VERBOSE,
    LOG_DEBUG,
    LOG_INFO,
    LOG_WARN,
    LOG_ERROR,
    LOG_SILENT
}
