/*
 * Hands each outside setVid call to the SDK only after a playback token is obtained. requestPlay
 * stops current playback, takes a new generation from the request gate and opens a
 * TorlevoPlaybackAuthorization; when the prefetched token is posted back, it configures the SDK
 * client and a token listener, then calls the parent setVid through setVidDirect. The settingVid
 * flag marks this class's own calls into the parent, so the overrides let them through unchanged.
 * Lifecycle overrides cancel or restart authorization, and late callbacks are dropped by
 * generation and session identity checks.
 */
package com.melrevex.fxvip.player.auth

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.po.PolyvViewerInfo
import com.easefun.polyvsdk.video.TorlevoVideoView
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.TorlevoPlaybackTokenBean
import com.melrevex.fxvip.utils.TorlevoUtils
import kotlin.jvm.JvmOverloads

/**
 * 点播视频视图：先请求回放授权，授权通过后才把 VID 交给 SDK 播放。
 */
class AuthorizedTorlevoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TorlevoVideoView(context, attrs, defStyleAttr) {

    /**
     * Session for the current VID, replaced on each requestPlay; callbacks compare against it by
     * identity, so one from a replaced session does nothing.
     */
    private var session: TorlevoPlaybackAuthorization? = null
    /**
     * VID that start() re-authorizes. It stays null after an immediate start, so start() then goes
     * straight to the parent.
     */
    private var vid: String? = null
    /**
     * Position from the last requestPlay, reused when start() asks for authorization again.
     */
    private var requestedPosition: Int? = null
    /**
     * True while this class calls the parent itself. The overrides then skip authorization, and
     * each caller resets the flag in finally.
     */
    private var settingVid = false
    private var destroyed = false
    /**
     * Cleared on activity stop and set again on resume. While false and background play is off,
     * start() returns early and an arriving token releases the session.
     */
    private var resumed = true
    private val authorizationEnabled = true
    private val requestGate = PlaybackRequestGate()

    /** 授权失败或视频信息缺失时的回调；未设置时弹出提示 */
    var authorizationFailure: Runnable? = null

    /**
     * Outside callers never reach the parent here. Calls made from setVidDirect have settingVid
     * raised and pass straight through.
     */
    override fun setVid(vid: String) {
        if (authorizationEnabled && !settingVid) {
            requestPlay(vid, null, false)
            return
        }
        super.setVid(vid)
    }

    override fun setVid(vid: String, position: Int) {
        if (authorizationEnabled && !settingVid) {
            requestPlay(vid, position, false)
            return
        }
        super.setVid(vid, position)
    }

    /**
     * With startImmediately true, requestPlay skips authorization and plays at once, leaving vid
     * null.
     */
    override fun setVid(vid: String, startImmediately: Boolean) {
        if (authorizationEnabled && !settingVid) {
            requestPlay(vid, null, startImmediately)
            return
        }
        super.setVid(vid, startImmediately)
    }

    override fun setVid(vid: String, position: Int, startImmediately: Boolean) {
        if (authorizationEnabled && !settingVid) {
            requestPlay(vid, position, startImmediately)
            return
        }
        super.setVid(vid, position, startImmediately)
    }

    /**
     * 直接按路径播放不需要回放授权，清除旧的授权状态。
     */
    override fun setVideoPath(path: String) {
        if (!authorizationEnabled) {
            super.setVideoPath(path)
            return
        }
        // A path source set from outside drops the session and VID, so start() stops
        // re-authorizing. Raising settingVid lets any setVid the parent makes meanwhile pass
        // through.
        if (!settingVid) {
            releaseAuthorization()
            vid = null
        }
        settingVid = true
        try {
            super.setVideoPath(path)
        } finally {
            settingVid = false
        }
    }

    override fun setVideoURI(uri: Uri) {
        if (!authorizationEnabled) {
            super.setVideoURI(uri)
            return
        }
        if (!settingVid) {
            releaseAuthorization()
            vid = null
        }
        super.setVideoURI(uri)
    }

    override fun onActivityResume() {
        resumed = true
        super.onActivityResume()
    }

    override fun onActivityStop(): Boolean {
        if (!authorizationEnabled) {
            return super.onActivityStop()
        }
        resumed = false
        LogUtils.logDebugWithTag("TorlevoPlaybackAuth", "event=activity_stop pending=${requestGate.isPending()}")
        // Without background play, an authorization still in flight is cancelled so no token is
        // applied while stopped. A session that already finished is kept.
        if (!AppConstant.isPlayBackground) {
            if (requestGate.isPending() || session?.hasPendingRequests() == true) {
                releaseAuthorization()
            }
        }
        return super.onActivityStop()
    }

    override fun pause() {
        if (!authorizationEnabled) {
            super.pause()
            return
        }
        // Only an authorization still in flight is cancelled. A finished one is kept, and internal
        // pauses under settingVid are left alone.
        if (!settingVid) {
            if (requestGate.isPending() || session?.hasPendingRequests() == true) {
                releaseAuthorization()
            }
        }
        super.pause()
    }

