/*
 * Gives typed access to the views of the product detail info dialog layout. The inflate overloads
 * build the tree from dialog_product_detail_info, and bind collects the Compose host, the close
 * icon and the title by id. The root is kept as a ConstraintLayout and returned by getRoot().
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * 商品详情信息弹窗布局绑定类
 */
public final class DialogProductDetailInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ComposeView, which hosts Jetpack Compose content inside this view-based layout; bind only
     * finds it and sets no content on it.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    private DialogProductDetailInfoBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ComposeView composeView,
                                           @NonNull ImageView ivClose,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the return value is the layout's own root; it is
        // then added to parent by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_product_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductDetailInfoBinding bind(@NonNull View view) {
        // Lookups run compose_view, iv_close, tv_title. id is updated before each one, so a null
        // result leaves the missing view's id in place for the message below.
        int id = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (composeView != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    // The root is cast to ConstraintLayout without a check, so a different root
                    // type throws ClassCastException here, after all three children were found.
                    return new DialogProductDetailInfoBinding((ConstraintLayout) view,
                            composeView, ivClose, tvTitle);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
