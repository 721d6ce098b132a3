/*
 * Wires the advice screen's views into the AdviceActivity fields and routes their clicks back to
 * it. The constructor looks up each view by id under a root view, checks and casts it to the
 * field's type, and assigns it. For the five clickable views it also keeps a reference here and
 * installs a debounced listener that forwards to target.onViewClicked(View), so that one method
 * must tell the clicks apart by the view it receives. unbind() reverses this by nulling the
 * activity's ten fields and detaching those listeners, and it may be called only once.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;

public class AdviceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind call is detected.
     */
    private AdviceActivity target;
    /**
     * The clickable views are kept here only so unbind() can remove their listeners; the
     * activity's own fields are nulled separately.
     */
    private View viewItemType;
    private View viewAction;
    private View viewBack;
    private View viewHistory;
    private View viewUploadLog;

    @UiThread
    public AdviceActivity_ViewBinding(AdviceActivity target) {
        // Searches the window's decor view, so this form works only after the activity's content
        // view is set; before that the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception ButterKnife throws when the id is missing
        // from the layout, naming both the field and the click method that need this view.
        view = Utils.findRequiredView(source, R.id.item_type, "field 'mItemType' and method 'onViewClicked'");
        // castView checks the found view against MineItemView and throws with the same kind of
        // described message if the layout holds another type.
        target.mItemType = Utils.castView(view, R.id.item_type, "field 'mItemType'", MineItemView.class);
        this.viewItemType = view;
        // Debounced so rapid repeat taps are dropped; the clicked view is passed on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept in this
        // class.
        target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
        target.mEtAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'mEtAdvice'", EditText.class);
        target.mTvAdviceNum = Utils.findRequiredViewAsType(source, R.id.tv_advice_num, "field 'mTvAdviceNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClicked'");
        target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        this.viewAction = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mItemContact = Utils.findRequiredViewAsType(source, R.id.item_contact, "field 'mItemContact'", MineItemView.class);
        target.tv_is_has_history = Utils.findRequiredViewAsType(source, R.id.tv_is_has_history, "field 'tv_is_has_history'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.viewBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'onViewClicked'");
        target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
        this.viewHistory = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload_log, "field 'tv_upload_log' and method 'onViewClicked'");
        target.tv_upload_log = Utils.castView(view, R.id.tv_upload_log, "field 'tv_upload_log'", TextView.class);
        this.viewUploadLog = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdviceActivity target = this.target;
        // target is cleared before anything else, so a repeated call throws this clear message
        // instead of failing on the already nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemType = null;
        target.mEtContact = null;
        target.mEtAdvice = null;
        target.mTvAdviceNum = null;
        target.mTvAction = null;
        target.mItemContact = null;
        target.tv_is_has_history = null;
        target.iv_back = null;
        target.tv_history = null;
        target.tv_upload_log = null;

        // Removing the listener drops the anonymous class that captures target, so the view no
        // longer reaches the activity.
        this.viewItemType.setOnClickListener(null);
        this.viewItemType = null;
        this.viewAction.setOnClickListener(null);
        this.viewAction = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewHistory.setOnClickListener(null);
        this.viewHistory = null;
        this.viewUploadLog.setOnClickListener(null);
        this.viewUploadLog = null;
    }
}
