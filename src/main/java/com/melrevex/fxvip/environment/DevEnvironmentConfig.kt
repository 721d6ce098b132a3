/*
 * Declares switchable debug environments and serves fixed app endpoints. The four nested classes
 * are annotated for the DevEnvironment library. Each one is a module whose two fields are its
 * choices, told apart by their "true" and "false" value strings, with isRelease marking the
 * release choice. The companion object gives Java callers static access, through @JvmStatic, to
 * feature flags and endpoint getters. It also holds a routine that wipes caches and relaunches the
 * app, and a guard that runs debug callbacks only when quick mode is on.
 */
package com.melrevex.fxvip.environment

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.utils.FileUtil
import com.melrevex.fxvip.utils.MyUtils
import dev.environment.DevEnvironment
import dev.environment.annotation.Environment
import dev.environment.annotation.Module
import dev.environment.bean.EnvironmentBean
import dev.environment.bean.ModuleBean
import java.io.File

class DevEnvironmentConfig {

    /**
     * Callback type for runQuickMode; being a fun interface, it can be written as a lambda from
     * Kotlin or Java and accepts any number of untyped arguments.
     */
    fun interface QuickModeFunctions {
        operator fun invoke(vararg objects: Any)
    }

    /**
     * In this module the release choice is the trial entry with value "false"; the other entry
     * carries "true".
     */
    @Module(alias = "redirectTo 小程序版本（仅 Debug）")
    class WechatMiniProgramVersion {

        /**
         * 体验版
         */
        @Environment(value = "false", alias = "体验版（默认）", isRelease = true)
        private var trialVersion: Boolean = false

        /**
         * 正式版
         */
        @Environment(value = "true", alias = "正式版")
        private var formalVersion: Boolean = true
    }

    /**
     * Here the production entry, value "true", is the release choice; the test entry is not.
     */
    @Module(alias = "服务器请求地址:需要重启")
    class ReleaseUrl {

        /**
         * 测试环境
         */
        @Environment(value = "false", alias = "测试环境", isRelease = false)
        private var testEnvironment: Boolean = false

        /**
         * 生产环境
         */
        @Environment(value = "true", alias = "生产环境", isRelease = true)
        private var productionEnvironment: Boolean = true
    }

    /**
     * Blocking screenshots, value "true", is the release choice; the other entry allows them.
     */
    @Module(alias = "课程播放器截图（仅 Debug，重新进入生效）")
    class CoursePlayerScreenCapture {

        /**
         * 禁止截图（默认）
         */
        @Environment(value = "true", alias = "禁止截图（默认）", isRelease = true)
        private var screenshotBlocked: Boolean = true

        /**
         * 允许截图
         */
        @Environment(value = "false", alias = "允许截图")
        private var screenshotAllowed: Boolean = false
    }

    /**
     * 快速调试模式
     */
    @Module(alias = "快速调试功能")
    class QuickerMode {
        /**
         * 打开
         */
        @Environment(value = "true", alias = "打开")
        private var quickModeOn: Boolean = true

        /**
         * 关闭
         */
        @Environment(value = "false", alias = "关闭", isRelease = true)
        private var quickModeOff: Boolean = false
    }

    companion object {
        /**
         * Each flag getter returns a constant, so every read yields the same value.
         */
        @JvmStatic
        val isReleaseBuild: Boolean
            get() = true

        /**
         * 快速调试模式
         */
        @JvmStatic
        val isQuickModeEnabled: Boolean
            get() = false

        @JvmStatic
        val isUrlSwitchEnabled: Boolean
            get() = true

        @JvmStatic
        val isOtherFeatureEnabled: Boolean
            get() = true

        /**
         * 初始化方法
         */
        @JvmStatic
        fun init(context: Context) {
        }

        /**
         * 注册环境变化监听器
         */
        fun registerEnvironmentListener() {
            // The listener receives the module and its old and new environment, all typed
            // nullable, and ignores all three, so a switch triggers no action here.
            DevEnvironment.addOnEnvironmentChangeListener { module: ModuleBean?, oldEnvironment: EnvironmentBean?, newEnvironment: EnvironmentBean? ->
                // 环境变化时不做处理
            }
        }

        /**
         * 清除缓存
         */
        private fun clearCaches(context: Context) {
            // The filter returns true for files to delete, so only files whose names lack
            // "DevEnvironment" are removed from the internal cache directory.
            FileUtils.deleteFilesInDirWithFilter(context.cacheDir) { file: File ->
                // 保留 DevEnvironment 的配置文件
                !file.name.contains("DevEnvironment")
            }

            // Order is internal cache, external cache, login info, then relaunch; relaunching last
            // makes the new process start after all data is gone.
            FileUtil.deleteDir(context.externalCacheDir)

            //清理本地登录信息
            MyUtils.clearLocalLoginInfo()

            //重启应用
            AppUtils.relaunchApp(
                true
            )
        }

        /**
         * 从指定函数中解析 Boolean 类型结果。
         * @param block 需要解析布尔值的函数。可能返回字符串 "true" 或 "false"。
         * @return 如果函数返回 "true"，则返回 true；如果函数返回 "false"，则返回 false；
         * 其他结果或解析失败，则返回 null。
         */
        private fun parseBooleanResult(block: () -> String): Boolean? {
            // 使用 try-catch 块捕获解析过程中可能发生的异常
            return try {
                // 调用 block 并获取其结果字符串
                val result = block()
                // 如果字符串是 "true"，返回 true
                if (result == "true") true
                // 如果字符串是 "false"，返回 false
                else if (result == "false") false
                // 如果字符串既不是 "true" 也不是 "false"，返回 null
                else null
            } catch (e: Exception) {
                // 捕获所有异常并返回 null
                null
            }
        }

        /**
         * 快速调试功能打开时执行 [func]，异常只记录日志
         */
        @JvmStatic
        fun <R> runQuickMode(func: QuickModeFunctions, vararg args: Any) {
            // isQuickModeEnabled is re-read on every call, so func runs only while that getter
            // reports true.
            if (isQuickModeEnabled) {
                try {
                    // The spread operator hands the caller's vararg array on as the callback's own
                    // varargs.
                    func(*args)
                } catch (e: Exception) {
                    // Any Exception from func is logged under tag JZVD and swallowed, so it never
                    // reaches the caller; a null message is logged as the text "null".
                    Log.d("JZVD", e.message.toString())
                }
            }
        }

        /**
         * Base URLs are fetched from AppConstant on each read rather than cached here.
         */
        @JvmStatic
        val baseUrl: String
            get() = AppConstant.apiBaseUrl

        @JvmStatic
        val h5BaseUrl: String
            get() = AppConstant.h5BaseUrl

        /**
         * These endpoints are literal strings, identical whatever environment is selected.
         */
        @JvmStatic
        val mobileUrl: String
            get() = "https://m.edu.example/"

        @JvmStatic
        val yantuTag: String
            get() = "yantu"

        @JvmStatic
        val sensorsUrl: String
            get() = "https://receive.edu.example/sa?project=production"

        @JvmStatic
        val tianshiUrl: String
            get() = "https://tianshi.edu.example/"

        @JvmStatic
        val ytBaseUrl: String
            get() = AppConstant.ytkyApiBaseUrl
    }
}
