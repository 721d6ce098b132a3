/*
 * Supplies a pull-to-refresh header made of a 156dp background view and a frame-animation loading
 * image, centred horizontally and 30dp above the background's bottom edge. The refresh layout
 * drives it: onStartAnimator starts the frames, and on entering Refreshing a running animation is
 * reset to its first frame and stopped. Detaching from the window also stops it. The background
 * view's generated id is kept so setRefreshHeaderBackground can swap its drawable later.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getDrawable
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract

class HomeRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): InternalAbstract(context, attrs, defStyleAttr),
    RefreshHeader {

    //帧动画播放
    private var loadingAnimation: AnimationDrawable
    private val backgroundViewId: Int
    private var loadingView: ImageView
    protected var mState: RefreshState? = null
    private var scrollOffset: Int = 0

    init {
        //背景设置
        val backgroundView = View(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(156f)
            )
            setBackgroundResource(R.drawable.background_home_refresh_header)
            id = View.generateViewId()
        }
        // generateViewId gives an id that does not clash with resource ids, so the later lookup
        // finds this view.
        backgroundViewId = backgroundView.id //保存id，用于之后替换背景
        addView(backgroundView)

        //刷新View设置
        val layout = ImageView(context).apply {
            setBackgroundResource(R.drawable.anim_loading)
            layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ALIGN_BOTTOM, backgroundView.id)
                setMargins(0, 0, 0, DisplayUtil.dip2px(30f))
            }
        }
        addView(layout)

        loadingView = layout
        // The cast requires R.drawable.anim_loading to be an animation-list drawable; any other
        // type throws here during construction.
        loadingAnimation = layout.background as AnimationDrawable
    }

    // 开始播放加载动画
    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        extendHeight: Int
    ) {
        loadingAnimation.start()
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        mState = newState
        when (newState) {
            RefreshState.Refreshing -> {
                if (loadingAnimation.isRunning) {
                    // Frame 0 is selected before stopping so the image rests on its first frame.
                    loadingAnimation.selectDrawable(0)
                    loadingAnimation.stop()
                }
            }
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loadingAnimation.isRunning) {
            loadingAnimation.stop()
        }
    }

    fun setRefreshHeaderBackground(@DrawableRes drawableRes: Int?) {
        // A null resource clears the background, and if no view has the saved id nothing changes.
        findViewById<View>(backgroundViewId)?.background = drawableRes?.run { getDrawable(this) }
    }
}
