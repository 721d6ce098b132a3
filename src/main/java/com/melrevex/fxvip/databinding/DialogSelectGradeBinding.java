/*
 * Binds the grade selection dialog layout, which holds a save button, a close icon, a grade list,
 * a ScrollView and a title. inflate builds the tree from dialog_select_grade, and bind checks for
 * five children by id before building the binding. The container field is not looked up; it is the
 * root itself, so container and getRoot() give the same ConstraintLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.NoScrollRecyclerView;
import com.melrevex.fxvip.R;
import com.google.android.material.button.MaterialButton;

/**
 * 选择年级弹窗布局绑定类
 */
public final class DialogSelectGradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btSave;

    /**
     * Same object as rootView: bind assigns the cast root view here, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivClose;

    /**
     * Bound from rcv_gradle, with the same spelling in the id and the field.
     */
    @NonNull
    public final NoScrollRecyclerView rcvGradle;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvTitle;

    private DialogSelectGradeBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialButton btSave,
                                     @NonNull ConstraintLayout container,
                                     @NonNull ImageView ivClose,
                                     @NonNull NoScrollRecyclerView rcvGradle,
                                     @NonNull ScrollView scrollView,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.container = container;
        this.ivClose = ivClose;
        this.rcvGradle = rcvGradle;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the return value the layout root that bind expects; addView
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectGradeBinding bind(@NonNull View view) {
        // Lookups run bt_save, iv_close, rcv_gradle, scroll_view, tv_title. id is updated before
        // each one, so a null result leaves the missing view's id for the message. For example, a
        // missing scroll_view is reported after the first three lookups succeed.
        int id = R.id.bt_save;
        MaterialButton btSave = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btSave != null) {
            // Needs no null check because it is the root itself. A root that is not a
            // ConstraintLayout throws ClassCastException here, once bt_save was found.
            ConstraintLayout container = (ConstraintLayout) view;

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.rcv_gradle;
                NoScrollRecyclerView rcvGradle = (NoScrollRecyclerView) ViewBindings.findChildViewById(view, id);
                if (rcvGradle != null) {
                    id = R.id.scroll_view;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            return new DialogSelectGradeBinding((ConstraintLayout) view,
                                    btSave, container, ivClose, rcvGradle, scrollView, tvTitle);
                        }
                    }
                }
            }
        }

        // Only a null lookup reaches this; getResourceName gives the readable name of the id left
        // in place.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
