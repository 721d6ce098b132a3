/*
 * Binds the banner parent layout. Its banner_root child is an included layout wrapped in its own
 * IncludeHomeViewpagerBinding, so callers reach the nested views through bannerRoot. inflate
 * builds the tree and bind resolves the include before building this instance.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHomeBannerParentBinding implements ViewBinding {

    @NonNull
    public final IncludeHomeViewpagerBinding bannerRoot;

    @NonNull
    private final LinearLayout rootView;

    private ItemHomeBannerParentBinding(@NonNull LinearLayout linearLayout, @NonNull IncludeHomeViewpagerBinding includeHomeViewpagerBinding) {
        this.rootView = linearLayout;
        this.bannerRoot = includeHomeViewpagerBinding;
    }

    @NonNull
    public static ItemHomeBannerParentBinding bind(@NonNull View view) {
        // No tracking variable is kept because there is one lookup, so the exception below names
        // R.id.banner_root directly.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.banner_root);
        if (findChildViewById != null) {
            // The found view is passed to the nested binding's bind. If that call throws, the
            // exception propagates and no instance of this class is created.
            IncludeHomeViewpagerBinding bind = IncludeHomeViewpagerBinding.bind(findChildViewById);
            return new ItemHomeBannerParentBinding((LinearLayout) view, bind);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner_root)));
    }

    @NonNull
    public static ItemHomeBannerParentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHomeBannerParentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so that bind gets this layout's LinearLayout root. It is
        // added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_home_banner_parent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
