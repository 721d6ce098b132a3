/*
 * Maps the views of the item_comment_message layout, whose root is a LinearLayout, to typed final
 * fields. inflate creates the layout and passes its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up eleven child views by id in a fixed order and returns a
 * complete binding or throws at the first missing one. The root is exposed twice, through getRoot
 * and through the public field linearlayout.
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

/**
 * Every public field is final and non-null once construction succeeds; the class holds only view
 * references.
 */
public final class ItemCommentMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCommentMessageHead;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivMessageTag1;

    @NonNull
    public final ImageView ivMessageTag2;

    /**
     * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final LinearLayout linearlayout;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView tvMessageComment;

    @NonNull
    public final TextView tvMessageCommentContent;

    @NonNull
    public final TextView tvMessageDiscuss;

    @NonNull
    public final TextView tvMessageName;

    @NonNull
    public final TextView tvMessageTime;

    @NonNull
    public final TextView tvMessageZan;

    /**
     * Private, so instances come only from bind; bind passes the same root as both the first and
     * the sixth argument.
     */
    private ItemCommentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommentMessageHead,
            @NonNull ImageView ivCover, @NonNull ImageView ivMessageTag1, @NonNull ImageView ivMessageTag2,
            @NonNull LinearLayout linearlayout, @NonNull LinearLayout llInfo, @NonNull TextView tvMessageComment,
            @NonNull TextView tvMessageCommentContent, @NonNull TextView tvMessageDiscuss,
            @NonNull TextView tvMessageName, @NonNull TextView tvMessageTime, @NonNull TextView tvMessageZan) {
        this.rootView = rootView;
        this.ivCommentMessageHead = ivCommentMessageHead;
        this.ivCover = ivCover;
        this.ivMessageTag1 = ivMessageTag1;
        this.ivMessageTag2 = ivMessageTag2;
        this.linearlayout = linearlayout;
        this.llInfo = llInfo;
        this.tvMessageComment = tvMessageComment;
        this.tvMessageCommentContent = tvMessageCommentContent;
        this.tvMessageDiscuss = tvMessageDiscuss;
        this.tvMessageName = tvMessageName;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageZan = tvMessageZan;
    }

    @NonNull
    public static ItemCommentMessageBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the final throw can name the view that failed; the
        // order of the lookups decides which missing view gets reported first.
        int id = R.id.iv_comment_message_head;
        ImageView ivCommentMessageHead = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_comment_message_head);
        if (ivCommentMessageHead != null) {
            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
            if (ivCover != null) {
                id = R.id.iv_message_tag1;
                ImageView ivMessageTag1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_message_tag1);
                if (ivMessageTag1 != null) {
                    id = R.id.iv_message_tag2;
                    ImageView ivMessageTag2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_message_tag2);
                    if (ivMessageTag2 != null) {
                        // The root is cast only after the first four lookups succeed. If the root
                        // is not a LinearLayout and iv_cover is also missing, the missing-view
                        // error for iv_cover comes first; if all four are present, a
                        // ClassCastException is thrown here before ll_info is looked up.
                        LinearLayout linearlayout = (LinearLayout) rootView;
                        id = R.id.ll_info;
                        LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_info);
                        if (llInfo != null) {
                            id = R.id.tv_message_comment;
                            TextView tvMessageComment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message_comment);
                            if (tvMessageComment != null) {
                                id = R.id.tv_message_comment_content;
                                TextView tvMessageCommentContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message_comment_content);
                                if (tvMessageCommentContent != null) {
                                    id = R.id.tv_message_discuss;
                                    TextView tvMessageDiscuss = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message_discuss);
                                    if (tvMessageDiscuss != null) {
                                        id = R.id.tv_message_name;
                                        TextView tvMessageName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message_name);
                                        if (tvMessageName != null) {
                                            id = R.id.tv_message_time;
                                            TextView tvMessageTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message_time);
                                            if (tvMessageTime != null) {
                                                id = R.id.tv_message_zan;
                                                TextView tvMessageZan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message_zan);
                                                if (tvMessageZan != null) {
                                                    // linearlayout goes in twice, once as rootView and
                                                    // once as the public field, so both refer to the
                                                    // root.
                                                    return new ItemCommentMessageBinding(linearlayout, ivCommentMessageHead, ivCover, ivMessageTag1, ivMessageTag2, linearlayout, llInfo, tvMessageComment, tvMessageCommentContent, tvMessageDiscuss, tvMessageName, tvMessageTime, tvMessageZan);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into a name
        // such as "com.melrevex.fxvip:id/ll_info".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the layout parameters of the root are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the item root itself; parent is
        // still given so layout params can be built for it.
        View root = inflater.inflate(R.layout.item_comment_message, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind runs, so a missing view throws after the view is
        // already in parent.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same view passed to bind, already cast to LinearLayout, which linearlayout also
        // holds.
        return this.rootView;
    }
}
