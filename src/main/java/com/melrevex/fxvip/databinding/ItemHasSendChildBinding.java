/*
 * Binds the child row layout, which shows a subject TextView under a ConstraintLayout root.
 * inflate produces the view, and bind resolves tv_subject or throws an exception carrying its
 * resource name if it is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHasSendChildBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSubject;

    private ItemHasSendChildBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.tvSubject = textView;
    }

    @NonNull
    public static ItemHasSendChildBinding bind(@NonNull View view) {
        // There is one required child, so i never changes and the error always reports tv_subject.
        int i = R.id.tv_subject;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subject);
        if (textView != null) {
            // The root cast requires the layout's top view to be a ConstraintLayout.
            return new ItemHasSendChildBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHasSendChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHasSendChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that the returned view is this layout. Adding it to
        // viewGroup happens only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_has_send_child, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
