/*
 * Wraps the album-list item layout, a ConstraintLayout holding two images, a RecyclerView and
 * three text views, in one object with a typed field for each view. The inflate overloads build
 * the tree and pass its root to bind. bind finds each child by id in field order and fails on the
 * first one that is absent, so a returned instance never holds a null view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemTourAlbumListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivMemory;

    @NonNull
    public final RecyclerView rcvAlbum;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMonthNumber;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ItemTourAlbumListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLocation, @NonNull ImageView ivMemory,
            @NonNull RecyclerView rcvAlbum, @NonNull TextView tvLocation,
            @NonNull TextView tvMonth, @NonNull TextView tvMonthNumber) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.ivMemory = ivMemory;
        this.rcvAlbum = rcvAlbum;
        this.tvLocation = tvLocation;
        this.tvMonth = tvMonth;
        this.tvMonthNumber = tvMonthNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTourAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTourAlbumListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root its layout params from that parent. attach stays
        // false so inflate returns the layout root itself rather than the parent. When attaching
        // is asked for, addView below does it, and it throws if parent is null.
        View root = inflater.inflate(R.layout.item_tour_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTourAlbumListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the absent view's id.
        // Falling through to the return means all six views were found.
        missingId: {
            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_memory;
            ImageView ivMemory = ViewBindings.findChildViewById(rootView, id);
            if (ivMemory == null) {
                break missingId;
            }

            id = R.id.rcv_album;
            RecyclerView rcvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rcvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_number;
            TextView tvMonthNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthNumber == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemTourAlbumListBinding((ConstraintLayout) rootView, ivLocation, ivMemory,
                    rcvAlbum, tvLocation, tvMonth, tvMonthNumber);
        }
        // Example: if iv_location is found but iv_memory is not, id holds R.id.iv_memory. The
        // message then ends with that id's full resource name, in the package:type/entry form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
