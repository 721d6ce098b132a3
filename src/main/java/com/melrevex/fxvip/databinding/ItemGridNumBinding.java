/*
 * Holds typed references for the grid-number item layout: an ImageView and a TextView under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind looks up both
 * children in a fixed order and either returns a fully populated instance or throws an exception
 * naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemGridNumBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStudying;

    @NonNull
    public final TextView tvBrushNum;

    private ItemGridNumBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivStudying = imageView;
        this.tvBrushNum = textView;
    }

    @NonNull
    public static ItemGridNumBinding bind(@NonNull View view) {
        // i is updated before each lookup so that it names the view that failed. If iv_studying is
        // found but tv_brush_num is not, the message names tv_brush_num.
        int i = R.id.iv_studying;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_studying);
        if (imageView != null) {
            i = R.id.tv_brush_num;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_brush_num);
            if (textView != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                return new ItemGridNumBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemGridNumBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload passes no parent and no attach, leaving the root's layout params for the
        // caller to set.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGridNumBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Nothing is attached during inflation. The addView below runs only when z is true and
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_grid_num, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
