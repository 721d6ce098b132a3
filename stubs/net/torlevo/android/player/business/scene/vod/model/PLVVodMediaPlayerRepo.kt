// Stand-in for the player SDK's VOD repository: it answers from the local data source (downloaded
// videos) and the network one, as its callers ask.
package net.torlevo.android.player.business.scene.vod.model

import net.torlevo.android.player.business.scene.common.model.datasource.PLVElogLocalDataSource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.vod.model.datasource.PLVVodMediaLocalDataSource
import net.torlevo.android.player.business.scene.vod.model.datasource.PLVVodMediaNetworkDataSource
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator

class PLVVodMediaPlayerRepo(
    val mediator: PLVVodMediaPlayerDataMediator,
    val networkDataSource: PLVVodMediaNetworkDataSource,
    val localDataSource: PLVVodMediaLocalDataSource,
    val elogLocalDataSource: PLVElogLocalDataSource,
) {
    suspend fun getLocalDownloadedBitRates(resource: PLVVodMediaResource): List<PLVMediaBitRate> =
        localDataSource.getLocalDownloadedBitRates(resource)

    suspend fun getPdxBytes(url: String): ByteArray? = networkDataSource.getPdxBytes(url)
}
