/*
 * Connects a NewMemberPopup to the views inside a given root view. The constructor looks up
 * thirteen views by resource id and stores each one in the matching field of the popup, and
 * unbind() later nulls those same fields. Utils.findRequiredViewAsType fails when an id is absent
 * or names a view of another type, so the layout must contain every listed id with the expected
 * class. Calls must come in order: construct, then unbind at most once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class NewMemberPopup_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as already cleared.
     */
    private NewMemberPopup target;

    @UiThread
    public NewMemberPopup_ViewBinding(NewMemberPopup target, View source) {
        this.target = target;
        // Each lookup passes the field name as a description so a failed lookup can name which
        // field it was filling.
        target.rcv_question_options = Utils.findRequiredViewAsType(source, R.id.rcv_question_options, "field 'rcv_question_options'", RecyclerView.class);
        target.rcv_question_options_first = Utils.findRequiredViewAsType(source, R.id.rcv_question_options_first, "field 'rcv_question_options_first'", RecyclerView.class);
        target.rcv_question_options_second = Utils.findRequiredViewAsType(source, R.id.rcv_question_options_second, "field 'rcv_question_options_second'", RecyclerView.class);
        target.ll_subject_first = Utils.findRequiredViewAsType(source, R.id.ll_subject_first, "field 'll_subject_first'", LinearLayout.class);
        target.ll_subject_second = Utils.findRequiredViewAsType(source, R.id.ll_subject_second, "field 'll_subject_second'", LinearLayout.class);
        target.rl_year = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rl_year'", RelativeLayout.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.rl_province = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'rl_province'", RelativeLayout.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
        target.tv_subject_first = Utils.findRequiredViewAsType(source, R.id.tv_subject_first, "field 'tv_subject_first'", TextView.class);
        target.tv_subject_second = Utils.findRequiredViewAsType(source, R.id.tv_subject_second, "field 'tv_subject_second'", TextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    /**
     * Overrides in subclasses must call super so these thirteen fields are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewMemberPopup target = this.target;
        // A null target means unbind already ran, so a repeated call throws rather than silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared so this binding keeps no reference to the popup
        // afterwards.
        this.target = null;
        target.rcv_question_options = null;
        target.rcv_question_options_first = null;
        target.rcv_question_options_second = null;
        target.ll_subject_first = null;
        target.ll_subject_second = null;
        target.rl_year = null;
        target.tv_year = null;
        target.rl_province = null;
        target.tv_province = null;
        target.tv_subject_first = null;
        target.tv_subject_second = null;
        target.tv_submit = null;
        target.tv_cancel = null;
    }
}
