/*
 * Binds the item_loading_header layout, whose root must be a ConstraintLayout containing a
 * RecyclerView with ID rcv_note. inflate builds the view, optionally attaches it to parent, and
 * passes it to bind. bind resolves rcv_note and constructs the binding, or throws
 * NullPointerException with the resource name when it is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemLoadingHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rcvNote;

    private ItemLoadingHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rcvNote) {
        this.rootView = rootView;
        this.rcvNote = rcvNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root, not parent. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_loading_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingHeaderBinding bind(@NonNull View rootView) {
        // A missing required child is reported by its resource name.
        int id;
        // With a single lookup, reaching the throw below always means rcv_note was not found.
        missingId: {
            id = R.id.rcv_note;
            // The generic result is cast to RecyclerView here, so a view of another class under
            // rcv_note throws ClassCastException.
            RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
            if (rcvNote == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout happens only after rcv_note is found.
            return new ItemLoadingHeaderBinding((ConstraintLayout) rootView, rcvNote);
        }
        // getResourceName converts the failed ID into a package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
