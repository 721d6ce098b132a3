/*
 * Combines a video view, a media controller and a buffering layout from one view binding into a
 * ready-made player widget. Construction wires them in a fixed order: player settings and SDK
 * listeners first, then the controller's links to the video view, then the buffering layout.
 * Events from the video view and the controller are forwarded to listener fields that callers fill
 * through the setters, so listeners can be set any time after construction, and a null listener
 * simply drops the event. The remaining methods pass playback calls straight to the video view.
 */
package com.melrevex.fxvip.widget.polyvplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.easefun.polyvsdk.video.TorlevoVideoViewListenerEvent
import com.easefun.polyvsdk.video.listener.ITorlevoOnCompletionListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnPreparedListener2
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.databinding.TorlevoVideoSimpleViewLayoutBinding

/**
 * 保利视云播放器默认view
 */
open class TorlevoPlayerSimpleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    //设置view
    private val bindingDelegate = ViewBindingDelegate<TorlevoVideoSimpleViewLayoutBinding>(
        TorlevoVideoSimpleViewLayoutBinding::class.java
    )
    /**
     * Every child view used below is reached through this binding.
     */
    private val binding: TorlevoVideoSimpleViewLayoutBinding by bindingDelegate
    private var outPreparedListener: ITorlevoOnPreparedListener2? = null
    private var completionListener: ITorlevoOnCompletionListener2? = null
    private var playStateClickListener: TorlevoPlayerMediaSimpleController.OnPlayStateClickListener? = null

    /**
     * Runs during construction, before any setter could store a listener; the forwarding wrappers
     * read the listener fields only when events fire.
     */
    init {
        configurePlayer()
        setupController()
        setupBufferingIndicator()
    }

    private fun setupController() {
        binding.controlView.setContainerView(binding.torlevoVideoView)
        binding.controlView.setMediaPlayer(binding.torlevoVideoView)
        // The click is relayed through a wrapper so callers can replace or clear their listener
        // later without touching the controller.
        binding.controlView.setOnPlayStateClickListener(object :
            TorlevoPlayerMediaSimpleController.OnPlayStateClickListener {
            override fun onPlayStateClick(playMode: AppConstant.TorlevoPlayMode) {
                playStateClickListener?.onPlayStateClick(playMode)
            }
        })
    }

    private fun setupBufferingIndicator() {
        binding.loadingLayout.bindVideoView(binding.torlevoVideoView)
    }


    private fun configurePlayer() {
        // 设置跳转类型
        binding.torlevoVideoView.setSeekType(1)
        // 设置视频控制器
        binding.torlevoVideoView.setMediaController(binding.controlView)
        //设置缓冲指示器
        binding.torlevoVideoView.setPlayerBufferingIndicator(binding.loadingLayout)
        // 设置手势监测器
        binding.torlevoVideoView.setNeedGestureDetector(true)
        //自动续播
        binding.torlevoVideoView.setAutoContinue(true)
        //监听
        (binding.torlevoVideoView as TorlevoVideoViewListenerEvent).setOnPreparedListener(object :
            ITorlevoOnPreparedListener2 {
            // When the video is ready, the controller is shown and loaded before the outer
            // listener is told.
            override fun onPrepared() {
                binding.controlView.show()
                binding.controlView.loadVideo()
                outPreparedListener?.onPrepared()
            }
        })

        (binding.torlevoVideoView as TorlevoVideoViewListenerEvent).setOnCompletionListener(object :
            ITorlevoOnCompletionListener2 {
            override fun onCompletion() {
                completionListener?.onCompletion()
            }
        })
    }


    /**
     * Destroys the video view; the listener fields stored here are left as they are.
     */
    open fun releasePlayer() {
        binding.torlevoVideoView.destroy()
    }

    open fun getControlView(): TorlevoPlayerMediaSimpleController {
        return binding.controlView
    }

    open fun isPlaying(): Boolean {
        return binding.torlevoVideoView.isPlaying
    }

    open fun pausePlayback() {
        binding.torlevoVideoView.pause()
    }

    open fun startPlayback() {
        binding.torlevoVideoView.start()
    }

    open fun setITorlevoOnCompletionListener2(listener: ITorlevoOnCompletionListener2?) {
        this.completionListener = listener
    }


    open fun setOnPlayStateClickListener(listener: TorlevoPlayerMediaSimpleController.OnPlayStateClickListener?) {
        // 设置状态点击事件回调
        this.playStateClickListener = listener
    }

    open fun setOutPreparedListener(listener: ITorlevoOnPreparedListener2?) {
        this.outPreparedListener = listener
    }

    /**
     * Only hands the URL to the video view; readiness is reported later through the prepared
     * listener wired in configurePlayer.
     */
    open fun setVideoPath(url: String) {
        binding.torlevoVideoView.setVideoPath(url)
    }
}
