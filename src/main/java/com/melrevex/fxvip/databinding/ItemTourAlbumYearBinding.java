/*
 * Binds the year item layout, a FrameLayout root with one TextView, to a single object. inflate
 * builds the tree and bind fetches the text view by id, throwing with the id's resource name if it
 * is absent, so tvYear is never null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemTourAlbumYearBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvYear;

    private ItemTourAlbumYearBinding(@NonNull FrameLayout rootView, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTourAlbumYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTourAlbumYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is left false so the returned view is the inflated root, not the parent. The
        // addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tour_album_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTourAlbumYearBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a FrameLayout.
            return new ItemTourAlbumYearBinding((FrameLayout) rootView, tvYear);
        }
        // Reached only when tv_year was not found; the message gives its package-qualified
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
