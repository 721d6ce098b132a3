/*
 * Binds the item_search_college layout: a ConstraintLayout root with an avatar image, a
 * RecyclerView of tags and two text views for location and name. bind looks these up in
 * declaration order. It stops at the first absent one and throws with that view's resource name;
 * otherwise it wraps all four together with the root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 布局文件{@code item_search_college.xml}的 {@link ViewBinding}, 避免使用 findViewById 的方式绑定 view
 */
public final class ItemSearchCollegeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView ivCollegeAvatar;

    /**
     * Filled from id rcv_college_tag; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView collegeTagList;

    @NonNull
    public final TextView collegeLocationText;

    @NonNull
    public final TextView collegeNameText;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private ItemSearchCollegeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView ivCollegeAvatar,
            @NonNull RecyclerView collegeTagList,
            @NonNull TextView collegeLocationText,
            @NonNull TextView collegeNameText) {
        this.rootLayout = rootLayout;
        this.ivCollegeAvatar = ivCollegeAvatar;
        this.collegeTagList = collegeTagList;
        this.collegeLocationText = collegeLocationText;
        this.collegeNameText = collegeNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSearchCollegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchCollegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root for bind rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_search_college, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchCollegeBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so the failure path can report which view was
        // missing.
        int id;
        missingId: {
            id = R.id.iv_college_avatar;
            ShapeableImageView ivCollegeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCollegeAvatar == null) {
                break missingId;
            }

            // Lookups run in this order, so if both the avatar and the tag list were missing, only
            // iv_college_avatar would be reported.
            id = R.id.rcv_college_tag;
            RecyclerView collegeTagList = ViewBindings.findChildViewById(rootView, id);
            if (collegeTagList == null) {
                break missingId;
            }

            id = R.id.tv_college_location;
            TextView collegeLocationText = ViewBindings.findChildViewById(rootView, id);
            if (collegeLocationText == null) {
                break missingId;
            }

            id = R.id.tv_college_name;
            TextView collegeNameText = ViewBindings.findChildViewById(rootView, id);
            if (collegeNameText == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's root to be a ConstraintLayout.
            return new ItemSearchCollegeBinding((ConstraintLayout) rootView, ivCollegeAvatar,
                    collegeTagList, collegeLocationText, collegeNameText);
        }
        // For example, a missing name view gives a message ending in
        // com.melrevex.fxvip:id/tv_college_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
