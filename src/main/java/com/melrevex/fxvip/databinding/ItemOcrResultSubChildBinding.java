/*
 * Binds the item_ocr_result_sub_child layout, holding seven required children under a
 * ConstraintLayout root. Those children are a play container and icon, a ShapeableImageView cover,
 * a plain View divider, and three TextViews. Either inflate overload inflates the layout,
 * optionally attaches it to parent and calls bind. bind resolves the children in a fixed order and
 * passes them positionally to the private constructor. The first absent ID stops binding with a
 * NullPointerException that carries its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOcrResultSubChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flPlay;

    /**
     * Typed as ShapeableImageView from the Material Components library, so the layout must declare
     * that class or a subclass under iv_cover.
     */
    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    /**
     * Held as a plain View, so any view class under line_bottom satisfies bind.
     */
    @NonNull
    public final View lineBottom;

    @NonNull
    public final TextView tvCollectCollection;

    @NonNull
    public final TextView tvCollectMistake;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind with all seven views checked non-null. The three TextView parameters
     * must keep this order, since a swap would compile.
     */
    private ItemOcrResultSubChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flPlay, @NonNull ShapeableImageView ivCover,
            @NonNull ImageView ivPlay, @NonNull View lineBottom,
            @NonNull TextView tvCollectCollection, @NonNull TextView tvCollectMistake,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flPlay = flPlay;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.lineBottom = lineBottom;
        this.tvCollectCollection = tvCollectCollection;
        this.tvCollectMistake = tvCollectMistake;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOcrResultSubChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOcrResultSubChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives this layout's root. A true attachToParent
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_ocr_result_sub_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOcrResultSubChildBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one's ID is reported.
        int id;
        // Each null lookup breaks out of the labelled block, leaving id at the failed ID. With
        // fl_play present and iv_cover missing, the message names iv_cover and no later IDs are
        // checked.
        missingId: {
            id = R.id.fl_play;
            FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
            if (flPlay == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            // The generic lookup result is cast to ShapeableImageView here, so a plain ImageView
            // under iv_cover throws ClassCastException.
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            // Needs no more than some View under line_bottom; only absence fails.
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.tv_collect_collection;
            TextView tvCollectCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectCollection == null) {
                break missingId;
            }

            id = R.id.tv_collect_mistake;
            TextView tvCollectMistake = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectMistake == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes after all seven lookups, so missing children are reported before
            // a wrong root class.
            return new ItemOcrResultSubChildBinding((ConstraintLayout) rootView, flPlay, ivCover,
                    ivPlay, lineBottom, tvCollectCollection, tvCollectMistake, tvTitle);
        }
        // getResourceName turns the failed id into a package:id/name string and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
