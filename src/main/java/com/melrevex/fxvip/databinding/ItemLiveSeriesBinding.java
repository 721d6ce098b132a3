/*
 * Wraps the inflated item_live_series layout and keeps direct references to its sixteen required
 * child views, so callers do not repeat ID lookups. Control runs from either inflate overload,
 * which inflates the layout and may attach it to a parent, into bind. bind resolves every child by
 * ID and hands them to the private constructor. bind throws a NullPointerException naming the
 * first absent ID, so an instance exists only when all children were found. The references are
 * final and never change after construction.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemLiveSeriesBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot; bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public child reference below is resolved by bind from a matching R.id and is non-null,
     * because the private constructor is reached only after every lookup succeeds.
     */
    @NonNull
    public final ConstraintLayout clLiveContent;

    @NonNull
    public final FrameLayout flFirst;

    @NonNull
    public final FrameLayout flSecond;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivIsLive;

    @NonNull
    public final ImageView ivLiveSeriesHeader;

    /**
     * Typed as SVGAImageView, so the layout must declare that class or a subclass under
     * iv_living_1, or bind fails with a ClassCastException.
     */
    @NonNull
    public final SVGAImageView ivLiving1;

    @NonNull
    public final SVGAImageView ivLiving2;

    @NonNull
    public final TextView tvLive1;

    @NonNull
    public final TextView tvLive2;

    @NonNull
    public final TextView tvLiveCount;

    @NonNull
    public final TextView tvLiveSubscribe;

    @NonNull
    public final TextView tvLiveTitle;

    @NonNull
    public final TextView tvTeacherName;

    /**
     * Private, so instances come only from bind. Many parameters share a type, so swapping two of
     * them here or at the call in bind would compile and silently bind the wrong views.
     */
    private ItemLiveSeriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLiveContent, @NonNull FrameLayout flFirst,
            @NonNull FrameLayout flSecond, @NonNull FrameLayout flImage,
            @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivIsLive,
            @NonNull ImageView ivLiveSeriesHeader, @NonNull SVGAImageView ivLiving1,
            @NonNull SVGAImageView ivLiving2, @NonNull TextView tvLive1, @NonNull TextView tvLive2,
            @NonNull TextView tvLiveCount, @NonNull TextView tvLiveSubscribe,
            @NonNull TextView tvLiveTitle, @NonNull TextView tvTeacherName) {
        this.rootView = rootView;
        this.clLiveContent = clLiveContent;
        this.flFirst = flFirst;
        this.flSecond = flSecond;
        this.flImage = flImage;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivIsLive = ivIsLive;
        this.ivLiveSeriesHeader = ivLiveSeriesHeader;
        this.ivLiving1 = ivLiving1;
        this.ivLiving2 = ivLiving2;
        this.tvLive1 = tvLive1;
        this.tvLive2 = tvLive2;
        this.tvLiveCount = tvLiveCount;
        this.tvLiveSubscribe = tvLiveSubscribe;
        this.tvLiveTitle = tvLiveTitle;
        this.tvTeacherName = tvTeacherName;
    }

    /**
     * Returns the same root instance on every call: the freshly inflated view when built through
     * inflate, or whatever view the caller passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so LayoutInflater ignores the root's XML layout
     * params.
     */
    @NonNull
    public static ItemLiveSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false, so LayoutInflater builds layout params from parent
        // without attaching. Attaching separately below keeps the return value the layout's own
        // root; inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.item_live_series, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attachment, so if a child is missing the exception is thrown even
        // though the view is already in parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID, or ClassCastException if a child or
     * the root has an unexpected class.
     */
    @NonNull
    public static ItemLiveSeriesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one's ID is reported.
        int id;
        // Each failed lookup breaks out of this labelled block past the return, leaving id set to
        // the ID that failed. Lookups run in the fixed order below, so if both fl_2 and iv_1 are
        // absent, the message names fl_2.
        missingId: {
            id = R.id.cl_live_content;
            // findChildViewById searches below rootView and returns null when nothing matches. Its
            // generic result is cast at this assignment, so a view of another class under this ID
            // throws ClassCastException.
            ConstraintLayout clLiveContent = ViewBindings.findChildViewById(rootView, id);
            if (clLiveContent == null) {
                break missingId;
            }

            id = R.id.fl_1;
            FrameLayout flFirst = ViewBindings.findChildViewById(rootView, id);
            if (flFirst == null) {
                break missingId;
            }

            id = R.id.fl_2;
            FrameLayout flSecond = ViewBindings.findChildViewById(rootView, id);
            if (flSecond == null) {
                break missingId;
            }

            id = R.id.fl_img;
            FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
            if (flImage == null) {
                break missingId;
            }

            id = R.id.iv_1;
            ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivFirst == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
            if (ivSecond == null) {
                break missingId;
            }

            id = R.id.iv_is_live;
            ImageView ivIsLive = ViewBindings.findChildViewById(rootView, id);
            if (ivIsLive == null) {
                break missingId;
            }

            id = R.id.iv_live_series_header;
            ImageView ivLiveSeriesHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveSeriesHeader == null) {
                break missingId;
            }

            id = R.id.iv_living_1;
            SVGAImageView ivLiving1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLiving1 == null) {
                break missingId;
            }

            id = R.id.iv_living_2;
            SVGAImageView ivLiving2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLiving2 == null) {
                break missingId;
            }

            id = R.id.tv_live_1;
            TextView tvLive1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLive1 == null) {
                break missingId;
            }

            id = R.id.tv_live_2;
            TextView tvLive2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLive2 == null) {
                break missingId;
            }

            id = R.id.tv_live_count;
            TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveCount == null) {
                break missingId;
            }

            id = R.id.tv_live_subscribe;
            TextView tvLiveSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_live_title;
            TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name;
            TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName == null) {
                break missingId;
            }

            // rootView is cast only after every lookup has succeeded, so a missing child is
            // reported before a wrong root type.
            return new ItemLiveSeriesBinding((ConstraintLayout) rootView, clLiveContent, flFirst,
                    flSecond, flImage, ivFirst, ivSecond, ivIsLive, ivLiveSeriesHeader, ivLiving1,
                    ivLiving2, tvLive1, tvLive2, tvLiveCount, tvLiveSubscribe, tvLiveTitle,
                    tvTeacherName);
        }
        // id still holds the ID of the failed lookup. getResourceName turns it into a
        // package:id/name string, for example one ending in id/fl_2, and throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers of bind and of both inflate overloads see
        // that type for a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
