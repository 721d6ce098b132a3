/*
 * Binds the parent row layout of the sent list: an arrow ImageView, a title TextView and a top
 * View under a RelativeLayout root. bind checks the three children in a fixed order and builds the
 * instance only when all of them are present. inflate creates the layout first and then hands it
 * to bind.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHasSendParentBinding implements ViewBinding {

    @NonNull
    public final ImageView ivUpDown;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvParentTitle;

    @NonNull
    public final View viewTop;

    private ItemHasSendParentBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view) {
        this.rootView = relativeLayout;
        this.ivUpDown = imageView;
        this.tvParentTitle = textView;
        this.viewTop = view;
    }

    @NonNull
    public static ItemHasSendParentBinding bind(@NonNull View view) {
        // The lookup order is iv_up_down, tv_parent_title, view_top, and i follows it. If the
        // first two succeed and view_top is missing, view_top is the name reported.
        int i = R.id.iv_up_down;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_up_down);
        if (imageView != null) {
            i = R.id.tv_parent_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_parent_title);
            if (textView != null) {
                i = R.id.view_top;
                // view_top is kept as a plain View, so a widget of any type with this id is
                // accepted without a cast.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_top);
                if (findChildViewById != null) {
                    // The root must be a RelativeLayout, or the cast throws before the instance is
                    // built.
                    return new ItemHasSendParentBinding((RelativeLayout) view, imageView, textView, findChildViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHasSendParentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHasSendParentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached and added to viewGroup only when z is true, which then
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_has_send_parent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
