/*
 * Fetches and checks the playback token for one video ID. The token is bound to the auth session
 * snapshot, environment URL and viewer ID captured at construction, and isValid re-checks all of
 * them plus the invalidated flag. prefetchToken caches one usable result, which tokenFor hands out
 * once; after that tokenFor blocks a background thread for up to 15 seconds on a fresh request.
 * invalidate cancels requests and releases waiting threads, and the lock guards all shared state.
 */
package com.melrevex.fxvip.player.auth

import android.os.Looper
import android.util.Base64
import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.common.auth.AuthSessionBridge
import com.melrevex.common.baserx.ServerException
import com.melrevex.common.http.Api
import com.melrevex.fxvip.api.OpenService
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.TorlevoPlaybackTokenBean
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.utils.TorlevoUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * 单个视频的回放授权：请求并校验点播 token；会话、环境或观众标识变化后即失效。
 */
class TorlevoPlaybackAuthorization(
    private val videoId: String
) {
    /**
     * These values are captured once. If the session, environment URL or viewer ID changes later,
     * isValid turns false.
     */
    private val requestSnapshot: AuthRequestSnapshot = AuthSessionManager.captureSnapshot("torlevo-playback")
    private val environmentKey = DevEnvironmentConfig.sensorsUrl
    val viewerId: String = TorlevoUtils.getViewerId()
    /**
     * The server receives the viewer ID as URL-safe Base64 with no line wrapping. isTokenUsable
     * also accepts it echoed back with the padding removed.
     */
    private val requestViewerId = Base64.encodeToString(viewerId.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    private val viewerName = TorlevoUtils.getViewerName()
    private val subscriptions = CompositeSubscription()
    private val lock = Any()
    /**
     * One latch per thread blocked in tokenFor. invalidate counts them all down so waiters return
     * at once.
     */
    private val pendingLatches = mutableSetOf<CountDownLatch>()
    private var cachedToken: TorlevoPlaybackTokenBean? = null
    private var invalidated = false

    fun isValid(): Boolean =
        synchronized(lock) {
            !invalidated &&
                AuthSessionManager.isCurrent(requestSnapshot) &&
                environmentKey == DevEnvironmentConfig.sensorsUrl &&
                viewerId == TorlevoUtils.getViewerId()
        }

    fun hasPendingRequests(): Boolean = synchronized(lock) { pendingLatches.isNotEmpty() }

    fun prefetchToken(callback: (TorlevoPlaybackTokenBean?) -> Unit) {
        requestToken { token ->
            synchronized(lock) {
                // The token is cached only while the session is still valid, but the callback
                // receives it either way.
                if (isValid()) cachedToken = token
            }
            callback(token)
        }
    }

    fun tokenFor(requestedVideoId: String): String {
        synchronized(lock) {
            // Example: tokenFor("b") on an authorization for "a" returns an empty token without
            // making a request.
            if (!isValid() || requestedVideoId != videoId) return ""
            cachedToken?.let {
                // The cache is single use. It is cleared even when the token proves unusable, so
                // the next call fetches again.
                cachedToken = null
                if (isTokenUsable(it)) return it.token.orEmpty()
            }
        }
        // The main thread never blocks here and gets an empty token when nothing usable is cached.
        if (Looper.myLooper() == Looper.getMainLooper()) return ""

        // SDK 在后台线程索取 token，此处同步等待请求结果
        val latch = CountDownLatch(1)
        var token: TorlevoPlaybackTokenBean? = null
        synchronized(lock) {
            if (!isValid()) return ""
            pendingLatches += latch
        }
        val subscription = requestToken {
            synchronized(lock) {
                // The membership check drops results that arrive after invalidate or after this
                // waiter has given up.
                if (pendingLatches.contains(latch) && isValid()) token = it
            }
            latch.countDown()
        }
        try {
            // A timeout or an interrupt leaves token null, so an empty token is returned.
            latch.await(15, TimeUnit.SECONDS)
        } catch (_: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        subscription?.unsubscribe()
        synchronized(lock) {
            pendingLatches.remove(latch)
            // The token is checked again because it may have expired while this thread waited.
            return if (isValid() && token != null && isTokenUsable(token!!)) token!!.token.orEmpty() else ""
        }
    }

    fun invalidate() = synchronized(lock) {
        invalidated = true
        cachedToken = null
        subscriptions.unsubscribe()
        pendingLatches.forEach { it.countDown() }
        pendingLatches.clear()
    }

    private fun requestToken(callback: (TorlevoPlaybackTokenBean?) -> Unit): Subscription? {
        // When invalid, the callback gets null at once and no subscription is returned.
        if (!isValid()) return callback(null).let { null }
        // first() takes one emission. A timeout after 15 seconds goes to the error branch, which
        // also answers null.
        val subscription = Api.getService(OpenService::class.java)
            .getTorlevoVideoConf(requestSnapshot.tokenSnapshot, videoId, requestViewerId, viewerName)
            .subscribeOn(Schedulers.io()).timeout(15, TimeUnit.SECONDS).first()
            .subscribe({ response ->
                if (!isValid()) callback(null)
                else if (response.code != 20000) {
                    // Error codes from the response or a ServerException go to the auth session
                    // bridge with this snapshot before the callback gets null.
                    AuthSessionBridge.dispatchRequest(response.code, response.msg, requestSnapshot)
                    callback(null)
                } else callback(response.data?.takeIf(::isTokenUsable))
            }, { throwable ->
                if (isValid() && throwable is ServerException) {
                    AuthSessionBridge.dispatchRequest(throwable.code, throwable.message, requestSnapshot)
                }
                callback(null)
            })
        subscriptions.add(subscription)
        return subscription
    }

    private fun isTokenUsable(token: TorlevoPlaybackTokenBean): Boolean {
        if (token.token.isNullOrBlank() || token.userId.isNullOrBlank() || token.videoId != videoId) return false
        val tokenViewerId = token.viewerId
        // A viewer ID in the token must match the raw ID, the encoded ID, or the encoded ID
        // without padding. An empty one is not checked.
        if (!tokenViewerId.isNullOrEmpty() && tokenViewerId != viewerId &&
            tokenViewerId != requestViewerId && tokenViewerId != requestViewerId.trimEnd('=')
        ) return false
        // Example: a ttl of 0 or an expiredTime already past rejects the token even when every
        // other field matches.
        return (token.ttl ?: 0L) > 0L && (token.expiredTime ?: 0L) > System.currentTimeMillis()
    }
}
