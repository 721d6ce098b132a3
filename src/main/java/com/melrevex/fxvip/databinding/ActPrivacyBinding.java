/*
 * Maps the act_privacy layout, rooted in a LinearLayout, onto a NormalTitleBar and a TextView.
 * Either inflate overload inflates the layout and passes the root to bind. bind resolves toolbar
 * and then tv_privacy, and constructs the binding only when both exist. If either is absent, it
 * throws a NullPointerException that carries the missing ID's resource name.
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
import com.melrevex.fxvip.widget.NormalTitleBar;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，对应 {@link com.melrevex.fxvip.R.layout#act_privacy} 布局文件
 */
public final class ActPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field and its ID are both named toolbar, but the view must be a NormalTitleBar for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final NormalTitleBar toolbar;

    @NonNull
    public final TextView tvPrivacy;

    private ActPrivacyBinding(
            @NonNull LinearLayout rootView,
            @NonNull NormalTitleBar toolbar,
            @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied, and the view stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPrivacyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself; addView
        // below does the attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.act_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActPrivacyBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.toolbar;
            NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires rootView to be the
            // LinearLayout root of act_privacy.
            return new ActPrivacyBinding((LinearLayout) rootView, toolbar, tvPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
