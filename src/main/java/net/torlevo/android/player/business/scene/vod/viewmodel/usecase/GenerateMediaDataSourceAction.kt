/*
 * Builds the playback data source from the current video json and video url, saves it as the
 * mediator's current data source and returns it. A missing json or url throws a business exception
 * with the video json error code. A VRM-encrypted video with a pdx url also needs its pdx bytes,
 * which are fetched on the IO dispatcher.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torlevo.android.player.business.scene.common.model.api.vo.isVrmEncrypted
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.core.api.vo.PLVVodMediaDataSource

internal class GenerateMediaDataSourceAction(
    private val useCase: VodMediaDataSourceUseCase
) {

    suspend operator fun invoke(): PLVVodMediaDataSource {
        val videoJson = useCase.mediator.currentVideoJson?.value
            ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                "generateMediaDataSource require video json, but current video json is null"
            )

        val newVideoUrl = useCase.videoUrlProvider.currentVideoUrl()
            ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                "video url is null"
            )

        // 视频类型非vrm、或视频url不是pdx文件时，不需要处理视频pdx文件
        val (videoUrl, videoPdx) = if (!videoJson.isVrmEncrypted()
            || !newVideoUrl.substringBefore("?").endsWith(".pdx")
        ) {
            Pair(newVideoUrl, null)
        } else {
            val videoPdx = withContext(Dispatchers.IO) {
                useCase.repo.getPdxBytes(newVideoUrl)
            } ?: run {
                throw PLVMediaPlayerBusinessException(
                    PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_PDX,
                    "video pdx is null"
                )
            }
            // When pdx data is present, the source gets only the last path segment, so
            // /v/a.pdx?t=1 becomes a.pdx?t=1.
            Pair(newVideoUrl.substringAfterLast("/"), videoPdx)
        }

        val mediaDataSource = PLVVodMediaDataSource(
            videoUrl = videoUrl,
            videoPdxData = videoPdx
        )
        useCase.mediator.currentDataSource = mediaDataSource
        return mediaDataSource
    }
}
