/*
 * Runs a one-shot log upload in the background. runOnceOnStartup checks the build type and an
 * atomic flag. execute then checks privacy consent and a cached phone number, fetches rules for
 * that phone and handles each eligible rule in turn. For each rule, collectAndUploadRule flushes
 * the app log, writes lines from the rule's time window into a cache work directory, zips them
 * under a size limit and uploads the zip. LogCollectStore records the last run time, the last
 * error and the succeeded rule IDs, so later runs skip a rule once it has succeeded.
 */
package com.melrevex.fxvip.logcollect

import android.content.Context

import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant

import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object LogCollectManager {
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, given to the packager as the zip size limit.
     */
    private const val MAX_PACKAGE_BYTES = 5L * 1024L * 1024L

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later calls can still
     * start work on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val running = AtomicBoolean(false)

    @JvmStatic
    fun runOnceOnStartup(context: Context) {
        if (!isDebugOrProfile()) {
            return
        }
        // compareAndSet allows only one run at a time; a second call during a run returns at once.
        // The finally below clears the flag so a later call can run.
        if (!running.compareAndSet(false, true)) {
            return
        }
        // The application context is used instead of the caller's, so the coroutine does not hold
        // on to an activity.
        val appContext = context.applicationContext
        scope.launch {
            try {
                execute(appContext)
            } catch (t: Throwable) {
                LogCollectStore.saveLastError("run failed: ${t.message}")
                LogUtils.logWarnFormat("[LogCollect] 执行失败: %s", t.message ?: "unknown")
            } finally {
                running.set(false)
            }
        }
    }

    // Log collection only runs for debug and profile build types.
    @JvmStatic
    fun isDebugOrProfile(): Boolean {
        val mode = "release".lowercase(Locale.US)
        return mode == "debug" || mode == "profile"
    }

    private suspend fun execute(context: Context) {
        if (!SPUtils.getInstance().getBoolean(AppConstant.protocolUserPrivacyKey, false)) {
            return
        }
        val phone = AppCache.getInstance().mobile.orEmpty().trim()
        if (phone.isBlank()) {
            LogUtils.logInfoFormat("[LogCollect] 跳过执行，手机号为空")
            return
        }
        val rules = RuleManager.fetchRules(phone)
        if (rules.isEmpty()) return

        // Rule times are compared in epoch seconds, while the last-run stamp saved below is in
        // milliseconds.
        val now = System.currentTimeMillis() / 1000L
        val workDir = File(context.cacheDir, "log_collect_tmp")
        LogCollectStore.saveLastRunAt(System.currentTimeMillis())
        rules.forEach { rule ->
            val ruleId = rule.ruleId?.trim().orEmpty()
            if (ruleId.isBlank()) return@forEach
            if (LogCollectStore.isRuleExecuted(ruleId)) return@forEach
            // The window includes both ends: startTime 100 and endTime 200 accept now = 200 but
            // not 201. A rule whose endTime is before its startTime never matches.
            if (now !in rule.startTime..rule.endTime) return@forEach

            // Only a true result marks the rule as executed, so a failed rule is tried again on a
            // later run while its window is still open.
            val uploaded = collectAndUploadRule(rule, phone, workDir)
            if (uploaded) {
                LogCollectStore.markRuleExecuted(ruleId)
                LogUtils.logInfoFormat("[LogCollect] 上传成功 ruleId=%s", ruleId)
            }
        }
        // The work directory is removed after the loop, whatever each rule's result; an exception
        // thrown inside the loop skips this step.
        deleteIfExists(workDir)
    }

    private suspend fun collectAndUploadRule(
        rule: LogCollectRule,
        phone: String,
        workDir: File
    ): Boolean {
        val ruleId = rule.ruleId?.trim().orEmpty()
        // Flushing first writes buffered lines to the log files before the scanner reads them.
        LogUtils.flush()
        val sourceDir = LogUtils.getLogFile()
        if (sourceDir == null || !sourceDir.exists()) {
            LogCollectStore.saveLastError("logs dir not found")
            return false
        }

        val filtered = LogScanner.scanByTimeWindow(sourceDir, rule.startTime, rule.endTime, workDir, ruleId)
        if (filtered == null) {
            LogCollectStore.saveLastError("no logs in time window for $ruleId")
            return false
        }

        val packResult = LogPackager.packLogs(
            filteredFile = filtered.filteredFile,
            tempDir = workDir,
            ruleId = ruleId,
            sizeLimitBytes = MAX_PACKAGE_BYTES
        )
        // This is the only cleanup of the filtered file when packaging fails, because the finally
        // below is not reached.
        if (packResult == null) {
            filtered.filteredFile.delete()
            LogCollectStore.saveLastError("package failed for $ruleId")
            return false
        }

        // The finally deletes both temporary files whether the upload returns or throws.
        return try {
            UploadManager.uploadLog(phone, rule, packResult.zipFile)
        } finally {
            filtered.filteredFile.delete()
            packResult.zipFile.delete()
        }
    }

    private fun deleteIfExists(file: File) {
        if (file.exists()) file.deleteRecursively()
    }
}
