/*
 * Checks ActivityStackManager against real activities that Robolectric creates once the manager is
 * registered on the application. It verifies that activities are counted by class, that asking for
 * excess activities to be finished closes the earliest one only, and that an activity leaves the
 * count once destroyed.
 */
package com.melrevex.common.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackManagerTest {

    @Test
    public void finishesTheEarliestOfExcessActivitiesAndForgetsDestroyedOnes() {
        // Registered before both activities are built, so both are counted below.
        ActivityStackManager.INSTANCE.register(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals(2, ActivityStackManager.INSTANCE.countActivities(Activity.class));

        ActivityStackManager.INSTANCE.finishExcessActivities(3, Activity.class);
        assertFalse(first.get().isFinishing());
        // With two live activities, a limit of 3 finishes none, and a limit of 2 finishes the
        // first one created but not the second.
        ActivityStackManager.INSTANCE.finishExcessActivities(2, Activity.class);
        assertTrue(first.get().isFinishing());
        assertFalse(second.isFinishing());

        // Only after destroy does the count drop to 1.
        first.destroy();
        assertEquals(1, ActivityStackManager.INSTANCE.countActivities(Activity.class));
    }
}
