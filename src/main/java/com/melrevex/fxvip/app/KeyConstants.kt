/*
 * Builds per-user cache keys from a prefix: the uuid if non-blank, else the device id if
 * non-blank, else empty. Course keys append the course id, other keys append course and subject
 * ids, and audio keys append "audio".
 */
package com.melrevex.fxvip.app

import com.melrevex.fxvip.bean.ParamsInfoBean

/**
 * @desc : Key/Cache常量收口，提供统一前缀生成方法。
 */
fun getCacheKeyPrefix(): String = getUserCacheKeyPrefix() + AppConstant.videoTimeTip

/**
 * Only isCourse == true takes the course-only key; both null and false append the subject id too.
 */
fun buildCacheKey(
    isCourse: Boolean? = null,
    videoCacheBean: ParamsInfoBean?,
): String = if (isCourse == true) {
    getUserCacheKeyPrefix() + videoCacheBean?.courseId
} else {
    getUserCacheKeyPrefix() + videoCacheBean?.courseId + videoCacheBean?.subjectId
}

fun buildAudioCacheKey(isAudio: Boolean? = null): String =
    if (isAudio == true) getUserCacheKeyPrefix() + "audio" else getUserCacheKeyPrefix()

private fun getUserCacheKeyPrefix(): String {
    val uuid = AppCache.getInstance().uuid
    val deviceId = AppCache.getInstance().deviceId
    return uuid?.takeIf { it.isNotBlank() }
        ?: deviceId!!.takeIf { it.isNotBlank() }
        ?: ""
}
