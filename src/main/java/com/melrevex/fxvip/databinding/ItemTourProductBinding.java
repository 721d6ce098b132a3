/*
 * Binds the tour product item to one object. Its ConstraintLayout holds a background
 * ShapeableImageView, a NormalPriceView, a RoundCornerTextView button, and title and subtitle
 * text. inflate builds the tree and hands it to bind, which looks up the five children in field
 * order and throws on the first absent one, naming its resource. Callers then use the final fields
 * directly. The custom widget types must match the layout's elements, or the lookups fail with
 * ClassCastException.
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
import com.melrevex.fxvip.widget.NormalPriceView;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTourProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivBg;

    @NonNull
    public final NormalPriceView priceView;

    @NonNull
    public final RoundCornerTextView tvButton;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private ItemTourProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivBg, @NonNull NormalPriceView priceView,
            @NonNull RoundCornerTextView tvButton, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.priceView = priceView;
        this.tvButton = tvButton;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTourProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTourProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false gives the root its layout params and returns the
        // root itself. addView then attaches it on request and throws if parent is null.
        View root = inflater.inflate(R.layout.item_tour_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTourProductBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id on the view that
        // was not found.
        missingId: {
            id = R.id.iv_bg;
            ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.price_view;
            NormalPriceView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.tv_button;
            RoundCornerTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // ClassCastException results if the layout root is not a ConstraintLayout.
            return new ItemTourProductBinding((ConstraintLayout) rootView, ivBg, priceView,
                    tvButton, tvSubTitle, tvTitle);
        }
        // Example: with iv_bg, price_view and tv_button found but tv_sub_title absent, id is
        // R.id.tv_sub_title and the message reports its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
