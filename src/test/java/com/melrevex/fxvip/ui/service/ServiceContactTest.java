/*
 * Checks service-detail features on Robolectric with a signed-in user. The teacher test opens
 * service sv-1 through ServiceProcessTest.openDetail, opens and closes the add-teacher sheet, and
 * then waits for the code picture in the save dialog. The contract test taps the signed step and
 * counts the pages that FileOpenActivity's PDFView loads. The map test checks the web-map button
 * in the meeting point's sheet. The signature test calls the JS bridge's signatureToNative, draws
 * a stroke on the pad, and compares the PNG in the external cache with the bytes the returned
 * address serves. Dialog fragments are looked up by tag through shown.
 */
package com.melrevex.fxvip.ui.service;

import static com.melrevex.fxvip.ui.service.ServiceViews.tappable;
import static com.melrevex.fxvip.ui.service.ServiceViews.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.ui.mine.activity.FileOpenActivity;
import com.melrevex.fxvip.ui.service.activity.ServiceDetailActivity;
import com.melrevex.fxvip.ui.service.activity.TourServiceDetailActivity;
import com.melrevex.fxvip.ui.service.dialog.SaveTeacherWechatDialog;
import com.melrevex.fxvip.utils.WebRouterUtils;
import com.melrevex.fxvip.widget.JsInterfaceApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Objects;

