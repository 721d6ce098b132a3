/*
 * Robolectric test of the tour service detail screen, run against a test server rule. It signs in,
 * opens the detail as the service list would, and checks the shown texts and the reminders that
 * the view model holds for the first stage. It then taps the book step and opens the file that the
 * tap launches. open() builds a fresh activity on each call and waits for the book step's text,
 * while remindersOnceRead reopens the detail until the reminder set matches or the retries run
 * out. The tall-screen qualifier keeps every step laid out, so withText, which skips views that
 * aren't shown, can find them.
 */
package com.melrevex.fxvip.ui.service;

import static com.melrevex.fxvip.ui.service.ServiceViews.tappable;
import static com.melrevex.fxvip.ui.service.ServiceViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.tour.TourServiceDetailDataBean;
import com.melrevex.fxvip.bean.vip.ServiceStageBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.FileOpenActivity;
import com.melrevex.fxvip.ui.service.activity.TourServiceDetailActivity;
import com.melrevex.fxvip.ui.service.viewmodel.TourServiceDetailViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** A tour service's detail shows its stages from the store; its book downloads, and its reminders drop once read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen lays out every step
public class TourServiceTest {
    /**
     * As a JUnit rule it is set up before each test and torn down after it; signIn is called on it
     * before any screen opens.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** Opens the tour service as the service list does, and waits for its steps. */
    private TourServiceDetailActivity open() throws Exception {
        // buildIntent produces the intent the service list sends, and setup drives the activity to
        // resumed and visible.
        TourServiceDetailActivity detail = Robolectric.buildActivity(TourServiceDetailActivity.class,
                TourServiceDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "sv-3")).setup().get();
        // The condition holds once a shown view under the step pager has text containing 团书;
        // withText returns null while that step is absent or hidden.
        AppStart.settleUntil(() -> withText(detail.findViewById(R.id.vp_process_root), "团书") != null);
        return detail;
    }

    /** The reminders of the detail opened again, once they are these: the reads go out on their own threads. */
    private Set<Integer> remindersOnceRead(Set<Integer> expected) throws Exception {
        // Each try opens a new detail and reads its own view model, so the set comes from freshly
        // loaded data, not from an earlier screen.
        Set<Integer> unread = reminders(open());
        // At most nine openings happen in all: one above and up to eight here. The loop stops at
        // the first match; if nothing matches, the last set read is returned, and the caller's
        // assertEquals reports it.
        for (int i = 0; i < 8 && !expected.equals(unread); i++) {
            unread = reminders(open());
        }
        return unread;
    }

    /** The reminders that the preparation stage's steps carry. */
    private static Set<Integer> reminders(TourServiceDetailActivity detail) {
        // A ViewModelProvider bound to the activity returns the same TourServiceDetailViewModel
        // the activity uses, so this reads the data the screen was built from.
        TourServiceDetailDataBean data = new ViewModelProvider(detail).get(TourServiceDetailViewModel.class)
                .getDetailData().getValue();
        // A TreeSet drops duplicates across steps and equals a Set.of with the same elements; for
        // example, steps holding {3} and {3, 4} give {3, 4}.
        Set<Integer> unread = new TreeSet<>();
        // Only the steps at index 0 of the service process, the preparation stage, contribute
        // reminders.
        for (ServiceStageBean step : data.getServiceProcess().get(0)) {
            unread.addAll(step.getRedPoint().getNotifications());
        }
        return unread;
    }

    @Test
    public void theTourServiceShowsItsStepsAndItsRemindersDropWhenRead() throws Exception {
        server.signIn("13800000001");
        TourServiceDetailActivity detail = open();
        List<String> texts = AppStart.shownTexts(detail.getWindow().getDecorView());
        // texts.toString() is the failure message, so a failure lists every text that was shown.
        assertTrue(texts.toString(), texts.contains("北京名校研学七日营") && texts.contains("北京南站北广场")
                && texts.contains("已完成信息登记"));
        assertEquals("the teacher's assignment was seen as the detail opened", Set.of(3, 4), remindersOnceRead(Set.of(3, 4)));

        // The book step is found by its status text; tappable then climbs from that text to the
        // first ancestor that has a click listener.
        View book = withText(detail.findViewById(R.id.vp_process_root), "团书已发放");
        // The label is looked up inside the clickable row, which ties it to the same step that is
        // tapped next.
        assertEquals("团书", ((TextView) tappable(book).findViewById(R.id.iv_sign)).getText().toString());
        AppStart.tap(tappable(book));
        // Robolectric does not launch started activities by itself, so the intent the tap started
        // is taken from the shadow and used to build FileOpenActivity by hand.
        FileOpenActivity opened = Robolectric.buildActivity(FileOpenActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("the book opens as its one page", 1, ServiceContactTest.shownPdfPages(opened));
        // Opening the book shrinks the set from {3, 4} to {4}; the set is read from newly opened
        // screens, not from detail.
        assertEquals("the book's reminder is read once the book is opened", Set.of(4), remindersOnceRead(Set.of(4)));
    }
}
