/*
 * Binds the include_brush_toolbar_layout layout, a RelativeLayout root holding one image view and
 * three text views, to final fields. Inflation goes through bind, which fills the private
 * constructor only when every view is found. The layoutTitle field and the root are the same view
 * object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeBrushToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * rootView and layoutTitle receive the same object from bind.
     */
    private IncludeBrushToolbarLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDot, @NonNull RelativeLayout layoutTitle, @NonNull TextView tvBack,
            @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.layoutTitle = layoutTitle;
        this.tvBack = tvBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBrushToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBrushToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build layout params. If attachToParent is true, parent cannot
        // be null, since addView is then called on it.
        View root = inflater.inflate(R.layout.include_brush_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBrushToolbarLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            // If iv_dot is missing, id is R.id.iv_dot when the block is left, and no later lookups
            // run.
            id = R.id.iv_dot;
            ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            // layoutTitle is the root itself rather than a child, and findChildViewById does not
            // match the root view. So it is taken by cast and can never be reported as missing.
            RelativeLayout layoutTitle = (RelativeLayout) rootView;

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludeBrushToolbarLayoutBinding((RelativeLayout) rootView, ivDot,
                    layoutTitle, tvBack, tvRight, tvTitle);
        }
        // Turns the id of the first missing view, such as iv_dot, into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
