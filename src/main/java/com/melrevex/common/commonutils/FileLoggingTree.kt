/*
 * Each log call turns a LogUtils snapshot into a JSON object and adds the level, tag and message.
 * append then stamps the time, picks the day's file name and queues the write on a single daemon
 * thread, so lines land in the order append received them. logEvent sends named events with a
 * payload down the same path. flushBlocking works because of that single thread. Without a
 * context, records are still built but never written.
 */
package com.melrevex.common.commonutils

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Timber tree that appends one JSON line per entry (with the LogUtils snapshot and a "ts" field)
 * to a daily .log file under files/logs, written in order on one background thread. Without debug
 * only INFO and above are kept.
 */
class FileLoggingTree(appContext: Context?, private val debugEnabled: Boolean) : Timber.Tree() {

    private val logDir: File? = appContext?.let { File(it.filesDir, "logs") }
    /**
     * A single thread keeps the writes in order. It is a daemon so it does not hold the JVM open.
     */
    private val writer = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "FileLoggingTree").apply { isDaemon = true }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Timber asks this before log, so with debug off VERBOSE and DEBUG entries are dropped.
        return debugEnabled || priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // This is a second filter after isLoggable, decided by LogUtils for each tag and priority.
        if (!LogUtils.allowTagLog(tag, priority)) return
        val record = snapshotJson(LogUtils.captureSnapshotAtDepth(priority))
        record.put("level", levelName(priority))
        record.put("tag", tag.orEmpty())
        record.put("msg", message)
        if (t != null) {
            record.put("error", Log.getStackTraceString(t))
        }
        append(record)
    }

    fun logEvent(eventName: String, module: String?, payload: Map<String, Any?>?) {
        val snapshot = LogUtils.captureSnapshotWithPayload(
            Log.INFO,
            LogUtils.PendingPayload(eventName, module, payload)
        )
        val record = snapshotJson(snapshot)
        record.put("level", levelName(Log.INFO))
        record.put("tag", "event")
        record.put("msg", eventName)
        append(record)
    }

    /**
     * Waits (up to 5 s) until every line handed in so far is on disk.
     */
    fun flushBlocking() {
        // The empty task can only finish after every write queued before it. runCatching swallows
        // a timeout, an interruption or a rejected submit, so the call returns quietly after at
        // most 5 s.
        runCatching { writer.submit {}.get(5, TimeUnit.SECONDS) }
    }

    /**
     * The folder that holds the .log files; null without a context.
     */
    fun getLogFile(): File? = logDir

    private fun append(record: JSONObject) {
        val dir = logDir ?: return
        val now = Date()
        // The timestamp and the file name come from one Date on the calling thread, so a line near
        // midnight lands in the file of its own timestamp. A new SimpleDateFormat is made for each
        // call because instances are not thread-safe.
        record.put("ts", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(now))
        val fileName = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log"
        // The record is serialised before queuing, so later changes to it cannot alter the written
        // line.
        val line = record.toString()
        writer.execute {
            runCatching {
                // The folder is created on first write, and again if it has been removed. Write
                // failures are swallowed, so logging never throws from the writer.
                if (!dir.exists()) dir.mkdirs()
                File(dir, fileName).appendText(line + "\n")
            }
        }
    }

    private fun snapshotJson(snapshot: LogUtils.LogSnapshot): JSONObject {
        return JSONObject().apply {
            put("schema", snapshot.schemaVersion)
            put("traceId", snapshot.traceId)
            put("spanId", snapshot.spanId)
            put("parentSpanId", snapshot.parentSpanId)
            put("deviceId", snapshot.deviceId)
            put("userId", snapshot.userId)
            put("sessionId", snapshot.sessionId)
            put("appVersion", snapshot.appVersion)
            put("buildType", snapshot.buildType)
            put("page", snapshot.page)
            put("channel", snapshot.channel)
            put("process", snapshot.processName)
            put("event", snapshot.eventName)
            put("module", snapshot.module)
            // extra and caller are optional and are added only when the snapshot has them.
            snapshot.extra?.let { put("extra", JSONObject(it)) }
            snapshot.caller?.let { caller ->
                put("caller", JSONObject().apply {
                    put("class", caller.className)
                    put("method", caller.methodName)
                    put("file", caller.fileName)
                    put("line", caller.lineNumber)
                    caller.stackTrace?.let { put("stack", JSONArray(it)) }
                })
            }
        }
    }

    /**
     * These are single-letter codes; any other priority, ASSERT included, becomes A.
     */
    private fun levelName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> "A"
    }
}
