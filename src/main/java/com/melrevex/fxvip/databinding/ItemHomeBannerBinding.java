/*
 * Binds a banner page layout that holds one ShapeableImageView, iv_content, under a
 * ConstraintLayout root. inflate creates the view and bind resolves the image or throws an
 * exception naming its id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeBannerBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView ivContent;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemHomeBannerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ShapeableImageView shapeableImageView) {
        this.rootView = constraintLayout;
        this.ivContent = shapeableImageView;
    }

    @NonNull
    public static ItemHomeBannerBinding bind(@NonNull View view) {
        // With a single lookup, i stays R.id.iv_content, which is the only name the error can
        // report.
        int i = R.id.iv_content;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_content);
        if (shapeableImageView != null) {
            // The cast requires the layout's top view to be a ConstraintLayout.
            return new ItemHomeBannerBinding((ConstraintLayout) view, shapeableImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload passes no parent, so the root's layout params are left to whoever adds it.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so bind receives this layout's root. The view is attached
        // below only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_home_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
