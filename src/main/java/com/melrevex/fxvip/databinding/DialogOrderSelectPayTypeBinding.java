/*
 * Binds the pay-type selection dialog layout to typed fields. inflate builds the view tree from
 * dialog_order_select_pay_type and hands its root to bind. bind looks up the close icon, the
 * pay-type list and the title by id, then stores them together with the root. Callers reach the
 * views through the public fields and the whole tree through getRoot().
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MaxHeightRecyclerView;

/**
 * 选择支付方式弹窗布局绑定类
 */
public final class DialogOrderSelectPayTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id: bind puts the root view itself here, so container and getRoot() hold the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MaxHeightRecyclerView rcvPayType;

    @NonNull
    public final TextView tvTitle;

    private DialogOrderSelectPayTypeBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout container,
                                            @NonNull ImageView ivClose,
                                            @NonNull MaxHeightRecyclerView rcvPayType,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.rcvPayType = rcvPayType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the return value is the layout's own root, which bind
        // needs; parent only supplies layout params, and attaching happens through the explicit
        // addView.
        View root = inflater.inflate(R.layout.dialog_order_select_pay_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderSelectPayTypeBinding bind(@NonNull View view) {
        ConstraintLayout container = (ConstraintLayout) view;

        // id is set just before each lookup, so when one returns null it still holds that view's
        // id. For example, with iv_close found and rcv_pay_type absent, the message ends with the
        // resource name of rcv_pay_type.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.rcv_pay_type;
            MaxHeightRecyclerView rcvPayType = (MaxHeightRecyclerView) ViewBindings.findChildViewById(view, id);
            if (rcvPayType != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new DialogOrderSelectPayTypeBinding((ConstraintLayout) view,
                            container, ivClose, rcvPayType, tvTitle);
                }
            }
        }

        // Reached only after a null lookup; a found view of the wrong type has already failed at
        // its cast with ClassCastException.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
