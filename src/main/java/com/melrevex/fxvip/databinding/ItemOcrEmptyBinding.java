/*
 * Binds the item_ocr_empty layout, which has no child views with required IDs, so the binding
 * holds only its ConstraintLayout root. inflate builds the view and may attach it to parent. bind
 * then checks the root for null and casts it; it performs no child lookups.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ItemOcrEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemOcrEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOcrEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOcrEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ocr_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOcrEmptyBinding bind(@NonNull View rootView) {
        // Explicit runtime check: the @NonNull annotation alone does not stop a null at run time,
        // so a null rootView throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a ConstraintLayout.
        return new ItemOcrEmptyBinding((ConstraintLayout) rootView);
    }
}
