/*
 * Opens Flutter routes in a fresh engine per request, taken from one shared, lazily built engine
 * group. startFlutterRoute locks a key built from the route and the params hash, shows a loading
 * dialog when it can, then creates and caches an engine and sends it a navigate call. Only when
 * Dart answers with success does it start CustomFlutterActivity on that cached engine, passing the
 * lock key along. The key lives in recentRequests and, if the dialog was shown, in
 * loadingJumpKeys. It is cleared by releaseRouteLock or by a delayed expiry, and the dialog closes
 * once no tracked key remains.
 */
package com.melrevex.fxvip.flutter

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.fxvip.utils.extensions.AndroidSDKExtKt
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** 通过独立 Flutter 引擎打开 Flutter 页面的导航工具。 */
object FlutterNavigationUtils {

    internal const val CHANNEL_NAME = "com.melrevex.fx/navigation"
    private const val METHOD_NAVIGATE = "navigate"
    private const val LOCK_TIMEOUT_MS = 5000L

    const val EXTRA_ROUTE_LOCK_KEY = "flutter_route_lock_key"

    private val flutterEngineGroup: FlutterEngineGroup by lazy {
        FlutterEngineGroup(BaseApplication.getAppContext())
    }
    /**
     * Maps each lock key to the elapsedRealtime at which it was taken, so a delayed expiry removes
     * only the entry it was scheduled for.
     */
    private val recentRequests = ConcurrentHashMap<String, Long>()
    /**
     * Holds only keys whose request actually showed the loading dialog.
     */
    private val loadingJumpKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun createLaunchIntent(context: Context, path: String, params: HashMap<Any, Any>? = null): Intent {
        return Intent(context, NotificationBroadcastReceiver::class.java).apply {
            putExtra(NotificationBroadcastReceiver.EXTRA_PATH, path)
            putExtra(NotificationBroadcastReceiver.EXTRA_PARAMS, params)
        }
    }

