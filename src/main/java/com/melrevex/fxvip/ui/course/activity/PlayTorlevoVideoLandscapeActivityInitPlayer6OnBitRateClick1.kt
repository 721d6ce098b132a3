/*
 * On a bit-rate pick, reads the activity's current play position, then tells the player view to
 * change bit rate.
 */
package com.melrevex.fxvip.ui.course.activity

import com.easefun.polyvsdk.PolyvBitRate
import com.melrevex.fxvip.utils.ICallBack1

class PlayTorlevoVideoLandscapeActivityInitPlayer6OnBitRateClick1(val that: PlayTorlevoVideoLandscapeActivity) : ICallBack1<PolyvBitRate> {
    override fun todo(bitRate: PolyvBitRate) {
        that.getCurrentPlayPosition()
        that.getActivityBinding().playerView.changeBitRate(bitRate)
    }
}
