/*
 * Binds popup_guide_wechat: a LinearLayout root with a close icon, a NiceImageView header and two
 * TextViews. The inflate overloads build the view tree and pass it to bind, which looks up the
 * four children in order and builds the instance only if all are present. Callers holding an
 * already inflated tree can call bind directly.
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

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public final class PopupGuideWechatBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the passed view to LinearLayout only after all lookups
     * succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * The view with id iv_header must be a com.melrevex.common.widget.NiceImageView, or the cast in
     * bind fails.
     */
    @NonNull
    public final NiceImageView ivHeader;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvContent;

    private PopupGuideWechatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull NiceImageView ivHeader, @NonNull TextView tvAction, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHeader = ivHeader;
        this.tvAction = tvAction;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
     * container later.
     */
    @NonNull
    public static PopupGuideWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while telling the inflater not to attach lets the root use parent's layout
     * params. When attachToParent is true, parent.addView is called, so parent must be non-null.
     */
    @NonNull
    public static PopupGuideWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_guide_wechat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupGuideWechatBinding bind(@NonNull View rootView) {
        // i follows the lookup being made. If iv_header is absent, i holds R.id.iv_header and that
        // name goes into the exception.
        int i = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            i = R.id.iv_header;
            NiceImageView ivHeader = (NiceImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header);
            if (ivHeader != null) {
                i = R.id.tv_action;
                TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action);
                if (tvAction != null) {
                    i = R.id.tv_content;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                    if (tvContent != null) {
                        return new PopupGuideWechatBinding((LinearLayout) rootView, ivClose, ivHeader, tvAction, tvContent);
                    }
                }
            }
        }
        // Thrown instead of returning null, so bind's result is always a complete binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
