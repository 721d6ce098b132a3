/*
 * Lazily created holder for one NetWatchdog that is started on first initialisation and reused
 * afterwards.
 */
package com.melrevex.fxvip.utils;

import android.content.Context;

import com.melrevex.fxvip.widget.aliplayer.NetWatchdog;

public class NetWatchUtil {
    private NetWatchdog watchdog = null;
    public static NetWatchUtil instance;

    public static NetWatchUtil getInstance() {
        if (instance == null) {
            instance = new NetWatchUtil();
        }
        return instance;
    }

    /**
     * Null until initWatchdog has run.
     */
    public NetWatchdog getWatchdog() {
        return watchdog;
    }

    public NetWatchdog initWatchdog(Context mContext) {
        // Later calls return the existing watchdog and ignore the new context.
        if (watchdog == null) {
            watchdog = new NetWatchdog(mContext);
            watchdog.startWatch();
        }
        return watchdog;
    }
}
