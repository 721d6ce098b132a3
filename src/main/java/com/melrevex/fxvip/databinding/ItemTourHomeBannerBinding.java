/*
 * Binds the home banner item to one object. Its ConstraintLayout holds a BannerViewPager, a
 * RecyclerView of indicators, a tip image, title and introduction text, a background view and a
 * bottom Space. inflate builds the tree and passes it to bind, which fetches the seven children by
 * id in a fixed order. bind throws on the first one missing, naming it by resource name. The
 * returned object keeps every reference in a final field, so callers read the views directly
 * instead of searching the tree again.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemTourHomeBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBannerTip;

    @NonNull
    public final RecyclerView rcvTourBannerIndicator;

    /**
     * Typed as androidx.legacy.widget.Space, so the layout must use that class for space_bottom or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final TextView tvBannerIntroduction;

    @NonNull
    public final TextView tvBannerTitle;

    /**
     * Typed as plain View, so any View subclass the layout declares for view_banner_bg binds here.
     */
    @NonNull
    public final View viewBannerBg;

    @NonNull
    public final BannerViewPager vpTourBanner;

    private ItemTourHomeBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBannerTip, @NonNull RecyclerView rcvTourBannerIndicator,
            @NonNull Space spaceBottom, @NonNull TextView tvBannerIntroduction,
            @NonNull TextView tvBannerTitle, @NonNull View viewBannerBg,
            @NonNull BannerViewPager vpTourBanner) {
        this.rootView = rootView;
        this.ivBannerTip = ivBannerTip;
        this.rcvTourBannerIndicator = rcvTourBannerIndicator;
        this.spaceBottom = spaceBottom;
        this.tvBannerIntroduction = tvBannerIntroduction;
        this.tvBannerTitle = tvBannerTitle;
        this.viewBannerBg = viewBannerBg;
        this.vpTourBanner = vpTourBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTourHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTourHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take layout params from it. attach is false so the call
        // returns the root itself. addView attaches it afterwards only on request, and throws if
        // parent is null.
        View root = inflater.inflate(R.layout.item_tour_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTourHomeBannerBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below sets id before searching, so a break leaves id on exactly the view
        // that was not found.
        missingId: {
            id = R.id.iv_banner_tip;
            ImageView ivBannerTip = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerTip == null) {
                break missingId;
            }

            id = R.id.rcv_tour_banner_indicator;
            RecyclerView rcvTourBannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rcvTourBannerIndicator == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.tv_banner_introduction;
            TextView tvBannerIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_banner_title;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            id = R.id.view_banner_bg;
            View viewBannerBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBannerBg == null) {
                break missingId;
            }

            id = R.id.vp_tour_banner;
            // ViewBindings searches the root's children, not the root itself, so an id placed on
            // the root view would not be found.
            BannerViewPager vpTourBanner = ViewBindings.findChildViewById(rootView, id);
            if (vpTourBanner == null) {
                break missingId;
            }

            return new ItemTourHomeBannerBinding((ConstraintLayout) rootView, ivBannerTip,
                    rcvTourBannerIndicator, spaceBottom, tvBannerIntroduction, tvBannerTitle,
                    viewBannerBg, vpTourBanner);
        }
        // Example: if the first five lookups succeed and view_banner_bg is absent, id equals
        // R.id.view_banner_bg and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
