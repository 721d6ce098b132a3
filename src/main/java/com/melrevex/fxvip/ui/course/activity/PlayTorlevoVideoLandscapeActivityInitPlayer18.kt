/*
 * Receives sound changes as percent strings from the volume view and ignores them.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerVolumeView

class PlayTorlevoVideoLandscapeActivityInitPlayer18 : TorlevoPlayerVolumeView.OnSoundChangeListener {
    override fun onSoundChanged(percent: String?) {
    }

}
