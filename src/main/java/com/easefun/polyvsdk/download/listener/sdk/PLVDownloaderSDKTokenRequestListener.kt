/*
 * Fetches a playback token for a video through TorlevoVideoUtil.requestToken, using the current
 * viewer's id and name from PolyvSDKClient and the current time in milliseconds. Both methods
 * follow the same path, and only onRequestTokenBySecretKey passes an extra secretKey. On success
 * they return the token string. On failure they log the result type, the message and every entry
 * in requestSignContent, then return null.
 */
package com.easefun.polyvsdk.download.listener.sdk

import androidx.annotation.WorkerThread
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.download.listener.IPLVDownloaderTokenRequestListener
import com.easefun.polyvsdk.log.TorlevoCommonLog
import com.easefun.polyvsdk.video.TorlevoVideoUtil

/**
 * description : 使用 [ PolyvSDKClient ] 调用视频接口实现 token 的请求
 */
object PLVDownloaderSDKTokenRequestListener : IPLVDownloaderTokenRequestListener {

    private val TAG = this::class.java.simpleName

    @JvmStatic
    @WorkerThread
    fun onRequestTokenBySecretKey(videoId: String, index: Int, secretKey: String): String? {
        val torlevoViewerInfo = PolyvSDKClient.getInstance().viewerInfo
        // Passed to requestToken and read back only on failure, where each entry is logged as a
        // separate line.
        val requestSignContent = mutableListOf<String>()
        val result = TorlevoVideoUtil.requestToken(
            PolyvSDKClient.getApplicationContext(),
            videoId,
            torlevoViewerInfo.viewerId,
            torlevoViewerInfo.viewerName,
            "",
            System.currentTimeMillis(),
            requestSignContent,
            mutableListOf(),
            secretKey
        )
        // The inner return leaves the function with the token, so only the failure branch produces
        // a value for the if expression: null.
        return if (result.resultType == TorlevoVideoUtil.RESULT_SUCCESS) {
            return result.tokenVO.tokenDataVO.token
        } else {
            // Any exception thrown while building or writing these log lines is swallowed, so a
            // failed request always ends in null rather than a crash.
            runCatching {
                TorlevoCommonLog.e(
                    TAG,
                    "request token by secretKey failed, error type: ${result.resultType}, message: ${result.tokenVO.message}"
                )
                requestSignContent.forEach {
                    TorlevoCommonLog.e(TAG, it)
                }
            }

            null
        }
    }

    @WorkerThread
    override fun onRequestToken(videoId: String, requestToken: Int): String? {
        val torlevoViewerInfo = PolyvSDKClient.getInstance().viewerInfo
        val requestSignContent = mutableListOf<String>()
        val result = TorlevoVideoUtil.requestToken(
            PolyvSDKClient.getApplicationContext(),
            videoId,
            torlevoViewerInfo.viewerId,
            torlevoViewerInfo.viewerName,
            "",
            System.currentTimeMillis(),
            requestSignContent,
            mutableListOf()
        )
        return if (result.resultType == TorlevoVideoUtil.RESULT_SUCCESS) {
            return result.tokenVO.tokenDataVO.token
        } else {
            runCatching {
                TorlevoCommonLog.e(
                    TAG,
                    "request token failed, error type: ${result.resultType}, message: ${result.tokenVO.message}"
                )
                requestSignContent.forEach {
                    TorlevoCommonLog.e(TAG, it)
                }
            }

            null
        }
    }
}
