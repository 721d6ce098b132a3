/*
 * Gives typed access to the popup_feedback layout: an EditText, a close ImageView, a RecyclerView
 * and two TextViews. Both inflate overloads end in bind, which fetches the five children in order
 * and refuses to build the instance if any is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupFeedbackBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as EditText, so the view with id et_advice must be an EditText or a subclass for the
     * cast in bind to pass.
     */
    @NonNull
    public final EditText etAdvice;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rcvContent;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvAdviceNum;

    private PopupFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAdvice, @NonNull ImageView ivClose, @NonNull RecyclerView rcvContent, @NonNull TextView tvAction, @NonNull TextView tvAdviceNum) {
        this.rootView = rootView;
        this.etAdvice = etAdvice;
        this.ivClose = ivClose;
        this.rcvContent = rcvContent;
        this.tvAction = tvAction;
        this.tvAdviceNum = tvAdviceNum;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching.
     */
    @NonNull
    public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, the root is added to parent after inflating, which needs parent to
     * be non-null. With false, the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFeedbackBinding bind(@NonNull View rootView) {
        // Lookups go et_advice, iv_close, rcv_content, tv_action, tv_advice_num. i holds the id of
        // the last attempted lookup, which the throw reports.
        int i = R.id.et_advice;
        EditText etAdvice = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_advice);
        if (etAdvice != null) {
            i = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose != null) {
                i = R.id.rcv_content;
                RecyclerView rcvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_content);
                if (rcvContent != null) {
                    i = R.id.tv_action;
                    TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action);
                    if (tvAction != null) {
                        i = R.id.tv_advice_num;
                        TextView tvAdviceNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_advice_num);
                        if (tvAdviceNum != null) {
                            // Reached only when all five lookups succeeded. The root is cast here,
                            // so it must be a ConstraintLayout.
                            return new PopupFeedbackBinding((ConstraintLayout) rootView, etAdvice, ivClose, rcvContent, tvAction, tvAdviceNum);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
