package com.melrevex.fxvip.widget.aliplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network connection. Between startWatch and stopWatch every change of the active
 * network is reported: a switch to Wi-Fi (in) or to mobile data (out) and a loss to the change
 * listener, a new connection or a loss to the connected listener.
 */
public class NetWatchdog {

    /**
     * Network switches: Wi-Fi came in, Wi-Fi went out (mobile data now) or no network.
     */
    public interface NetChangeListener {

        void onNetSwitchIn();

        void onNetSwitchOut();

        void onNetDisconnected();
    }

    /**
     * Connection state: connected again after a loss, or lost.
     */
    public interface NetConnectedListener {

        void onNetConnected(boolean isConnected);

        void onNetUnConnected();
    }

    private static final int NONE = 0;
    private static final int WIFI = 1;
    private static final int MOBILE = 2;

    private final Context context;
    private NetChangeListener netChangeListener;
    private NetConnectedListener netConnectedListener;
    /**
     * The network type at the last report; the first broadcast after startWatch only records it.
     */
    private int lastType = -1;
    private boolean watching;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(currentType(context));
        }
    };

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        this.netConnectedListener = netConnectedListener;
    }

    public void startWatch() {
        if (watching) {
            return;
        }
        watching = true;
        lastType = currentType(context);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!watching) {
            return;
        }
        watching = false;
        context.unregisterReceiver(receiver);
    }

    void onNetworkChanged(int type) {
        int last = lastType;
        lastType = type;
        if (type == last) {
            return;
        }
        if (netChangeListener != null) {
            if (type == WIFI) {
                netChangeListener.onNetSwitchIn();
            } else if (type == MOBILE) {
                netChangeListener.onNetSwitchOut();
            } else {
                netChangeListener.onNetDisconnected();
            }
        }
        if (netConnectedListener != null) {
            if (type == NONE) {
                netConnectedListener.onNetUnConnected();
            } else if (last == NONE) {
                netConnectedListener.onNetConnected(true);
            }
        }
    }

    /**
     * True when the active network is a connected mobile (cellular) one, where a video costs data.
     */
    public static boolean isMobileConnected(Context context) {
        return context != null && currentType(context) == MOBILE;
    }

    private static int currentType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
