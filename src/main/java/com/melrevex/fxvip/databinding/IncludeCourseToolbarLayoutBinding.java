/*
 * Binds the include_course_toolbar_layout layout, a RelativeLayout root holding three text views,
 * to final fields. Both inflate overloads pass the inflated view to bind. bind checks tv_back,
 * tv_overtime and tv_title in that order and builds an instance only when all three exist. The
 * layout field is the root itself.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeCourseToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvOvertime;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind passes the same view as both rootView and layout.
     */
    private IncludeCourseToolbarLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layout, @NonNull TextView tvBack, @NonNull TextView tvOvertime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvBack = tvBack;
        this.tvOvertime = tvOvertime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for layout params only and is attached separately.
        // When attachToParent is true, parent must be non-null for that addView call.
        View root = inflater.inflate(R.layout.include_course_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCourseToolbarLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            // The root carries this view, and the child search skips the root, so it is taken by
            // cast with no lookup. The cast throws ClassCastException if rootView is not a
            // RelativeLayout.
            RelativeLayout layout = (RelativeLayout) rootView;

            // From here each check sets id first; if tv_back is present but tv_overtime is not,
            // the break leaves id at R.id.tv_overtime.
            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_overtime;
            TextView tvOvertime = ViewBindings.findChildViewById(rootView, id);
            if (tvOvertime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludeCourseToolbarLayoutBinding((RelativeLayout) rootView, layout, tvBack,
                    tvOvertime, tvTitle);
        }
        // The message names the missing view by its package:id/entry resource name, for example
        // id/tv_overtime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
