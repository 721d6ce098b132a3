package com.melrevex.fxvip.ui.badge

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import java.io.File

internal fun BadgeShareChannel.channelName(): String {
    return when (this) {
        BadgeShareChannel.WECHAT -> Wechat.NAME
        BadgeShareChannel.MOMENTS -> WechatMoments.NAME
        BadgeShareChannel.QQ -> QQ.NAME
        // SAVE_IMAGE has no third-party platform. Calling this for it throws
        // IllegalStateException.
        BadgeShareChannel.SAVE_IMAGE -> error("保存本地不是第三方分享渠道")
    }
}

internal fun File.isBadgeShareFile(): Boolean {
    return isFile && name.startsWith("badge_share_") && name.endsWith(".png")
}

/**
 * Returns files to delete: every expired file plus the fresh files beyond the keepNewest newest.
 * With now=10000 and maxAgeMillis=3000 the cutoff is 7000, so a file modified at 7000 counts as
 * expired.
 */
internal fun selectStaleFiles(
    files: List<File>,
    now: Long,
    maxAgeMillis: Long,
    keepNewest: Int
): List<File> {
    val safeKeepNewest = keepNewest.coerceAtLeast(0)
    val minimumModifiedMillis = now - maxAgeMillis.coerceAtLeast(0L)
    // Unreadable timestamps count as 0, so such files are always expired. Equal timestamps are
    // ordered by name, descending.
    val sorted = files
        .map { file ->
            file to runCatching { file.lastModified() }.getOrDefault(0L)
        }
        .sortedWith(
            compareByDescending<Pair<File, Long>> { (_, modifiedAt) -> modifiedAt }
                .thenByDescending { (file, _) -> file.name }
        )
    val (freshFiles, expiredFiles) = sorted.partition { (_, modifiedAt) ->
        modifiedAt > minimumModifiedMillis
    }
    return buildList {
        addAll(expiredFiles.map { it.first })
        addAll(freshFiles.drop(safeKeepNewest).map { it.first })
    }
}
