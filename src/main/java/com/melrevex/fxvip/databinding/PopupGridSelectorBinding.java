/*
 * Binds popup_grid_selector, a FrameLayout root holding one RecyclerView; inflate builds the tree
 * and bind checks for the list.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupGridSelectorBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind passes the root for both, so there is no separate lookup for
     * it.
     */
    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final RecyclerView rcvContent;

    private PopupGridSelectorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout, @NonNull RecyclerView rcvContent) {
        this.rootView = rootView;
        this.layout = layout;
        this.rcvContent = rcvContent;
    }

    @NonNull
    public static PopupGridSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is inflated against parent without being attached. addView runs only when
     * attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static PopupGridSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_grid_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupGridSelectorBinding bind(@NonNull View rootView) {
        // With a single required child, no id variable is tracked, and the throw below names
        // rcv_content directly. A root that is not a FrameLayout fails this cast first.
        FrameLayout frameLayout = (FrameLayout) rootView;
        RecyclerView rcvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_content);
        if (rcvContent != null) {
            return new PopupGridSelectorBinding(frameLayout, frameLayout, rcvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rcv_content)));
    }
}
