/*
 * Reaches the tour tab from the home tab's entry and checks what it shows. It then follows the
 * album link through a year switch to a single photo, which opens the image viewer. The second
 * test replaces the tour list's data through its adapter with a product parsed from JSON that
 * carries a coupon price. It then checks the coupon label's text colour against the app's colour
 * resource. Both tests sign in and wait for the home entry to show before touching it, and shown
 * re-reads the screen on every call, so each wait sees current texts.
 */
package com.melrevex.fxvip.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.tour.TourProductBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.base.activity.ImageDetailActivity;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.main.adapter.TourProductAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** 线下研学 on the home opens the tour tab (峰行万里) with the store's tours, and its album whose photos open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class TourTabTest {
    @Rule
    public final AppServer server = new AppServer();

    private static List<String> shown(Activity screen) {
        return AppStart.shownTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void theHomeEntryOpensTheToursBannersNewsAndTheAlbumByYearWhosePhotosOpen() throws Exception {
        server.signIn("13800000001");
        MainManagerActivity main = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // withText ignores hidden views, so this waits until the entry is actually shown before it
        // is touched.
        AppStart.settleUntil(() -> HomeTabTest.withText(root, "线下研学") != null);
        AppStart.touch(HomeTabTest.withText(root, "线下研学"));
        List<String> tab = List.of("研学旅行", "北京名校研学七日营", "走进名校 点亮梦想",
                "西安历史文化研学营", "带队老师讲研学安全", "研学旅行如何助力生涯规划");
        AppStart.settleUntil(() -> shown(main).containsAll(tab));
        assertTrue(shown(main).toString(), shown(main).containsAll(tab));
        // Either banner title is accepted, because which banner is visible when the texts are read
        // can differ.
        assertTrue("a shown banner's title", shown(main).contains("暑期研学报名中") || shown(main).contains("名校研学精彩回顾"));
        // Only current items may show, so the title 已下线的活动 must be absent.
        assertFalse(shown(main).contains("已下线的活动"));

        AppStart.touch(HomeTabTest.withText(root, "查看全部"));
        // next is given a description rather than a screen name here. The activity it returns is
        // the album, whose window is searched below.
        Activity album = AppServer.next(RuntimeEnvironment.getApplication(), "the tour album");
        AppStart.settleUntil(() -> shown(album).containsAll(List.of("2025年", "北京", "西安")));
        assertTrue(shown(album).toString(), shown(album).containsAll(List.of("2025年", "北京", "西安")));
        // Before any year is switched the album shows 2025 and its cities, so a city from 2024
        // must not be there yet.
        assertFalse(shown(album).contains("杭州"));
        AppStart.touch(HomeTabTest.withText(album.getWindow().getDecorView(), "2024年"));
        AppStart.settleUntil(() -> shown(album).contains("杭州"));
        assertTrue(shown(album).toString(), shown(album).contains("杭州"));
        // The photo list is found beside the city label under their shared parent, so it is that
        // city's list and not another city's.
        ViewGroup photos = ((View) HomeTabTest.withText(album.getWindow().getDecorView(), "杭州").getParent()).findViewById(R.id.rcv_album);
        // Waits until the list has bound its single item before tapping child 0.
        AppStart.settleUntil(() -> photos.getChildCount() == 1);  // the album's one photo
        AppStart.tap(photos.getChildAt(0));
        // The started intent is read from the application's shadow rather than the activity's.
        assertEquals(ImageDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTourWithACouponPriceShowsItsLabelInTheCouponYellow() throws Exception {
        server.signIn("13800000001");
        MainManagerActivity main = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        AppStart.settleUntil(() -> HomeTabTest.withText(root, "线下研学") != null);
        AppStart.touch(HomeTabTest.withText(root, "线下研学"));
        AppStart.settleUntil(() -> shown(main).contains("北京名校研学七日营"));
        // the tour as it comes with a price after a coupon
        RecyclerView tours = root.findViewById(R.id.rcv_tour_product_list);
        ((TourProductAdapter) tours.getAdapter()).setNewData(List.of(new Gson().fromJson(
                "{\"uuid\": \"y1\", \"name\": \"北京名校研学七日营\", \"min_price\": 698000, \"coupon_discount_price\": 658000}",
                TourProductBean.class)));
        // Waits for the rebound row to show the 券后 label that a coupon price brings. Its colour is
        // then compared with the resource value, both as resolved colour ints.
        AppStart.settleUntil(() -> HomeTabTest.withText(root, "券后") != null);
        assertEquals(ContextCompat.getColor(main, R.color.tour_product_coupon_yellow),
                ((TextView) HomeTabTest.withText(root, "券后")).getCurrentTextColor());
    }
}
