/*
 * Watches device orientation and switches the activity between portrait and landscape when the
 * device is turned, gated by two flags. The listener holds the activity only weakly and does
 * nothing once the activity has been collected. setSensorState sets both flags, while
 * startListening and stopListening enable and disable the sensor callbacks.
 */
package com.melrevex.fxvip.widget.polyvplayer;

import android.app.Activity;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class TorlevoSensorHelper {
    private OrientationEventListener orientationListener;
    /**
     * Acts as an alternating gate. A switch to portrait needs it false and a switch to landscape
     * needs it true. The callback flips it once each orientation is seen in its matching screen
     * state.
     */
    private boolean rotationLocked;
    private boolean autoRotateEnabled;

    public TorlevoSensorHelper(final Activity activity) {
        // The listener keeps only a weak reference to the activity and is built on the application
        // context, so it holds no strong reference to the activity.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // orientation is in degrees from 0 to 359, or -1 when the device lies flat, which
                // falls in neither band. Within 10° of 0 or 180 counts as portrait, and within 10° of 90 or
                // 270 counts as landscape. Angles in between change nothing.
                final Activity activity = activityRef.get();
                if (activity != null) {
                    //当前是否竖屏
                    boolean isPortrait = TorlevoScreenUtils.isPortrait(activity);
                    //竖直或竖直翻转
                    if ((orientation > -1 && orientation <= 10) || (orientation >= 350) || ((orientation <= 190 && orientation >= 170))) {
                        //当前为横屏且允许自动旋转时，切换为竖屏
                        if (!isPortrait && autoRotateEnabled && !rotationLocked) {
                            TorlevoScreenUtils.setPortrait(activity);
                        }

                        // Upright while already in portrait: setting the flag here is what allows
                        // a later sideways turn to switch to landscape.
                        if (isPortrait && !rotationLocked) {
                            rotationLocked = !rotationLocked;
                        }
                        //横向或横向翻转
                    } else if ((orientation <= 100 && orientation >= 80) || (orientation <= 280 && orientation >= 260)) {

                        //当前为竖屏且允许自动旋转时，切换为横屏
                        if (isPortrait && autoRotateEnabled && rotationLocked) {
                            TorlevoScreenUtils.setLandscape(activity);
                        }

                        // Sideways while already in landscape: clearing the flag allows a later
                        // upright turn to switch back to portrait.
                        if (!isPortrait && rotationLocked) {
                            rotationLocked = !rotationLocked;
                        }

                    }
                }
            }
        };
    }

    /**
     * 停止监听
     */
    public void stopListening() {
        orientationListener.disable();
    }

    /**
     * 开始监听
     */
    public void startListening() {
        orientationListener.enable();
    }

    /**
     * 设置状态
     *
     * @param autoRotateEnabled 是否允许自动旋转
     * @param rotationLocked    是否已锁定
     */
    public void setSensorState(boolean autoRotateEnabled, boolean rotationLocked) {
        // Both flags are overwritten together, so callers must pass the current lock state along
        // with the rotation permission.
        this.autoRotateEnabled = autoRotateEnabled;
        this.rotationLocked = rotationLocked;
    }
}
