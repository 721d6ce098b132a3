/*
 * Tests WebViewActivity showing the study step page for a signed-in user. The first test calls the
 * JS bridge's call method by reflection, as a page script would, asking for nativePickImage with
 * callback stub "picked". It answers the Matisse picker with an 8x8 PNG, parses the callback the
 * WebView evaluates, and fetches the returned address to compare its bytes with the picture. The
 * second test drives the WebChromeClient's permission request with two origins. The third hands
 * the WebViewClient a subframe link and checks that the link is not overridden and the loaded URL
 * stays.
 */
package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.utils.WebRouterUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A web page asks for a picture through the JS bridge: the picked picture goes up and the page gets its address. */
@RunWith(RobolectricTestRunner.class)
public class WebPagePictureTest {
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Depth-first search for the first WebView in the tree. A non-group leaf ends the loop at
     * once, and the result is null when no WebView is found.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs in and opens the study step's web page. */
    private WebViewActivity openStudyStepPage() throws Exception {
        server.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Started from the application context, so the recorded intent is read from the
        // application's shadow rather than an activity's.
        WebViewActivity.startNewTask(app, WebRouterUtils.INSTANCE.getStudyStepUrl("sv-1"), "");
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void thePickedPictureIsSentAndThePageGetsItsAddress() throws Exception {
        WebViewActivity page = openStudyStepPage();
        Application app = RuntimeEnvironment.getApplication();
        WebView web = webViewIn(page.getWindow().getDecorView());

        // The page's call, as its script makes it through the bridge object.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // Reflection on the bridge's runtime class may meet a non-public class, so access is
        // forced before invoking.
        call.setAccessible(true);
        // The media permission is granted beforehand so the call goes straight to the picker.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The JSON carries no data and the callback stub "picked". That stub names the window
        // function the answer comes back through, which is why the wait below looks for
        // window.picked(.
        call.invoke(bridge, "nativePickImage", "{\"data\":null,\"_dscbstub\":\"picked\"}");
        AppStart.settleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        File picture = new File(app.getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real PNG on disk gives the picker result a file URI whose bytes can be compared
            // with what the server returns.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker as Matisse does: RESULT_OK with a selection list holding one URI.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(Uri.fromFile(picture)))));

        AppStart.settleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript())
                .contains("window.picked("));
        String js = shadowOf(web).getLastEvaluatedJavascript();  // the page's callback with the bridge's answer
        // The argument of JSON.parse( starts 11 characters after its index (the length of
        // "JSON.parse(") and ends before "));". That text is a JSON string literal, so nextValue
        // decodes it into the answer's own JSON text, such as {"data":"<address>"}.
        String answer = (String) new JSONTokener(js.substring(js.indexOf("JSON.parse(") + 11, js.indexOf("));")))
                .nextValue();
        String url = new JSONObject(answer).getString("data");
        assertTrue(url, url.startsWith(AppServer.ADDRESS));
        // A real HTTP fetch from the local server: the uploaded bytes must equal the file's.
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals("the address serves the picked picture",
                    Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
    }

    /** Asks for the camera as a page of the given origin does; gives "granted", "denied" or "" (no answer). */
    private static String askCamera(WebChromeClient chrome, String origin) {
        // An array lets the anonymous request record the answer; it stays "" if neither grant nor
        // deny is called during onPermissionRequest.
        String[] answer = {""};
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            // The request asks for video capture only.
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { answer[0] = "granted"; }
            public void deny() { answer[0] = "denied"; }
        });
        return answer[0];
    }

    @Test
    public void theCameraGoesToTheAppsOwnPagesOnly() throws Exception {
        WebViewActivity page = openStudyStepPage();
        WebChromeClient chrome = shadowOf(webViewIn(page.getWindow().getDecorView())).getWebChromeClient();
        // The app itself holds the camera permission, so the answer depends on the origin alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        assertEquals("the app's page", "granted", askCamera(chrome, AppServer.ADDRESS));
        assertEquals("a page of another site", "denied", askCamera(chrome, "https://other-site.example"));
    }

    @Test
    public void aLinkInAFrameOfThePageLeavesThePageInPlace() throws Exception {
        WebViewActivity page = openStudyStepPage();
        WebView web = webViewIn(page.getWindow().getDecorView());
        // Remembered so the assert can show that the frame's link did not replace the page.
        String shown = shadowOf(web).getLastLoadedUrl();

        // What the engine asks when an embedded frame follows a link of its own.
        WebResourceRequest frameLink = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(AppServer.ADDRESS + "pictures/banner-blue.png"); }
            // Not the main frame: the request comes from an embedded frame.
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // false tells the WebView to load the URL itself in that frame instead of the app handling
        // it.
        assertFalse("the frame loads it", shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, frameLink));
        assertEquals("the page stays", shown, shadowOf(web).getLastLoadedUrl());
    }
}