    override fun start() {
        if (!authorizationEnabled) {
            super.start()
            return
        }
        val currentVid = vid
        if (!settingVid && currentVid != null) {
            // Does nothing while destroyed, while stopped without background play, or while a
            // request is already pending.
            if (destroyed || !resumed && !AppConstant.isPlayBackground || requestGate.isPending()) {
                return
            }
            val authorization = session
            // A missing or invalid session, or a playback that completed or failed, needs a fresh
            // token. In that case start re-runs requestPlay with the last position instead of
            // playing.
            if (
                authorization == null ||
                !authorization.isValid() ||
                isCompletedState ||
                isExceptionCompleted
            ) {
                requestPlay(currentVid, requestedPosition, false)
                return
            }
        }
        super.start()
    }

    override fun destroy() {
        if (!authorizationEnabled) {
            super.destroy()
            return
        }
        // Set before releasing, so a token callback posted later sees destroyed and does nothing.
        destroyed = true
        releaseAuthorization()
        vid = null
        super.destroy()
    }

    private fun requestPlay(videoId: String, position: Int?, startImmediately: Boolean) {
        if (destroyed) {
            return
        }
        // The old session is invalidated first so its pending callback fails the checks.
        // stopPlayback runs under settingVid so it reaches the parent directly.
        releaseAuthorization()
        settingVid = true
        try {
            super.stopPlayback()
        } finally {
            settingVid = false
        }
        requestedPosition = position
        // Example: setVid("a", true) leaves vid null, so a later start() plays without
        // re-authorizing.
        vid = if (startImmediately) null else videoId
        if (videoId.isBlank()) {
            vid = null
            authorizationFailure?.run() ?: ToastUtils.show("视频信息缺失，请重试")
            return
        }
        if (startImmediately) {
            setVidDirect(videoId, position, true)
            return
        }

        // Each request gets a new generation. The posted result acts only while that generation is
        // current and the session is still this valid authorization.
        val generation = requestGate.beginRequest()
        LogUtils.logDebugWithTag("TorlevoPlaybackAuth", "event=authorize generation=$generation")
        val authorization = TorlevoPlaybackAuthorization(videoId)
        session = authorization
        authorization.prefetchToken { token: TorlevoPlaybackTokenBean? ->
            post {
                if (
                    !destroyed &&
                    requestGate.isCurrent(generation) &&
                    session === authorization &&
                    authorization.isValid()
                ) {
                    if (!resumed && !AppConstant.isPlayBackground) {
                        releaseAuthorization()
                        return@post
                    }
                    if (token == null) {
                        failAuthorization(authorization, generation)
                        return@post
                    }
                    // The gate must accept consuming this generation before the SDK is configured.
                    // If it refuses, the callback ends here.
                    if (!requestGate.tryConsume(generation)) {
                        return@post
                    }
                    LogUtils.logDebugWithTag("TorlevoPlaybackAuth", "event=authorized generation=$generation")

                    TorlevoUtils.initTorlevoSdk(null, false)
                    val client = PolyvSDKClient.getInstance()
                    val viewerInfo = client.viewerInfo ?: PolyvViewerInfo()
                    // The SDK takes the token's userId. If it reports failure, the request fails
                    // instead of playing without authorization.
                    val tokenApplied = client.settingsUserid(token.userId, null, null)
                    if (!tokenApplied) {
                        failAuthorization(authorization, generation)
                        return@post
                    }
                    // The viewer ID comes from the authorization, the same one isTokenUsable
                    // checked the token against.
                    viewerInfo.viewerId = authorization.viewerId
                    viewerInfo.viewerName = token.viewerName ?: TorlevoUtils.getViewerName()
                    client.viewerInfo = viewerInfo
                    // The SDK asks for each video's token through this listener, and tokenFor
                    // supplies it. An empty token still goes back to the SDK, and the failure
                    // handling is posted to the main thread.
                    setVideoTokenRequestListener { videoVO, _, _, _ ->
                        LogUtils.logDebugWithTag("TorlevoPlaybackAuth", "event=sdk_token_request generation=$generation")
                        val tokenForSdk = authorization.tokenFor(videoVO.vid)
                        LogUtils.logDebugWithTag(
                            "TorlevoPlaybackAuth",
                            "event=sdk_token_result generation=$generation available=${tokenForSdk.isNotEmpty()}"
                        )
                        if (tokenForSdk.isEmpty()) {
                            post { failAuthorization(authorization, generation) }
                        }
                        tokenForSdk
                    }
                    setVidDirect(videoId, position, false)
                }
            }
        }
    }

    /**
     * Acts only for the live request. releaseAuthorization nulls the session, so a session reports
     * failure at most once.
     */
    private fun failAuthorization(authorization: TorlevoPlaybackAuthorization, generation: Long) {
        if (
            !destroyed &&
            session === authorization &&
            requestGate.isCurrent(generation) &&
            authorization.isValid()
        ) {
            releaseAuthorization()
            // super.pause avoids the override's pending-request check and a second release.
            super.pause()
            authorizationFailure?.run() ?: ToastUtils.show("获取播放授权失败，请重试")
        }
    }

    private fun setVidDirect(videoId: String, position: Int?, startImmediately: Boolean) {
        settingVid = true
        try {
            // A null position selects the parent overload without a position.
            if (position == null) {
                super.setVid(videoId, startImmediately)
            } else {
                super.setVid(videoId, position, startImmediately)
            }
        } finally {
            settingVid = false
        }
    }

    /**
     * The gate is invalidated first so posted callbacks fail isCurrent. Invalidating the session
     * then wakes any thread waiting in tokenFor.
     */
    private fun releaseAuthorization() {
        requestGate.invalidate()
        session?.invalidate()
        session = null
    }
}
