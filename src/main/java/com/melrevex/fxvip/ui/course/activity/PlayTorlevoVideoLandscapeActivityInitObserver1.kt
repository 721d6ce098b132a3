/*
 * Passes each video info result, which may be null, straight to the activity's
 * onGetVideoInfoSuccess.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.bean.VideoInfoBean

internal class PlayTorlevoVideoLandscapeActivityInitObserver1(val that: PlayTorlevoVideoLandscapeActivity) : Function1<VideoInfoBean?, Unit> {
    override fun invoke(p1: VideoInfoBean?) {
        that.onGetVideoInfoSuccess(p1)
    }
}
