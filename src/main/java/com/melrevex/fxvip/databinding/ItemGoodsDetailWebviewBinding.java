/*
 * Binds the webview item layout and exposes its root and one FrameLayout child named container.
 * inflate builds the layout and passes it to bind, which finds that child and creates the instance
 * through the private constructor.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;

public final class ItemGoodsDetailWebviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    private final CornerConstraintLayout rootView;

    private ItemGoodsDetailWebviewBinding(@NonNull CornerConstraintLayout cornerConstraintLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = cornerConstraintLayout;
        this.container = frameLayout;
    }

    @NonNull
    public static ItemGoodsDetailWebviewBinding bind(@NonNull View view) {
        // Only one child is required, so a missing container is the only way this lookup fails.
        // The message then uses the resource name of R.id.container.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            // The cast means the layout's top view must be a CornerConstraintLayout.
            return new ItemGoodsDetailWebviewBinding((CornerConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemGoodsDetailWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CornerConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGoodsDetailWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated unattached so that the result is its own root. When z is true it
        // is added to viewGroup afterwards, and viewGroup must then not be null.
        View inflate = layoutInflater.inflate(R.layout.item_goods_detail_webview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
