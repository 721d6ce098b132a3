/*
 * Loads offline on-demand video data from download folders found on disk, and keeps per-viewer
 * play progress in the business database. getVideoJson picks the first downloaded bit rate and
 * locates its folder through searchVideoDownloadRootForBitRate. It then rewrites the stored play
 * JSON so that media and subtitle addresses point at local files. The chosen folder is kept in
 * localVideoFileMap, so getVideoToken only works after getVideoJson has run for the same resource.
 * Progress read, write and delete calls go straight to the DAO and do not depend on the folder
 * state.
 */
package net.torlevo.android.player.business.scene.vod.model.datasource

import java.io.File
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonRequestResultVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoTokenRequestResultVO
import net.torlevo.android.player.business.scene.common.model.api.vo.decrypt
import net.torlevo.android.player.business.scene.common.model.database.PLVMediaPlayerBusinessDataBase
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.vod.model.datasource.database.entity.PLVVodMediaPlayProgress
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodVideoTokenVO
import net.torlevo.android.player.sdk.foundation.data.SHA256
import net.torlevo.android.player.sdk.foundation.json.decodeFromJson
import net.torlevo.android.player.sdk.foundation.lang.urlFileName

/**
 * 本地点播媒体数据源
 *
 * 负责加载本地注册的点播资源，包括：
 * 1. 清晰度 ：查询指定本地目录，获取下载完成的清晰度，从而决定最终使用的清晰度
 * 2. 播放信息JSON：读取下载目录中的 JSON 文件，并将其中的资源地址映射为本地路径
 * 3. 安全令牌：读取 `.checksums` 文件内容
 * 4. 播放进度：支持记录和读取上次观看进度
 *
 * @property mediator 点播播放器数据调解器
 */
class PLVVodMediaLocalDataSource(private val mediator: PLVVodMediaPlayerDataMediator) {

    /**
     * Holds the download folder chosen by getVideoJson, keyed by resource. It is cleared on every
     * getVideoJson call, so it holds at most one entry, and getVideoToken returns null for any
     * resource that is not in it.
     */
    private val localVideoFileMap = mutableMapOf<PLVVodMediaResource, File>()

    /**
     * 删除播放进度
     *
     * 从数据库中删除当前视频的播放进度记录
     *
     * @param resource 点播媒体资源信息
     */
    suspend fun deletePlayProgress(resource: PLVVodMediaResource) {
        // The entity carries the videoId and viewerId pair, and the progress value of 0 only fills
        // the field.
        PLVMediaPlayerBusinessDataBase.INSTANCE.vodPlayProgressDao.delete(
            PLVVodMediaPlayProgress(resource.videoId, resource.viewerParam.viewerId, 0)
        )
    }

    /**
     * 获取本地下载的比特率列表
     *
     * 根据用户目标比特率和 [PLVVodMediaResource.localVideoSearchPaths] 查找已下载的视频文件，
     *
     * @param resource 点播媒体资源信息
     *
     * @return 本地已下载的比特率列表
     */
    suspend fun getLocalDownloadedBitRates(resource: PLVVodMediaResource): List<PLVMediaBitRate> {
        // A null mediator value counts as automatic. The candidate order matters because
        // getVideoJson takes the first surviving entry.
        val target = mediator.targetMediaBitRate?.value ?: PLVMediaBitRate.BITRATE_AUTO
        val candidates = if (target != PLVMediaBitRate.BITRATE_AUTO) {
            listOf(target)
        } else {
            // In automatic mode the candidates are tried from super down to fluency, and filter
            // keeps that order. So if only high and fluency are downloaded, the result is
            // [VOD_HIGH, VOD_FLUENCY].
            listOf(PLVMediaBitRate.VOD_SUPER, PLVMediaBitRate.VOD_HIGH, PLVMediaBitRate.VOD_FLUENCY)
        }

        // Each candidate triggers a full folder search, so automatic mode can scan the search
        // paths up to three times here.
        return candidates.filter { rate ->
            searchVideoDownloadRootForBitRate(resource, rate) != null
        }
    }

