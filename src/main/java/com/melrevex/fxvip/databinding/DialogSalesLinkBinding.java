/*
 * Binds the sales link dialog layout. It holds a detail button, a course card container with a
 * cover image, teacher and title texts, a share info text and a close icon. inflate creates the
 * tree from dialog_sales_link and passes its root to bind. bind finds seven children by id in a
 * fixed order and builds the binding only when all of them exist. Field names do not always mirror
 * ids, so map each field through bind.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * 销售链接弹窗布局绑定类
 */
public final class DialogSalesLinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from bt_see_detail.
     */
    @NonNull
    public final MaterialButton seeDetailButton;

    /**
     * A CornerConstraintLayout found by cl_course_root; it is a child container, not the root that
     * getRoot() returns.
     */
    @NonNull
    public final CornerConstraintLayout clCourseRoot;

    /**
     * Bound from iv_close.
     */
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView ivCourseCover;

    /**
     * Bound from tv_course_teacher; courseTitleText and shareInfoText come from tv_course_title
     * and tv_share_info.
     */
    @NonNull
    public final TextView courseTeacherText;

    @NonNull
    public final TextView courseTitleText;

    @NonNull
    public final TextView shareInfoText;

    private DialogSalesLinkBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull MaterialButton seeDetailButton,
                                   @NonNull CornerConstraintLayout clCourseRoot,
                                   @NonNull ImageView closeIcon,
                                   @NonNull ImageView ivCourseCover,
                                   @NonNull TextView courseTeacherText,
                                   @NonNull TextView courseTitleText,
                                   @NonNull TextView shareInfoText) {
        this.rootView = rootView;
        this.seeDetailButton = seeDetailButton;
        this.clCourseRoot = clCourseRoot;
        this.closeIcon = closeIcon;
        this.ivCourseCover = ivCourseCover;
        this.courseTeacherText = courseTeacherText;
        this.courseTitleText = courseTitleText;
        this.shareInfoText = shareInfoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSalesLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSalesLinkBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the return value the layout's root, which bind
        // requires; attaching happens only through addView when requested.
        View root = inflater.inflate(R.layout.dialog_sales_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSalesLinkBinding bind(@NonNull View view) {
        // Seven lookups run in the order bt_see_detail, cl_course_root, iv_close, iv_course_cover,
        // tv_course_teacher, tv_course_title, tv_share_info. id is set before each one, so the
        // message names the first view missing. For example, a missing iv_course_cover is reported
        // after the first three lookups were found.
        int id = R.id.bt_see_detail;
        MaterialButton seeDetailButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (seeDetailButton != null) {
            id = R.id.cl_course_root;
            // A view with this id but of another class fails here with ClassCastException.
            CornerConstraintLayout clCourseRoot = (CornerConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clCourseRoot != null) {
                id = R.id.iv_close;
                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (closeIcon != null) {
                    id = R.id.iv_course_cover;
                    ImageView ivCourseCover = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivCourseCover != null) {
                        id = R.id.tv_course_teacher;
                        TextView courseTeacherText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (courseTeacherText != null) {
                            id = R.id.tv_course_title;
                            TextView courseTitleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (courseTitleText != null) {
                                id = R.id.tv_share_info;
                                TextView shareInfoText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (shareInfoText != null) {
                                    // rootView is the bound view cast to ConstraintLayout without
                                    // a check, so a different root type throws here.
                                    return new DialogSalesLinkBinding((ConstraintLayout) view, seeDetailButton,
                                            clCourseRoot, closeIcon, ivCourseCover, courseTeacherText,
                                            courseTitleText, shareInfoText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only through a null lookup; getResourceName turns the int id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
