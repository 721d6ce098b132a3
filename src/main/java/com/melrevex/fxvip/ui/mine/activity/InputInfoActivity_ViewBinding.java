/*
 * Connects InputInfoActivity's toolbar, edit text and clear icon to their fields, and routes
 * clicks on the clear icon to onViewClicked. The clear icon view is kept so that unbind can drop
 * its click listener. unbind nulls the fields and throws if it is called a second time.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class InputInfoActivity_ViewBinding implements Unbinder {
    private InputInfoActivity target;

    /**
     * Held only so that unbind can remove the click listener set in the constructor.
     */
    private View viewIvClear;

    @UiThread
    public InputInfoActivity_ViewBinding(InputInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputInfoActivity_ViewBinding(final InputInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", NormalTitleBar.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        View view;
        // The clear icon is looked up once and used both for the field and for the click handler.
        // The debouncing listener drops a click that comes too soon after the previous one.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        InputInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mEtContent = null;
        target.mIvClear = null;

        viewIvClear.setOnClickListener(null);
        viewIvClear = null;

    }
}
