/*
 * Listener for the media controller's slow-15 click that takes no action.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController

class PlayTorlevoVideoLandscapeActivityInitPlayer15 : TorlevoPlayerMediaController.OnSlow15ClickListener {
    override fun onSlow15Click() {
    }

}
