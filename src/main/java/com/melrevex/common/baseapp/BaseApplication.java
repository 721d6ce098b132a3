/*
 * Application subclass that publishes itself as a static context, sets up key-value storage and
 * screen scaling on create, and tracks whether any activity is started. Activity callbacks apply
 * gray mode to each activity as it is created and started, and hook fragment callbacks into
 * fragment activities. They also count started activities to flip isInBackground and to notify
 * onSwitchToFrontListener on returning to the foreground. Fragment callbacks register a
 * DialogFragment's dialog with the gray-mode manager when the fragment starts, and unregister it
 * when the fragment is destroyed.
 */
package com.melrevex.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melrevex.common.commonutils.KVDataPersistenceUtils;
import com.melrevex.common.utils.AppGrayModeManager;
import com.melrevex.common.utils.ComposeScreenUtil;

public class BaseApplication extends Application {

    /**
     * Set in onCreate or setApplication; before either has run, getAppContext returns null and
     * getAppResources throws.
     */
    private static Application application = null;

    /**
     * True until the first activity starts; true again when the started count falls back to zero
     * outside a configuration change.
     */
    public static boolean isInBackground = true;

    /**
     * Number of activities between onStart and onStop; it is read and written only from the
     * lifecycle callbacks below.
     */
    private int startedActivityCount = 0;

    /**
     * Called when an activity starts while isInBackground is true, including the very first
     * activity start after launch.
     */
    public OnSwitchToFrontListener onSwitchToFrontListener = null;

    private final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
                    super.onFragmentDestroyed(fragmentManager, fragment);
                    if (fragment instanceof DialogFragment) {
                        AppGrayModeManager.unregisterDialog(((DialogFragment) fragment).getDialog());
                    }
                }

                @Override
                public void onFragmentStarted(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
                    super.onFragmentStarted(fragmentManager, fragment);
                    if (fragment instanceof DialogFragment) {
                        // Registered at start, by which point a DialogFragment has normally built
                        // its dialog in onCreateDialog, so getDialog gives the dialog to tint.
                        AppGrayModeManager.registerDialog(((DialogFragment) fragment).getDialog());
                    }
                }
            };

    public static Context getAppContext() {
        return application;
    }


    public static Resources getAppResources() {
        return application.getResources();
    }

    private void registerActivityCallbacks() {
        // The activity stack manager is registered first, so its callbacks run before the
        // gray-mode and counting callbacks for each lifecycle event.
        registerActivityLifecycleCallbacks(ActivityStackManager.INSTANCE);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // applyToActivity runs here on create and again on every start, not just once per
                // activity.
                AppGrayModeManager.applyToActivity(activity);
                registerFragmentCallbacks(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                AppGrayModeManager.applyToActivity(activity);
                // The old flag is read before clearing it, so the listener fires only on the
                // transition. Example: A starts (count 1, listener fires), B starts (count 2, no
                // call), A then B stop (count 0, background), A restarts (count 1, listener fires
                // again).
                boolean wasInBackground = isInBackground;
                isInBackground = false;
                if (wasInBackground && onSwitchToFrontListener != null) {
                    onSwitchToFrontListener.onSwitchToFront();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                // During rotation the old instance stops with isChangingConfigurations true, so
                // reaching zero there does not mark the app as in the background, and the new
                // instance's start does not fire the listener.
                if (startedActivityCount == 0 && !activity.isChangingConfigurations()) {
                    isInBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void registerFragmentCallbacks(Activity activity) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
        }
    }

    @VisibleForTesting
    public static void setApplication(Application app) {
        // Mirrors onCreate's setup, for tests that supply their own Application instead of letting
        // the framework create this one.
        application = app;
        KVDataPersistenceUtils.initialize(app);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so getAppContext is non-null for everything that runs
        // after this point.
        application = this;
        registerActivityCallbacks();
        KVDataPersistenceUtils.initialize(this);
        ComposeScreenUtil.INSTANCE.initScale(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public interface OnSwitchToFrontListener {
        void onSwitchToFront();
    }

}
