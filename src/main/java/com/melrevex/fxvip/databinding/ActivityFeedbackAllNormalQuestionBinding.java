/*
 * Gives typed access to the children of activity_feedback_all_normal_question, whose root is a
 * CoordinatorLayout. Inflation goes through inflate, which attaches the view itself if asked and
 * then calls bind. bind looks up nine children in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names its resource. On success the binding holds final
 * references, so every later read returns the same view objects for the binding's lifetime.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.TopCropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFeedbackAllNormalQuestionBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view, so it must be the CoordinatorLayout at
     * the top of the layout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Typed as the app's TopCropImageView, so the layout must declare that class under R.id.iv_bg,
     * or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TopCropImageView ivBg;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final Space spaceIconTop;

    @NonNull
    public final TabLayout tabProductClassification;

    /**
     * Bound from R.id.toolbar but typed as NormalTitleBar rather than a platform Toolbar.
     */
    @NonNull
    public final NormalTitleBar toolbar;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final ViewPager2 vpQuestion;

    /**
     * Parameters arrive in the same order in which bind looks the views up.
     */
    private ActivityFeedbackAllNormalQuestionBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull TopCropImageView ivBg, @NonNull ImageView ivIcon, @NonNull Space spaceIconTop,
            @NonNull TabLayout tabProductClassification, @NonNull NormalTitleBar toolbar,
            @NonNull TextView tvSummary, @NonNull ViewPager2 vpQuestion) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.spaceIconTop = spaceIconTop;
        this.tabProductClassification = tabProductClassification;
        this.toolbar = toolbar;
        this.tvSummary = tvSummary;
        this.vpQuestion = vpQuestion;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackAllNormalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false is the only combination in which the
        // two-argument overload's missing parent is harmless.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackAllNormalQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
        // the parent; bind needs that root to cast and search. Attaching is done by addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback_all_normal_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackAllNormalQuestionBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            TopCropImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.space_icon_top;
            Space spaceIconTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceIconTop == null) {
                break missingId;
            }

            id = R.id.tab_product_classification;
            TabLayout tabProductClassification = ViewBindings.findChildViewById(rootView, id);
            if (tabProductClassification == null) {
                break missingId;
            }

            id = R.id.toolbar;
            NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.vp_question;
            ViewPager2 vpQuestion = ViewBindings.findChildViewById(rootView, id);
            if (vpQuestion == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views.
            return new ActivityFeedbackAllNormalQuestionBinding((CoordinatorLayout) rootView, appbar,
                    collapsingToolbar, ivBg, ivIcon, spaceIconTop, tabProductClassification, toolbar,
                    tvSummary, vpQuestion);
        }
        // Code past the block runs only after a break, and id then holds the failed lookup. For
        // example, if appbar and collapsing_toolbar resolve but iv_bg does not, the message ends
        // in id/iv_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