    /**
     * 获取当前视频的播放进度
     *
     * @param resource 点播媒体资源信息
     * @return 上次播放进度（毫秒），如果无记录则返回 0
     */
    suspend fun getPlayProgress(resource: PLVVodMediaResource): Long {
        // A missing record yields 0, which means playback starts from the beginning.
        return PLVMediaPlayerBusinessDataBase.INSTANCE.vodPlayProgressDao
            .getProgress(resource.videoId, resource.viewerParam.viewerId)
            ?.progress
            ?: 0
    }

    /**
     * 获取字幕文件内容
     *
     * @param path 字幕文件本地路径
     * @return 字幕文件内容，文件不可读时返回 null
     */
    suspend fun getSubtitleSrtRawString(path: String): String? {
        val file = File(path)
        // A missing or unreadable file gives null rather than throwing. readText uses UTF-8 by
        // default.
        return if (file.canRead()) file.readText() else null
    }

    /**
     * 获取视频 JSON 信息
     *
     * 从本地文件加载视频播放信息，使用本地已下载的第一个比特率对应的目录
     *
     * @param resource 点播媒体资源信息
     * @return 视频 JSON 信息，不存在时返回 null
     */
    suspend fun getVideoJson(resource: PLVVodMediaResource): PLVVodVideoJsonVO? {
        // Clearing first means a failed lookup leaves no folder behind from an earlier resource,
        // and getVideoToken then returns null.
        localVideoFileMap.clear()

        val bitRate = getLocalDownloadedBitRates(resource).firstOrNull() ?: return null
        // This searches the folder tree again for the chosen bit rate, because
        // getLocalDownloadedBitRates only returns the rates and not the folders.
        val videoFolder = searchVideoDownloadRootForBitRate(resource, bitRate) ?: return null
        localVideoFileMap[resource] = videoFolder

        return getLocalVideoJsonMapped(resource, videoFolder)
    }

