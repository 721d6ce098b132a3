/*
 * Returns the current time in milliseconds as a long.
 */
package com.melrevex.fxvip.player.progress;

/**
 * 用途：播放进度的时间源接口
 */
public interface PlaybackProgressClock {
    long nowMillis();
}
