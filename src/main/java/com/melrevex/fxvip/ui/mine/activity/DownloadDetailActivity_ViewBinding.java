/*
 * Binds the twelve view fields of DownloadDetailActivity by id and connects the delete button to
 * its onViewClicked(). Each field lookup throws a described exception if the layout lacks the id
 * or holds another view type. The delete button has no field on the activity; it is kept only here
 * so unbind() can remove its listener. unbind() clears the fields and may run only once.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class DownloadDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), so null here means the bindings are already gone.
     */
    private DownloadDetailActivity target;
    private View viewDelete;

    @UiThread
    public DownloadDetailActivity_ViewBinding(DownloadDetailActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadDetailActivity_ViewBinding(final DownloadDetailActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", NormalTitleBar.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mCbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'mCbCheckAll'", CheckBox.class);
        target.mConsBottomContentAction = Utils.findRequiredViewAsType(source, R.id.cons_bottom_content_action, "field 'mConsBottomContentAction'", ConstraintLayout.class);
        target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
        target.mRbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'mRbVideo'", RadioButton.class);
        target.mRbPlayback = Utils.findRequiredViewAsType(source, R.id.rb_playback, "field 'mRbPlayback'", RadioButton.class);
        target.mRbHandouts = Utils.findRequiredViewAsType(source, R.id.rb_handouts, "field 'mRbHandouts'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mFmTemp = Utils.findRequiredViewAsType(source, R.id.fm_temp, "field 'mFmTemp'", FrameLayout.class);
        target.rb_note_and_question = Utils.findRequiredViewAsType(source, R.id.rb_note_and_question, "field 'rb_note_and_question'", RadioButton.class);
        View view;
        // The description names only the method because the delete button has no activity field.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        this.viewDelete = view;
        // Debounced so rapid repeat taps are dropped; the clicked view is not passed on because
        // onViewClicked takes no argument.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadDetailActivity target = this.target;
        // target is cleared first, so a second call throws this message instead of failing on the
        // null viewDelete below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvNumber = null;
        target.mRcvContent = null;
        target.mCbCheckAll = null;
        target.mConsBottomContentAction = null;
        target.mRbAll = null;
        target.mRbVideo = null;
        target.mRbPlayback = null;
        target.mRbHandouts = null;
        target.mRadioGroup = null;
        target.mFmTemp = null;
        target.rb_note_and_question = null;

        // Detaching the listener releases the anonymous class that holds target.
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
    }
}
