/*
 * Plays one video whose path and start position arrive in the launch intent, with the player's
 * controller stripped down. The companion start method builds that intent. onCreate keeps the
 * screen on, wires the network dialog's callbacks to resume or pause the player, exits on a blank
 * path, and then configures and loads the player. The lifecycle callbacks forward resume, stop and
 * destroy to the player, and once the video is prepared its dimensions choose the controller
 * layout.
 */
package com.melrevex.fxvip.ui.course.activity.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ActivityPlayTorlevoVideoSimpleBinding
import com.melrevex.fxvip.ui.course.dialog.PlayVideoNetworkDialog
import com.melrevex.fxvip.utils.extensions.activityViewBinding

class PlayTorlevoVideoSimpleActivity : BaseVMActivity() {

    private val binding by activityViewBinding(ActivityPlayTorlevoVideoSimpleBinding::inflate)

    /**
     * This is read lazily from the intent and is null when the extra is missing; the blank check
     * in onCreate catches that case.
     */
    private val vid by lazy {
        intent.getStringExtra(videoPathKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate, and onDestroy clears it again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)

        // 移动网络提示：继续播放或暂停
        PlayVideoNetworkDialog.bindVideoActivity(this, {
            // 继续未播放完的视频
            binding.polvPlayerView.startPlayback()
        }, {
            binding.polvPlayerView.pausePlayback()
        }) {
            binding.polvPlayerView.pausePlayback()
        }

        // 设置状态栏颜色
        SystemUiUtils.getInstance().applyBarStyle(this, R.color.black, isDarkFont = false)

        // Returning here keeps setVideoPath from ever receiving a null or blank path.
        if (vid.isNullOrBlank()) {
            showToast("视频链接有误，请刷新后重试")
            finish()
            return
        }

        binding.polvPlayerView.run {
            disableControllerFeature()
            disableControllerOption()
            hideControllerPanel()
            setAspectRatio(0)
            setOutPreparedListener { adjustOrientation(this@PlayTorlevoVideoSimpleActivity) }
        }

        // The seek is requested before the path is set, and it falls back to 0 when the extra is
        // absent.
        binding.polvPlayerView.seekToPosition(intent.getIntExtra(videoPositionKey, 0))
        binding.polvPlayerView.setVideoPath(vid)
    }

    override fun onDestroy() {
        binding.polvPlayerView.destroyPlayer()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.polvPlayerView.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        binding.polvPlayerView.onActivityStop()
    }

    private fun adjustOrientation(activity: PlayTorlevoVideoSimpleActivity) {
        // A 1920x1080 video counts as landscape, while a square video takes the portrait branch.
        val isLandscape: Boolean = activity.binding.polvPlayerView.videoWidth > activity.binding.polvPlayerView.videoHeight
        if (isLandscape) {
            activity.binding.polvPlayerView.refreshController()
            SystemUiUtils.getInstance().applyTransparentStatusBar(
                activity,
                false
            )
        } else {
            activity.binding.polvPlayerView.resetController()
        }
    }

    companion object {
        private const val videoPathKey = "videoPATH"
        private const val videoPositionKey = "videoPosition"

        @JvmStatic
        fun start(context: Context, vid: String, position: Int? = 0) {
            // Because position is a nullable Int, passing null stores no int value, so the
            // reader's getIntExtra default of 0 applies.
            val intent =
                Intent(context, PlayTorlevoVideoSimpleActivity::class.java).putExtra(
                    videoPathKey,
                    vid
                ).putExtra(videoPositionKey, position)
            context.startActivity(intent)
        }
    }
}
