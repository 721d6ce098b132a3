/*
 * Names the three ways a video is addressed, by URL, vid or local path, each with a fixed integer
 * code from 1 to 3.
 */
package com.melrevex.fxvip.widget.newplayer;

/**
 * 播放类型
 *
 */
public enum PlayType {
    /**
     * 视频URL
     */
    URL(1),

    /**
     * 视频vid
     */
    VID(2),

    /**
     * 本地视频path
     */
    PATH(3);

    private final int value;

    PlayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
