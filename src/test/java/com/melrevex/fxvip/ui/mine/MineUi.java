package com.melrevex.fxvip.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melrevex.fxvip.host.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finds what a user sees on the mine screens: a shown view by its text, in a screen, dialog or popup. */
public final class MineUi {
    private MineUi() {
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView withText(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text under root as a user does: on the nearest view that listens for taps. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppStart.tap(view);
    }

    /** The text of the latest toast, a plain one or one with its own view (the app's info toasts). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The screen that from started last, created as Android creates it. */
    public static Activity started(Activity from) throws Exception {
        AppStart.settleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The same screen opened again, as its caller would open it a second time. */
    public static Activity startedAgain(Activity screen) {
        return Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
    }

    /** The shown TextView of the latest dialog whose text is text, or null. */
    public static TextView inDialog(String text) {
        return ShadowDialog.getLatestDialog() == null ? null
                : withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the shown view with text in the popup that holds the view id (its own id namespace). */
    public static void tapInPopup(int id, String text) {
        View popup = AppStart.findInWindows(id);
        tap(popup == null ? null : popup.getRootView(), text);
    }
}
