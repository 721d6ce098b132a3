/*
 * Binds the news-video item, a ConstraintLayout with a ShapeableImageView cover, a title TextView
 * and a bottom Space. inflate builds the tree and passes it to bind, which looks up the three
 * children in order and throws on the first one missing. The resulting object therefore holds only
 * non-null views.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTourNewsVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final TextView tvTitle;

    private ItemTourNewsVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivCover, @NonNull Space spaceBottom,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.spaceBottom = spaceBottom;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTourNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: nothing is attached, and the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTourNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is kept false so inflate returns the item root for bind. addView below performs
        // the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tour_news_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTourNewsVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            // The found view must be an androidx.legacy.widget.Space, or this assignment throws
            // ClassCastException.
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemTourNewsVideoBinding((ConstraintLayout) rootView, ivCover, spaceBottom,
                    tvTitle);
        }
        // id holds the first missing id, for example R.id.tv_title when the cover and the space
        // were found. Its resource name becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
