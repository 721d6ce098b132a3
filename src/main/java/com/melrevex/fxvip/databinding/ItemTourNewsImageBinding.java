/*
 * Binds the news-image item, a ConstraintLayout holding a cover image, title and time text views
 * and a bottom Space, to one object. Inflating hands the root to bind. bind fetches the four
 * children by id in order and throws on the first one absent, naming it by resource name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemTourNewsImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    /**
     * Typed as android.widget.Space, so space_bottom in this layout must be that framework class
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, after every lookup has returned a view.
     */
    private ItemTourNewsImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull Space spaceBottom, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.spaceBottom = spaceBottom;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTourNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTourNewsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attach stays false, and addView below attaches
        // the root on request, throwing if parent is null.
        View root = inflater.inflate(R.layout.item_tour_news_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTourNewsImageBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block carries the absent view's id out in id. Completing the block
        // means all four views exist.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemTourNewsImageBinding((ConstraintLayout) rootView, ivCover, spaceBottom,
                    tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if iv_cover and space_bottom are found but tv_time is not, id is R.id.tv_time
        // and the message ends with its package-qualified name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
