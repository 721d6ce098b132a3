/*
 * Binds a layout whose only view is a ShapeableImageView root, so bind has no children to look up
 * and just wraps the view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeAdvertisementBinding implements ViewBinding {

    @NonNull
    private final ShapeableImageView rootView;

    private ItemHomeAdvertisementBinding(@NonNull ShapeableImageView shapeableImageView) {
        this.rootView = shapeableImageView;
    }

    @NonNull
    public static ItemHomeAdvertisementBinding bind(@NonNull View view) {
        // The only check is for null, and the name rootView becomes the exception message. A
        // non-null view that is not a ShapeableImageView fails on the cast instead.
        if (view != null) {
            return new ItemHomeAdvertisementBinding((ShapeableImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemHomeAdvertisementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShapeableImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHomeAdvertisementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so that bind gets the image view itself. It is added to
        // viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_home_advertisement, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
