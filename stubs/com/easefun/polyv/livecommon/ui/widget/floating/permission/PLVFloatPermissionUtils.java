// Stand-in for the live UI SDK's overlay (floating window) permission utils, on the system's
// overlay permission and its settings screen.
package com.easefun.polyv.livecommon.ui.widget.floating.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class PLVFloatPermissionUtils {
    public interface IPLVOverlayPermissionListener {
        void onResult(boolean permission);
    }

    private PLVFloatPermissionUtils() {
    }

    public static boolean checkPermission(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    /** Opens the overlay settings when the permission is missing, then reports what is granted. */
    public static void requestPermission(Activity activity, IPLVOverlayPermissionListener listener) {
        if (!checkPermission(activity)) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
            } catch (Exception ignored) {
                // no settings screen: the result below is what holds
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(checkPermission(activity)));
    }
}
