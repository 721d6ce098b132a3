// Stand-in for the player SDK's database (a Room database there; no annotation processor runs
// here): the play progress table, kept in the app's preferences by video and viewer.
package net.torlevo.android.player.business.scene.common.model.database

import android.content.Context
import net.torlevo.android.player.business.scene.vod.model.datasource.database.entity.PLVVodMediaPlayProgress
import net.torlevo.android.player.sdk.foundation.app.PLVApplicationContext

class PLVMediaPlayerBusinessDataBase private constructor() {
    val vodPlayProgressDao = VodPlayProgressDao()

    class VodPlayProgressDao internal constructor() {
        private fun prefs() = PLVApplicationContext.getApplicationContext()
            ?.getSharedPreferences("plv_vod_play_progress", Context.MODE_PRIVATE)

        private fun key(videoId: String, viewerId: String) = "$videoId|$viewerId"

        suspend fun getProgress(videoId: String, viewerId: String): PLVVodMediaPlayProgress? {
            val prefs = prefs() ?: return null
            val key = key(videoId, viewerId)
            return if (prefs.contains(key)) PLVVodMediaPlayProgress(videoId, viewerId, prefs.getLong(key, 0L)) else null
        }

        suspend fun insertOrUpdate(progress: PLVVodMediaPlayProgress) {
            prefs()?.edit()?.putLong(key(progress.videoId, progress.viewerId), progress.progress)?.apply()
        }

        suspend fun delete(progress: PLVVodMediaPlayProgress) {
            prefs()?.edit()?.remove(key(progress.videoId, progress.viewerId))?.apply()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = PLVMediaPlayerBusinessDataBase()
    }
}
