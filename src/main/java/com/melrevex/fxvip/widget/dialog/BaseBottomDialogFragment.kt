/*
 * Bottom sheet base built on DialogFragment. The layout id goes to the fragment constructor,
 * onCreate applies the bottom dialog theme, and each onStart reconfigures the window and the
 * system bars. In wrap mode onStart also sets the content view's layout and insets, then registers
 * the dialog with AppGrayModeManager, which onDestroyView undoes. The height mode comes from
 * isWrapHeight. In wrap mode the window fills the screen and the content view is pinned to its
 * bottom with navigation-bar padding; otherwise the window height is a fraction of the display
 * taken from getHeightRatio. The remaining lifecycle overrides forward visibility and view events
 * to FragmentTracker after the superclass call.
 */
package com.melrevex.fxvip.widget.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.gyf.immersionbar.ImmersionBar
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.FragmentTracker

/**
 * 底部弹窗(DialogFragment方式)
 * 
 * 特点:
 * - 支持自适应高度或固定高度比例
 * - 自适应高度时为内容View追加系统导航栏高度的底部内边距,避免底部内容被遮挡
 * - 充满屏幕宽度
 * 
 * 使用步骤:
 * 1. 继承BaseBottomDialogFragment
 * 2. 可重写isWrapHeight()和getHeightRatio()设置高度策略
 * 3. 可选重写setupWindow()和initImmersionBar()
 * 
 * 高度策略:
 * - isWrapHeight()=true: 窗口充满屏幕,内容View贴底并根据内容自适应
 * - isWrapHeight()=false: 使用getHeightRatio()计算固定高度
 * 
 * @param layoutId 弹窗布局资源ID
 */
@StabilityInferred(parameters = 1)
abstract class BaseBottomDialogFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId) {

    /** 高度比例:0.0-1.0,如0.5表示屏幕50%高度 */
    private var heightRatio: Float? = null
    
    /** 是否根据内容自适应高度 */
    private val wrapHeight:Boolean = getHeightRatio() == null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is read when the dialog is created, which happens after onCreate, so it has to
        // be set here rather than in onStart.
        super.onCreate(savedInstanceState)
        // 设置弹窗样式和主题
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // 配置窗口属性(位置、动画等)
        setupWindow()
        // 配置沉浸式状态栏和导航栏
        initImmersionBar()
        // This runs after setupWindow, so in wrap mode the window is already full height when the
        // content view is pinned to its bottom.
        applyBottomLayout()
        AppGrayModeManager.registerDialog(dialog)
    }

    override fun onDestroyView() {
        // This runs before super, because the superclass onDestroyView dismisses the dialog and
        // clears the dialog reference.
        AppGrayModeManager.unregisterDialog(dialog)
        super.onDestroyView()
    }


    /**
     * 配置对话框窗口参数
     * 
     * 设置内容:
     * 1. 可取消性: setCancelable(true)
     * 2. 窗口位置: Gravity.BOTTOM - 显示在屏幕底部
     * 3. 窗口动画: R.style.SelectSubjectDialogStyle
     * 4. 窗口尺寸:
     *    - 宽度: MATCH_PARENT (充满屏幕宽度)
     *    - 高度: 自适应时为MATCH_PARENT,否则按高度比例计算,无法计算时为WRAP_CONTENT
     * 
     * 子类可重写此方法自定义窗口参数
     */
    protected open fun setupWindow() {
        // 允许点击外部或返回键取消对话框
        setCancelable(true)
        // If there is no dialog or window yet, the method returns silently and only the cancelable
        // flag has been applied.
        val window = dialog?.window ?: return

        // 底部显示
        window.setGravity(Gravity.BOTTOM)
        // 设置弹出/退出动画
        window.setWindowAnimations(R.style.SelectSubjectDialogStyle)

        // Example: a ratio of 0.6 on a display 2400 px tall gives a window 1440 px high. A null
        // ratio or a missing context falls back to WRAP_CONTENT, and wrap mode uses MATCH_PARENT.
        val wl = window.attributes

        // 宽度:充满屏幕宽度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT

        // 高度:自适应时窗口充满屏幕(内容在applyBottomLayout中贴底),否则按比例计算
        wl.height = if (!isWrapHeight()) computeHeightPx() ?: ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

        window.attributes = wl
    }