    @JvmStatic
    fun createLaunchPendingIntent(
        context: Context,
        path: String,
        params: HashMap<Any, Any>? = null,
        requestCode: Int = path.hashCode()
    ): PendingIntent {
        val launchIntent = createLaunchIntent(context, path, params)
        val flags = if (AndroidSDKExtKt.isKitKatOrLater()) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(context, requestCode, launchIntent, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun openFlutterPage(context: Context, routeName: String) {
        startFlutterRoute(context, routeName)
    }

    @JvmStatic
    @JvmOverloads
    fun openFlutterPageWithParams(
        context: Context,
        routeName: String,
        params: Map<Any, Any>?
    ) {
        startFlutterRoute(context, routeName, params)
    }

    /**
     * Opens a Flutter route with the given params. Null values are sent as null (the channel's
     * codec carries them).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun openPage(context: Context, route: String, params: Map<String, Any?>) {
        startFlutterRoute(context, route, params as Map<Any, Any>)
    }

    @JvmStatic
    @JvmOverloads
    fun openFlutterPageWithAction(
        context: Context,
        routeName: String,
        params: Map<Any, Any>?,
        action: String
    ) {
        startFlutterRoute(context, routeName, params, action)
    }

    @JvmStatic
    @JvmOverloads
    fun startFlutterRoute(
        context: Context,
        routeName: String,
        params: Map<Any, Any>? = null,
        action: String = "replaceAll",
        onSend: (() -> Unit)? = null
    ) {
        // Route "/home" with null params gives "/home-null", and equal maps share a hashCode, so
        // repeated taps produce the same key.
        val lockKey = "$routeName-${params?.hashCode()}"
        // A duplicate within the lock window returns silently, without a dialog or an engine.
        if (!tryAcquire(lockKey)) return

        showLoading(lockKey, context)

        // The random id is the key under which the activity finds this engine in the global cache.
        val engineId = UUID.randomUUID().toString()
        // Marks a synchronous throw so that finally releases the lock; asynchronous outcomes
        // release it in the callbacks instead.
        var navigationFailed = false
        try {
            val flutterEngine =
                flutterEngineGroup.createAndRunEngine(context, DartExecutor.DartEntrypoint.createDefault())

            FlutterEngineCache.getInstance().put(engineId, flutterEngine)

            val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL_NAME)
            val arguments = mapOf(
                "action" to action,
                "routeName" to routeName,
                "params" to params
            )

            // The activity is started only after Dart replies, so the route is already set when
            // the engine is shown.
            channel.invokeMethod(
                METHOD_NAVIGATE,
                arguments,
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        onSend?.invoke()
                        val intent = FlutterFragmentActivity.CachedEngineIntentBuilder(
                            CustomFlutterActivity::class.java,
                            engineId
                        ).build(context).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            // Contexts that are not an Activity, such as the broadcast receiver's,
                            // need NEW_TASK to start an activity.
                            if (context !is Activity) {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // Lets the opened activity release this lock through releaseRouteLock.
                            putExtra(EXTRA_ROUTE_LOCK_KEY, lockKey)
                        }
                        try {
                            context.startActivity(intent)
                        } catch (error: Throwable) {
                            // Releases the lock before rethrowing so a failed start does not block
                            // retries for the full window.
                            releaseRouteLock(lockKey)
                            throw error
                        }
                    }

                    override fun error(
                        errorCode: String,
                        errorMessage: String?,
                        errorDetails: Any?
                    ) {
                        // Drops the cache entry and defers destroy to the main thread, since this
                        // reply ends the attempt.
                        FlutterEngineCache.getInstance().remove(engineId)
                        mainHandler.post { flutterEngine.destroy() }
                        releaseRouteLock(lockKey)
                    }

                    override fun notImplemented() {
                        FlutterEngineCache.getInstance().remove(engineId)
                        mainHandler.post { flutterEngine.destroy() }
                        releaseRouteLock(lockKey)
                    }
                }
            )
        } catch (error: Throwable) {
            navigationFailed = true
            throw error
        } finally {
            if (navigationFailed) {
                releaseRouteLock(lockKey)
            }
        }
    }

    /**
     * Forwards the call to every CustomFlutterActivity still listed by ActivityUtils and not
     * destroyed.
     */
    fun sendToFlutterActivities(method: String, params: Map<String, Any?>) {
        for (activity in ActivityUtils.getActivityList()) {
            if (activity is CustomFlutterActivity && !activity.isDestroyed) {
                activity.invokeFlutterFunction(method, params)
            }
        }
    }

    fun openCustomFlutterActivity(context: Context) {
        val intent = Intent(context, CustomFlutterActivity::class.java).apply {
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        context.startActivity(intent)
    }

    fun releaseRouteLock(lockKey: String?) {
        // Null or blank keys, such as a missing intent extra, are ignored.
        if (lockKey.isNullOrBlank()) return
        recentRequests.remove(lockKey)
        releaseLoadingKey(lockKey)
    }

    /** 同一路由和参数在 [LOCK_TIMEOUT_MS] 内只允许跳转一次。 */
    private fun tryAcquire(key: String): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        // putIfAbsent claims the key atomically, so only one caller wins a free key.
        val previous = recentRequests.putIfAbsent(key, currentTime)
        if (previous == null) {
            scheduleExpiry(key, currentTime)
            return true
        }
        // With previous 1000 and current 4000 the gap is 3000, under 5000, so the request is
        // refused; at current 7000 the stale entry is taken over.
        if (currentTime - previous < LOCK_TIMEOUT_MS) {
            return false
        }
        // replace succeeds only if the value is still previous; if it was removed meanwhile,
        // putIfAbsent retries, and a non-null result means another caller took it first.
        if (!recentRequests.replace(key, previous, currentTime)) {
            if (recentRequests.putIfAbsent(key, currentTime) != null) {
                return false
            }
        }
        scheduleExpiry(key, currentTime)
        return true
    }

    private fun scheduleExpiry(key: String, recordedTime: Long) {
        mainHandler.postDelayed({ expireRequest(key, recordedTime) }, LOCK_TIMEOUT_MS)
    }

    private fun expireRequest(key: String, recordedTime: Long) {
        // The two-argument remove deletes only if the stored time still matches, so an expiry from
        // time 1000 leaves a key reacquired at 7000 untouched.
        if (!recentRequests.remove(key, recordedTime)) return
        releaseLoadingKey(key)
    }

    private fun showLoading(key: String, context: Context) {
        // Non-Activity or dead contexts show no dialog, and their key is not tracked.
        val activity = context as? Activity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return
        // The key is added only if showing the dialog did not throw.
        runCatching {
            YtLoadingDialog.showLoading(activity, "加载中", false)
            loadingJumpKeys.add(key)
        }
    }

    private fun releaseLoadingKey(key: String) {
        // Unknown keys are ignored, and the dialog is cancelled only after the last tracked key is
        // removed.
        if (!loadingJumpKeys.remove(key)) return
        if (loadingJumpKeys.isEmpty()) {
            YtLoadingDialog.cancelLoading()
        }
    }
}
