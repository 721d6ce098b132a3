/*
 * Binds the views of the item_comment_player layout, whose root is a LinearLayout, to typed final
 * fields. inflate creates the layout and hands its root to bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up twenty-three child views by id in a fixed nested order and
 * either returns a binding with all of them set or throws at the first one missing. The root is
 * not looked up; bind casts it and stores it both as the private root and as the public
 * linearlayout field, so getRoot and linearlayout give the same view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Implements ViewBinding so the root is reachable through getRoot; each public field is final and
 * set exactly once in the private constructor.
 */
public final class ItemCommentPlayerBinding implements ViewBinding {
    /**
     * The view passed to bind, exposed only through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChoice;

    @NonNull
    public final ImageView ivCommentMenu;

    @NonNull
    public final ImageView ivCourseCover;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivReplyAuthor;

    @NonNull
    public final ImageView ivReplyGroup;

    @NonNull
    public final ImageView ivReplyHead;

    /**
     * Filled with the root view itself rather than a child lookup, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout linearlayout;

    @NonNull
    public final LinearLayout llReplyHead;

    /**
     * Typed RelativeLayout, so bind casts the view found under ll_rl_reply to RelativeLayout and
     * throws ClassCastException if the layout uses another type.
     */
    @NonNull
    public final RelativeLayout llRlReply;

    @NonNull
    public final RelativeLayout rlCommentCourse;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentComment;

    /**
     * Bound from the id tv_commnet_share, and tvCommentZan from tv_commnet_zan, so the field name
     * and the layout id must be changed together or bind will fail.
     */
    @NonNull
    public final TextView tvCommentShare;

    @NonNull
    public final TextView tvCommentZan;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvCourseTitleSecond;

    /**
     * Bound from the id tv_course_title_second_1, next to tvCourseTitleSecond from
     * tv_course_title_second; both must exist or bind throws.
     */
    @NonNull
    public final TextView tvCourseTitleSecond1;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReplyComment;

    @NonNull
    public final TextView tvReplyName;

    @NonNull
    public final TextView tvReplyZan;

    @NonNull
    public final TextView tvTime;

