package com.melrevex.common.utils

import android.app.Activity
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes

import com.melrevex.common.R
import com.melrevex.common.base.BaseActivity
import com.melrevex.common.base.BaseVMActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * 状态栏统一管理工具类
 */
class SystemUiUtils {

    companion object {
        // 使用 lazy 委托创建单例，线程安全且延迟初始化
        private val lazyInstance: SystemUiUtils by lazy { SystemUiUtils() }

        /**
         * The class holds no state; every call starts again from ImmersionBar.with(activity).
         */
        fun getInstance(): SystemUiUtils = lazyInstance
    }

    /**
     * 设置状态栏颜色
     * @param activity BaseActivity 页面
     * @param color 状态栏背景色
     */
    fun setStatusBarColor(activity: BaseActivity<*, *>, @ColorRes color: Int) {
        ImmersionBar.with(activity)
            .statusBarColor(color)
            .init()
    }

    /**
     * 设置状态栏颜色
     * @param activity BaseVMActivity 页面
     * @param color 状态栏背景色
     */
    fun setVmStatusBarColor(activity: BaseVMActivity, @ColorRes color: Int) {
        ImmersionBar.with(activity)
            .statusBarColor(color)
            .init()
    }


    /**
     * 设置状态栏文字颜色
     * @param activity Activity 页面
     * @param isDarkFont true 为深色字体，false 为白色字体
     */
    fun setStatusBarDarkFont(activity: Activity, isDarkFont: Boolean) {
        ImmersionBar.with(activity)
            .statusBarDarkFont(isDarkFont)
            .init()
    }


    /**
     * 应用默认状态栏样式（不设置背景色 + 浅色图标）
     * @param activity ComponentActivity 页面
     */
    fun applyDefaultStyle(activity: ComponentActivity) {
        // Defaults are no background colour, light icons, a white navigation bar from API 27, and
        // content kept below the status bar.
        applyBarStyle(activity, null, 0f, false)
    }

    /**
     * 应用页面状态栏样式
     * @param activity ComponentActivity 页面
     * @param statusBarColor 状态栏背景色（为空则不设置）
     */
    fun applyStyle(
        activity: ComponentActivity,
        @ColorRes statusBarColor: Int?
    ) {
        applyBarStyle(activity, statusBarColor, 0f, false)
    }

    /**
     * 应用页面状态栏样式（浅色图标）
     *
     * @param activity ComponentActivity 页面
     * @param statusBarColor 状态栏背景色（为空则不设置）
     * @param alpha 状态栏 alpha 值（当前未使用）
     */
    fun applyStyleWithAlpha(
        activity: ComponentActivity,
        @ColorRes statusBarColor: Int?,
        alpha: Float
    ) {
        applyBarStyle(activity, statusBarColor, alpha, false)
    }

    /**
     * 应用状态栏样式
     *
     * @param activity ComponentActivity 页面
     * @param statusBarColor 状态栏背景色（为空则不设置）
     * @param alpha 状态栏 alpha 值（当前未使用）
     * @param isDarkFont 是否显示深色图标
     */
    fun applyBarStyle(
        activity: ComponentActivity,
        @ColorRes statusBarColor: Int? = null,
        alpha: Float = 0f,
        isDarkFont: Boolean = false
    ) {
        val immersionBar = ImmersionBar.with(activity)

        if (isDarkFont) {
            // 深色图标，0.2 为 ImmersionBar 的状态栏加深透明度
            immersionBar.statusBarDarkFont(true, 0.2f)
        } else {
            // 浅色图标
            immersionBar.statusBarDarkFont(false)
        }

        // 设置状态栏背景色（空值则不设置）
        statusBarColor?.apply {
            immersionBar.statusBarColor(this)
        }
        // On API 26 and below the navigation bar colour and icons are not set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            immersionBar.navigationBarColor(R.color.white)
            immersionBar.navigationBarDarkIcon(true)
        }
        // 内容不延伸到状态栏下方
        immersionBar.fitsSystemWindows(true)

        // Nothing configured on the builder above is applied until init() runs, so every setter
        // must come before this call.
        immersionBar.init()

    }

    /**
     * 设置底部导航栏为白色背景 + 深色图标（仅 API 27 及以上，此处不调用 init）
     *
     * @param activity ComponentActivity 页面
     */
    fun applyNavigationBarStyle(activity: ComponentActivity) {
        // No init() here: the white bar and dark icons take effect only when a later init() call
        // commits them. Below API 27 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val immersionBar = ImmersionBar.with(activity)
            immersionBar.navigationBarColor(R.color.white)
            // 设置导航栏图标为深色图标
            immersionBar.navigationBarDarkIcon(true)
        }
    }

    /**
     * 应用透明状态栏（白色图标）
     *
     * @param activity ComponentActivity 页面
     */
    fun applyTransparentBarDefault(activity: ComponentActivity) {
        applyTransparentStatusBar(activity, false)
    }

    /**
     * 应用透明状态栏（沉浸式效果）
     *
     * @param activity ComponentActivity 页面
     * @param isDarkFont true 为深色图标，false 为白色图标
     */
    fun applyTransparentStatusBar(
        activity: ComponentActivity,
        isDarkFont: Boolean = false
    ) {
        val immersionBar = ImmersionBar.with(activity)
        immersionBar.statusBarDarkFont(isDarkFont)
        // A transparent bar plus fitsSystemWindows(false) draws content under the status bar, so
        // the page layout must leave room for it itself.
        immersionBar.transparentStatusBar()
        // 让内容延伸到状态栏下方（沉浸式）
        immersionBar.fitsSystemWindows(false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            immersionBar.navigationBarColor(R.color.white)
            // 设置导航栏图标为深色图标
            immersionBar.navigationBarDarkIcon(true)
        }
        immersionBar.init()
    }

    /**
     * 应用透明状态栏（白色图标）+ 黑色导航栏
     *
     * @param activity ComponentActivity 页面
     */
    fun applyTransparentBlackNavBarDefault(activity: ComponentActivity) {
        applyTransparentBlackNavBar(activity, false)
    }

    /**
     * 应用透明状态栏 + 黑色导航栏
     *
     * @param activity ComponentActivity 页面
     * @param isDarkFont true 为深色图标，false 为白色图标（影响状态栏）
     *
     * 说明：
     * - 状态栏：透明背景，图标颜色由 isDarkFont 控制
     * - 页面内容：全屏显示，内容延伸到状态栏下方
     * - 底部导航栏：黑色背景
     */
    fun applyTransparentBlackNavBar(
        activity: ComponentActivity,
        isDarkFont: Boolean = false
    ) {
        val immersionBar = ImmersionBar.with(activity)

        // 状态栏：透明 + 图标颜色控制
        immersionBar.statusBarDarkFont(isDarkFont)
        immersionBar.transparentStatusBar()
        // 让内容延伸到状态栏下方（沉浸式）
        immersionBar.fitsSystemWindows(false)

        // 底部导航栏：始终使用黑色
        immersionBar.navigationBarColor(R.color.black)
        // The black background is set on every API level; only the light icon request is limited
        // to API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            immersionBar.navigationBarDarkIcon(false)
        }
        immersionBar.init()
    }

}
