/*
 * Connects a DownloadedFragment to its inflated layout. The constructor looks up four views by id
 * and stores them in the fragment's fields, then routes clicks on the delete and try-again views
 * to the fragment's onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
    private DownloadedFragment target;

    /**
     * Kept only so unbind can detach the click listeners installed here.
     */
    private View viewTryAgain;
    private View viewDelete;

    @UiThread
    public DownloadedFragment_ViewBinding(final DownloadedFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is absent from source or the
        // view is not of the given class, so a layout change fails here, at bind time.
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mCbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'mCbCheckAll'", CheckBox.class);
        target.mConsBottomContentAction = Utils.findRequiredViewAsType(source, R.id.cons_bottom_content_action, "field 'mConsBottomContentAction'", ConstraintLayout.class);
        target.mLinServiceErr = Utils.findRequiredViewAsType(source, R.id.lin_service_err, "field 'mLinServiceErr'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        viewDelete = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onViewClicked'");
        viewTryAgain = view;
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
        DownloadedFragment target = this.target;
        // Nulling target marks the binding as spent, so a second call ends up here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRcvContent = null;
        target.mCbCheckAll = null;
        target.mConsBottomContentAction = null;
        target.mLinServiceErr = null;

        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewTryAgain.setOnClickListener(null);
        viewTryAgain = null;
    }
}
