/*
 * Binds the two tag views of FocusClassSelectActivity to its fields by resource id and clears them
 * again in unbind. The one-argument constructor searches under the activity window's decor view.
 * unbind may run only once, because it clears the stored target and a second call then throws.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MultiTagView;

public class FocusClassSelectActivity_ViewBinding implements Unbinder {
    private FocusClassSelectActivity target;

    @UiThread
    public FocusClassSelectActivity_ViewBinding(FocusClassSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FocusClassSelectActivity_ViewBinding(FocusClassSelectActivity target, View source) {
        this.target = target;

        target.publicClassTagView = Utils.findRequiredViewAsType(source, R.id.tg_public_class, "field 'publicClassTagView'", MultiTagView.class);
        target.majorClassTagView = Utils.findRequiredViewAsType(source, R.id.tg_major_class, "field 'majorClassTagView'", MultiTagView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusClassSelectActivity target = this.target;
        // A null target means unbind has already run, so this binding cannot be used to clear the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.publicClassTagView = null;
        target.majorClassTagView = null;
    }
}
