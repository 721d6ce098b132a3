/*
 * Holds a single click_record count, which is read only through its getter.
 */
package com.melrevex.fxvip.bean;

public class VideoWatchTimes {
     int click_record;

    public int getClick_record() {
        return click_record;
    }
}
