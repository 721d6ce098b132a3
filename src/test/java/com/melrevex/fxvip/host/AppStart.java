package com.melrevex.fxvip.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a start, as Android does it when the icon is tapped: Robolectric builds the
 * application that the manifest names, this class starts the enabled launcher activity and each
 * activity that the app starts after it, prints what each screen shows and pictures it under
 * target/start. The app's server is the stand-in (AppServer), or the one that the setting app.server
 * names. At the first start it taps the consent popup's agree button once, signs in on the login screen
 * with the code the server printed, shows the mine tab and logs out in the settings; the second start
 * finds the consent stored, comes up signed out and shows a wrong code's message on the login screen. Run
 * alone with the README's start command (`mvn test` leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final File PICTURES = new File("target/start");
    private int picture;
    private final List<Activity> seen = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // AppConstant needs the application's context, so the setting follows its creation.
        Application application = RuntimeEnvironment.getApplication();
        AppServer server = new AppServer();
        server.start();
        AppServer.pointAppAt();
        System.out.println("app's server: " + AppServer.ADDRESS);
        System.out.println("application: " + application.getClass().getName());
        PICTURES.mkdirs();
        try {
            signInAndOut(server, launch(application, "first start"));
            Activity login = last(launch(application, "second start"));
            System.out.println("-- a wrong code on " + login.getClass().getSimpleName());
            int toasts = ShadowToast.shownToastCount();
            server.codeLogin(login, "13800000001", false);
            settleUntil(() -> ShadowToast.shownToastCount() >= toasts + 2);  // the code sent, then the answer
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            show(login, "second start, after a wrong code");
        } finally {
            server.after();
        }
    }

    /**
     * On the login screen that the first start reaches: signs in with the code the server printed, shows
     * the main screen's mine tab, then logs out in the settings, so the second start is signed out.
     */
    private void signInAndOut(AppServer server, List<Activity> screens) throws Exception {
        Activity login = last(screens);
        Activity main = screens.stream().filter(a -> a instanceof MainManagerActivity).findFirst().get();
        System.out.println("-- signing in on " + login.getClass().getSimpleName() + " with the code the server printed");
        server.codeLogin(login, "13800000001", true);
        settleUntil(login::isFinishing);
        settle();
        System.out.println("-- the mine tab");
        tap(main.findViewById(R.id.menu_mine));
        settleUntil(main.findViewById(R.id.tv_user_name)::isShown);
        settle();
        show(main, "first start, signed in");
        tap(main.findViewById(R.id.mine_more_settings));
        Activity settings = AppServer.next(main.getApplication(), "SettingActivity");
        settle();
        show(settings, "first start");
        System.out.println("-- logging out");
        tap(settings.findViewById(R.id.tv_logout));
        tap(findInWindows(R.id.tv_dialog_message_confirm));
        settleUntil(settings::isFinishing);
        settle();
        show(main, "first start, logged out");
    }

    private static Activity last(List<Activity> screens) {
        return screens.get(screens.size() - 1);
    }

    /** Starts the app as its icon does; answers the screens it started in turn. */
    private List<Activity> launch(Application application, String label) throws Exception {
        List<Activity> screens = new ArrayList<>();
        System.out.println("== " + label);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean consentTapped = false;
        for (int screen = 0; screen < 6 && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            screens.add(activity);
            settle();
            show(activity, label);
            View agree = findInWindows(R.id.tv_action_confirm);
            if (agree != null && !consentTapped) {
                System.out.println("-- tapping the consent popup's agree button");
                agree.performClick();
                consentTapped = true;
                settle();
                show(activity, label + ", after consent");
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return screens;
    }

    /** Runs the main looper, giving the app's background work (and its requests) time to end. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(200);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view as a user does, then lets a second passes on the main looper: the app's click
     * debouncing (ClickUtils) takes every tap for a second after one, until its own delayed reset runs.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs the main looper until the condition holds (the app's requests answered), at most 20 s of its
     * clock and about 40 s of real time (the stand-in answers slowly on a loaded machine).
     */
    public static void settleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(200);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** The shown view with this id in any window, popups included. */
    public static View findInWindows(int id) {
        for (View root : windows()) {
            View view = find(root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Touches the view where it shows: a finger's down and up at its centre, sent into its window, so
     * the tap reaches whatever listens there (the view or the group that holds it), then a second on
     * the main looper as tap gives.
     */
    public static void touch(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("nothing to tap: " + view + " is " + view.getWidth() + "x" + view.getHeight());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A popup's content is its own id namespace, which findViewById doesn't enter: walk the tree. */
    public static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(Activity activity, String label) {
        System.out.println("screen: " + activity.getClass().getName() + " (" + label + ")");
        seen.add(activity);
        for (View root : windows()) {
            // A finished screen's window stays attached under Robolectric, which destroys no activity.
            if (seen.stream().anyMatch(a -> a.isFinishing() && a.getWindow().getDecorView() == root)) {
                continue;
            }
            System.out.println("  window " + root.getClass().getSimpleName() + ": " + shownTexts(root));
            picture(root, activity.getClass().getSimpleName());
        }
    }

    /** The texts shown in this view's tree, Compose texts included. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof RootForTest) {
            collectTexts(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void collectTexts(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString part : text) {
                texts.add(part.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, texts);
        }
    }

    private void picture(View root, String name) {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        File file = new File(PICTURES, String.format("%02d-%s.png", ++picture, name));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("  picture: " + file);
        } catch (Exception e) {
            System.out.println("  no picture: " + e);
        }
    }
}