    /**
     * 读取本地视频 JSON，并将其中的资源地址替换为本地文件的绝对路径
     */
    private suspend fun getLocalVideoJsonMapped(
        resource: PLVVodMediaResource, videoFolder: File
    ): PLVVodVideoJsonVO? {
        // The JSON file is named after its folder. For example, folder "abc_2" holds "abc_2.json".
        val videoJsonFile = videoFolder.resolve("${videoFolder.name}.json")
        val jsonContent = if (videoJsonFile.canRead()) videoJsonFile.readText() else null
        // If the file is unreadable, or decoding or decrypt with the videoId yields null, the
        // whole result is null.
        val video = jsonContent?.let {
            decodeFromJson<PLVVodVideoJsonRequestResultVO>(it)
        }?.decrypt(resource.videoId) ?: return null

        val firstImageFolder = videoFolder.resolve("extra/firstImage")
        val srtFolder = videoFolder.resolve("extra/srt")

        // 按位置复制：资源地址替换为本地路径，部分字段置空，其余字段保持原值
        return video.copy(
            video.component1(), video.component2(), null, video.component4(), video.component5(),
            video.component6(), video.component7(), video.component8(), video.component9(), video.component10(),
            video.component11(), video.component12(), video.component13(), video.component14(), video.component15(),
            video.component16(), video.component17(), video.component18(), video.component19(), video.component20(),
            video.component21(),
            video.first_image?.let {
                // Cover images are looked up under extra/firstImage and subtitles under extra/srt.
                // Video files are looked up directly in the download folder.
                resolveLocalPath(it, firstImageFolder, null)
            },
            video.component23(), video.component24(), video.component25(), video.component26(), video.component27(),
            video.component28(),
            video.hls?.map {
                // HLS entries have their extension forced to m3u8, so an address whose file name
                // is "x.ts" maps to "<folder>/x.m3u8". Null entries stay null.
                it?.run { resolveLocalPath(this, videoFolder, "m3u8") }
            },
            video.component30(), video.component31(), video.component32(), video.component33(), video.component34(),
            video.component35(), video.component36(), video.component37(), video.component38(), video.component39(),
            video.component40(), video.component41(), video.component42(), video.component43(),
            video.play_source_url?.let {
                // The arguments are positional, so they must stay aligned with the constructor
                // order of the JSON VO and of its player field. The nulls at fixed positions clear
                // those fields in the local copy.
                resolveLocalPath(it, videoFolder, null)
            },
            video.component45(),
            video.match_srt?.map {
                // Only the url of each subtitle entry changes. The other fields are carried over
                // by copy.
                it?.run { copy(url = url?.let { subtitleUrl -> resolveLocalPath(subtitleUrl, srtFolder, null) }) }
            },
            video.mp4?.map {
                // MP4 addresses keep their own file name and extension.
                it?.run { resolveLocalPath(this, videoFolder, null) }
            },
            video.component48(), video.component49(), video.component50(), video.component51(), video.component52(),
            video.component53(), video.component54(), video.component55(), video.component56(),
            video.player?.let { player ->
                player.copy(
                    player.component1(), player.component2(), player.component3(), player.component4(),
                    player.component5(), player.component6(), player.component7(), player.component8(),
                    player.component9(), player.component10(), player.component11(), player.component12(),
                    player.component13(), player.component14(), player.component15(), player.component16(),
                    player.component17(), player.component18(), player.component19(), player.component20(),
                    player.component21(), null, player.component23(), player.component24(), null,
                    player.component26(), player.component27()
                )
            },
            video.component58(), video.component59(), video.component60(), video.component61(), video.component62(),
            video.component63(), video.component64(), video.component65(), video.component66(), video.component67(),
            video.component68(), video.component69(), video.component70(), video.component71(),
            video.srt?.map {
                // These subtitle urls get the same srt-folder mapping as match_srt.
                it?.run { copy(url = url?.let { subtitleUrl -> resolveLocalPath(subtitleUrl, srtFolder, null) }) }
            },
            video.component73(), video.component74(), video.component75(), video.component76(), video.component77(),
            video.component78(), null, video.component80(), video.component81(), null,
            video.component83(), video.component84(), video.component85(), video.component86(), video.component87(),
            video.component88(), video.component89(), video.component90(), video.component91(), video.component92(),
            video.component93(), video.component94(), video.component95(), video.component96(),
            video.video_srt?.mapValues { e ->
                e.value?.let { resolveLocalPath(it, srtFolder, null) }
            },
            video.component98(), video.component99(), video.component100()
        )
    }

    /**
     * 将资源地址映射为本地文件路径，本地文件不存在时返回原地址
     */
    private fun resolveLocalPath(url: String, additionalFolder: File, shiftExt: String?): String {
        // The file name comes from urlFileName applied to the address. Query strings or directory
        // parts of the url do not change the folder used.
        var file = additionalFolder.resolve(url.urlFileName())
        if (shiftExt != null) {
            // The new file is placed in the same parent folder. Only the extension is swapped.
            file = File(file.parentFile, "${file.nameWithoutExtension}.$shiftExt")
        }
        // 文件不存在时，读取同名 .link 文件中记录的实际路径
        if (!file.exists()) File(file.absolutePath + ".link").takeIf { it.canRead() }?.run {
            // The .link file's entire text is used as the path, so any trailing newline becomes
            // part of that path.
            file = File(readText())
        }
        // The original url is returned when the resolved path is not an existing regular file,
        // including a .link target that is missing. Playback then falls back to the remote
        // address.
        return file.absolutePath.takeIf { file.isFile } ?: url
    }

