/*
 * Smoke tests that call a course screen's static start or launch helper on a bare caller activity.
 * Each test then builds the requested screen from the intent the caller recorded and checks one
 * piece of its initial layout. setUp runs before each test: it creates the application, points the
 * app at the test server and builds the caller. open() asserts that the intent targets the
 * expected class before building it, so a helper that starts some other screen fails there.
 */
package com.melrevex.fxvip.ui.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course screens start as their callers open them and show their layout. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensStartTest {
    private Activity caller;

    @Before
    public void setUp() {
        // Fetching the application makes Robolectric create it before AppServer.pointAppAt
        // configures the app.
        RuntimeEnvironment.getApplication();
        AppServer.pointAppAt();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the screen that the caller just asked for, with the caller's intent. */
    private <T extends Activity> T open(Class<T> screen) {
        // The caller has recorded only the intent from the helper just called, and this call
        // removes it from the caller's shadow.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() drives the screen through create, start and resume, and idling the looper then
        // runs the work those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void oneToOneBackButtonClosesTheScreen() {
        // The helper is called with plain values only so that it builds an intent; none of them is
        // checked.
        CourseOneToOneActivity.start(caller, "course-1", 3, "Course", 0L, 0);
        CourseOneToOneActivity screen = open(CourseOneToOneActivity.class);
        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pieceGroupDetailShowsItsTitleBar() {
        PieceGroupDetailActivity.launch(caller, "group-1", "", "");
        PieceGroupDetailActivity screen = open(PieceGroupDetailActivity.class);
        View titleBar = screen.findViewById(R.id.toolbar);
        assertTrue(titleBar instanceof NormalTitleBar && titleBar.isShown());
    }

    @Test
    public void seriesLiveDetailStartsExpandedWithTheHeaderTitle() {
        SeriesLiveDetailActivity.start(caller, "series-1", "nav");
        SeriesLiveDetailActivity screen = open(SeriesLiveDetailActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_header_title).getVisibility());
        // The expanded header shows tv_header_title, while tvTitle must be INVISIBLE exactly; GONE
        // would fail the assertion.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tvTitle).getVisibility());
    }

    @Test
    public void teacherLiveShowsTheRecentAndSeriesTabs() {
        TeacherLiveActivity.start(caller, 2026, 0, new String[]{"math"});
        TeacherLiveActivity screen = open(TeacherLiveActivity.class);
        // The tab layout is read straight from the screen's mTabs field rather than looked up by
        // id.
        SlidingTabLayout tabs = screen.mTabs;
        assertEquals(2, tabs.getTabCount());
        assertEquals("近期直播", tabs.getTitleView(0).getText().toString());
        assertTrue(screen.findViewById(R.id.tv_filter_time).isShown());
    }
}
