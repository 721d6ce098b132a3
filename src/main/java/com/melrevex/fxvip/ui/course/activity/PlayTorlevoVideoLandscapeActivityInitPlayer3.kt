/*
 * Receives play-state clicks with their TorlevoPlayMode from the media controller and takes no
 * action on them.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController

class PlayTorlevoVideoLandscapeActivityInitPlayer3 : TorlevoPlayerMediaController.OnPlayStateClickListener {
    override fun onPlayStateClick(playerState: AppConstant.TorlevoPlayMode) {
    }
}
