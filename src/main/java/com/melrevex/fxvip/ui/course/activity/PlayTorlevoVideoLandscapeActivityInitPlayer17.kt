/*
 * Receives brightness changes as percent strings from the light view and ignores them.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerLightView

class PlayTorlevoVideoLandscapeActivityInitPlayer17 : TorlevoPlayerLightView.OnBrightnessChangeListener {
    override fun onBrightnessChanged(percent: String?) {

    }

}
