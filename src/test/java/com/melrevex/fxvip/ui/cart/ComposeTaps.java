package com.melrevex.fxvip.ui.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.melrevex.fxvip.host.AppStart;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Taps as a user does on a shown text: on a Compose screen (or its dialogs' and sheets' windows) the
 * clickable node that holds it, in views the clickable view that shows it (in any window, dialogs and
 * popups included).
 */
public final class ComposeTaps {
    private ComposeTaps() {
    }

    /** Taps the clickable node around the text (or that holds it). */
    public static void tapText(Activity activity, String text) {
        click(clickableAround(find(activity, text)));
    }

    /**
     * Taps the first clickable node inside the clickable row that holds the text, such as a list
     * row's check box.
     */
    public static void tapFirstInRow(Activity activity, String text) {
        SemanticsNode row = clickableAround(find(activity, text));
        SemanticsNode inner = firstClickable(row.getChildren());
        if (inner == null) {
            throw new AssertionError("nothing to tap in the row of " + text);
        }
        click(inner);
    }

    /** Types the text into the first text field of the clickable row that holds rowText, such as a list row's quantity. */
    public static void typeInRow(Activity activity, String rowText, String text) {
        SemanticsNode field = withSetText(clickableAround(find(activity, rowText)).getChildren());
        if (field == null) {
            throw new AssertionError("no text field in the row of " + rowText);
        }
        SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString.Builder(text).toAnnotatedString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static SemanticsNode withSetText(List<SemanticsNode> nodes) {
        for (SemanticsNode node : nodes) {
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) {
                return node;
            }
            SemanticsNode inner = withSetText(node.getChildren());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the last clickable node before the text among its parent's children, such as a label's check box. */
    public static void tapBefore(Activity activity, String text) {
        SemanticsNode label = find(activity, text);
        SemanticsNode before = null;
        for (SemanticsNode sibling : label.getParent().getChildren()) {
            if (sibling.getId() == label.getId()) {
                break;
            }
            SemanticsNode clickable = firstClickable(List.of(sibling));
            before = clickable != null ? clickable : before;
        }
        if (before == null) {
            throw new AssertionError("nothing to tap before " + text);
        }
        click(before);
    }

    /**
     * Taps the clickable view (or its nearest clickable parent) that shows exactly this text: on the
     * activity's own window, else on a dialog's or popup's.
     */
    public static void tapView(Activity activity, String text) {
        List<View> roots = new java.util.ArrayList<>(List.of(activity.getWindow().getDecorView()));
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            roots.add(global.getRootView(name));
        }
        for (View root : roots) {
            View view = viewWithText(root, text);
            if (view != null) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                AppStart.tap(view);
                return;
            }
        }
        throw new AssertionError("no shown view with the text " + text);
    }

    private static View viewWithText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs Compose's frame on the main thread's UI dispatchers: a frame they asked for can be dropped
     * with the main looper's queue between two tests of a run, after which they wait for it forever and
     * nothing recomposes.
     */
    private static void runComposeFrame() {
        for (CoroutineContext context : List.of(AndroidUiDispatcher.Companion.getMain(),
                AndroidUiDispatcher.Companion.getCurrentThread())) {
            Object dispatcher = context.get(ContinuationInterceptor.Key);
            try {
                Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
                callback.setAccessible(true);
                ((Choreographer.FrameCallback) callback.get(dispatcher)).doFrame(System.nanoTime());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void click(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> action =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // as a tap does
    }

    /**
     * The texts that the activity shows once its Compose content is laid out: Compose lays out a
     * change that keeps its size when it draws, and nothing draws under Robolectric, so this draws.
     */
    public static List<String> texts(Activity activity) {
        runComposeFrame();
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return AppStart.shownTexts(root);
    }

    private static SemanticsNode clickableAround(SemanticsNode node) {
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
                return n;
            }
        }
        throw new AssertionError("nothing clickable holds " + node);
    }

    private static SemanticsNode firstClickable(List<SemanticsNode> nodes) {
        for (SemanticsNode node : nodes) {
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
                return node;
            }
            SemanticsNode inner = firstClickable(node.getChildren());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static SemanticsNode find(Activity activity, String text) {
        texts(activity);
        SemanticsNode found = find(activity.getWindow().getDecorView(), text);
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {  // a dialog's or bottom sheet's own window
            if (found == null && global.getRootView(name).isShown()) {
                found = find(global.getRootView(name), text);
            }
        }
        if (found == null) {
            throw new AssertionError("no shown text " + text + " in " + AppStart.shownTexts(activity.getWindow().getDecorView()));
        }
        return found;
    }

    private static SemanticsNode find(View view, String text) {
        if (view instanceof RootForTest) {
            return find(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString part : texts) {
                if (part.getText().equals(text)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
