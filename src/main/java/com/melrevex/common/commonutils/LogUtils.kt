/*
 * Keeps a process-wide logging facade over Timber that attaches trace, span, session, device and
 * caller context to log records, and records app exit state across launches. Per-thread trace ids,
 * span stacks and a stack-depth counter travel with each thread or coroutine, and
 * captureSnapshotWithPayload reads them together with cached device, version and channel values.
 * init must run once with the Application. It reports how the previous process ended from
 * SharedPreferences, resets that record, and then keeps it current from activity callbacks,
 * trim-memory signals and a chained uncaught-exception handler. setDebugMode replaces all planted
 * trees and installs the FileLoggingTree that emitEvent, flush and getLogFile route through.
 */
package com.melrevex.common.commonutils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.melrevex.common.baseapp.BaseApplication
import java.io.File
import java.io.StringReader
import java.io.StringWriter
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.xml.parsers.SAXParserFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.sax.SAXSource
import javax.xml.transform.stream.StreamResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.xml.sax.InputSource
import timber.log.Timber

object LogUtils {
    /**
     * Replaces the value of any map entry whose key matches sensitiveKeys, in both sanitizeMap and
     * sanitizeValue.
     */
    private const val redactedMask = "***"
    /**
     * Device id used when no context is available or the lookup throws; md5Hex also falls back to
     * it on failure.
     */
    private const val unknownDeviceId = "unknown_device"
    /**
     * Device id that is returned and cached until markPrivacyGranted clears the cache, so no
     * device identifier is read before consent.
     */
    private const val privacyPendingDeviceId = "privacy_pending"
    /**
     * Upper bound on the frames kept in CallerInfo.stackTrace after filtering.
     */
    private const val maxStackFrames = 40
    /**
     * Current trace id per thread; null means no trace. Every with* helper restores it in a
     * finally block.
     */
    private val threadTraceId = ThreadLocal<String?>()
    /**
     * Per-thread span stack with the newest span at the head, because pushSpan uses addFirst. The
     * head is the current span and the next element is its parent.
     */
    private val threadSpanStack = ThreadLocal<ArrayDeque<String>?>()
    private val userId = AtomicReference<String?>()
    /**
     * Chosen once when the object is first loaded, as 16 hex characters from generateId, and kept
     * until setSessionId replaces it.
     */
    private val sessionId = AtomicReference(generateId(16))
    private val currentPage = AtomicReference<String?>()
    /**
     * Set by init and preferred over BaseApplication.getAppContext when opening the exit-state
     * preferences.
     */
    private val appContext = AtomicReference<Context?>()
    /**
     * Guards init so the lifecycle callbacks and the crash handler are registered only once per
     * process.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Counts activities created but not yet destroyed; startedActivityCount counts those started
     * but not yet stopped, and drives in_foreground in buildAppStateMap.
     */
    internal val activeActivityCount = AtomicInteger(0)
    internal val startedActivityCount = AtomicInteger(0)
    internal val lastActivity = AtomicReference<String?>()
    internal val lastLifecycle = AtomicReference<String?>()
    internal val lastLifecycleAtMs = AtomicLong(0L)
    /**
     * Int.MIN_VALUE marks that no trim signal has arrived yet; it is reported as null.
     */
    private val lastTrimMemoryLevel = AtomicInteger(Int.MIN_VALUE)
    /**
     * Caches for snapshot fields that resolveAppVersion, resolveDeviceId and resolveChannel fill
     * lazily.
     */
    private val cachedAppVersion = AtomicReference<String?>()
    private val cachedDeviceId = AtomicReference<String?>()
    private val cachedChannel = AtomicReference<String?>()
    /**
     * Read without locks by resolveDeviceId and set once by markPrivacyGranted.
     */
    @Volatile
    private var privacyGranted = false

    /**
     * Running count of sampling-eligible calls, used by shouldSample to pick every Nth one.
     */
    private val sampleCounter = AtomicInteger(0)
    /**
     * Per-tag counters for the current one-second window of allowTagLog, keyed by the trimmed,
     * lowercased tag. They are cleared when the window rolls over.
     */
    private val tagCounters = ConcurrentHashMap<String, AtomicInteger>()
    private val tagWindowStartMs = AtomicLong(System.currentTimeMillis())
    /**
     * Matched as case-insensitive substrings, so keys such as "userPhone" or "accessToken" are
     * masked too.
     */
    private val sensitiveKeys = setOf("phone", "mobile", "idcard", "token", "password", "手机号", "身份证")

    // 调用方栈深度（大于 0 时强制采集调用栈）
    private val stackDepth = ThreadLocal<Int?>()

    // 采样开关
    @JvmField
    var samplingEnabled: Boolean = true
    // 最小采样优先级
    @JvmField
    var samplingMinPriority: Int = Log.WARN
    // 采样间隔（每隔 N 条采样一次）
    @JvmField
    var samplingInterval: Int = 10

    /**
     * Maximum messages per tag per second in allowTagLog, treated as at least 1.
     */
    @JvmField
    var tagRateLimit: Int = 100

    // 采栈限流配置
    @JvmField
    var captureRateLimitEnabled: Boolean = true
    /**
     * Maximum caller captures per second. Once it is exceeded, shouldSample skips sampled captures
     * for the rest of that window.
     */
    @JvmField
    var captureRateLimit: Int = 120

    // 采栈耗时统计
    @JvmField
    var captureCostTracking: Boolean = true
    /**
     * Window start and count for the capture rate limit; the totals and the maximum below feed
     * getCaptureStats.
     */
    private val captureWindowStartMs = AtomicLong(System.currentTimeMillis())
    private val captureWindowCount = AtomicInteger(0)
    private val captureTotalCount = AtomicLong(0)
    private val captureTotalCostNs = AtomicLong(0)
    private val captureMaxCostNs = AtomicLong(0)

    @JvmField
    var debugMode: Boolean = false
    /**
     * Set by setDebugMode. While it is null, emitEvent falls back to a Timber info line, flush
     * does nothing and getLogFile returns null.
     */
    @Volatile
    private var fileLoggingTree: FileLoggingTree? = null

    /**
     * Off by default, in which case allowTagLog admits every message.
     */
    @JvmField
    var rateLimitEnabled: Boolean = false

