/*
 * Runs a countdown that saves playback progress on each tick, either through a section upload or
 * through the activity's own save.
 */
package com.melrevex.fxvip.ui.course.activity

import android.os.CountDownTimer
import com.melrevex.fxvip.utils.VideoPositionUploadUtil

/**
 * Saves the playback position every 10 seconds while the video is playing.
 */
class PlayTorlevoVideoLandscapeActivityInitTimer1 (
    timeMills: Long, private val that: PlayTorlevoVideoLandscapeActivity
) : CountDownTimer(timeMills, 10 * 1000) {
    /**
     * Nothing restarts the timer here, so saving stops once timeMills has passed.
     */
    override fun onFinish() {

    }

    override fun onTick(millisUntilFinished: Long) {
        // Skips ticks while paused or at position 0, so no zero progress is saved.
        if (that.getActivityBinding().playerView.isPlaying() && that.getCurrentPlayPosition() != 0L) {
            // This branch needs non-null video info, params info and current section; a null here
            // throws.
            if (that.hasCourseSection()) {
                VideoPositionUploadUtil.saveUploadVideo(
                    that, 1,
                    that.getVideoInfo()!!.video_id, "", that.getCurrentPlayPosition(),
                    that.getCurrentPlayPosition(), that.getParamsInfo()!!.courseId,
                    that.getParamsInfo()!!.subjectId, that.getCurrentSection()!!.uuid
                )
            } else {
                // Used when there is no course section to upload against.
                that.onSeekSaveProgress()
            }
        }
    }

}
