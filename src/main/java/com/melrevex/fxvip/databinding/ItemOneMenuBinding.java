/*
 * Binds the item_one_menu layout, whose root is a FrameLayout rather than a ConstraintLayout, to
 * its ImageView iv_select and TextView tv_content. inflate builds the view, optionally adds it to
 * parent and calls bind. bind resolves iv_select then tv_content before constructing the binding.
 * It throws NullPointerException with the resource name of the first absent ID.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemOneMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvContent;

    /**
     * Private; bind supplies both views only after checking each for null.
     */
    private ItemOneMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOneMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOneMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the value handed to bind. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_one_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one's ID is reported.
        int id;
        // A failed lookup breaks out with id set to that ID. If both are missing, iv_select is
        // reported first.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout; this check runs only
            // after both children are found.
            return new ItemOneMenuBinding((FrameLayout) rootView, ivSelect, tvContent);
        }
        // id holds the ID that was not found; getResourceName formats it as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
