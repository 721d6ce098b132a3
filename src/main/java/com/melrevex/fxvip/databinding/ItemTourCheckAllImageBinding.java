/*
 * Binds the check-all item layout, a ConstraintLayout with the two text views tvAll and tvSee, to
 * one object. Inflation routes through bind, which looks up tv_all and then tv_see and throws on
 * the first one absent. Both fields are therefore non-null in every instance.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemTourCheckAllImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvSee;

    private ItemTourCheckAllImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAll, @NonNull TextView tvSee) {
        this.rootView = rootView;
        this.tvAll = tvAll;
        this.tvSee = tvSee;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTourCheckAllImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params and nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTourCheckAllImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root. addView below attaches it
        // instead, and parent must be non-null when it does.
        View root = inflater.inflate(R.layout.item_tour_check_all_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTourCheckAllImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            // Reached only after tv_all was found, so a failure here reports tv_see.
            id = R.id.tv_see;
            TextView tvSee = ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a ConstraintLayout.
            return new ItemTourCheckAllImageBinding((ConstraintLayout) rootView, tvAll, tvSee);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
