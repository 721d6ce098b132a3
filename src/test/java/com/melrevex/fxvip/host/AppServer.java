package com.melrevex.fxvip.host;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.DebouncingUtils;
import com.melrevex.common.baseapp.ActivityStackManager;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.ui.account.activity.QuickLoginActivity;
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapterKt;
import com.melrevex.fxvip.utils.NetWatchUtil;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.download.DownloadContext;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that stands the app's server up: starts the stand-in (stubs/app-server) on a free
 * port of this machine, points the app's base URLs at it, and stops it after the test, so each test
 * starts with the seed store. As a rule: {@code @Rule public final AppServer server = new AppServer();}
 * The SMS codes that the stand-in prints are read by {@link #smsCode}; {@link #signIn} signs in as a user
 * does, through QuickLoginActivity.
 */
public class AppServer extends ExternalResource {
    /**
     * The app builds its API clients once per process with the base URL of that time, so every test
     * of a run points the app at one address: the setting app.server (a system property: the address
     * of a stand-in started alone), else a port of this machine where each test's stand-in listens.
     */
    private static final String SETTING = System.getProperty("app.server");
    public static final String ADDRESS = SETTING != null ? SETTING : "http://127.0.0.1:" + freePort() + "/";
    private static Process process;  // one per run: a start stops one that an earlier test left running
    private final List<String> output = new CopyOnWriteArrayList<>();
    private final Set<Integer> codesTaken = new HashSet<>();

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in at ADDRESS (unless the setting names another) and waits until it listens. */
    public void start() throws Exception {
        if (SETTING != null) {
            return;
        }
        stop();
        String port = ADDRESS.replaceAll(".*:(\\d+)/$", "$1");
        process = new ProcessBuilder("python3", "stubs/app-server/server.py", "--port", port)
                .redirectError(ProcessBuilder.Redirect.appendTo(new File("target/app-server.log")))
                .start();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = reader.readLine();
        if (first == null || !first.startsWith("app-server: ")) {
            throw new IllegalStateException("the app-server stand-in did not start: " + first);
        }
        Thread lines = new Thread(() -> {
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    System.out.println("app-server: " + line);
                    output.add(line);
                }
            } catch (IOException ignored) {
                // the process ended
            }
        }, "app-server output");
        lines.setDaemon(true);
        lines.start();
    }

    /**
     * Points the app's servers (API, exam API, web pages, short links, picture uploads, the video cloud's player server) at ADDRESS; a test without a stand-in
     * finds nothing answering there, as offline. The test starts signed out, as a new install does:
     * the app's session lives in process-wide objects that outlast an earlier test's application.
     */
    public static void pointAppAt() {
        endScreens();
        wakeCompose();
        AuthSessionManager.clearSession(null);
        AuthSessionManager.onReloginFinished(false);  // and no login flow that an earlier test opened is going on
        new DownloadContext().clearAll();  // nor any download: the download tasks and their records outlast it too
        AppConstant.apiBaseUrl = ADDRESS;
        AppConstant.ytkyApiBaseUrl = ADDRESS + "api/";
        AppConstant.h5BaseUrl = ADDRESS;
        AppConstant.shortLinkBaseUrl = ADDRESS;
        AppConstant.ossEndpoint = ADDRESS;
        System.setProperty("torlevo.player.server", ADDRESS);
        NetWatchUtil.instance = null;  // the main screen's network watchdog, started with an earlier test's context
        forgetPreferences();
        forgetFileRoots();
        forgetLastClick();
    }

    /** FileProvider keeps the folders it hands files from (under a test's own temporary folder) in a static map. */
    private static void forgetFileRoots() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            synchronized (roots.get(null)) {
                ((Map<?, ?>) roots.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SPUtils keeps each preferences file it opened (an earlier test's, such as a user's popup shown once) in a static map. */
    private static void forgetPreferences() {
        try {
            Field files = SPUtils.class.getDeclaredField("INSTANCES");
            files.setAccessible(true);
            ((Map<?, ?>) files.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's double-click guards keep their last click in static fields, and every test's clock starts
     * at the same time: a tap at the time of an earlier test's last tap was dropped (ValidateUtil), and
     * ClickUtils' and ButterKnife's guards stay shut for good when their reopening was dropped with an earlier
     * test's main looper (a test that ended right after such a tap), or ClickUtils keeps the times of an earlier
     * test's views.
     */
    private static void forgetLastClick() {
        try {
            Field last = ValidateUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener")
                    .getDeclaredField("mEnabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field butterKnife = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            butterKnife.setAccessible(true);
            butterKnife.setBoolean(null, true);
            Field times = DebouncingUtils.class.getDeclaredField("KEY_MILLIS_MAP");
            times.setAccessible(true);
            ((Map<?, ?>) times.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void before() throws Throwable {
        start();
        pointAppAt();
    }

    /**
     * Puts the device on Wi-Fi (Robolectric's default network is mobile data, on which the players and
     * downloads first ask whether to go on).
     */
    public static void onWifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Ends the screens that the tests left open, as the system does when their task ends: Robolectric
     * keeps every activity of the run alive, and their pages, timers and event subscriptions went on
     * answering a later test's events (a sign-in reloaded every detail screen of the run), sending its
     * requests and counting as its screens (a detail finishes the oldest of too many details). The app's
     * own stack (ActivityStackManager) holds each activity that is created and not destroyed.
     */
    @SuppressWarnings("unchecked")
    public static void endScreens() {
        List<Activity> open;
        try {
            Field stack = ActivityStackManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            open = new ArrayList<>((List<Activity>) stack.get(ActivityStackManager.INSTANCE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Collections.reverse(open);  // the newest first, as a task ends
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : open) {
            Lifecycle.State state = screen instanceof LifecycleOwner
                    ? ((LifecycleOwner) screen).getLifecycle().getCurrentState() : Lifecycle.State.RESUMED;
            try {
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    instrumentation.callActivityOnPause(screen);
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    instrumentation.callActivityOnStop(screen);
                }
                instrumentation.callActivityOnDestroy(screen);
                View decor = screen.getWindow().peekDecorView();
                if (decor != null && decor.isAttachedToWindow()) {  // its window goes, as Android removes it
                    screen.getWindowManager().removeViewImmediate(decor);
                }
            } catch (RuntimeException ignored) {
                // a screen that can't end cleanly under Robolectric is left as it is
            }
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();  // what their ends posted
        } catch (RuntimeException ignored) {
            // an ended screen's late work that fails is no part of the next test
        }
    }

    /**
     * Compose does its UI work through dispatchers that live for the whole run (AndroidUiDispatcher),
     * which post themselves once to the main looper and the choreographer and post again only after
     * that post ran. Robolectric empties both at each test's end, so work that an earlier test left
     * waiting (its screens' ends) never ran, and no Compose view of a later test recomposed (the
     * product's outline stayed empty). This runs their frame, as the post would have.
     */
    private static void wakeCompose() {
        for (CoroutineContext context : List.of(AndroidUiDispatcher.Companion.getMain(),
                AndroidUiDispatcher.Companion.getCurrentThread())) {
            try {
                Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
                callback.setAccessible(true);
                ((Choreographer.FrameCallback) callback.get(context.get(ContinuationInterceptor.Key)))
                        .doFrame(System.nanoTime());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Ends the test's screens and stops the stand-in. */
    @Override
    protected void after() {
        try {
            endScreens();
            forgetFileRoots();
        } finally {
            stop();
        }
    }

    private static void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Taps a screen's get-code button and answers the code that the stand-in printed, once the app has
     * its answer too (the screen's toast), as a user waits for the code before going on.
     */
    public String requestCode(View button, String mobile) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        AppStart.tap(button);
        AppStart.settleUntil(() -> ShadowToast.shownToastCount() > toasts);
        return smsCode(mobile);
    }

    /** Restarts the stand-in, as a server restarts: with the seed store, and no session it knew. */
    public void restart() throws Exception {
        stop();
        start();
    }

    /** The last SMS code that the stand-in printed for this mobile, waiting a little for one that no earlier call took. */
    public String smsCode(String mobile) throws InterruptedException {
        String prefix = "sms code for " + mobile + ": ";
        for (int i = 0; i < 50; i++) {
            for (int j = output.size() - 1; j >= 0; j--) {
                if (output.get(j).startsWith(prefix)) {
                    if (codesTaken.add(j)) {
                        return output.get(j).substring(prefix.length());
                    }
                    break;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the stand-in printed no SMS code for " + mobile);
    }

    /**
     * Signs in as a user does on QuickLoginActivity: types the mobile, taps 获取验证码, types the code
     * that the stand-in printed, ticks the agreement and taps 登录. Returns the screen, for its toasts.
     */
    public Activity signIn(String mobile) throws Exception {
        Activity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        codeLogin(login, mobile, true);
        AppStart.settleUntil(AuthSessionManager::isAuthenticated);
        forgetLastClick();  // the app drops a tap within a second (of the real clock) of the login's: a user's next one comes later
        return login;
    }

    /** On a QuickLoginActivity, as {@link #signIn} does, with the printed code or (not right) another. */
    public void codeLogin(Activity login, String mobile, boolean right) throws Exception {
        ((TextView) login.findViewById(R.id.et_username)).setText(mobile);
        String code = requestCode(login.findViewById(R.id.tv_get_code), mobile);
        ((TextView) login.findViewById(R.id.et_code)).setText(right ? code : code.equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        AppStart.tap(login.findViewById(R.id.tv_login));
    }

    /**
     * Gets a free product (price 0) for the signed-in user as a user does: opens its detail as a list
     * item opens a commodity, taps the buy button, and on ConfirmOrderActivity ticks the agreement where
     * one shows and taps the pay button; the order completes and the course is the user's. Returns
     * PayResultActivity.
     */
    public Activity ownFreeCourse(String productId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();  // the screen of the list
        NormalCourseAdapterKt.openCourseDetail(list, false, false, DetailType.PRODUCT, productId, null);
        Activity detail = next(app, "the course detail");
        View buy = detail.findViewById(R.id.tv_buy);
        AppStart.settleUntil(() -> buy.isShown() || detail.findViewById(R.id.tv_cart_buy).isShown());
        AppStart.tap(buy.isShown() ? buy : detail.findViewById(R.id.tv_cart_buy));
        Activity confirm = next(app, "ConfirmOrderActivity");
        View agreement = confirm.findViewById(R.id.cl_agreement_root);
        if (agreement.isShown()) {
            AppStart.tap(confirm.findViewById(R.id.cb_agreement_check));
        }
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));
        Activity result = next(app, "PayResultActivity");
        forgetLastClick();  // as after the login
        return result;
    }

    /** Builds the next activity that the app starts, waiting for the app's requests to start it. */
    public static Activity next(Application app, String what) throws InterruptedException {
        Intent[] started = new Intent[1];
        AppStart.settleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (started[0] == null) {
            throw new AssertionError(what + " did not start");
        }
        try {
            return Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                    .asSubclass(Activity.class), started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
