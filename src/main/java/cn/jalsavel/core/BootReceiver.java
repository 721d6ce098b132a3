/*
 * Handles broadcasts by reporting each one to the Sensors Data push tracker and then tearing down
 * the KsCoreManager instance when the specific destroy action arrives.
 */
package cn.jalsavel.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        // The constant comes first, so a null action simply fails the check. Any other action is
        // ignored after tracking.
        if("cn.jalsavel.ksservice.destroy".equals(action)) {
            KsCoreManager.getInstance(context).destroy();
        }
    }

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        return super.peekService(myContext, service);
    }
}
