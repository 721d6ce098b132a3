/*
 * Binds the include_download_bottom layout, a ConstraintLayout root holding a checkbox, a
 * FrameLayout and a text view, to final fields. The inflate overloads end in bind, which looks up
 * each child in order and calls the private constructor only when all are found. The layout field
 * is the root itself, so it can never be the reason binding fails.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeDownloadBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbCheckAll;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final FrameLayout tempFrame;

    @NonNull
    public final TextView tvDelete;

    /**
     * rootView and layout are the same object, as bind passes the root view for both.
     */
    private IncludeDownloadBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbCheckAll, @NonNull ConstraintLayout layout,
            @NonNull FrameLayout tempFrame, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.cbCheckAll = cbCheckAll;
        this.layout = layout;
        this.tempFrame = tempFrame;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDownloadBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation, and attachment happens
        // afterwards. With attachToParent true, parent has to be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.include_download_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDownloadBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            // Lookups stop at the first missing view. With cb_check_all present and fm_temp
            // absent, id is left at R.id.fm_temp and tv_delete is never searched for.
            id = R.id.cb_check_all;
            CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckAll == null) {
                break missingId;
            }

            // Taken from the root by cast because the child search does not match the root view. A
            // root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The field is tempFrame, but the layout id is fm_temp, so the exception names fm_temp
            // if this view is absent.
            id = R.id.fm_temp;
            FrameLayout tempFrame = ViewBindings.findChildViewById(rootView, id);
            if (tempFrame == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            return new IncludeDownloadBottomBinding((ConstraintLayout) rootView, cbCheckAll, layout,
                    tempFrame, tvDelete);
        }
        // Resolves the failing id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
