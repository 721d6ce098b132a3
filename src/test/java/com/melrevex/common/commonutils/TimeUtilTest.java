/*
 * Checks TimeUtil's countdown text and its lenient parsing.
 */
package com.melrevex.common.commonutils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilTest {

    @Test
    public void countdownTextHasTheUnitMarkersItsCallersSplitOn() {
        // 1 day, 1 hour, 1 minute and 1 second
        assertEquals("01天01时01分01秒", TimeUtil.formatDuration(90_061_000L));
        // A negative duration shows as all zeros.
        assertEquals("00天00时00分00秒", TimeUtil.formatDuration(-5L));
    }

    @Test
    public void unreadableTimesParseToZero() {
        assertEquals(0L, TimeUtil.parseToMillis("not a time"));
        assertEquals(0L, TimeUtil.parseToMillis(null));
        // A parsed time formats back to the same month, day and clock time.
        long millis = TimeUtil.parseToMillis("2024-03-01 08:30:00");
        assertEquals("03-01 08:30", TimeUtil.formatTime("MM-dd HH:mm", millis));
    }
}