/** The teacher's contact from the store, the meeting point's map choice, and the contract's signature and file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen lays out every step
public class ServiceContactTest {
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Returns the fragment added under this tag, or null once it is removed; the cast fails if the
     * tag holds a fragment that is not a DialogFragment.
     */
    private static DialogFragment shown(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theTeachersContactOpensItsSheetAndShowsItsCode() throws Exception {
        server.signIn("13800000001");
        ServiceDetailActivity detail = ServiceProcessTest.openDetail("sv-1", "服务评价").get();
        View steps = detail.findViewById(R.id.rv_process);
        assertNotNull("the assigned teacher", withText(steps, "十年志愿填报规划经验"));
        // getRootView reaches the window's top view, so the first tv_add_wechat anywhere on screen
        // is tapped once the teacher's row is shown.
        AppStart.tap(withText(steps, "陈老师").getRootView().findViewById(R.id.tv_add_wechat));
        AppStart.settleUntil(() -> shown(detail, "AddTeacherWechatDialog") != null);
        assertTrue("the add-teacher sheet", shown(detail, "AddTeacherWechatDialog").isAdded());

        // The sheet can't be cancelled: its close button, touched where it shows, closes it.
        AppStart.touch(shown(detail, "AddTeacherWechatDialog").requireView().findViewById(R.id.iv_close));
        // A dismissed sheet's fragment is removed from the manager, and that removal is what the
        // wait looks for.
        AppStart.settleUntil(() -> shown(detail, "AddTeacherWechatDialog") == null);
        assertNull("the add-teacher sheet closes", shown(detail, "AddTeacherWechatDialog"));
        AppStart.tap(steps.findViewById(R.id.iv_wechat));
        // The save dialog is a plain Dialog and not a fragment, so it is read as ShadowDialog's
        // latest dialog; the cast fails if some other dialog opened last.
        SaveTeacherWechatDialog save = (SaveTeacherWechatDialog) ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        // the code to save comes from the stand-in's pictures
        ImageView code = save.findViewById(R.id.iv_wechat);
        // The code picture loads after the dialog shows, so the wait is on the drawable being set.
        AppStart.settleUntil(() -> code.getDrawable() != null);
        assertNotNull("the teacher's code shows", code.getDrawable());
    }

    @Test
    public void theSignedContractOpensAsItsPdf() throws Exception {
        server.signIn("13800000001");
        ServiceDetailActivity detail = ServiceProcessTest.openDetail("sv-1", "服务评价").get();
        // The toast count is taken before the tap, so an error toast raised while the contract
        // opens shows up as a change.
        int toasts = ShadowToast.shownToastCount();
        // The tap goes to the view that tappable returns for the 已完成签署 text; the intent it
        // launches is then built into FileOpenActivity.
        AppStart.tap(tappable(withText(detail.findViewById(R.id.rv_process), "已完成签署")));
        FileOpenActivity contract = Robolectric.buildActivity(FileOpenActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.shownTexts(contract.getWindow().getDecorView()).contains("志愿填报服务协议"));
        assertEquals("the contract opens as its one page", 1, shownPdfPages(contract));
        assertEquals("no error toast", toasts, ShadowToast.shownToastCount());
    }

    /** The pages that a file screen's PDFView shows of the PDF it downloads from the stand-in. */
    static int shownPdfPages(FileOpenActivity screen) throws Exception {
        PDFView pdf = screen.findViewById(R.id.pdfView);
        // The page count stays at zero until the file has downloaded and opened, so the wait is on
        // it becoming positive.
        AppStart.settleUntil(() -> pdf.getPageCount() > 0);
        return pdf.getPageCount();
    }

    @Test
    public void theMeetingPointOffersTheWebMapWithoutAMapApp() throws Exception {
        server.signIn("13800000001");
        TourServiceDetailActivity tour = Robolectric.buildActivity(TourServiceDetailActivity.class,
                TourServiceDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "sv-3")).setup().get();
        AppStart.settleUntil(() -> withText(tour.getWindow().getDecorView(), "北京南站北广场") != null);
        // Tapping the location adds SelectMapDialog; it is read only once its view exists, because
        // the fragment is added before its view is created.
        AppStart.tap(tour.findViewById(R.id.tv_location));
        AppStart.settleUntil(() -> shown(tour, "SelectMapDialog") != null && shown(tour, "SelectMapDialog").getView() != null);
        View sheet = shown(tour, "SelectMapDialog").requireView();
        // The test registers no map app, and the web option must still be visible.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.bt_web).getVisibility());
    }

    private static void stroke(View pad) {
        // Draws one line as three touch events, DOWN at (20,20), MOVE at (60,40) and UP at
        // (120,90), 20 ms apart on one shared down time.
        long now = SystemClock.uptimeMillis();
        float[][] points = {{20, 20}, {60, 40}, {120, 90}};
        for (int i = 0; i < points.length; i++) {
            // The first point is DOWN, the last is UP, and any point in between is MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20L, action, points[i][0], points[i][1], 0));
        }
    }

    @Test
    public void theContractPageAsksForASignatureAndKeepsItAsAPicture() throws Exception {
        server.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // startNewTask launches through the application, so the started intent is read from the
        // application's shadow and not from an activity's.
        WebViewActivity.startNewTask(app, WebRouterUtils.INSTANCE.getStudyStepUrl("sv-1"), "");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // What the contract page calls through the JS bridge; the page gets the sent picture's address.
        String[] sent = new String[1];
        // The one-element array lets the callback store the returned address from inside the
        // lambda.
        new JsInterfaceApi(page, new Handler(Looper.getMainLooper()))
                .signatureToNative("请签名", value -> sent[0] = (String) value);
        // The pad sheet is a dialog fragment on the page, and its view must exist before its
        // fields are read.
        AppStart.settleUntil(() -> shown(page, "SignaturePadDialog") != null && shown(page, "SignaturePadDialog").getView() != null);
        View sheet = shown(page, "SignaturePadDialog").requireView();
        assertNotNull(withText(sheet, "请签名"));

        // Confirming while the pad is empty gives the 请先完成签名 toast and sends nothing.
        AppStart.tap(sheet.findViewById(R.id.button_confirm));
        assertEquals("请先完成签名", ShadowToast.getTextOfLatestToast());

        stroke(sheet.findViewById(R.id.signature_pad));
        AppStart.tap(sheet.findViewById(R.id.button_confirm));
        AppStart.settleUntil(() -> sent[0] != null);
        // Exactly one PNG in the external cache is expected: the signature file written for
        // sending.
        File[] pictures = Objects.requireNonNull(page.getExternalCacheDir()).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals("the signature is kept as a picture to send", 1, pictures.length);
        assertTrue(sent[0], sent[0].startsWith(AppServer.ADDRESS) && sent[0].endsWith(".png"));
        // Reading the address back from the server and comparing its bytes with the cached file
        // shows that the sent picture is the saved one.
        try (InputStream served = new URL(sent[0]).openStream()) {
            assertArrayEquals("the address serves the sent picture",
                    Files.readAllBytes(pictures[0].toPath()), served.readAllBytes());
        }
        // This check runs straight after the address arrives, with no further wait.
        assertNull("the sheet closes once it is sent", shown(page, "SignaturePadDialog"));
    }
}