    /**
     * 获取视频令牌
     *
     * 从本地文件加载视频令牌信息
     * 当前清晰度不是自动时，会核对下载目录名是否以该清晰度序号结尾
     * 令牌内容读取自下载目录中的 `.checksums` 文件
     *
     * @param resource 点播媒体资源信息
     * @return 视频令牌信息，不存在时返回 null
     */
    suspend fun getVideoToken(resource: PLVVodMediaResource): PLVVodVideoTokenVO? {
        // This depends on getVideoJson having stored the folder for this same resource key.
        val downloadFolder = localVideoFileMap[resource] ?: return null
        val folderName = downloadFolder.name
        // The check uses the current bit rate, not the target one used when the folder was chosen.
        val currentBitRate = mediator.currentMediaBitRate?.value ?: PLVMediaBitRate.BITRATE_AUTO

        // Folder names end in index + 1, so a current bit rate with index 2 requires a name ending
        // in "3".
        if (currentBitRate != PLVMediaBitRate.BITRATE_AUTO && !folderName.endsWith("${currentBitRate.index + 1}")) {
            // 下载目录与当前清晰度不一致
            return null
        }

        // The checksums file is named after the folder, for example "abc_2/abc_2.checksums". Its
        // full text becomes the token field.
        val checksums = downloadFolder.resolve("$folderName.checksums").takeIf { it.canRead() }?.readText()

        // No readable checksums file means no token.
        return checksums?.let {
            // The token is built locally rather than requested. The ids and viewer name come from
            // the resource, and the other fields are fixed constants or null.
            PLVVodVideoTokenVO(
                "local",
                PLVVodVideoTokenRequestResultVO.Data(
                    resource.authentication.userIdOrAppId,
                    0L,
                    true,
                    Long.MAX_VALUE,
                    null,
                    checksums,
                    null,
                    Int.MAX_VALUE,
                    null,
                    resource.authentication.userIdOrAppId,
                    resource.videoId,
                    resource.viewerParam.viewerId,
                    null,
                    resource.viewerParam.viewerName
                )
            )
        }
    }

    /**
     * 更新当前视频的进度
     * @param resource 点播媒体资源信息
     * @param progress 当前播放进度
     **/
    suspend fun updatePlayProgress(resource: PLVVodMediaResource, progress: Long) {
        // The record is keyed by videoId and viewerId, so repeated calls keep one row per viewer
        // per video.
        PLVMediaPlayerBusinessDataBase.INSTANCE.vodPlayProgressDao.insertOrUpdate(
            PLVVodMediaPlayProgress(resource.videoId, resource.viewerParam.viewerId, progress)
        )
    }

    /**
     * Returns a folder only when its name matches, it belongs to the viewer, and it contains a
     * .downloadFinish file. Otherwise it returns null.
     */
    private suspend fun searchVideoDownloadRootForBitRate(
        resource: PLVVodMediaResource,
        bitRate: PLVMediaBitRate
    ): File? {
        // 下载目录名：视频ID前缀_清晰度序号（index + 1）
        val targetFolder = "${resource.videoId.substringBefore("_")}_${bitRate.index + 1}"
        // The viewerId is hashed before being matched against the path, so paths store only the
        // hash and never the raw id.
        val userSpacePath = "PLVVIEWERID_${SHA256(resource.viewerParam.viewerId)}"

        // 遍历所有搜索路径，收集匹配的下载目录；路径中含观众标识时需属于当前观众
        val downloadFolders = mutableListOf<File>()
        // Every search path is walked recursively, so each call costs a full tree scan. map is
        // used only for its side effect on downloadFolders.
        resource.localVideoSearchPaths.map { searchPath ->
            File(searchPath).let { searchRoot ->
                downloadFolders.addAll(searchRoot.walk().filter {
                    // Folders with no PLVVIEWERID in their path are shared and accepted for any
                    // viewer. Marked paths must contain this viewer's hash.
                    it.isDirectory &&
                        it.name == targetFolder &&
                        (!it.absolutePath.contains("PLVVIEWERID") || it.absolutePath.contains(userSpacePath))
                }.toList())
            }
        }
        // The first finished folder wins, in search-path order and then walk order. Folders whose
        // download never finished are skipped.
        return downloadFolders.find { folder -> folder.resolve(".downloadFinish").isFile }
    }
}
