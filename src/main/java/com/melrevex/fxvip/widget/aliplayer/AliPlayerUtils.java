package com.melrevex.fxvip.widget.aliplayer;

import android.content.Context;

/**
 * Whether a lesson can be played by the Ali player inside the study page.
 */
public class AliPlayerUtils {

    /**
     * The Ali player SDK is not part of this app's build, so lessons always go to the Torlevo
     * player screens.
     */
    public static boolean isSupported(Context context) {
        return false;
    }
}
