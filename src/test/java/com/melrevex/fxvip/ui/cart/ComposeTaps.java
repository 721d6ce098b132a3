package com.melrevex.fxvip.ui.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.melrevex.fxvip.host.AppStart;

import java.time.Duration;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Taps on a Compose screen as a user does: on the clickable node that holds a shown text. */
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
