package com.melrevex.fxvip.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 设备相关工具类
 */
@StabilityInferred(parameters = 1)
class DeviceUtils {
    companion object {
        /**
         * 判断当前设备是否为华为设备
         * @return 是否为华为设备
         */
        fun isHuawei(): Boolean {
            // If the manufacturer is null, equals returns false.
            return "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)
        }

        /**
         * 判断应用是否是通过指定应用商店安装的
         * @param context 上下文
         * @return 是否为指定应用商店安装的应用
         */
        fun isInstalledFromStore(context: Context): Boolean {
            return isInstalledFromStore(context, Build.VERSION.SDK_INT)
        }

        /**
         * 判断应用是否是通过指定应用商店安装的
         * @param context 上下文
         * @param sdkVersion SDK版本号
         * @return 是否为指定应用商店安装的应用
         */
        fun isInstalledFromStore(context: Context, sdkVersion: Int): Boolean {
            return try {
                // getInstallSourceInfo exists only from API 30 (R). getInstallerPackageName is
                // used below that. The overload that takes sdkVersion lets callers choose the
                // branch.
                val installerPackageName = if (sdkVersion >= Build.VERSION_CODES.R) {
                    val installSourceInfo =
                        context.packageManager.getInstallSourceInfo(context.packageName)
                    installSourceInfo.installingPackageName
                } else {
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
                // If the installer is null, as with an adb or sideloaded install, the result is
                // false.
                installerPackageName == ZHUOYI_STORE_PACKAGE
            } catch (_: Exception) {
                false
            }
        }

        /**
         * From Android 11 (API 30) an app targeting 30+ sees other packages only through
         * <queries> or QUERY_ALL_PACKAGES, so "not found" may just mean "not visible".
         */
        fun isAppDetectionUnreliable(context: Context): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R &&
                context.checkSelfPermission(Manifest.permission.QUERY_ALL_PACKAGES) != PackageManager.PERMISSION_GRANTED
        }

        /**
         * Whether a share hands the other app a file path rather than the image data. From
         * Android 11 (R) on, another app can no longer read this app's files by path.
         */
        fun shouldShareByPath(context: Context): Boolean = shouldShareByPath(Build.VERSION.SDK_INT)

        fun shouldShareByPath(sdkVersion: Int): Boolean = sdkVersion < Build.VERSION_CODES.R

        private const val ZHUOYI_STORE_PACKAGE = "com.zhuoyi.appstore.lite"
    }
}
