/*
 * Binds the public live password dialog layout. It covers a submit button, a password EditText
 * inside an input container, a clear icon, a close icon, a top icon and a title, all wrapped in
 * card and content containers. inflate builds the tree from dialog_public_live_password and passes
 * its root to bind. bind finds nine children by id and throws a NullPointerException naming the
 * first one that is absent. The binding itself sets no listeners and no text.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.button.MaterialButton;

/**
 * 公开课密码弹窗布局绑定类
 */
public final class DialogPublicLivePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSubmit;

    /**
     * A FrameLayout found by card_container. ViewBindings.findChildViewById searches only below
     * view, so this and the other containers are never the root returned by getRoot().
     */
    @NonNull
    public final FrameLayout cardContainer;

    @NonNull
    public final ConstraintLayout dialogContent;

    /**
     * The password input; bind only finds it, so reading and checking its text is left to the code
     * that holds the binding.
     */
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ConstraintLayout inputContainer;

    /**
     * Found by iv_clear; bind attaches no behavior to it.
     */
    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTopIcon;

    @NonNull
    public final TextView tvTitle;

    private DialogPublicLivePasswordBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull MaterialButton btnSubmit,
                                            @NonNull FrameLayout cardContainer,
                                            @NonNull ConstraintLayout dialogContent,
                                            @NonNull EditText etPassword,
                                            @NonNull ConstraintLayout inputContainer,
                                            @NonNull ImageView ivClear,
                                            @NonNull ImageView ivClose,
                                            @NonNull ImageView ivTopIcon,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cardContainer = cardContainer;
        this.dialogContent = dialogContent;
        this.etPassword = etPassword;
        this.inputContainer = inputContainer;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivTopIcon = ivTopIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublicLivePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root keeps no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublicLivePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; attachment, if
        // requested, is the separate addView call.
        View root = inflater.inflate(R.layout.dialog_public_live_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublicLivePasswordBinding bind(@NonNull View view) {
        // Nine lookups run in a fixed order, btn_submit first and tv_title last, and each one is
        // tried only once all earlier ones succeeded. id is reassigned right before each lookup,
        // so after a null it still holds the missing view's id. For example, with et_password
        // absent, the first three lookups succeed and the message names et_password.
        int id = R.id.btn_submit;
        MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnSubmit != null) {
            id = R.id.card_container;
            FrameLayout cardContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (cardContainer != null) {
                id = R.id.dialog_content;
                ConstraintLayout dialogContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (dialogContent != null) {
                    id = R.id.et_password;
                    // A view with this id that is not an EditText fails here with
                    // ClassCastException, not with the NullPointerException below.
                    EditText etPassword = (EditText) ViewBindings.findChildViewById(view, id);
                    if (etPassword != null) {
                        id = R.id.input_container;
                        ConstraintLayout inputContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (inputContainer != null) {
                            id = R.id.iv_clear;
                            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivClear != null) {
                                id = R.id.iv_close;
                                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivClose != null) {
                                    id = R.id.iv_top_icon;
                                    ImageView ivTopIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivTopIcon != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            // rootView is the bound view cast to ConstraintLayout
                                            // without a check.
                                            return new DialogPublicLivePasswordBinding((ConstraintLayout) view,
                                                    btnSubmit, cardContainer, dialogContent, etPassword,
                                                    inputContainer, ivClear, ivClose, ivTopIcon, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the int id left by the failed lookup into its resource name, so
        // the message is readable.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
