/*
 * Starts crash reporting once per process and chains a default uncaught-exception handler. That
 * handler drops one known timeout crash and passes every other exception to the handler that was
 * in place before. setupReport is a separate step that tags reports with device, channel, version
 * and user details read from AppCache.
 */
package com.melrevex.fxvip.utils

import android.content.Context
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.DeviceUtils
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.app.AppCache
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
class BuglyUtils {
    companion object {
        private val initialized = AtomicBoolean(false)

        @JvmStatic
        fun init(context: Context) {
            // compareAndSet lets only the first call through; later or concurrent calls return at
            // once.
            if (!initialized.compareAndSet(false, true)) return
            // 初始化 Bugly
            CrashReport.setIsDevelopmentDevice(
                BaseApplication.getAppContext(),
                false
            )
            CrashReport.initCrashReport(
                context,
                "YOUR_BUGLY_APP_ID",
                false
            )
            // Runs after initCrashReport, so previous is whichever handler is the default at that
            // point.
            installUncaughtHandler()
        }

        @JvmStatic
        fun setupReport(context: Context) {
            CrashReport.setDeviceId(context, AppCache.getInstance().getDeviceId())
            CrashReport.setAppChannel(context, AppCache.getInstance().getWalleChannel())
            CrashReport.setAppVersion(context, "1.6.6")
            // The mobile number is used both as the user_id custom field and as the user ID.
            CrashReport.putUserData(context, "user_id", AppCache.getInstance().getMobile())
            CrashReport.setUserId(AppCache.getInstance().getMobile())
            CrashReport.setDeviceModel(context, DeviceUtils.getModel())
        }

        private fun installUncaughtHandler() {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                if (filterUncaughtException(thread, throwable)) return@setDefaultUncaughtExceptionHandler
                if (previous != null) {
                    previous.uncaughtException(thread, throwable)
                }
            }
        }

        private fun filterUncaughtException(
            thread: Thread,
            throwable: Throwable
        ): Boolean {
            // All three must hold: the thread is FinalizerWatchdogDaemon, the error is a
            // TimeoutException, and some stack frame's class name contains
            // BinderInternal$GcWatcher. Returning true stops the exception from reaching previous.
            if (thread.name == "FinalizerWatchdogDaemon"
                && throwable is TimeoutException
                && throwable.stackTrace.any { it.className.contains("BinderInternal\$GcWatcher") }
            ) {
                Log.w("BuglyUtils", "Suppressed harmless crash: ${throwable.message}")
                return true
            }
            return false
        }
    }
}
