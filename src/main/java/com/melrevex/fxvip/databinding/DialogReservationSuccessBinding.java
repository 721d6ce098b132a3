/*
 * Gives typed access to the reservation success dialog layout. inflate builds the tree from
 * dialog_reservation_success, and bind finds two image views and two text views by id while
 * keeping the root as a ConstraintLayout. bind returns a binding only when all four children
 * exist.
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

/**
 * 预约成功弹窗布局绑定类
 */
public final class DialogReservationSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from iv_bg; ivBtBg below comes from iv_bt_bg.
     */
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBtBg;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvKnow;

    private DialogReservationSuccessBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivBg,
                                            @NonNull ImageView ivBtBg,
                                            @NonNull TextView tvInfo,
                                            @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivBtBg = ivBtBg;
        this.tvInfo = tvInfo;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReservationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReservationSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind. parent, when non-null, supplies
        // layout params, and addView attaches the root only if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_reservation_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReservationSuccessBinding bind(@NonNull View view) {
        // Lookups go iv_bg, iv_bt_bg, tv_info, tv_know, and id trails each lookup so the missing
        // view is the one reported. For example, a missing tv_info is named after iv_bg and
        // iv_bt_bg were found.
        int id = R.id.iv_bg;
        ImageView ivBg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBg != null) {
            id = R.id.iv_bt_bg;
            ImageView ivBtBg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBtBg != null) {
                id = R.id.tv_info;
                TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvInfo != null) {
                    id = R.id.tv_know;
                    TextView tvKnow = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvKnow != null) {
                        return new DialogReservationSuccessBinding((ConstraintLayout) view, ivBg,
                                ivBtBg, tvInfo, tvKnow);
                    }
                }
            }
        }

        // Thrown only after a null lookup; a view of the wrong type fails earlier at its cast.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
