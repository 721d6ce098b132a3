/*
 * Binds the item_service_college layout: a ConstraintLayout root, a nested ConstraintLayout, a
 * ConstraintLayout Group, an avatar, a dash-line image, a RecyclerView of tags and four text
 * views. Either inflate overload builds the tree and passes its root to bind. bind performs nine
 * lookups in a fixed order and stops at the first missing view, throwing NullPointerException with
 * that view's resource name. On success every field is non-null, and the binding does not change
 * afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 布局文件{@code item_service_college.xml}的 {@link ViewBinding}, 避免使用 findViewById 的方式绑定 view
 */
public final class ItemServiceCollegeBinding implements ViewBinding {

    /**
     * bind casts the inflated root to ConstraintLayout, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A nested ConstraintLayout found by id cl_top_root; it is a separate view from the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout topRootLayout;

    /**
     * A ConstraintLayout Group helper found by id group_message. Its visibility is applied to
     * every view it references, which can override visibility set on those views directly.
     */
    @NonNull
    public final Group messageGroup;

    @NonNull
    public final ShapeableImageView collegeAvatar;

    /**
     * Found by id iv_dash_line.
     */
    @NonNull
    public final ImageView dashLineImage;

    /**
     * Found by id rcv_college_tag; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView collegeTagList;

    @NonNull
    public final TextView collegeInformationText;

    @NonNull
    public final TextView collegeNameText;

    @NonNull
    public final TextView collegeShortInfoText;

    @NonNull
    public final TextView seeText;

    /**
     * Private, so every instance comes from bind, which passes only views it has checked for null.
     */
    private ItemServiceCollegeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout topRootLayout,
            @NonNull Group messageGroup,
            @NonNull ShapeableImageView collegeAvatar,
            @NonNull ImageView dashLineImage,
            @NonNull RecyclerView collegeTagList,
            @NonNull TextView collegeInformationText,
            @NonNull TextView collegeNameText,
            @NonNull TextView collegeShortInfoText,
            @NonNull TextView seeText) {
        this.rootLayout = rootLayout;
        this.topRootLayout = topRootLayout;
        this.messageGroup = messageGroup;
        this.collegeAvatar = collegeAvatar;
        this.dashLineImage = dashLineImage;
        this.collegeTagList = collegeTagList;
        this.collegeInformationText = collegeInformationText;
        this.collegeNameText = collegeNameText;
        this.collegeShortInfoText = collegeShortInfoText;
        this.seeText = seeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemServiceCollegeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceCollegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the item root, not the parent,
        // which bind needs. The parent still lets the XML layout_ attributes become LayoutParams.
        View root = inflater.inflate(R.layout.item_service_college, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceCollegeBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break the exception reports exactly which
        // view was absent.
        int id;
        // Each of the nine lookups breaks out of this block on null; the return inside is reached
        // only when all of them succeed.
        missingId: {
            // Order matters: if cl_top_root and a later view are both missing, only cl_top_root is
            // reported.
            id = R.id.cl_top_root;
            ConstraintLayout topRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (topRootLayout == null) {
                break missingId;
            }

            id = R.id.group_message;
            // Group is a View subclass, so it is found by id like the other children.
            Group messageGroup = ViewBindings.findChildViewById(rootView, id);
            if (messageGroup == null) {
                break missingId;
            }

            id = R.id.iv_college_avatar;
            ShapeableImageView collegeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (collegeAvatar == null) {
                break missingId;
            }

            id = R.id.iv_dash_line;
            ImageView dashLineImage = ViewBindings.findChildViewById(rootView, id);
            if (dashLineImage == null) {
                break missingId;
            }

            id = R.id.rcv_college_tag;
            RecyclerView collegeTagList = ViewBindings.findChildViewById(rootView, id);
            if (collegeTagList == null) {
                break missingId;
            }

            id = R.id.tv_college_information;
            TextView collegeInformationText = ViewBindings.findChildViewById(rootView, id);
            if (collegeInformationText == null) {
                break missingId;
            }

            id = R.id.tv_college_name;
            TextView collegeNameText = ViewBindings.findChildViewById(rootView, id);
            if (collegeNameText == null) {
                break missingId;
            }

            id = R.id.tv_college_short_info;
            TextView collegeShortInfoText = ViewBindings.findChildViewById(rootView, id);
            if (collegeShortInfoText == null) {
                break missingId;
            }

            id = R.id.tv_see;
            TextView seeText = ViewBindings.findChildViewById(rootView, id);
            if (seeText == null) {
                break missingId;
            }

            // The root is cast without a check and stored as the binding's root; the nested
            // layout, group and other views follow in declaration order.
            return new ItemServiceCollegeBinding((ConstraintLayout) rootView, topRootLayout,
                    messageGroup, collegeAvatar, dashLineImage, collegeTagList,
                    collegeInformationText, collegeNameText, collegeShortInfoText, seeText);
        }
        // For example, a missing tv_see gives a message ending in com.melrevex.fxvip:id/tv_see.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
