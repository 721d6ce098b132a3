/*
 * Listener for the media controller's quick-15 click that takes no action.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController

class PlayTorlevoVideoLandscapeActivityInitPlayer14 : TorlevoPlayerMediaController.OnQuick15ClickListener {
    override fun onQuick15Click() {
    }
}
