/*
 * Title bar with back text on the left, a centered title (or a custom center view) and an optional
 * right text. It is styled once from XML attributes at construction and can be adjusted afterwards
 * through setters. The back view finishes the host Activity until another back listener is set.
 * Scroll handling compares each new offset with the last one and uses the view's tag to remember
 * which state callback ran last. Both background fades share one animator field, so starting a
 * fade or detaching the view stops the previous fade without running its end callback.
 */
package com.melrevex.fxvip.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.BarNormalBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getDrawable
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlin.LazyThreadSafetyMode

/**
 * 通用ToolBar
 */
class NormalTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(BarNormalBinding::class.java)

    /**
     * Resolved on first use and then reused; the NONE mode reads it without locking.
     */
    private val transparentColor by lazy(LazyThreadSafetyMode.NONE) {
        getColor(R.color.transparent)
    }

    /**
     * Holds the running background fade so that a later fade or detachment can stop it.
     */
    private var animator: Animator? = null

    init {
        binding.tvTitle.paint.isFakeBoldText = true
        applyAttributes(attrs)
    }

    override fun onDetachedFromWindow() {
        // Listeners are removed before cancel because cancelling an Animator also reports an end,
        // which would otherwise run the caller's onEnd on a detached view.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    @QtDataInstrumented
    private fun onBackClick(backText: TextView, view: View) {
        // The Activity is finished only when the view's context is an Activity itself. If the
        // context is a wrapper around it, the click is only tracked.
        if (backText.context is Activity) {
            (backText.context as Activity).finish()
        }
        ClickTracker.trackViewOnClick(view)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Reads the NormalTitleBar styleable once. The typed array is recycled at the end, so
        // every value is read out before that.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalTitleBar)
        val title = typedArray.getString(R.styleable.NormalTitleBar_ntbTitleText)
        val back = typedArray.getString(R.styleable.NormalTitleBar_ntbBackText)
        val right = typedArray.getString(R.styleable.NormalTitleBar_ntbRightText)
        val backDrawable = typedArray.getDrawable(R.styleable.NormalTitleBar_ntbBackDrawable)
        val rightDrawable = typedArray.getDrawable(R.styleable.NormalTitleBar_ntbRightDrawable)
        // Text color defaults to color_title and background to white when the attributes are
        // absent. The same text color goes to the back, title and right views.
        val textColor = typedArray.getColor(
            R.styleable.NormalTitleBar_ntbTextColor,
            ContextCompat.getColor(context, R.color.color_title)
        )
        val backgroundColor = typedArray.getColor(
            R.styleable.NormalTitleBar_ntbBackgroundColor,
            ContextCompat.getColor(context, R.color.white)
        )
        binding.run {
            // 背景色
            root.setBackgroundColor(backgroundColor)
            // back text
            tvBack.apply {
                // An empty or missing back text keeps whatever text the layout already had.
                if (!TextUtils.isEmpty(back)) {
                    text = back
                }
                // Without ntbBackDrawable the default back icon is used, placed at the start side.
                setCompoundDrawablesWithIntrinsicBounds(
                    backDrawable ?: getDrawable(R.drawable.icon_toolbar_back_black), null, null, null
                )
                setTextColor(textColor)

                // Default back action; setBackClickListener can replace it later.
                ClickUtils.applySingleDebouncing(tvBack) { view ->
                    onBackClick(tvBack, view)
                }
            }

            tvTitle.apply {
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.text = title
                }
                setTextColor(textColor)
                // Caps the title width at screen width minus dp_100 so the title cannot run under
                // the side views. For example, a 1080 px screen with dp_100 at 300 px gives a
                // limit of 780 px.
                maxWidth = DisplayUtil.getScreenWidth(tvTitle.context) -
                        DisplayUtil.getDimensionPixelSize(R.dimen.dp_100)

            }
            // right
            tvRight.apply {
                // The right view is made visible only when it has text or a drawable; otherwise
                // its visibility stays as the layout sets it.
                if (!TextUtils.isEmpty(right) || null != rightDrawable) {
                    setRightVisibility(true)
                }
                if (!TextUtils.isEmpty(right)) {
                    text = right
                }
                if (null != rightDrawable) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        null, null, rightDrawable, null
                    )
                }
                setTextColor(textColor)
            }
        }
        typedArray.recycle()
    }


    fun setBackground_color(@ColorInt color: Int) {
        setToolbarBackgroundColor(color)
    }

    fun setBackClickListener(listener: OnClickListener?) {
        // A null listener is ignored, so the previous handler (by default finishing the Activity)
        // stays in place.
        listener ?: return
        ClickUtils.applySingleDebouncing(binding.tvBack, listener)
    }

    fun setBackLongClick(listener: OnLongClickListener?) {
        binding.tvBack.setOnLongClickListener(listener)
    }

    fun setRightClick(listener: OnClickListener?) {
        listener ?: return
        ClickUtils.applySingleDebouncing(binding.tvRight, listener)
    }

    fun setRightLongClick(listener: OnLongClickListener?) {
        binding.tvRight.setOnLongClickListener(listener)
    }

    fun setTitleLongClick(listener: OnLongClickListener?) {
        binding.tvTitle.setOnLongClickListener(listener)
    }

    fun setLeftVisibility(visibility: Boolean) {
        binding.tvBack.isVisible = visibility
    }

    fun setTitleTxt(title: String?) {
        binding.tvTitle.text = title
    }

    fun setRightTxt(title: String?) {
        binding.tvRight.text = title
    }

    fun setTitleTextSize(size: Float) {
        // The single-argument setTextSize takes scaled pixels (sp).
        binding.tvTitle.setTextSize(size)
    }

    fun setRightTextSize(size: Float) {

        binding.tvRight.setTextSize(size)
    }

    fun setLeftTextSize(size: Float) {

        binding.tvBack.setTextSize(size)
    }

    fun setDotVisibility(visibility: Boolean) {
        binding.ivDot.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setLeftPadding(paddingLeft: Int) {
        binding.tvBack.setPadding(
            paddingLeft, binding.tvBack.paddingTop, binding.tvBack.paddingRight, binding.tvBack.paddingBottom
        )
    }

    fun setTitleVisibility(visibility: Boolean) {
        binding.tvTitle.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setRightDrawable(drawable: Drawable?) {
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    fun setLeftDrawable(drawable: Drawable?) {
        binding.tvBack.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setRightVisibility(visibility: Boolean) {
        binding.tvRight.isVisible = visibility
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        binding.tvTitle.setTextColor(color)
    }

    fun setRightTextColor(@ColorInt color: Int) {
        binding.tvRight.setTextColor(color)
    }

    fun getTitleTxt(): CharSequence = binding.tvTitle.text

    /**
     * These Int overloads take drawable resource ids, with 0 meaning no drawable on that side.
     */
    fun setLeftDrawable(@DrawableRes drawableId: Int) {
        binding.tvBack.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
    }

    fun setRightDrawable(@DrawableRes rightDrawable: Int) {
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0)
    }

    /**
     * 设置右边文字的结束边距、宽度，左内边距为宽度减去间距
     */
    fun setRightTextLayout(startMargin: Int, width: Int, gap: Int) {
        // The height is always forced to match_parent, and the start padding is clamped at zero.
        // For example, width 120 with gap 40 gives padding 80, and width 30 with gap 40 gives 0.
        // The params are written back and a layout pass is requested so the change takes effect.
        binding.tvRight.run {
            (layoutParams as RelativeLayout.LayoutParams).apply {
                this.width = width
                height = LayoutParams.MATCH_PARENT
                marginEnd = startMargin
                layoutParams = this
                setPadding((width - gap).coerceAtLeast(0), 0, 0, 0)
            }
            requestLayout()
        }

    }

    /**
     * Last combined offset seen by setupWithAppbarLayoutOffset; null until its first call.
     */
    private var lastScrollY: Int? = null
    /**
     * Runs onScrollDown when scrollY + offsetY falls below the threshold, and onScrollUp when it
     * rises above it. Each runs once per crossing because the view's tag records that onScrollDown
     * ran last. With a negative limit the threshold is the bar's own height. For example, with
     * limit 200, going from 250 to 180 calls onScrollDown and sets the tag true; going from 180 to
     * 220 then calls onScrollUp and sets it false. Any other code writing this view's tag changes
     * this behavior.
     */
    fun setupWithAppbarLayoutOffset(
        limit: Int = -1,
        scrollY: Int,
        offsetY: Int,
        onScrollDown: NormalTitleBar.() -> Unit,
        onScrollUp: NormalTitleBar.() -> Unit
    ) {
        //实时滑动的高度
        val real = scrollY + offsetY
        //记录滑动的高度
        val last = lastScrollY ?: real.apply {
            // On the first call the current offset becomes the baseline, so last equals real and
            // scrollUp is false.
            lastScrollY = this
        }
        //是否正在向上滑动
        val scrollUp = last > real
        val title = if (limit < 0) {
            height
        } else {
            limit
        }
        //向上滑动 && 未改变了透明度 && 滑动的距离小于title的距离
        if (scrollUp && (tag as? Boolean != true) && real < title) {
            onScrollDown.invoke(this)
            tag = true
            lastScrollY = real
        } else if (!scrollUp && real > title && tag as? Boolean == true) {
            onScrollUp.invoke(this)
            tag = false
        }
        //存储滚动的y
        lastScrollY = real
    }

    /**
     * 为标题栏增加状态栏高度的顶部内边距。
     */
    fun applyStatusBarPadding() {
        // Replaces all padding rather than adding to it. Repeated calls therefore do not stack,
        // but any side or bottom padding is lost.
        setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        requestLayout()
    }

    /**
     * 设置标题栏为指定高度的模式，并增加状态栏的高度，默认高度为 44 dp。
     */
    fun expandToStatusBar() {
        // Needs existing layoutParams, so call this only after the bar has been added to a parent.
        // The height becomes the status bar height plus dp_44.
        layoutParams.height = BarUtils.getStatusBarHeight() + DisplayUtil.getDimensionPixelSize(R.dimen.dp_44)
        setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    /**
     * 设置标题栏背景色，同时设置独栏背景色
     */
    fun setToolbarBackgroundColor(@ColorInt color: Int) {
        // The binding root's background is made transparent so that only the color set on this
        // view shows.
        binding.root.setBackgroundColor(transparentColor)
        setBackgroundColor(color)
    }

    /**
     * 设置标题栏背景资源，同时设置独栏背景色
     */
    fun setToolbarBackground(backgroundDrawable: Drawable) {
        binding.root.setBackgroundColor(transparentColor)
        setBackground(backgroundDrawable)
    }

    /**
     * 设置标题栏背景色，启用动画效果，同时设置独栏背景色
     */
    fun setToolbarBackgroundColorWithAnimation(
        @ColorInt color: Int,
        onEnd: () -> Unit,
    ) {
        binding.root.setBackgroundColor(transparentColor)
        // Stopping the previous fade first keeps its end callback from firing and lets this fade
        // start from a known alpha.
        animator?.removeAllListeners()
        animator?.cancel()
        setBackgroundColor(color)
        // The whole bar, children included, starts invisible and fades in over 500 ms; onEnd runs
        // once the fade finishes.
        alpha = 0F
        val alphaAnimator = ObjectAnimator
            .ofFloat(this, "alpha", 1F)
            .setDuration(500)
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // ignore
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                // ignore
            }

            override fun onAnimationRepeat(animation: Animator) {
                // ignore
            }
        })
        animator = alphaAnimator
        alphaAnimator.start()
    }

    /**
     * 重置标题栏背景色为透明，同时设置独栏背景色
     */
    fun resetToolbarBackground() {
        setToolbarBackgroundColor(transparentColor)
    }

    /**
     * 设置标题栏透明，启用动画效果，同时设置独栏背景色
     */
    fun setToolbarBackgroundTransparentWithAnimation(onEnd: () -> Unit) {
        binding.root.setBackgroundColor(transparentColor)
        animator?.removeAllListeners()
        animator?.cancel()
        // Starts fully opaque and fades the whole bar, children included, to alpha 0 over 500 ms.
        alpha = 1F
        val alphaAnimator = ObjectAnimator
            .ofFloat(this, "alpha", 0F)
            .setDuration(500)
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // ignore
            }

            override fun onAnimationEnd(animation: Animator) {
                // After the fade, alpha returns to 1 and the background becomes transparent, so
                // the back, title and right views show again over a clear background.
                alpha = 1F
                setBackgroundColor(transparentColor)
                onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                // ignore
            }

            override fun onAnimationRepeat(animation: Animator) {
                // ignore
            }
        })
        alphaAnimator.start()
        animator = alphaAnimator
    }

    /**
     * 自定义中间View
     */
    fun addCustomView(view: View) {
        // The title is hidden and any earlier custom view is removed, so at most one custom center
        // view exists. It is centered at its wrap-content size.
        binding.tvTitle.visibility = View.GONE
        binding.flCenterLayout.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        binding.flCenterLayout.addView(view, layoutParams)
        binding.flCenterLayout.visibility = View.VISIBLE
    }
}
