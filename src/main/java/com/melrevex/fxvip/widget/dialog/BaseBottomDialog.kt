/*
 * Bottom-anchored dialog base. In onCreate it positions and sizes the window, then styles the
 * system bars through ImmersionBar, which is bound to both the owning activity and this dialog.
 * show registers the dialog with AppGrayModeManager only after the superclass has shown it.
 * cancel, dismiss and onStop each unregister it before delegating. Subclasses may override
 * initWindow and initImmersionBar, which run in that order on each onCreate.
 */
package com.melrevex.fxvip.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 底部弹窗(非Fragment方式)
 * 
 * 主要功能:
 * - 配置沉浸式状态栏和底部导航栏
 * - 宽度填充屏幕,高度自适应
 * - 从底部弹出,使用SelectSubjectDialogStyle动画
 * 
 * 使用步骤:
 * 1. 继承BaseBottomDialog
 * 2. 在构造函数中传入Activity和主题资源
 * 3. 可选重写initImmersionBar()和initWindow()自定义配置
 * 
 * @param activity 所属的Activity实例
 * @param theme 主题资源ID,默认使用BottomDialogStyle
 */
@StabilityInferred(parameters = 0)
open class BaseBottomDialog
/**
 * 构造函数
 * @param activity 父Activity
 * @param theme 对话框主题,默认使用BottomDialogStyle
 */(private val activity: Activity, theme: Int = R.style.BottomDialogStyle) : Dialog(activity, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window exists once super.onCreate has run, so both setup steps come after it.
        super.onCreate(savedInstanceState)
        // 配置窗口基本属性(位置、动画、尺寸)
        initWindow()
        // 配置沉浸式状态栏和导航栏
        initImmersionBar()
    }

    /**
     * 初始化沉浸式状态栏和导航栏
     * 
     * 样式说明:
     * - statusBarDarkFont(false): 状态栏使用浅色图标
     * - navigationBarColor(white)/navigationBarDarkIcon(true): 白色导航栏、深色图标(Android 8.1+)
     * - fitsSystemWindows(false): 布局延伸到系统栏下方
     * 
     * 子类可重写此方法自定义沉浸式效果
     */
    protected open fun initImmersionBar() {
        // The calls below only collect options, and init() at the end applies them, so it must
        // stay last.
        val immersionBar = ImmersionBar.with(activity, this)
        // 状态栏使用浅色图标
        immersionBar.statusBarDarkFont(false)
        // Android 8.1及以上版本设置导航栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // The value passed is a color resource id, not a color value.
            immersionBar.navigationBarColor(R.color.white)
            immersionBar.navigationBarDarkIcon(true) // 导航栏深色图标
        }
        // 布局延伸到系统栏下方
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()
    }

    /**
     * 初始化对话框窗口参数
     * 
     * 配置内容:
     * 1. Gravity.BOTTOM - 从底部弹出
     * 2. windowAnimations - R.style.SelectSubjectDialogStyle
     * 3. 宽度:MATCH_PARENT(充满屏幕宽度)
     * 4. 高度:WRAP_CONTENT(自适应内容高度)
     * 
     * 子类可重写此方法自定义窗口参数
     */
    protected open fun initWindow() {
        // 设置对话框可被取消
        setCancelable(true)
        // The local copy lets the nullable window property be checked once; with no window, only
        // setCancelable takes effect.
        val window = window
        if (window != null) {
            // 底部显示
            window.setGravity(Gravity.BOTTOM)
            // 设置弹出/退出动画
            window.setWindowAnimations(R.style.SelectSubjectDialogStyle)
            // Width and height are edited on the window's attributes, and assigning them back
            // through window.attributes makes the window apply the change.
            val wl = window.attributes
            // 宽度:充满屏幕宽度
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 高度:根据内容自适应
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = wl
        }
    }

    // Dialog.cancel ends in dismiss, and onStop follows a dismiss, so a single close can reach
    // unregisterDialog several times.
    override fun cancel() {
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun onStop() {
        AppGrayModeManager.unregisterDialog(this)
        super.onStop()
    }

    // Registration waits until super.show has attached and displayed the window.
    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
    }
}
