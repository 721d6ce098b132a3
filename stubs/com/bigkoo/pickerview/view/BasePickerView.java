// Stand-in for Android-PickerView's BasePickerView: the picker's layout, inflated from the
// builder's layout resource, shown at the bottom of the activity over a dimmed backdrop. A tap on
// the backdrop or the back key dismisses it, where allowed.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Unlike the library's picker, this stub shows with no slide animation and goes into the
 * activity's android.R.id.content view. Calling show while the picker is already shown does
 * nothing. Show throws if the context, unwrapped through its ContextWrapper bases, leads to no
 * Activity.
 */
public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private final FrameLayout backdrop;
    private final View contentView;
    private boolean keyBackCancelable = true;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        if (options.layoutRes == 0) {
            throw new IllegalStateException("This picker stand-in needs setLayoutRes");
        }
        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(0x60000000);
        backdrop.setOnClickListener(v -> {
            if (mPickerOptions.outSideCancelable) {
                dismiss();
            }
        });
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, backdrop, false);
        if (contentView.getBackground() == null) {
            contentView.setBackgroundColor(Color.WHITE);
        }
        // Taps on the picker itself stay there and don't reach the backdrop.
        contentView.setClickable(true);
        backdrop.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        backdrop.setFocusableInTouchMode(true);
        backdrop.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !keyBackCancelable) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    /** The layout's WheelView with the given id name. */
    protected WheelView wheel(String idName) {
        Context context = mPickerOptions.context;
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        WheelView wheel = id == 0 ? null : contentView.findViewById(id);
        if (wheel == null) {
            throw new IllegalStateException("The picker layout has no WheelView @id/" + idName);
        }
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setTypeface(mPickerOptions.typeface);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.isCenterLabel(mPickerOptions.centerLabel);
        wheel.setCyclic(mPickerOptions.cyclic);
        return wheel;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public void show() {
        if (backdrop.getParent() != null) {
            return;
        }
        Context context = mPickerOptions.context;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("A picker shows over an activity");
        }
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        root.addView(backdrop, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        backdrop.requestFocus();
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) backdrop.getParent();
        if (parent != null) {
            parent.removeView(backdrop);
        }
    }
}
