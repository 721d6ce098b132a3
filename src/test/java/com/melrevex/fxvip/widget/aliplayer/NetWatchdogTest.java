/*
 * Drives NetWatchdog through Robolectric's connectivity shadow. setNetwork sets the active
 * network, broadcasts CONNECTIVITY_ACTION and idles the main looper, so the watchdog's receiver
 * handles each change before the next one is made. With the watchdog started on Wi-Fi, the changes
 * to mobile, to none, to Wi-Fi and to Wi-Fi again must give exactly the listed events, in order,
 * in the one shared list.
 */
package com.melrevex.fxvip.widget.aliplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.melrevex.fxvip.utils.NetWatchUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWatchdogTest {

    private final List<String> events = new ArrayList<>();

    /** The watchdog is process-wide: a screen started by an earlier test leaves its own behind. */
    @Before
    public void forgetEarlierWatchdog() {
        NetWatchUtil.instance = null;
    }

    @Test
    public void reportsSwitchesLossAndReconnectionOfTheActiveNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // Wi-Fi is already active before initWatchdog, so the first change the listeners can see
        // is the switch to mobile.
        setNetwork(app, ConnectivityManager.TYPE_WIFI);
        NetWatchdog watchdog = NetWatchUtil.getInstance().initWatchdog(app);
        watchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onNetSwitchIn() {
                events.add("in");
            }

            @Override
            public void onNetSwitchOut() {
                events.add("out");
            }

            @Override
            public void onNetDisconnected() {
                events.add("lost");
            }
        });
        watchdog.setNetConnectedListener(new NetWatchdog.NetConnectedListener() {
            @Override
            public void onNetConnected(boolean isConnected) {
                events.add("connected");
            }

            @Override
            public void onNetUnConnected() {
                events.add("unconnected");
            }
        });
        // isMobileConnected is a static check of the current network. It is false on Wi-Fi here
        // and true after the switch below.
        assertFalse(NetWatchdog.isMobileConnected(app));

        // The expected trace is as follows. Wi-Fi to mobile gives out. Mobile to none gives lost,
        // then unconnected. None to Wi-Fi gives in, then connected. A second Wi-Fi broadcast with
        // nothing changed adds no event.
        setNetwork(app, ConnectivityManager.TYPE_MOBILE);
        assertTrue(NetWatchdog.isMobileConnected(app));
        setNetwork(app, -1);
        setNetwork(app, ConnectivityManager.TYPE_WIFI);
        setNetwork(app, ConnectivityManager.TYPE_WIFI);

        assertEquals(List.of("out", "lost", "unconnected", "in", "connected"), events);
        watchdog.stopWatch();
    }

    /**
     * type -1: no network.
     */
    private static void setNetwork(Context app, int type) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type leaves no active NetworkInfo at all, which is how ConnectivityManager
        // reports no network. Any other type gives a connected info of that type.
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(manager).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast now instead of leaving it queued behind later changes.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
