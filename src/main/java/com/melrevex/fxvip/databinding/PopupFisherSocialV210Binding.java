/*
 * Binds popup_fisher_social_v210, whose root is a LinearLayout holding a close icon, two
 * LinearLayout rows, a SocialView and two TextViews. The inflate overloads build the tree and pass
 * it to bind, which checks the children in order and returns an instance whose fields are all
 * non-null. The layout field and rootView are the same object, because bind hands the root in for
 * both.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.SocialView;

public final class PopupFisherSocialV210Binding implements ViewBinding {

    /**
     * Returned by getRoot; it is typed LinearLayout, so the inflated root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout llNegative;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * The view with id social_view must be a com.melrevex.fxvip.widget.SocialView or a subclass, or
     * the cast in bind fails.
     */
    @NonNull
    public final SocialView socialView;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvTitle;

    private PopupFisherSocialV210Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout layout, @NonNull LinearLayout llNegative, @NonNull LinearLayout llTitle, @NonNull SocialView socialView, @NonNull TextView tvNegative, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layout = layout;
        this.llNegative = llNegative;
        this.llTitle = llTitle;
        this.socialView = socialView;
        this.tvNegative = tvNegative;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopupFisherSocialV210Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The inflater is always told not to attach, so the root gets parent's layout params without
     * being added. addView alone does the attaching and requires a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static PopupFisherSocialV210Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_fisher_social_v210, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFisherSocialV210Binding bind(@NonNull View rootView) {
        // iv_close is checked before the root is cast. A tree without it therefore throws
        // NullPointerException naming iv_close, rather than a ClassCastException for a
        // non-LinearLayout root.
        int i = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            // The root needs no lookup: it is the view passed in, reused below as both rootView
            // and layout.
            LinearLayout linearLayout = (LinearLayout) rootView;
            i = R.id.ll_negative;
            LinearLayout llNegative = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_negative);
            if (llNegative != null) {
                i = R.id.ll_title;
                LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_title);
                if (llTitle != null) {
                    i = R.id.social_view;
                    // If social_view exists but is another type, this cast throws
                    // ClassCastException instead of reaching the null check.
                    SocialView socialView = (SocialView) ViewBindings.findChildViewById(rootView, R.id.social_view);
                    if (socialView != null) {
                        i = R.id.tv_negative;
                        TextView tvNegative = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_negative);
                        if (tvNegative != null) {
                            i = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                return new PopupFisherSocialV210Binding(linearLayout, ivClose, linearLayout, llNegative, llTitle, socialView, tvNegative, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // i names the first child whose lookup returned null, for example R.id.tv_title when only
        // that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
