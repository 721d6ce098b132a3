/*
 * Binds the item_live_series_list layout to fifteen required child views held in final public
 * fields. It follows the same inflate-then-bind path as the series item binding, with the same
 * IDs, except that no fl_img child is looked up or stored. Either inflate overload inflates the
 * layout, optionally attaches it and calls bind. bind resolves each child in a fixed order and
 * only then constructs the instance. The first absent ID aborts binding with a
 * NullPointerException carrying its resource name.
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

public final class ItemLiveSeriesListBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; bind casts the passed view to ConstraintLayout, so any
     * other root class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public children are all non-null, because bind checks each lookup before it calls the
     * private constructor.
     */
    @NonNull
    public final ConstraintLayout clLiveContent;

    @NonNull
    public final FrameLayout flFirst;

    @NonNull
    public final FrameLayout flSecond;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivIsLive;

    @NonNull
    public final ImageView ivLiveSeriesHeader;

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
     * Positional parameters, several of the same type, must be passed in exactly this order by
     * bind. A transposition would still compile and attach fields to the wrong views.
     */
    private ItemLiveSeriesListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLiveContent, @NonNull FrameLayout flFirst,
            @NonNull FrameLayout flSecond, @NonNull ImageView ivFirst, @NonNull ImageView ivSecond,
            @NonNull ImageView ivIsLive, @NonNull ImageView ivLiveSeriesHeader,
            @NonNull SVGAImageView ivLiving1, @NonNull SVGAImageView ivLiving2,
            @NonNull TextView tvLive1, @NonNull TextView tvLive2, @NonNull TextView tvLiveCount,
            @NonNull TextView tvLiveSubscribe, @NonNull TextView tvLiveTitle,
            @NonNull TextView tvTeacherName) {
        this.rootView = rootView;
        this.clLiveContent = clLiveContent;
        this.flFirst = flFirst;
        this.flSecond = flSecond;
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
     * Same root object for the binding's lifetime; it is the view given to bind, or the one
     * inflated by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so XML layout params on the root are dropped and nothing is attached.
     */
    @NonNull
    public static ItemLiveSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveSeriesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned view is this layout's root, which bind
        // needs. Passing parent still lets the inflater derive layout params from it.
        View root = inflater.inflate(R.layout.item_live_series_list, parent, false);
        // With attachToParent true the caller must pass a non-null parent, or the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind runs after addView, a missing child throws while the view is already
        // attached to parent.
        return bind(root);
    }

    /**
     * Fails with NullPointerException for the first missing ID, or ClassCastException when a
     * view's class does not match its field type.
     */
    @NonNull
    public static ItemLiveSeriesListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one's ID is reported.
        int id;
        // A null lookup breaks out of this labelled block, skipping the return and leaving id at
        // the failing ID. For example, if only tv_live_count is missing, all earlier lookups pass
        // and the message names tv_live_count.
        missingId: {
            id = R.id.cl_live_content;
            // findChildViewById looks below rootView and yields null for an absent ID. The
            // unchecked generic result is cast to the declared type at this assignment.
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
            // The view under iv_living_1 must be an SVGAImageView or a subclass, or this
            // assignment throws ClassCastException.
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

            // The root cast comes last, so all fifteen children must be found before a
            // non-ConstraintLayout root is detected.
            return new ItemLiveSeriesListBinding((ConstraintLayout) rootView, clLiveContent, flFirst,
                    flSecond, ivFirst, ivSecond, ivIsLive, ivLiveSeriesHeader, ivLiving1, ivLiving2,
                    tvLive1, tvLive2, tvLiveCount, tvLiveSubscribe, tvLiveTitle, tvTeacherName);
        }
        // id holds the failing lookup's ID. getResourceName maps it to a package:id/name string
        // and throws Resources.NotFoundException for an ID these resources do not define.
        String missingId = rootView.getResources().getResourceName(id);
        // Exposed as NullPointerException, so callers of both inflate overloads and of bind must
        // expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
