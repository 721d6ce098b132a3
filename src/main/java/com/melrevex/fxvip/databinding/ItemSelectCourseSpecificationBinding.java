/*
 * Binds the item_select_course_specification layout: a ConstraintLayout root containing a
 * FrameLayout, a tag image and two text views for the specification name and the tag. Inflation
 * goes through inflate to bind. bind finds the four children in order and returns them with the
 * root. Otherwise it throws NullPointerException with the resource name of the first child not
 * found.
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

/**
 * 布局文件{@code item_select_course_specification.xml}的 {@link ViewBinding}, 避免使用
 * findViewById 的方式绑定 view
 */
public final class ItemSelectCourseSpecificationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A child FrameLayout found by id fl_root; it is a different view from the ConstraintLayout
     * that getRoot returns.
     */
    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final TextView specificationNameText;

    @NonNull
    public final TextView tagText;

    /**
     * Private, so every instance comes from bind with all four children already checked for null.
     */
    private ItemSelectCourseSpecificationBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameRoot,
            @NonNull ImageView tagImage,
            @NonNull TextView specificationNameText,
            @NonNull TextView tagText) {
        this.rootLayout = rootLayout;
        this.frameRoot = frameRoot;
        this.tagImage = tagImage;
        this.specificationNameText = specificationNameText;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSelectCourseSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectCourseSpecificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the item root that bind expects,
        // while the parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.item_select_course_specification, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectCourseSpecificationBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so that a break leaves the failing id here for the error
        // message.
        int id;
        missingId: {
            // The search runs over the views beneath rootView. Order matters: fl_root is checked
            // first and is reported first when several views are missing.
            id = R.id.fl_root;
            FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
            if (frameRoot == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
            if (tagImage == null) {
                break missingId;
            }

            id = R.id.tv_specification_name;
            TextView specificationNameText = ViewBindings.findChildViewById(rootView, id);
            if (specificationNameText == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new ItemSelectCourseSpecificationBinding((ConstraintLayout) rootView, frameRoot,
                    tagImage, specificationNameText, tagText);
        }
        // For example, an absent tag image gives a message ending in com.melrevex.fxvip:id/iv_tag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
