/*
 * Binds the layout for a child row of a sent item, giving access to the root LinearLayout, an
 * inner LinearLayout and a progress TextView. Both inflate overloads end in bind. bind checks the
 * children in order and builds the instance only once every lookup has succeeded.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHasSendChild1Binding implements ViewBinding {

    @NonNull
    public final LinearLayout llChildRoot;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvProgress;

    private ItemHasSendChild1Binding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.llChildRoot = linearLayout2;
        this.tvProgress = textView;
    }

    @NonNull
    public static ItemHasSendChild1Binding bind(@NonNull View view) {
        // Lookups run ll_child_root first and then tv_progress. i tracks the id being looked up,
        // so the thrown message names the first one not found.
        int i = R.id.ll_child_root;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_child_root);
        if (linearLayout != null) {
            i = R.id.tv_progress;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_progress);
            if (textView != null) {
                // llChildRoot is found among the root's children, so it is a separate view from
                // the root, which is cast directly.
                return new ItemHasSendChild1Binding((LinearLayout) view, linearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHasSendChild1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHasSendChild1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so that bind receives this layout's root. Attaching
        // happens only when z is true and then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_has_send_child1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
