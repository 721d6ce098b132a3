/*
 * Binds the home news-list item, a ConstraintLayout with a tip image, a RecyclerView of news, a
 * background view and a bottom Space. The inflate overloads build the tree and delegate to bind.
 * bind looks up the four children in field order and throws, naming the first absent one, so every
 * instance has all four views non-null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemTourHomeNewsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNewsTip;

    @NonNull
    public final RecyclerView rcvNewsList;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final View viewNewsBg;

    /**
     * Private, called only from bind once every lookup has succeeded.
     */
    private ItemTourHomeNewsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNewsTip, @NonNull RecyclerView rcvNewsList,
            @NonNull Space spaceBottom, @NonNull View viewNewsBg) {
        this.rootView = rootView;
        this.ivNewsTip = ivNewsTip;
        this.rcvNewsList = rcvNewsList;
        this.spaceBottom = spaceBottom;
        this.viewNewsBg = viewNewsBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTourHomeNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTourHomeNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is the layout root. The addView below attaches it
        // when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tour_home_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTourHomeNewsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_news_tip;
            ImageView ivNewsTip = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsTip == null) {
                break missingId;
            }

            id = R.id.rcv_news_list;
            RecyclerView rcvNewsList = ViewBindings.findChildViewById(rootView, id);
            if (rcvNewsList == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            // The result must be an androidx.legacy.widget.Space; a different Space class in the
            // layout fails with ClassCastException here.
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.view_news_bg;
            View viewNewsBg = ViewBindings.findChildViewById(rootView, id);
            if (viewNewsBg == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemTourHomeNewsListBinding((ConstraintLayout) rootView, ivNewsTip,
                    rcvNewsList, spaceBottom, viewNewsBg);
        }
        // Reached with id set to the first missing view, for example R.id.rcv_news_list when only
        // iv_news_tip was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
