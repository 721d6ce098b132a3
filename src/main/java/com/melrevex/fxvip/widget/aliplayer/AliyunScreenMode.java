package com.melrevex.fxvip.widget.aliplayer;

/**
 * The player's screen mode: in the page (Small) or full screen (Full).
 */
public enum AliyunScreenMode {
    Small,
    Full
}
