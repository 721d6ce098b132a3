package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.NormalSearchPageType;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The course tests' way in, as a user goes: the home screen's search, a result, the screen it opens. */
public final class CourseScreens {
    private CourseScreens() {
    }

    /** Searches as the home screen's search box does and taps the result at this position. */
    static Activity openFromSearch(String words, int position) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CourseSearchActivityNew.start(home, new NormalSearchPageType());
        Activity search = next(home, CourseSearchActivityNew.class);
        ((TextView) search.findViewById(R.id.et_content)).setText(words);
        AppStart.tap(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.rcv_content);
        AppStart.settleUntil(() -> results.findViewHolderForAdapterPosition(position) != null);
        AppStart.tap(results.findViewHolderForAdapterPosition(position).itemView);
        return search;
    }

    /** Builds the screen that the caller just started, with the caller's intent, and waits for its answers. */
    static <T extends Activity> T next(Activity caller, Class<T> screen) throws Exception {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppStart.settle();
        return activity;
    }

    /**
     * Builds the screen of this class that the app started, passing over the helper screens that a library
     * starts beside it (a permission request's).
     */
    public static <T extends Activity> T started(Class<T> screen) throws Exception {
        Intent[] found = new Intent[1];
        AppStart.settleUntil(() -> {
            for (Intent intent; found[0] == null
                    && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        if (found[0] != null) {
            return Robolectric.buildActivity(screen, found[0]).setup().get();
        }
        throw new AssertionError(screen.getName() + " did not start");
    }

    /** The texts that this screen shows. */
    static List<String> shown(Activity screen) {
        return AppStart.shownTexts(screen.getWindow().getDecorView());
    }

    /** The texts shown in every window (the screen, its dialogs and popups). */
    public static List<String> shown() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            texts.addAll(AppStart.shownTexts(root));
        }
        return texts;
    }

    /** Taps the shown view whose text is this, in any window (the topmost first). */
    static void tapText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = withText(roots.get(i), text);
            if (view != null) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                AppStart.tap(view);
                return;
            }
        }
        throw new AssertionError("no shown text " + text + " in " + shown());
    }

    /** Taps the Compose element (or its clickable parent) that shows this text, in any window. */
    static void tapComposeText(String text) throws InterruptedException {
        for (View root : windows()) {
            SemanticsNode node = composeNode(root, text);
            if (node != null) {
                AccessibilityAction<Function0<Boolean>> click = null;
                for (SemanticsNode n = node; n != null && click == null; n = n.getParent()) {
                    click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                }
                click.getAction().invoke();
                AppStart.settle();
                return;
            }
        }
        throw new AssertionError("no Compose text " + text + " in " + shown());
    }

    /**
     * Touches the Compose element that shows this text where it shows on this screen (the first such one
     * inside the window), as a finger does. The screen draws a frame first: nothing draws under Robolectric,
     * and a pager's scroll to the page that a tab chose ends as the screen draws.
     */
    public static void touchComposeText(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        List<View> composeViews = new ArrayList<>();
        composeViews(root, composeViews);
        for (View view : composeViews) {
            List<SemanticsNode> nodes = new ArrayList<>();
            composeNodes(view, text, nodes);
            int[] origin = new int[2];
            view.getLocationInWindow(origin);
            for (SemanticsNode node : nodes) {
                androidx.compose.ui.geometry.Rect at = node.getBoundsInRoot();
                float x = origin[0] + (at.getLeft() + at.getRight()) / 2;
                float y = origin[1] + (at.getTop() + at.getBottom()) / 2;
                if (at.getWidth() > 0 && at.getHeight() > 0 && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight()) {
                    finger(root, x, y, x, y);
                    return;
                }
            }
        }
        throw new AssertionError("no Compose text " + text + " within the screen: " + shown(screen));
    }

    private static void composeViews(View view, List<View> found) {
        if (view instanceof RootForTest && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Drags a finger on this view from its centre up by this many pixels, as a user scrolls the screen on. */
    static void dragUp(View view, int pixels) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        finger(view.getRootView(), x, y, x, y - pixels);
    }

    /** A finger's down at one point, moves in steps to the other and up there, sent into the window. */
    private static void finger(View root, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        int steps = fromX == toX && fromY == toY ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * steps + 50, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void composeNodes(View view, String text, List<SemanticsNode> found) {
        if (view instanceof RootForTest) {
            composeNodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, found);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeNodes(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static void composeNodes(SemanticsNode node, String text, List<SemanticsNode> found) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
            found.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            composeNodes(child, text, found);
        }
    }

    private static SemanticsNode composeNode(View view, String text) {
        List<SemanticsNode> found = new ArrayList<>();
        composeNodes(view, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
