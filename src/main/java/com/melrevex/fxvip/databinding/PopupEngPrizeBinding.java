/*
 * Holds typed references to the views of the popup_eng_prize layout, so callers can reach the
 * close button, the list, the empty-state block, the action text and the title texts without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which finds
 * all eight required children and passes them with the root to the private constructor. A caller
 * that already has the inflated tree can call bind directly. The instance only keeps the
 * references it was given, and every field is set once and never null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MaxHeightRecyclerView;

public final class PopupEngPrizeBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout linEmpty;

    /**
     * Must be a MaxHeightRecyclerView or a subclass, because bind casts the found view to that
     * type.
     */
    @NonNull
    public final MaxHeightRecyclerView rcvContent;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitleReceived;

    @NonNull
    public final TextView tvTitleReceivedNot;

    private PopupEngPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constContent, @NonNull ImageView ivClose, @NonNull LinearLayout linEmpty, @NonNull MaxHeightRecyclerView rcvContent, @NonNull TextView tvAction, @NonNull TextView tvTips, @NonNull TextView tvTitleReceived, @NonNull TextView tvTitleReceivedNot) {
        this.rootView = rootView;
        this.constContent = constContent;
        this.ivClose = ivClose;
        this.linEmpty = linEmpty;
        this.rcvContent = rcvContent;
        this.tvAction = tvAction;
        this.tvTips = tvTips;
        this.tvTitleReceived = tvTitleReceived;
        this.tvTitleReceivedNot = tvTitleReceivedNot;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static PopupEngPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupEngPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it.
        // Attaching is always left to the explicit addView below, so when attachToParent is true
        // the parent must not be null.
        View root = inflater.inflate(R.layout.popup_eng_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupEngPrizeBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup to the id being searched, so when a lookup returns
        // null the exception names that view. For example, if tv_tips is absent, i still holds
        // R.id.tv_tips and the lookups after it never run.
        int i = R.id.const_content;
        ConstraintLayout constContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.const_content);
        if (constContent != null) {
            i = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose != null) {
                i = R.id.lin_empty;
                LinearLayout linEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_empty);
                if (linEmpty != null) {
                    i = R.id.rcv_content;
                    MaxHeightRecyclerView rcvContent = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_content);
                    if (rcvContent != null) {
                        i = R.id.tv_action;
                        TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action);
                        if (tvAction != null) {
                            i = R.id.tv_tips;
                            TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tips);
                            if (tvTips != null) {
                                i = R.id.tv_title_received;
                                TextView tvTitleReceived = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_received);
                                if (tvTitleReceived != null) {
                                    i = R.id.tv_title_received_not;
                                    TextView tvTitleReceivedNot = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_received_not);
                                    if (tvTitleReceivedNot != null) {
                                        return new PopupEngPrizeBinding((ConstraintLayout) rootView, constContent, ivClose, linEmpty, rcvContent, tvAction, tvTips, tvTitleReceived, tvTitleReceivedNot);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; bind never returns null and throws instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
