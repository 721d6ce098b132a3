/*
 * Binds the advertisement parent layout, exposing the BannerViewPager child rcv_home_advertisement
 * under a ConstraintLayout root. inflate creates the view, and bind resolves the pager or throws
 * an exception that names its id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemHomeAdvertisementParentBinding implements ViewBinding {

    @NonNull
    public final BannerViewPager rcvHomeAdvertisement;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemHomeAdvertisementParentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BannerViewPager bannerViewPager) {
        this.rootView = constraintLayout;
        this.rcvHomeAdvertisement = bannerViewPager;
    }

    @NonNull
    public static ItemHomeAdvertisementParentBinding bind(@NonNull View view) {
        int i = R.id.rcv_home_advertisement;
        // The lookup result is cast, so a view with this id but of another type fails with a
        // ClassCastException rather than the missing-view exception.
        BannerViewPager bannerViewPager = (BannerViewPager) ViewBindings.findChildViewById(view, R.id.rcv_home_advertisement);
        if (bannerViewPager != null) {
            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemHomeAdvertisementParentBinding((ConstraintLayout) view, bannerViewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHomeAdvertisementParentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHomeAdvertisementParentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind receives this layout's root. The manual addView runs
        // only when z is true and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_home_advertisement_parent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
