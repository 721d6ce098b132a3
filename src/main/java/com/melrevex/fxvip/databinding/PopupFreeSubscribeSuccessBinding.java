/*
 * Binds popup_free_subscribe_success, a LinearLayout root with a FrameLayout action area, a close
 * icon and three TextViews. The inflate overloads create the tree and call bind, which resolves
 * each child and either returns a fully populated instance or throws. The layout field is the root
 * itself.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupFreeSubscribeSuccessBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id fm_action, not an id matching the field name, so the layout
     * must keep that id for bind to succeed.
     */
    @NonNull
    public final FrameLayout flAction;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvActionContent;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private PopupFreeSubscribeSuccessBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAction, @NonNull ImageView ivClose, @NonNull LinearLayout layout, @NonNull TextView tvActionContent, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flAction = flAction;
        this.ivClose = ivClose;
        this.layout = layout;
        this.tvActionContent = tvActionContent;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attaching, so the root's own
     * layout params are not resolved against any container.
     */
    @NonNull
    public static PopupFreeSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFreeSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here in every case. Attaching happens only through the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_free_subscribe_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFreeSubscribeSuccessBinding bind(@NonNull View rootView) {
        // The search order is fm_action, iv_close, tv_action_content, tv_sub_title, tv_title. i is
        // updated before each step, so the throw names the first absent id.
        int i = R.id.fm_action;
        FrameLayout flAction = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fm_action);
        if (flAction != null) {
            i = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose != null) {
                // The root is cast only after the first two children were found. A missing
                // fm_action or iv_close therefore throws NullPointerException before the root's
                // type is checked.
                LinearLayout linearLayout = (LinearLayout) rootView;
                i = R.id.tv_action_content;
                TextView tvActionContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action_content);
                if (tvActionContent != null) {
                    i = R.id.tv_sub_title;
                    TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
                    if (tvSubTitle != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            return new PopupFreeSubscribeSuccessBinding(linearLayout, flAction, ivClose, linearLayout, tvActionContent, tvSubTitle, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
