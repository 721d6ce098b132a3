/*
 * Receives lock-screen presses and their isPress flag from the media controller, then ignores
 * them.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController

class PlayTorlevoVideoLandscapeActivityInitPlayer16 : TorlevoPlayerMediaController.OnLockScreenListener {
    override fun onLockScreen(isPress: Boolean) {
    }
}
