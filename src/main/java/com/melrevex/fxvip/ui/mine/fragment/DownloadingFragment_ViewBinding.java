/*
 * Binds a DownloadingFragment to its layout. Seven views are looked up by id into the fragment's
 * fields, and the all-start, all-stop and delete views forward clicks to onViewClicked, which
 * branches on the clicked view's id. unbind clears the fields and listeners and may run only once.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
    private DownloadingFragment target;

    /**
     * Held so unbind can remove the three click listeners, since the fragment keeps no field for
     * these views.
     */
    private View viewAllStart;
    private View viewAllStop;
    private View viewDelete;

    @UiThread
    public DownloadingFragment_ViewBinding(final DownloadingFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class throws IllegalStateException here, so the layout
        // must contain every one of these ids.
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mConsBottomProgressAction = Utils.findRequiredViewAsType(source, R.id.cons_bottom_progress_action, "field 'mConsBottomProgressAction'", ConstraintLayout.class);
        target.mCbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'mCbCheckAll'", CheckBox.class);
        target.mConsBottomContentAction = Utils.findRequiredViewAsType(source, R.id.cons_bottom_content_action, "field 'mConsBottomContentAction'", ConstraintLayout.class);
        target.mTvMemorySize = Utils.findRequiredViewAsType(source, R.id.tv_memory_size, "field 'mTvMemorySize'", TextView.class);
        target.rcv_note = Utils.findRequiredViewAsType(source, R.id.rcv_note, "field 'rcv_note'", RecyclerView.class);
        target.cl_empty_view = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'cl_empty_view'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_start, "method 'onViewClicked'");
        viewAllStart = view;
        // Debouncing drops a repeat click that arrives before the previous one is handled, so one
        // tap starts or pauses all tasks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_stop, "method 'onViewClicked'");
        viewAllStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadingFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these fields are nulled, any later use of the views would hit null, which is why
        // the fragment null-checks cl_empty_view in updateEmptyView.
        target.mRcvContent = null;
        target.mConsBottomProgressAction = null;
        target.mCbCheckAll = null;
        target.mConsBottomContentAction = null;
        target.mTvMemorySize = null;
        target.rcv_note = null;
        target.cl_empty_view = null;

        // Removing the listeners drops their references to the fragment.
        viewAllStart.setOnClickListener(null);
        viewAllStart = null;
        viewAllStop.setOnClickListener(null);
        viewAllStop = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