    /**
     * Kept as a plain View, so any view type under view_line is accepted; bind fails only when
     * that id is absent.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so only bind creates instances, and only from non-null lookups. Most arguments
     * share a type, so the argument order in bind's return must match this list exactly, because a
     * swap would still compile.
     */
    private ItemCommentPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoice,
            @NonNull ImageView ivCommentMenu, @NonNull ImageView ivCourseCover, @NonNull ImageView ivHeader,
            @NonNull ImageView ivReplyAuthor, @NonNull ImageView ivReplyGroup, @NonNull ImageView ivReplyHead,
            @NonNull LinearLayout linearlayout, @NonNull LinearLayout llReplyHead, @NonNull RelativeLayout llRlReply,
            @NonNull RelativeLayout rlCommentCourse, @NonNull TextView tvComment,
            @NonNull TextView tvCommentComment, @NonNull TextView tvCommentShare, @NonNull TextView tvCommentZan,
            @NonNull TextView tvCourseTitle, @NonNull TextView tvCourseTitleSecond,
            @NonNull TextView tvCourseTitleSecond1, @NonNull TextView tvName,
            @NonNull TextView tvReplyComment, @NonNull TextView tvReplyName, @NonNull TextView tvReplyZan,
            @NonNull TextView tvTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivChoice = ivChoice;
        this.ivCommentMenu = ivCommentMenu;
        this.ivCourseCover = ivCourseCover;
        this.ivHeader = ivHeader;
        this.ivReplyAuthor = ivReplyAuthor;
        this.ivReplyGroup = ivReplyGroup;
        this.ivReplyHead = ivReplyHead;
        this.linearlayout = linearlayout;
        this.llReplyHead = llReplyHead;
        this.llRlReply = llRlReply;
        this.rlCommentCourse = rlCommentCourse;
        this.tvComment = tvComment;
        this.tvCommentComment = tvCommentComment;
        this.tvCommentShare = tvCommentShare;
        this.tvCommentZan = tvCommentZan;
        this.tvCourseTitle = tvCourseTitle;
        this.tvCourseTitleSecond = tvCourseTitleSecond;
        this.tvCourseTitleSecond1 = tvCourseTitleSecond1;
        this.tvName = tvName;
        this.tvReplyComment = tvReplyComment;
        this.tvReplyName = tvReplyName;
        this.tvReplyZan = tvReplyZan;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemCommentPlayerBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the final throw reports the first
        // view that was not found. For example, with iv_header and tv_name both absent, the search
        // stops at iv_header and only that name appears.
        int id = R.id.iv_choice;
        // Searches the views below rootView; each cast throws ClassCastException if the view under
        // that id has a different type than the field.
        ImageView ivChoice = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_choice);
        if (ivChoice != null) {
            id = R.id.iv_comment_menu;
            ImageView ivCommentMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_comment_menu);
            if (ivCommentMenu != null) {
                id = R.id.iv_course_cover;
                ImageView ivCourseCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_course_cover);
                if (ivCourseCover != null) {
                    id = R.id.iv_header;
                    ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header);
                    if (ivHeader != null) {
                        id = R.id.iv_reply_author;
                        ImageView ivReplyAuthor = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_reply_author);
                        if (ivReplyAuthor != null) {
                            id = R.id.iv_reply_group;
                            ImageView ivReplyGroup = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_reply_group);
                            if (ivReplyGroup != null) {
                                id = R.id.iv_reply_head;
                                ImageView ivReplyHead = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_reply_head);
                                if (ivReplyHead != null) {
                                    // The root is cast only after the seven image lookups succeed,
                                    // so a root that is not a LinearLayout is reported as a
                                    // ClassCastException here only when those seven views are
                                    // present; otherwise the missing-view error comes first.
                                    LinearLayout linearlayout = (LinearLayout) rootView;
                                    id = R.id.ll_reply_head;
                                    LinearLayout llReplyHead = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_reply_head);
                                    if (llReplyHead != null) {
                                        id = R.id.ll_rl_reply;
                                        RelativeLayout llRlReply = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_rl_reply);
                                        if (llRlReply != null) {
                                            id = R.id.rl_comment_course;
                                            RelativeLayout rlCommentCourse = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_comment_course);
                                            if (rlCommentCourse != null) {
                                                id = R.id.tv_comment;
                                                TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment);
                                                if (tvComment != null) {
                                                    id = R.id.tv_comment_comment;
                                                    TextView tvCommentComment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_comment);
                                                    if (tvCommentComment != null) {
                                                        // The id spelling here differs from the field name;
                                                        // the lookup uses tv_commnet_share exactly as it is
                                                        // declared in R.
                                                        id = R.id.tv_commnet_share;
                                                        TextView tvCommentShare = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_commnet_share);
                                                        if (tvCommentShare != null) {
                                                            id = R.id.tv_commnet_zan;
                                                            TextView tvCommentZan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_commnet_zan);
                                                            if (tvCommentZan != null) {
                                                                id = R.id.tv_course_title;
                                                                TextView tvCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_course_title);
                                                                if (tvCourseTitle != null) {
                                                                    id = R.id.tv_course_title_second;
                                                                    TextView tvCourseTitleSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_course_title_second);
                                                                    if (tvCourseTitleSecond != null) {
                                                                        id = R.id.tv_course_title_second_1;
                                                                        TextView tvCourseTitleSecond1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_course_title_second_1);
                                                                        if (tvCourseTitleSecond1 != null) {
                                                                            id = R.id.tv_name;
                                                                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                                            if (tvName != null) {
                                                                                id = R.id.tv_reply_comment;
                                                                                TextView tvReplyComment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reply_comment);
                                                                                if (tvReplyComment != null) {
                                                                                    id = R.id.tv_reply_name;
                                                                                    TextView tvReplyName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reply_name);
                                                                                    if (tvReplyName != null) {
                                                                                        id = R.id.tv_reply_zan;
                                                                                        TextView tvReplyZan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reply_zan);
                                                                                        if (tvReplyZan != null) {
                                                                                            id = R.id.tv_time;
                                                                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                                                                            if (tvTime != null) {
                                                                                                id = R.id.view_line;
                                                                                                // No cast is applied, which matches the plain View
                                                                                                // type of viewLine.
                                                                                                View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                                                                                if (viewLine != null) {
                                                                                                    // linearlayout is passed both as the root and as the
                                                                                                    // public linearlayout field, so both point to the
                                                                                                    // same view.
                                                                                                    return new ItemCommentPlayerBinding(linearlayout, ivChoice, ivCommentMenu, ivCourseCover, ivHeader, ivReplyAuthor, ivReplyGroup, ivReplyHead, linearlayout, llReplyHead, llRlReply, rlCommentCourse, tvComment, tvCommentComment, tvCommentShare, tvCommentZan, tvCourseTitle, tvCourseTitleSecond, tvCourseTitleSecond1, tvName, tvReplyComment, tvReplyName, tvReplyZan, tvTime, viewLine);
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
        }
        // Thrown only when a lookup returned null, so a partly filled binding is never returned.
        // The message carries the full resource name, for example "com.melrevex.fxvip:id/tv_time" when
        // that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCommentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's layout parameters are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the item root itself; parent is
        // still passed so layout params can be generated for it.
        View root = inflater.inflate(R.layout.item_comment_player, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so a missing view throws while the root is
        // already a child of parent.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to bind, already cast to LinearLayout and identical to
        // linearlayout.
        return this.rootView;
    }
}
