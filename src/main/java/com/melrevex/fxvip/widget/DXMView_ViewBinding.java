/*
 * Binds a DXMView's name and mobile EditTexts and two TextViews, tv_18 and tv_22, and routes
 * clicks on both TextViews to updateAgreeState. The clicked views are also kept in this class's
 * own fields, so unbind can remove the listeners after nulling the target's fields.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DXMView_ViewBinding implements Unbinder {
    private DXMView target;

    /**
     * Kept so unbind can still reach these views after the target's fields have been nulled.
     */
    private View tv18View;
    private View tv22View;

    @UiThread
    public DXMView_ViewBinding(DXMView target) {
        this(target, target);
    }

    @UiThread
    public DXMView_ViewBinding(final DXMView target, View source) {
        this.target = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        View view;
        // One lookup serves both the field and the listener, and the message names both uses if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_18, "field 'mTv18' and method 'updateAgreeState'");
        // castView checks that the found view is a TextView and throws with the field name if it
        // is not.
        target.mTv18 = Utils.castView(view, R.id.tv_18, "field 'mTv18'", TextView.class);
        tv18View = view;
        // Both tv_18 and tv_22 call the same updateAgreeState, so the target must tell them apart by
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.updateAgreeState(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_22, "field 'mTv22' and method 'updateAgreeState'");
        target.mTv22 = Utils.castView(view, R.id.tv_22, "field 'mTv22'", TextView.class);
        tv22View = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.updateAgreeState(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DXMView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtMobile = null;
        target.mTv18 = null;
        target.mTv22 = null;

        // Removing the listeners drops the anonymous classes that hold target, so these views no
        // longer reach the DXMView through them.
        tv18View.setOnClickListener(null);
        tv18View = null;
        tv22View.setOnClickListener(null);
        tv22View = null;
    }
}
