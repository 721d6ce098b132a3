/*
 * Wraps the popup_eng_question_selector layout, a ConstraintLayout root holding a close ImageView
 * and a RecyclerView, as typed fields. The inflate overloads build the tree and delegate to bind,
 * which finds both children and throws if either is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupEngQuestionSelectorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rcvContent;

    private PopupEngQuestionSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rcvContent) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcvContent = rcvContent;
    }

    @NonNull
    public static PopupEngQuestionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The inflater itself never attaches the root; addView runs only when attachToParent is true,
     * and then it needs a non-null parent.
     */
    @NonNull
    public static PopupEngQuestionSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_eng_question_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupEngQuestionSelectorBinding bind(@NonNull View rootView) {
        // Lookups run close button first, then list. i tracks the id being searched, so the
        // exception below names whichever one is absent first, for example R.id.rcv_content when
        // only the list is absent.
        int i = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            i = R.id.rcv_content;
            RecyclerView rcvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_content);
            if (rcvContent != null) {
                // The root view is cast, not looked up, so it must be a ConstraintLayout.
                return new PopupEngQuestionSelectorBinding((ConstraintLayout) rootView, ivClose, rcvContent);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
