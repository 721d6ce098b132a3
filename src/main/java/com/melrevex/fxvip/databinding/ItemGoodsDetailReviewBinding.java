/*
 * Wraps a review item layout and holds typed references to its avatar image, main image, content
 * text and user-name text, so callers don't repeat view lookups. An instance comes either from
 * inflate, which builds the layout and then calls bind, or from bind on a view that is already
 * inflated. Both routes end in the private constructor, so every public field is non-null once an
 * instance exists. getRoot returns the top view, which callers add to a parent or hand to an
 * adapter.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGoodsDetailReviewBinding implements ViewBinding {

    @NonNull
    private final CornerConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUserName;

    private ItemGoodsDetailReviewBinding(@NonNull CornerConstraintLayout cornerConstraintLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull ShapeableImageView shapeableImageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = cornerConstraintLayout;
        this.ivAvatar = shapeableImageView;
        this.ivImage = shapeableImageView2;
        this.tvContent = textView;
        this.tvUserName = textView2;
    }

    @NonNull
    public static ItemGoodsDetailReviewBinding bind(@NonNull View view) {
        // i is set before each lookup, so the exception below names the first child that is
        // missing. For example, if iv_avatar is found but iv_image is not, i holds R.id.iv_image
        // and the message gives that resource name.
        int i = R.id.iv_avatar;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
        if (shapeableImageView != null) {
            i = R.id.iv_image;
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
            if (shapeableImageView2 != null) {
                i = R.id.tv_content;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                if (textView != null) {
                    i = R.id.tv_user_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_name);
                    if (textView2 != null) {
                        // The root itself is cast, so a layout whose top view is not a
                        // CornerConstraintLayout fails here with a ClassCastException.
                        return new ItemGoodsDetailReviewBinding((CornerConstraintLayout) view, shapeableImageView, shapeableImageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemGoodsDetailReviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and no attach, the root gets no layout params from any parent.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CornerConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGoodsDetailReviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the returned view is this layout's own root and
        // bind can run on it. Passing the parent still lets it supply layout params. When z is
        // true the view is added by hand below, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_goods_detail_review, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