/**
     * 根据高度比例计算实际高度的像素值
     * 
     * @return 计算出的高度像素值,没有高度比例或无法获取屏幕尺寸时返回null
     */

private fun computeHeightPx(): Int? {
    val ratio = getHeightRatio() ?: return null
    val metrics = context?.resources?.displayMetrics ?: return null
    // The product is truncated, for example 2201 × 0.55 = 1210.55 becomes 1210. The ratio is not
    // clamped here, so values outside 0–1 pass straight through.
    return (metrics.heightPixels * ratio).toInt()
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
        val immersionBar = ImmersionBar.with(this, true)
        // 状态栏使用浅色图标
        immersionBar.statusBarDarkFont(false)
        // 仅Android 8.1及以上版本设置导航栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            immersionBar.navigationBarColor(R.color.white)
            immersionBar.navigationBarDarkIcon(true) // 导航栏深色图标
        }
        // The bar options only take effect at init(), which therefore stays the final call.
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()
    }


    /**
     * Each tracked override calls super first and then reports the same event and arguments to
     * FragmentTracker.
     */
    @QtDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    @QtDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    @QtDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    @QtDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @QtDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /** 自适应高度时让内容View贴底,并为其追加导航栏高度的底部内边距 */
    private fun applyBottomLayout() {
        // In ratio mode the content view keeps its own layout params and padding, and no insets
        // listener is installed.
        if (!isWrapHeight()) return

        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val contentRoot = view ?: return

        // The padding is captured before the listener is installed, so every insets dispatch to
        // that listener computes from this base and replaces the inset part instead of adding to
        // it.
        val initialBottomPadding = contentRoot.paddingBottom
        // With the decor no longer fitting system windows, the content can extend under the
        // navigation bar, and the bottom padding added below keeps it clear of the bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        try {
            val params = contentRoot.layoutParams
            // WRAP_CONTENT height with Gravity.BOTTOM inside the full-screen window is what makes
            // the sheet sit at the bottom and size itself to its content.
            if (params is FrameLayout.LayoutParams) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM
                contentRoot.layoutParams = params
            } else {
                // The apply block sets the same width and height the constructor already received,
                // and adds the gravity.
                val newParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.gravity = Gravity.BOTTOM
                }
                contentRoot.layoutParams = newParams
            }
        } catch (e: Exception) {
            // A failure is only logged, and the insets listener below is still installed.
            LogUtils.logDebugMessage(e.message)
        }

        ViewCompat.setOnApplyWindowInsetsListener(contentRoot) { view, insets ->
            applyBottomInsets(initialBottomPadding, view, insets)
        }
        // Requesting insets triggers a dispatch right away, so the padding is applied without
        // waiting for the next system change.
        ViewCompat.requestApplyInsets(contentRoot)
    }
    /**
     * Subclasses supply a ratio by overriding this method. The default returns the private field,
     * which starts as null and so selects wrap mode.
     */
    protected open fun getHeightRatio(): Float? = heightRatio
    /**
     * wrapHeight is computed once, when the base class is constructed. Overriding isWrapHeight
     * instead decides the mode on each call from setupWindow and applyBottomLayout.
     */
    protected open fun isWrapHeight() = wrapHeight

    private companion object {
        private fun applyBottomInsets (
            initialBottomPadding: Int,
            contentView: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            // Example: a navigation-bar bottom inset of 126 px with a captured padding of 16 px
            // gives a bottom padding of 142 px.
            val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            contentView.setPadding(
                contentView.paddingLeft,
                contentView.paddingTop,
                contentView.paddingRight,
                initialBottomPadding + navInset
            )
            // The insets are returned unconsumed, so child views still receive them.
            return insets
        }
    }
}