    @JvmStatic
    fun setDebugMode(isDebug: Boolean) {
        debugMode = isDebug
        // 清除之前的所有Tree
        Timber.uprootAll()
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        }
        val tree = FileLoggingTree(appContext = BaseApplication.getAppContext(), debugEnabled = isDebug)
        fileLoggingTree = tree
        Timber.plant(tree)
    }

    /**
     * 开启新的 trace（线程级）
     */
    @JvmStatic
    @JvmOverloads
    fun startTrace(traceId: String? = null): String {
        // A null, empty or whitespace-only id is replaced by a fresh 8-character id; for example,
        // " abc " becomes "abc".
        val id = traceId?.trim().takeIf { !it.isNullOrEmpty() } ?: generateId(8)
        threadTraceId.set(id)
        // Starting a trace always discards any spans left on this thread.
        threadSpanStack.set(ArrayDeque())
        return id
    }

    @JvmStatic
    fun getTraceContext(): TraceContext {
        val trace = threadTraceId.get()
        // Copies the spans into a list, so the returned context is unaffected by later pushes or
        // pops on this thread.
        val spans = threadSpanStack.get()?.toList() ?: emptyList()
        return TraceContext(trace, spans)
    }

    @JvmStatic
    @JvmOverloads
    fun emitEvent(eventName: String, extra: Map<String, Any?> = emptyMap(), module: String? = null) {
        // A blank name becomes "event" and a blank module becomes null.
        val name = eventName.trim().ifEmpty { "event" }
        val mod = module?.trim()?.takeIf { it.isNotEmpty() }
        // The extra map is copied and masked through sanitizeMap before it reaches any tree; an
        // empty map is passed on as null.
        val payload = if (extra.isEmpty()) null else sanitizeMap(LinkedHashMap(extra))
        val tree = fileLoggingTree
        // When the file tree exists, the event goes only to it and not to the Timber fallback
        // below.
        if (tree != null) {
            tree.logEvent(name, mod, payload)
            return
        }
        Timber.tag("logger").i("[event=%s][module=%s] %s", name, mod.orEmpty(), payload?.toString().orEmpty())
    }

    @JvmStatic
    fun flush() {
        // Delegates to FileLoggingTree.flushBlocking and does nothing before setDebugMode has
        // planted a tree.
        fileLoggingTree?.flushBlocking()
    }

    @JvmStatic
    fun getLogFile(): File? {
        return fileLoggingTree?.getLogFile()
    }

    /**
     * 恢复线程级的 trace 上下文
     */
    @JvmStatic
    fun restoreTraceContext(context: TraceContext?) {
        // A context without a trace id clears both thread-locals, so spans never remain without a
        // trace.
        if (context == null || context.traceId.isNullOrBlank()) {
            threadTraceId.remove()
            threadSpanStack.remove()
            return
        }
        threadTraceId.set(context.traceId)
        // An empty span list removes the stack; pushSpan recreates it lazily.
        if (context.spanStack.isEmpty()) {
            threadSpanStack.remove()
        } else {
            // Rebuilds the deque in list order, so the first element becomes the current span
            // again, matching the order getTraceContext produced.
            threadSpanStack.set(ArrayDeque(context.spanStack))
        }
    }

    /**
     * 进入子 span（线程级）
     */
    @JvmStatic
    @JvmOverloads
    fun pushSpan(spanId: String? = null): String {
        // Same id rule as startTrace, but with 6 characters. Pushing works even when no trace id
        // is set.
        val currentSpanId = spanId?.trim().takeIf { !it.isNullOrEmpty() } ?: generateId(6)
        val stack = threadSpanStack.get() ?: ArrayDeque<String>().also { threadSpanStack.set(it) }
        // Inserting at the head makes this span current and turns the previous head into the
        // parent reported by captureSnapshotWithPayload.
        stack.addFirst(currentSpanId)
        return currentSpanId
    }

    /**
     * 离开子 span（线程级）
     */
    @JvmStatic
    fun popSpan() {
        // Popping an empty or absent stack does nothing.
        threadSpanStack.get()?.pollFirst()
    }

    @JvmStatic
    fun newCallerStack(): CallerStackElement {
        return CallerStackElement()
    }

    /**
     * 设置全局 sessionId
     */
    @JvmStatic
    @JvmOverloads
    fun setSessionId(value: String? = null): String {
        // Null or blank input generates a new 16-character id. The resolved value is returned so
        // the caller can record it.
        val resolved = value?.trim().takeIf { !it.isNullOrEmpty() } ?: generateId(16)
        sessionId.set(resolved)
        return resolved
    }

    /**
     * 设置当前页面/模块（用于补充 snapshot 上下文）
     */
    @JvmStatic
    fun setCurrentPage(page: String?) {
        // A blank value clears the page, so captureSnapshotWithPayload falls back to lastActivity.
        currentPage.set(page?.trim().takeIf { !it.isNullOrEmpty() })
    }

    @JvmStatic
    fun setUserId(value: String?) {
        userId.set(value?.trim().takeIf { !it.isNullOrEmpty() })
    }

    @JvmStatic
    fun setChannel(value: String?) {
        // A channel set here takes priority over manifest metadata, because resolveChannel returns
        // a non-blank cached value first and fills the cache only when it is empty.
        cachedChannel.set(value?.trim().takeIf { !it.isNullOrEmpty() })
    }

    /**
     * 初始化扩展能力（采集生命周期/前后台/崩溃上下文）
     */
    @JvmStatic
    fun init(application: Application) {
        // The context is updated on every call, even when the rest of init is skipped.
        appContext.set(application.applicationContext)
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        // Must run before markProcessStarted, which overwrites the running flag and the exit
        // fields that this report reads.
        reportPreviousExit()
        markProcessStarted()

        application.registerActivityLifecycleCallbacks(createAppExitLifecycleCallbacks())

        // Installed last, after the previous exit has been reported and this process has been
        // marked as running.
        installUncaughtExceptionHandler()
    }

    /**
     * Mirrors each activity transition into the counters and the persisted exit state. Foreground
     * is recorded as true for started, resumed and paused, and false for created, stopped and
     * destroyed.
     */
    private fun createAppExitLifecycleCallbacks() = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val active = activeActivityCount.incrementAndGet()
            recordActivityLifecycle(
                activity, "activity_created", foreground = false, processRunning = true,
                activeCount = active, startedCount = startedActivityCount.get()
            )
        }

        override fun onActivityStarted(activity: Activity) {
            val started = startedActivityCount.incrementAndGet()
            recordActivityLifecycle(
                activity, "activity_started", foreground = true, processRunning = true,
                activeCount = activeActivityCount.get(), startedCount = started
            )
        }

        override fun onActivityResumed(activity: Activity) {
            recordActivityLifecycle(
                activity, "activity_resumed", foreground = true, processRunning = true,
                activeCount = activeActivityCount.get(), startedCount = startedActivityCount.get()
            )
        }

        override fun onActivityPaused(activity: Activity) {
            recordActivityLifecycle(
                activity, "activity_paused", foreground = true, processRunning = true,
                activeCount = activeActivityCount.get(), startedCount = startedActivityCount.get()
            )
        }

        override fun onActivityStopped(activity: Activity) {
            // Clamped at zero, so a stop without a counted start leaves 0 instead of -1.
            val started = decrementNonNegative(startedActivityCount)
            recordActivityLifecycle(
                activity, "activity_stopped", foreground = false, processRunning = true,
                activeCount = activeActivityCount.get(), startedCount = started
            )
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            // processRunning is written as false once the last counted activity is destroyed. The
            // next launch then reports a problem only if a crash was recorded.
            val active = decrementNonNegative(activeActivityCount)
            recordActivityLifecycle(
                activity, "activity_destroyed", foreground = false, processRunning = active > 0,
                activeCount = active, startedCount = startedActivityCount.get()
            )
        }
    }

    @JvmStatic
    fun onTrimMemory(level: Int) {
        val now = System.currentTimeMillis()
        // Critical means TRIM_MEMORY_RUNNING_CRITICAL or any level at or above
        // TRIM_MEMORY_COMPLETE. For example, TRIM_MEMORY_UI_HIDDEN is stored but not emitted.
        val isCritical = level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL || level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE
        lastTrimMemoryLevel.set(level)
        updateAppExitState(commit = isCritical) { editor ->
            editor.putInt(prefKeyLastTrimMemoryLevel, level)
            editor.putLong(prefKeyLastTrimMemoryAtMs, now)
            editor.putLong(prefKeyProcessMarkedAtMs, now)
        }
        if (isCritical) {
            emitEvent(
                eventName = "app_trim_memory_critical",
                extra = buildAppStateMap(now) + mapOf("trim_memory_level" to level),
                module = appExitModule
            )
            flush()
        }
    }

    /**
     * Updates the in-memory last-activity fields and writes the same values plus both counts to
     * preferences with apply.
     */
    internal fun recordActivityLifecycle(
        activity: Activity,
        eventName: String,
        foreground: Boolean,
        processRunning: Boolean,
        activeCount: Int,
        startedCount: Int
    ) {
        val now = System.currentTimeMillis()
        val activityName = activity.javaClass.name
        lastActivity.set(activityName)
        lastLifecycle.set(eventName)
        lastLifecycleAtMs.set(now)

        updateAppExitState { editor ->
            editor.putBoolean(prefKeyInForeground, foreground)
            editor.putBoolean(prefKeyProcessRunning, processRunning)
            editor.putString(prefKeyLastLifecycle, eventName)
            editor.putString(prefKeyLastActivity, activityName)
            editor.putLong(prefKeyLastLifecycleAtMs, now)
            editor.putLong(prefKeyProcessMarkedAtMs, now)
            editor.putInt(prefKeyActiveActivityCount, activeCount)
            editor.putInt(prefKeyStartedActivityCount, startedCount)
        }
    }

    /**
     * A compare-and-set loop that lowers the counter by one but never below zero. For example, 2
     * becomes 1 and 1 is returned, while 0 or a negative value is reset to 0 and 0 is returned.
     */
    internal fun decrementNonNegative(counter: AtomicInteger): Int {
        while (true) {
            val current = counter.get()
            if (current <= 0) {
                counter.set(0)
                return 0
            }
            val next = current - 1
            // Retries when another thread changed the counter between the read and the swap.
            if (counter.compareAndSet(current, next)) {
                return next
            }
        }
    }

    /**
     * Opens the dedicated exit-state file. It returns null when no context exists or the lookup
     * throws, and every caller then skips its work.
     */
    private fun getPreferences(): SharedPreferences? {
        val context = appContext.get() ?: BaseApplication.getAppContext() ?: return null
        return runCatching {
            context.getSharedPreferences(appExitPrefsName, Context.MODE_PRIVATE)
        }.getOrNull()
    }

    /**
     * Applies all edits in one editor: commit writes synchronously for the crash and critical
     * paths, while apply defers the disk write. Any exception is swallowed, so exit-state
     * bookkeeping never breaks the caller.
     */
    private fun updateAppExitState(commit: Boolean = false, block: (SharedPreferences.Editor) -> Unit) {
        val prefs = getPreferences() ?: return
        runCatching {
            val editor = prefs.edit()
            block(editor)
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }
    }

    /**
     * Resets the record for this launch: it marks the process running, stamps the times and
     * empties the exit fields, so a later crash or unclean end is attributed to this process. The
     * write is committed synchronously.
     */
    private fun markProcessStarted() {
        val now = System.currentTimeMillis()
        updateAppExitState(commit = true) { editor ->
            editor.putBoolean(prefKeyProcessRunning, true)
            editor.putLong(prefKeyProcessStartedAtMs, now)
            editor.putLong(prefKeyProcessMarkedAtMs, now)
            editor.putString(prefKeyProcessState, "running")
            editor.putString(prefKeyExitReason, "")
            editor.putString(prefKeyExitThread, "")
            editor.putString(prefKeyExitExceptionClass, "")
            editor.putString(prefKeyExitExceptionMessage, "")
            editor.putLong(prefKeyExitRecordedAtMs, 0L)
        }
    }

    /**
     * Decides from the previous launch's record whether it ended badly. A stored
     * uncaught-exception reason means a crash; otherwise, a running flag together with an active
     * lifecycle means the process ended without a recorded stop. Clean exits emit nothing.
     */
    private fun reportPreviousExit() {
        val prefs = getPreferences() ?: return
        runCatching {
            val wasRunning = prefs.getBoolean(prefKeyProcessRunning, false)
            val reason = prefs.getString(prefKeyExitReason, "").orEmpty()
            val previousInForeground = prefs.getBoolean(prefKeyInForeground, false)
            val previousLifecycle = prefs.getString(prefKeyLastLifecycle, "").orEmpty()
            // Example: if the last write was activity_stopped with in_foreground false and
            // process_running true, nothing is reported. If it was activity_paused, the result is
            // app_previous_exit_unclean.
            val hasUnexpectedExit = reason == uncaughtExceptionReason || (wasRunning && isActiveLifecycle(previousInForeground, previousLifecycle))
            if (!hasUnexpectedExit) {
                return@runCatching
            }

            val eventName = when {
                reason == uncaughtExceptionReason -> "app_previous_exit_crash"
                else -> "app_previous_exit_unclean"
            }
            // If setDebugMode has not run yet, this event goes through the Timber fallback in
            // emitEvent instead of the file tree.
            emitEvent(eventName = eventName, extra = buildPreviousExitMap(prefs), module = appExitModule)
        }
    }

    /**
     * Reports every persisted field with a "previous_" prefix. Elapsed values are measured from
     * now and are null when the stored timestamp is 0, and the Int.MIN_VALUE trim sentinel becomes
     * null.
     */
    private fun buildPreviousExitMap(prefs: SharedPreferences): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val previousLifecycleAt = prefs.getLong(prefKeyLastLifecycleAtMs, 0L)
        val exitRecordedAt = prefs.getLong(prefKeyExitRecordedAtMs, 0L)
        val previousTrimMemoryLevel = prefs.getInt(prefKeyLastTrimMemoryLevel, Int.MIN_VALUE)
        return linkedMapOf(
            "previous_process_running" to prefs.getBoolean(prefKeyProcessRunning, false),
            "previous_process_state" to prefs.getString(prefKeyProcessState, ""),
            "previous_process_started_at_ms" to prefs.getLong(prefKeyProcessStartedAtMs, 0L),
            "previous_process_marked_at_ms" to prefs.getLong(prefKeyProcessMarkedAtMs, 0L),
            "previous_in_foreground" to prefs.getBoolean(prefKeyInForeground, false),
            "previous_last_activity" to prefs.getString(prefKeyLastActivity, ""),
            "previous_last_lifecycle" to prefs.getString(prefKeyLastLifecycle, ""),
            "previous_last_lifecycle_at_ms" to previousLifecycleAt,
            "previous_last_lifecycle_elapsed_ms" to if (previousLifecycleAt > 0L) now - previousLifecycleAt else null,
            "previous_last_trim_memory_level" to if (previousTrimMemoryLevel == Int.MIN_VALUE) null else previousTrimMemoryLevel,
            "previous_last_trim_memory_at_ms" to prefs.getLong(prefKeyLastTrimMemoryAtMs, 0L),
            "previous_active_activity_count" to prefs.getInt(prefKeyActiveActivityCount, 0),
            "previous_started_activity_count" to prefs.getInt(prefKeyStartedActivityCount, 0),
            "previous_exit_reason" to prefs.getString(prefKeyExitReason, ""),
            "previous_exit_thread" to prefs.getString(prefKeyExitThread, ""),
            "previous_exception_class" to prefs.getString(prefKeyExitExceptionClass, ""),
            "previous_exception_message" to prefs.getString(prefKeyExitExceptionMessage, ""),
            "previous_exit_recorded_at_ms" to exitRecordedAt,
            "previous_exit_elapsed_ms" to if (exitRecordedAt > 0L) now - exitRecordedAt else null
        )
    }

    /**
     * A paused lifecycle still counts as active. With the foreground flag false, only other
     * lifecycles such as stopped, created, destroyed or none count as inactive.
     */
    private fun isActiveLifecycle(inForeground: Boolean, lifecycle: String): Boolean {
        return inForeground || lifecycle == "activity_started" || lifecycle == "activity_resumed" || lifecycle == "activity_paused"
    }

    /**
     * If the current default handler is already of this type, nothing is wrapped again, so one
     * crash is not recorded twice through a double chain.
     */
    private fun installUncaughtExceptionHandler() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is AppExitUncaughtExceptionHandler) {
            return
        }
        Thread.setDefaultUncaughtExceptionHandler(
            AppExitUncaughtExceptionHandler(previous) { thread, throwable ->
                recordUncaughtException(thread, throwable)
            }
        )
    }

    /**
     * Records the crash, then passes the throwable to the handler that was installed before. If
     * there was none, the throwable is rethrown on the dying thread.
     */
    private class AppExitUncaughtExceptionHandler(
        private val previousHandler: Thread.UncaughtExceptionHandler?,
        private val onUncaughtException: (Thread, Throwable) -> Unit
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            onUncaughtException(thread, throwable)
            // uncaughtException returns Unit, so the elvis branch runs only when previousHandler
            // is null.
            previousHandler?.uncaughtException(thread, throwable) ?: throw throwable
        }
    }

    /**
     * Writes the crash into preferences with commit before any logging, because the process is
     * about to end. The next init reads exit_reason to emit app_previous_exit_crash.
     */
    internal fun recordUncaughtException(thread: Thread, throwable: Throwable) {
        val now = System.currentTimeMillis()
        val exceptionClass = throwable.javaClass.name
        val message = throwable.message.orEmpty()
        val baseExtra = buildAppStateMap(now) + mapOf(
            "thread_name" to thread.name,
            "thread_id" to thread.id,
            "exception_class" to exceptionClass,
            "exception_message" to message
        )
        updateAppExitState(commit = true) { editor ->
            editor.putBoolean(prefKeyProcessRunning, true)
            editor.putLong(prefKeyProcessMarkedAtMs, now)
            editor.putString(prefKeyProcessState, uncaughtExceptionReason)
            editor.putString(prefKeyExitReason, uncaughtExceptionReason)
            editor.putString(prefKeyExitThread, thread.name)
            editor.putString(prefKeyExitExceptionClass, exceptionClass)
            editor.putString(prefKeyExitExceptionMessage, message)
            editor.putLong(prefKeyExitRecordedAtMs, now)
        }
        // Logging is wrapped so that a failure here cannot stop the previous handler from running.
        runCatching {
            emitEvent(
                eventName = "app_uncaught_exception",
                extra = baseExtra,
                module = appExitModule
            )
            logErrorFormat(throwable, "应用发生未捕获异常，已记录退出现场，继续交给系统默认异常处理")
            flush()
        }
    }

    /**
     * Current in-memory state attached to events. in_foreground is derived from a started count
     * above zero, not from the persisted flag.
     */
    private fun buildAppStateMap(now: Long): Map<String, Any?> {
        val lifecycleAt = lastLifecycleAtMs.get()
        val trimMemoryLevel = lastTrimMemoryLevel.get()
        return linkedMapOf(
            "current_page" to currentPage.get(),
            "last_activity" to lastActivity.get(),
            "last_lifecycle" to lastLifecycle.get(),
            "last_lifecycle_at_ms" to lifecycleAt,
            "last_lifecycle_elapsed_ms" to if (lifecycleAt > 0L) now - lifecycleAt else null,
            "active_activity_count" to activeActivityCount.get(),
            "started_activity_count" to startedActivityCount.get(),
            "in_foreground" to (startedActivityCount.get() > 0),
            "last_trim_memory_level" to if (trimMemoryLevel == Int.MIN_VALUE) null else trimMemoryLevel,
            "process_name" to resolveProcessName()
        )
    }

    /**
     * 记录 INFO 级日志
     */
    @JvmStatic
    fun logInfo(tag: String?, content: String?) {
        // A null or blank tag becomes "logger" and null content logs an empty string; the other
        // tagged helpers below follow the same rule.
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        Timber.tag(t).i(content ?: "")
    }

    /**
     * 记录 INFO 级日志（自定义日志内容）
     */
    @JvmStatic
    fun logInfoFormat(content: String?, vararg args: Any?) {
        // No tag is set here, so the planted trees decide the tag; args go to Timber's formatting.
        Timber.i(content ?: "", *args)
    }

    /**
     * 记录 WARN 级日志
     */
    @JvmStatic
    fun logWarn(tag: String?, content: String?) {
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        Timber.tag(t).w(content ?: "")
    }

    /**
     * 记录 WARN 级日志（自定义日志内容）
     */
    @JvmStatic
    fun logWarnFormat(content: String?, vararg args: Any?) {
        Timber.w(content ?: "", *args)
    }

    /**
     * 记录 ERROR 级日志
     */
    @JvmStatic
    fun logError(e: Throwable?, tag: String?, content: String?) {
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        if (e == null) {
            Timber.tag(t).e(content ?: "")
        } else {
            Timber.tag(t).e(e, content ?: "")
        }
    }

    /**
     * 记录 ERROR 级日志（自定义日志内容）
     */
    @JvmStatic
    fun logErrorFormat(e: Throwable?, content: String?, vararg args: Any?) {
        if (e == null) {
            Timber.e(content ?: "", *args)
        } else {
            Timber.e(e, content ?: "", *args)
        }
    }

    /**
     * 记录 WTF 级日志（自定义日志内容）
     */
    @JvmStatic
    fun logWtf(content: String?, vararg args: Any?) {
        Timber.wtf(content ?: "", *args)
    }

    /**
     * 记录 DEBUG（DE）级日志
     */
    @JvmStatic
    fun logDebugMessage(logMsg: String?) {
        // The debug and verbose helpers return early unless debugMode is true, while the info,
        // warn and error helpers always log.
        if (!debugMode) return
        Timber.d(logMsg ?: "")
    }

    /**
     * 记录 ERROR 级日志（指定tag）
     */
    @JvmStatic
    fun logDebugTagged(tag: String?, logMsg: String?) {
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        // Logs at ERROR and ignores debugMode, unlike the debug-level helpers; logDebugFormat
        // below behaves the same way.
        Timber.tag(t).e(logMsg ?: "")
    }

    /**
     * 记录 ERROR 级日志（自定义日志内容）
     */
    @JvmStatic
    fun logDebugFormat(content: String?, vararg args: Any?) {
        Timber.e(content ?: "", *args)
    }

    /**
     * 记录 DEBUG 级日志
     */
    @JvmStatic
    fun logDebugWithTag(tag: String?, logMsg: String?) {
        if (!debugMode) return
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        Timber.tag(t).d(logMsg ?: "")
    }

    /**
     * 记录 DEBUG 级日志（指定tag）
     */
    @JvmStatic
    fun logDebugWithStack(tag: String?, logMsg: String?) {
        if (!debugMode) return
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        // Raises the stack depth only for this call, so any captureCaller run during it bypasses
        // sampling and includes the filtered stack trace.
        withStackDepth { Timber.tag(t).d(logMsg ?: "") }
    }

    /**
     * 记录 DEBUG 级日志（自定义日志内容）
     */
    @JvmStatic
    fun logDebugFormatWithStack(content: String?, vararg args: Any?) {
        if (!debugMode) return
        withStackDepth { Timber.d(content ?: "", *args) }
    }

    /**
     * 记录 VERBOSE（VB）级日志
     */
    @JvmStatic
    fun logVerbose(content: String?, vararg args: Any?) {
        if (!debugMode) return
        Timber.v(content ?: "", *args)
    }

    /**
     * 记录 INFO（IF）级日志（指定tag）
     */
    @JvmStatic
    fun logInfoWithStack(tag: String?, logMsg: String?) {
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        withStackDepth { Timber.tag(t).i(logMsg ?: "") }
    }

    /**
     * 记录 INFO（IF）级日志（自定义日志内容）
     */
    @JvmStatic
    fun logInfoFormatWithStack(content: String?, vararg args: Any?) {
        withStackDepth { Timber.i(content ?: "", *args) }
    }

    /**
     * 记录 WARN（WN）级日志（指定tag）
     */
    @JvmStatic
    fun logWarnWithStack(tag: String?, logMsg: String?) {
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        withStackDepth { Timber.tag(t).w(logMsg ?: "") }
    }

    /**
     * 记录 WARN（WN）级日志（自定义日志内容）
     */
    @JvmStatic
    fun logWarnFormatWithStack(content: String?, vararg args: Any?) {
        withStackDepth { Timber.w(content ?: "", *args) }
    }

    /**
     * 记录 VERBOSE（VB）级日志（指定tag）
     */
    @JvmStatic
    fun logVerboseWithStack(tag: String?, logMsg: String?) {
        if (!debugMode) return
        val t = tag?.takeIf { it.isNotBlank() } ?: "logger"
        withStackDepth { Timber.tag(t).v(logMsg ?: "") }
    }

    /**
     * 记录 VERBOSE（VB）级日志（自定义日志内容）
     */
    @JvmStatic
    fun logVerboseFormatWithStack(content: String?, vararg args: Any?) {
        if (!debugMode) return
        withStackDepth { Timber.v(content ?: "", *args) }
    }

    /**
     * 格式化输出json字符串，使用Timber的DEBUG级别记录
     */
    @JvmStatic
    fun logJson(jsonStr: String?) {
        if (!debugMode) return
        // formatJson returns "" for blank input, so an empty debug line is still written.
        Timber.tag("logger").d(formatJson(jsonStr))
    }

    /**
     * 格式化输出xml字符串，使用Timber的DEBUG级别记录
     */
    @JvmStatic
    fun logXml(content: String?) {
        if (!debugMode) return
        Timber.tag("logger").d(formatXml(content))
    }

    @JvmStatic
    fun withTrace(traceId: String?, block: () -> Unit) {
        val previous = getTraceContext()
        try {
            val id = traceId?.trim().takeIf { !it.isNullOrEmpty() }
            if (id == null) {
                threadTraceId.remove()
                threadSpanStack.remove()
            } else {
                threadTraceId.set(id)
                if (threadSpanStack.get() == null) {
                    threadSpanStack.set(ArrayDeque())
                }
            }
            block()
        } finally {
            restoreTraceContext(previous)
        }
    }

    @JvmStatic
    fun withTraceRunnable(traceId: String?, block: Runnable) {
        withTrace(traceId) { block.run() }
    }

    @JvmStatic
    fun withTraceContext(context: TraceContext?, block: () -> Unit) {
        // Uses the same save, apply and restore pattern as withTrace, but applies a whole
        // TraceContext such as one returned by getTraceContext.
        val previous = getTraceContext()
        try {
            restoreTraceContext(context)
            block()
        } finally {
            restoreTraceContext(previous)
        }
    }

    @JvmStatic
    fun withTraceContextRunnable(context: TraceContext?, block: Runnable) {
        withTraceContext(context) { block.run() }
    }

    @JvmStatic
    fun clearTraceContext() {
        threadTraceId.remove()
        threadSpanStack.remove()
    }

    @JvmStatic
    fun withCallerStack(block: Runnable) {
        withStackDepth { block.run() }
    }

    /**
     * 在加深的调用方栈深度内执行（期间强制采集调用栈）
     */
    @JvmStatic
    fun withStackDepth(block: () -> Unit) {
        // Saves the old depth and restores it instead of decrementing, so nested calls unwind
        // correctly even if block throws. For example, the depth goes 0→1→2 and back 2→1→0, and
        // the ThreadLocal is removed at 0.
        val previous = incrementStackDepth()
        try {
            block()
        } finally {
            setStackDepth(previous)
        }
    }

    @JvmStatic
    suspend fun <T> withCallerStackSuspend(block: suspend () -> T): T {
        // The element raises the depth on whichever thread resumes the coroutine and restores it
        // when the coroutine leaves that thread.
        return withContext(CallerStackElement()) { block() }
    }

    private fun incrementStackDepth(): Int {
        val current = stackDepth.get() ?: 0
        stackDepth.set(current + 1)
        return current
    }

    private fun setStackDepth(value: Int) {
        // Removing the entry instead of storing 0 leaves nothing behind on pooled threads.
        if (value <= 0) stackDepth.remove() else stackDepth.set(value)
    }

    private fun hasStackDepth(): Boolean {
        return (stackDepth.get() ?: 0) > 0
    }

    /**
     * 过滤或标记敏感 key
     */
    private fun sanitizeMap(input: Map<String, Any?>): Map<String, Any?> {
        // Keeps insertion order; top-level keys are checked directly and their values are masked
        // recursively.
        val map = LinkedHashMap<String, Any?>(input.size)
        for ((key, value) in input) {
            map[key] = if (isSensitiveKey(key)) redactedMask else sanitizeValue(value)
        }
        return map
    }

    /**
     * Nested maps get string keys, with null keys becoming "null", and are masked by key.
     * Iterables and arrays become lists of sanitized items. Any other value passes through
     * unchanged, including objects whose own fields are sensitive.
     */
    private fun sanitizeValue(value: Any?): Any? {
        return when (value) {
            is Map<*, *> -> {
                val nested = LinkedHashMap<String, Any?>()
                for ((k, v) in value) {
                    val key = k?.toString() ?: "null"
                    nested[key] = if (isSensitiveKey(key)) redactedMask else sanitizeValue(v)
                }
                nested
            }
            is Iterable<*> -> value.map { sanitizeValue(it) }
            is Array<*> -> value.map { sanitizeValue(it) }
            else -> value
        }
    }

    private fun isSensitiveKey(key: String): Boolean {
        return sensitiveKeys.any { key.contains(it, ignoreCase = true) }
    }

    /**
     * Takes the 32 hex digits of a random UUID without dashes. Lengths 1 to 31 return a prefix and
     * any other length returns all 32; for example, generateId(8) gives the first 8 digits.
     */
    private fun generateId(length: Int): String {
        val raw = UUID.randomUUID().toString().replace("-", "")
        return if (length > 0 && length < raw.length) {
            raw.substring(0, length)
        } else {
            raw
        }
    }

    @JvmStatic
    fun captureSnapshot(): LogSnapshot {
        return captureSnapshotWithPayload(Log.INFO, null)
    }

    @JvmStatic
    fun captureSnapshotAtDepth(priority: Int): LogSnapshot {
        return captureSnapshotWithPayload(priority, null)
    }

    @JvmStatic
    fun captureSnapshotWithPayload(priority: Int, payload: PendingPayload?): LogSnapshot {
        val spanStack = threadSpanStack.get()
        val spanIterator = spanStack?.iterator()
        val spanId = if (spanIterator?.hasNext() == true) spanIterator.next() else null
        val parentSpanId = if (spanIterator?.hasNext() == true) spanIterator.next() else null
        return LogSnapshot(
            schemaVersion = schemaVersion,
            traceId = threadTraceId.get(),
            spanId = spanId,
            parentSpanId = parentSpanId,
            deviceId = resolveDeviceId(),
            userId = userId.get(),
            sessionId = sessionId.get(),
            appVersion = resolveAppVersion(),
            buildType = if (debugMode) "debug" else "release",
            page = currentPage.get() ?: lastActivity.get(),
            channel = resolveChannel(),
            processName = resolveProcessName(),
            eventName = payload?.eventName,
            module = payload?.module,
            extra = payload?.extra,
            caller = captureCaller(priority)
        )
    }

    /**
     * 按 tag 限流判断是否需要写入日志（ERROR 及以上不限流）
     */
    @JvmStatic
    fun allowTagLog(tag: String?, priority: Int): Boolean {
        // Uses a fixed one-second window per tag. ERROR and above always pass, as does everything
        // while rateLimitEnabled is false.
        if (!rateLimitEnabled || priority >= Log.ERROR) return true
        val maxPerSecond = tagRateLimit.coerceAtLeast(1)
        val now = System.currentTimeMillis()
        val windowStart = tagWindowStartMs.get()
        if (now - windowStart >= 1000L) {
            // Only the thread that wins the swap clears the counters, so a rollover clears once
            // per window; counts from racing threads may land in either window.
            if (tagWindowStartMs.compareAndSet(windowStart, now)) {
                tagCounters.clear()
            }
        }
        // Null, empty and whitespace-only tags share the "default" bucket, and "Net" and "net"
        // share one bucket.
        val normalizedTag = tag?.trim().takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.US) ?: "default"
        val counter = tagCounters.getOrPut(normalizedTag) { AtomicInteger(0) }
        // With tagRateLimit at 100, calls 1 to 100 in a window pass, and call 101 onwards return
        // false until the window rolls over.
        return counter.incrementAndGet() <= maxPerSecond
    }

    private fun shouldSample(priority: Int): Boolean {
        // The check order decides caller capture: explicit stack depth always captures, disabled
        // sampling never does, errors always do, and anything below samplingMinPriority never
        // does. Otherwise every Nth call captures within the per-second limit, while explicit
        // depth and errors bypass that limit.
        if (hasStackDepth()) return true
        if (!samplingEnabled) return false
        if (priority >= Log.ERROR) return true
        if (priority < samplingMinPriority) return false

        val interval = samplingInterval.coerceAtLeast(1)
        if (interval == 1) return !allowCapture()
        val index = sampleCounter.incrementAndGet()
        // With the defaults (WARN minimum, interval 10), eligible calls 10, 20, 30 and so on
        // capture the caller, unless that second's capture count has already passed
        // captureRateLimit.
        return (index % interval == 0) && !allowCapture()
    }

    /**
     * Counts one attempt in the current one-second window and returns true once the count passes
     * captureRateLimit, which shouldSample treats as over the limit. With the limit disabled it
     * always returns false.
     */
    private fun allowCapture(): Boolean {
        if (!captureRateLimitEnabled) return false
        val maxPerSecond = captureRateLimit.coerceAtLeast(1)
        val now = System.currentTimeMillis()
        val windowStart = captureWindowStartMs.get()
        if (now - windowStart >= 1000L) {
            if (captureWindowStartMs.compareAndSet(windowStart, now)) {
                captureWindowCount.set(0)
            }
        }
        return captureWindowCount.incrementAndGet() > maxPerSecond
    }

    /**
     * 获取采栈统计信息（耗时单位微秒）
     */
    @JvmStatic
    fun getCaptureStats(): CallerCaptureStats {
        val total = captureTotalCount.get()
        // Costs are stored in nanoseconds and reported in whole microseconds by integer division.
        // For example, 3 captures totalling 4,500,000 ns give an average of 1,500,000 ns, reported
        // as 1500 µs.
        val avgNs = if (total > 0) captureTotalCostNs.get() / total else 0L
        val maxNs = captureMaxCostNs.get()
        return CallerCaptureStats(
            totalCount = total,
            avgCostUs = avgNs / 1000L,
            maxCostUs = maxNs / 1000L,
            currentWindowCount = captureWindowCount.get(),
            currentWindowStartMs = captureWindowStartMs.get()
        )
    }

    /**
     * 重置采栈统计信息（同时重置限流窗口）
     */
    @JvmStatic
    fun resetCaptureStats() {
        captureTotalCount.set(0)
        captureTotalCostNs.set(0)
        captureMaxCostNs.set(0)
        captureWindowCount.set(0)
        captureWindowStartMs.set(System.currentTimeMillis())
    }

    private fun captureCaller(priority: Int): CallerInfo? {
        if (!shouldSample(priority)) {
            return null
        }
        // The full filtered stack is captured only for ERROR and above or inside withStackDepth or
        // CallerStackElement; other sampled calls get only the first caller frame.
        val isExplicitStack = hasStackDepth()
        val shouldCaptureStackTrace = priority >= Log.ERROR || isExplicitStack
        val startNs = if (captureCostTracking) System.nanoTime() else 0L
        val stack = Thread.currentThread().stackTrace
        // The first frame whose class name contains none of these markers, ignoring case, is taken
        // as the caller. This skips the logging layers and the thread and VM frames at the top of
        // Thread.stackTrace.
        val caller = stack.firstOrNull {
            val cls = it.className
            !(cls.contains("LogUtils", ignoreCase = true) ||
                    cls.contains("timber.log", ignoreCase = true) ||
                    cls.contains("FileLoggingTree", ignoreCase = true) ||
                    cls.contains("java.lang.Thread", ignoreCase = true) ||
                    cls.contains("dalvik.system.VMStack", ignoreCase = true))
        }
        val info = caller?.let { frame ->
            CallerInfo(
                className = frame.className,
                methodName = frame.methodName,
                fileName = frame.fileName ?: "",
                lineNumber = frame.lineNumber,
                stackTrace = if (shouldCaptureStackTrace) {
                    // Uses the same filter as the caller search, so the trace starts at the
                    // caller. It is capped at maxStackFrames and formatted as
                    // Class.method(File:line), with an empty file name when unknown.
                    stack.filter {
                        val cls = it.className
                        !(cls.contains("LogUtils", ignoreCase = true) ||
                                cls.contains("timber.log", ignoreCase = true) ||
                                cls.contains("FileLoggingTree", ignoreCase = true) ||
                                cls.contains("java.lang.Thread", ignoreCase = true) ||
                                cls.contains("dalvik.system.VMStack", ignoreCase = true))
                    }
                        .take(maxStackFrames)
                        .map { "${it.className}.${it.methodName}(${it.fileName ?: ""}:${it.lineNumber})" }
                } else {
                    null
                }
            )
        }
        // The cost is recorded even when no frame matched and info is null.
        recordCaptureCost(startNs)
        return info
    }

    /**
     * Adds one sample to the totals and raises the maximum with a CAS loop that stops once the
     * stored maximum is at least this cost. A startNs of 0 means tracking was off when the capture
     * began.
     */
    private fun recordCaptureCost(startNs: Long) {
        if (!captureCostTracking || startNs <= 0L) return
        val endNs = System.nanoTime() - startNs
        captureTotalCount.incrementAndGet()
        captureTotalCostNs.addAndGet(endNs)
        var currentMax = captureMaxCostNs.get()
        while (endNs > currentMax) {
            if (captureMaxCostNs.compareAndSet(currentMax, endNs)) {
                break
            }
            currentMax = captureMaxCostNs.get()
        }
    }

    private fun formatJson(jsonStr: String?): String {
        // Chooses by the first non-space character: objects and arrays are re-serialized with
        // 2-space indentation. Anything else, or any parse failure, returns the original untrimmed
        // input.
        if (jsonStr.isNullOrBlank()) return ""
        val trimmed = jsonStr.trim()
        var message = jsonStr
        try {
            message = when {
                trimmed.startsWith("{") -> {
                    JSONObject(trimmed).toString(2)
                }
                trimmed.startsWith("[") -> {
                    JSONArray(trimmed).toString(2)
                }
                else -> jsonStr
            }
        } catch (e: Exception) {
            // 格式化失败时输出原文
        }
        return message
    }

    private fun formatXml(xml: String?): String {
        // Parses with a namespace-aware SAX reader and writes through an identity transformer with
        // indentation set to 2 spaces. Parse or transform errors return the original text.
        if (xml.isNullOrBlank()) return ""
        var message = xml
        try {
            val xmlReader = SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser().xmlReader
            // 不解析外部实体，避免读取外部资源
            xmlReader.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            val xmlInput = SAXSource(xmlReader, InputSource(StringReader(xml)))
            val xmlOutput = StreamResult(StringWriter())
            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            transformer.transform(xmlInput, xmlOutput)
            message = xmlOutput.writer.toString()
        } catch (e: Exception) {
            // 格式化失败时输出原文
        }
        return message
    }

    private fun resolveProcessName(): String? {
        // API 28 and above asks the framework for the process name; older levels report the
        // package name instead. Any failure yields null.
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                BaseApplication.getAppContext()?.packageName
            }
        }.getOrNull()
    }

    private fun resolveAppVersion(): String {
        // Caches whatever it resolves, including "unknown" when no context exists or the lookup
        // fails, so later calls do not retry.
        val cached = cachedAppVersion.get()
        if (!cached.isNullOrBlank()) {
            return cached
        }
        val context = BaseApplication.getAppContext()
        var version = "unknown"
        if (context != null) {
            runCatching {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                version = info?.versionName?.takeIf { it.isNotBlank() } ?: version
            }
        }
        cachedAppVersion.set(version)
        return version
    }

    private fun resolveDeviceId(): String {
        // Resolution order is the cached value, then privacy_pending before consent, then
        // ANDROID_ID unless it is blank or equal to one fixed value, and otherwise a hashed build
        // fingerprint. It falls back to unknown_device when there is no context or the lookup
        // throws, and the result is cached in every case.
        val cached = cachedDeviceId.get()
        if (!cached.isNullOrBlank()) {
            return cached
        }
        if (!privacyGranted) {
            cachedDeviceId.set(privacyPendingDeviceId)
            return privacyPendingDeviceId
        }
        val context = BaseApplication.getAppContext()
        var resolved = unknownDeviceId
        if (context != null) {
            runCatching {
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                resolved = if (!androidId.isNullOrBlank() && androidId != "9774d56d682e549c") {
                    androidId
                } else {
                    buildFingerprint(context.packageName)
                }
            }
        }
        cachedDeviceId.set(resolved)
        return resolved
    }

    private fun resolveChannel(): String? {
        // Checks three manifest metadata keys in order and takes the first non-blank value. A
        // found value is cached only if the cache is still empty, so a concurrent setChannel is
        // kept. When nothing is found, null is returned uncached and the lookup repeats on the
        // next call.
        val cached = cachedChannel.get()
        if (!cached.isNullOrBlank()) {
            return cached
        }
        val context = BaseApplication.getAppContext() ?: return null
        val metaData = runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull()
        val keys = arrayOf("CHANNEL", "UMENG_CHANNEL", "JPUSH_CHANNEL")
        var resolved: String? = null
        for (key in keys) {
            val raw = metaData?.get(key)?.toString()?.trim()
            if (!raw.isNullOrEmpty()) {
                resolved = raw
                break
            }
        }
        if (resolved != null) {
            cachedChannel.compareAndSet(null, resolved)
            return resolved
        }
        return null
    }

    @JvmStatic
    fun markPrivacyGranted() {
        // Calling it again does nothing. Clearing the cache makes the next resolveDeviceId replace
        // privacy_pending with a real id.
        if (privacyGranted) {
            return
        }
        privacyGranted = true
        cachedDeviceId.set(null)
    }

    private fun buildFingerprint(packageName: String): String {
        // Joins the build properties and the package name with "|", with null fields as empty, and
        // keeps the first 16 hex digits of its MD5. If hashing fails, md5Hex returns
        // unknown_device, which stays whole because it is shorter than 16 characters.
        val base = listOf(
            Build.FINGERPRINT,
            Build.BOARD,
            Build.DEVICE,
            Build.MANUFACTURER,
            Build.MODEL,
            packageName
        ).joinToString("|") { it.orEmpty() }
        return md5Hex(base).take(16).ifEmpty { unknownDeviceId }
    }

    private fun md5Hex(input: String): String {
        // Produces lowercase hex of the MD5 digest, two digits per byte with a leading zero where
        // needed. For example, byte 0x0A becomes "0a", and a 16-byte digest gives 32 characters.
        return runCatching {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(input.toByteArray(Charsets.UTF_8))
            buildString(bytes.size * 2) {
                bytes.forEach { byte ->
                    val value = byte.toInt() and 0xFF
                    append(value.toString(16).padStart(2, '0'))
                }
            }
        }.getOrElse { unknownDeviceId }
    }

    /**
     * trace 上下文快照（用于跨线程传递或局部覆盖）
     */
    data class TraceContext(
        val traceId: String?,
        val spanStack: List<String> = emptyList()
    )

    /**
     * One log record's context as assembled by captureSnapshotWithPayload; the event fields are
     * null for plain log lines.
     */
    data class LogSnapshot(
        val schemaVersion: Int,
        val traceId: String?,
        val spanId: String?,
        val parentSpanId: String?,
        val deviceId: String,
        val userId: String?,
        val sessionId: String,
        val appVersion: String,
        val buildType: String,
        val page: String?,
        val channel: String?,
        val processName: String?,
        val eventName: String?,
        val module: String?,
        val extra: Map<String, Any?>?,
        val caller: CallerInfo?
    )

    /**
     * 调用方信息（原始行号）
     */
    data class CallerInfo(
        val className: String,
        val methodName: String,
        val fileName: String,
        val lineNumber: Int,
        val stackTrace: List<String>? = null
    )

    /**
     * Figures returned by getCaptureStats: costs are in microseconds, and the window fields
     * describe the current capture rate-limit window.
     */
    data class CallerCaptureStats(
        val totalCount: Long,
        val avgCostUs: Long,
        val maxCostUs: Long,
        val currentWindowCount: Int,
        val currentWindowStartMs: Long
    )

    /**
     * Event data for captureSnapshotWithPayload; its extra is copied into the snapshot as given,
     * without going through sanitizeMap.
     */
    data class PendingPayload(
        val eventName: String,
        val module: String?,
        val extra: Map<String, Any?>?
    )

    /**
     * 用于在协程挂起/切线程时保持调用方栈深度
     */
    class CallerStackElement : AbstractCoroutineContextElement(Key), ThreadContextElement<Int> {
        companion object Key : CoroutineContext.Key<CallerStackElement>
        /**
         * Runs when the coroutine starts or resumes on a thread, and returns the prior depth so
         * restoreThreadContext can put it back.
         */
        override fun updateThreadContext(context: CoroutineContext): Int {
            return incrementStackDepth()
        }

        override fun restoreThreadContext(context: CoroutineContext, oldState: Int) {
            // Restores the saved depth when the coroutine leaves the thread, removing the entry
            // when the depth is zero.
            setStackDepth(oldState)
        }
    }

    /**
     * Module name for all exit events. The reason string is stored in preferences and compared by
     * reportPreviousExit on the next launch.
     */
    private const val appExitModule = "app_exit"
    private const val uncaughtExceptionReason = "uncaught_exception"
    /**
     * Private preferences file for the exit state. The keys below are read back on the next
     * launch, so renaming one loses that launch's previous record.
     */
    private const val appExitPrefsName = "log_utils_app_exit"
    private const val prefKeyProcessRunning = "process_running"
    private const val prefKeyProcessStartedAtMs = "process_started_at_ms"
    private const val prefKeyProcessMarkedAtMs = "process_marked_at_ms"
    private const val prefKeyProcessState = "process_state"
    private const val prefKeyInForeground = "in_foreground"
    private const val prefKeyLastActivity = "last_activity"
    private const val prefKeyLastLifecycle = "last_lifecycle"
    private const val prefKeyLastLifecycleAtMs = "last_lifecycle_at_ms"
    private const val prefKeyLastTrimMemoryLevel = "last_trim_memory_level"
    private const val prefKeyLastTrimMemoryAtMs = "last_trim_memory_at_ms"
    private const val prefKeyExitReason = "exit_reason"
    private const val prefKeyExitThread = "exit_thread"
    private const val prefKeyExitExceptionClass = "exit_exception_class"
    private const val prefKeyExitExceptionMessage = "exit_exception_message"
    private const val prefKeyExitRecordedAtMs = "exit_recorded_at_ms"
    private const val prefKeyActiveActivityCount = "active_activity_count"
    private const val prefKeyStartedActivityCount = "started_activity_count"
    /**
     * Written into every LogSnapshot by captureSnapshotWithPayload.
     */
    private const val schemaVersion = 2
}
