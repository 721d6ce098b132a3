/*
 * Builds a bottom-anchored, non-cancelable coupon dialog. Its header offsets, scroll area and
 * height come from the screen width and the background image's aspect ratio. The constructor sizes
 * the views and wires a scroll listener that hides the scroll hint and toggles a top gradient
 * along with child clipping. It also routes the button to MyCouponActivity. onCreate then
 * positions the window, and show, cancel and dismiss keep AppGrayModeManager's dialog registration
 * in step with whether the dialog is showing.
 */
package com.melrevex.fxvip.ui.main.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogCouponForEducationTourBinding
import com.melrevex.fxvip.ui.mine.activity.MyCouponActivity
import com.melrevex.fxvip.utils.extensions.getDrawable
import com.melrevex.fxvip.utils.extensions.viewBindingInflate

class CouponForEducationTourDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {
    private val binding by viewBindingInflate(DialogCouponForEducationTourBinding::inflate)

    init {
        // Margins are fractions of screen width, truncated by toInt; on a 1080 px wide screen that
        // gives top 345, gradient top 399, start 73 and end 120.
        val topMarginTop = DisplayUtil.getScreenWidth(context).toFloat() * 0.32
        val topMarginTop2 = DisplayUtil.getScreenWidth(context).toFloat() * 0.37
        val topMarginStart = DisplayUtil.getScreenWidth(context).toFloat() * 0.068
        val topMarginEnd = DisplayUtil.getScreenWidth(context).toFloat() * 0.112
        // The gradient gets start, top and end margins, and if its params are not ConstraintLayout
        // ones a new instance is created by reflection. Any exception is only logged, so the
        // existing params stay in place.
        binding.ivTopGradient.let {
            try {
                val lp = it.layoutParams
                if (lp is ConstraintLayout.LayoutParams) {
                    lp.setMargins(topMarginStart.toInt(), topMarginTop2.toInt(),
                        topMarginEnd.toInt(),0)
                    it.layoutParams = lp
                } else {
                    val layoutParamsClass = ConstraintLayout.LayoutParams::class.java
                    val newLayoutParams =
                        layoutParamsClass.getDeclaredConstructor().apply { isAccessible = true }
                            .newInstance()
                    newLayoutParams.setMargins(topMarginStart.toInt(), topMarginTop2.toInt(),
                        topMarginEnd.toInt(),0)
                    it.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
        }
        // 处理按钮样式
        binding.button.setBackgroundColor(Color.parseColor("#FFF6683A"))
        // 初始化滚动控制
        binding.scrollView.let {
            // Pushes the scroll view down by the header margin plus dp_30, e.g. 345 + dp_30 on a
            // 1080 px wide screen. Failures take the same logged-only path as the gradient.
            try {
                val lp = it.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.setMargins(
                        0,
                        topMarginTop.toInt() + DisplayUtil.getDimensionPixelSize(R.dimen.dp_30),
                        0,
                        0
                    )
                    it.layoutParams = lp
                } else {
                    val marginLayoutParamsClass = ViewGroup.MarginLayoutParams::class.java
                    val newLayoutParams =
                        marginLayoutParamsClass.getDeclaredConstructor().apply { isAccessible = true }
                            .newInstance()
                    newLayoutParams.setMargins(
                        0,
                        topMarginTop.toInt()+ DisplayUtil.getDimensionPixelSize(R.dimen.dp_30),
                        0,
                        0
                    )

                    it.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
        }
        binding.scrollView.clipToPadding = true
        val screenHeight = DisplayUtil.getScreenHeight(context)
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // Height left below the status bar, the upper bound for the dialog's height.
        val availableHeight = screenHeight - statusBarHeight
        // 按背景图的比例计算图片显示的最大高度
        val backgroundDrawable = getDrawable(R.drawable.icon_coupon_for_education_tour_dialog_background)
        // Caps the height at the background image scaled to screen width. A 750x1500 image on a
        // 1080x2400 screen with an 80 px status bar gives 2160, below the 2320 available. Without
        // a drawable the cap is simply the available height.
        val maxHeightForImage = if (backgroundDrawable != null) {
            val imageWidth = backgroundDrawable.intrinsicWidth
            val imageHeight = backgroundDrawable.intrinsicHeight
            
            // 根据屏幕宽度计算图片高度
            val imageHeightForWidth = DisplayUtil.getScreenWidth(context).toFloat() / imageWidth * imageHeight
            
            // 使用 coerceAtMost 让可用高度和图片高度取较小值
            availableHeight.coerceAtMost(imageHeightForWidth.toInt())
        } else {
            // 如果无法获取背景图，使用默认高度
            availableHeight
        }
        
        binding.rootContainer.setMaxHeight(maxHeightForImage)
        // 监听滚动事件
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 根据滚动位置控制裁切
            if (binding.flBottomScrollTip.visibility == View.VISIBLE) {
                // Any scroll event, even one of zero distance, hides the scroll hint for good and
                // stops its animation. The visibility check makes this run only once.
                binding.lottieAnimation.cancelAnimation()  // 取消动画
                binding.flBottomScrollTip.visibility = View.GONE
            }
            // Past 10 px of scroll the gradient appears and the three containers clip their
            // children; at 10 px or less both revert. Checking the gradient's current visibility
            // means each switch happens only when the 10 px threshold is crossed, not on every
            // scroll event.
            if (v.scrollY > 10 && binding.ivTopGradient.visibility == View.GONE) {
                binding.ivTopGradient.visibility = View.VISIBLE
                binding.scrollView.clipChildren = true
                binding.rootContainer.clipChildren = true
                binding.clTextRoot.clipChildren = true
            } else if (v.scrollY <= 10 && binding.ivTopGradient.visibility == View.VISIBLE) {
                binding.ivTopGradient.visibility = View.GONE
                binding.scrollView.clipChildren = false
                binding.rootContainer.clipChildren = false
                binding.clTextRoot.clipChildren = false
            }
        }
        // Debounced so rapid taps open MyCouponActivity once; the cancel afterwards also
        // unregisters the dialog from gray mode.
        ClickUtils.applySingleDebouncing(binding.button) {
            MyCouponActivity.start(context)
            cancel()
        }
    }

    /**
     * Pins the window to the bottom at full width with wrapped height, and blocks cancelling by
     * outside touch or the back key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            //设置不能点击外围取消
            setCancelable(false)
            val params: WindowManager.LayoutParams = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Registers only after super.show() has run, while cancel and dismiss unregister before
     * closing. Since Dialog.cancel() itself calls dismiss(), a cancel unregisters twice.
     */
    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
    }

    override fun cancel() {
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }
}
