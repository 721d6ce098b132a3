/*
 * Binds CommentBean items into comment rows. Each row can show a course link block and one nested
 * author reply. Taps on child views become string action codes passed to an ICallBack2. A tap
 * first stores the tapped item in currentComment. The caller acts on the code and, for like
 * toggles, calls updateLike or updateAuthorCommentLike. Those methods change that same stored item
 * and redraw the list. The delete menu and the course block appear only when the adapter is built
 * with showOwnerActions set.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.utils.ICallBack2;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.ValidateUtil;

import java.util.Arrays;
import java.util.List;

public class CommentRcvAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * Item from the most recent accepted child tap. It stays null until the first tap, and both
     * update methods act on it.
     */
    CommentBean currentComment;
    /**
     * Set once in the constructor. When false, bindComment hides the delete menu and the course
     * block on every row.
     */
    boolean showOwnerActions;
    public CommentRcvAdapter(final ICallBack2<String,CommentBean> callBack, @Nullable List<CommentBean> data, boolean showOwnerActions) {
        super(R.layout.item_comment_player, data);
        this.showOwnerActions=showOwnerActions;
        // BaseQuickAdapter delivers only clicks on child views registered with addOnClickListener
        // in bindComment, so each id tested here must also be registered there.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps flagged by ValidateUtil.isDoubleClick are dropped before
                // currentComment changes, so a double tap gives one callback.
                if (!ValidateUtil.isDoubleClick()) {
                    // Read from the adapter data at the click position, so the update methods
                    // later act on the row the caller was told about.
                    currentComment=(CommentBean)adapter.getData().get(position);
                    // Each registered view id maps to one action code. An id not listed here still
                    // updates currentComment but sends no callback.
                    if(view.getId()==R.id.iv_comment_menu){
                        callBack.onResult("DELETE",currentComment);
                    }else if(view.getId()==R.id.tv_comment_comment){
                        callBack.onResult("COMMENT",currentComment);
                    }else if(view.getId()==R.id.tv_commnet_zan){
                        callBack.onResult("ZAN",currentComment);
                    }else if(view.getId()==R.id.tv_commnet_share){
                        callBack.onResult("SHARE",currentComment);
                    }else if(view.getId()==R.id.tv_reply_zan){
                        callBack.onResult("REPLYZAN",currentComment);
                    }else if(view.getId()==R.id.ll_comment_item){
                        callBack.onResult("ITEMCLICK",currentComment);
                    }
                    else if(view.getId()==R.id.rl_comment_course){
                        callBack.onResult("TOPLAYER",currentComment);
                    }
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentBean item) {
        // A null item leaves the recycled row showing whatever it was last bound with.
        if (item != null) {
            bindComment(helper, item);
        }
    }

    /**
     * Can be called with any holder whose layout carries these view ids, since every view below is
     * looked up by id.
     */
    public void bindComment(BaseViewHolder helper, CommentBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_comment_item);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivChoice = helper.getView(R.id.iv_choice);
        ImageView ivCommentMenu = helper.getView(R.id.iv_comment_menu);
        TextView tvComment = helper.getView(R.id.tv_comment);
        RelativeLayout rlCourse = helper.getView(R.id.rl_comment_course);
        ImageView ivCourseCover = helper.getView(R.id.iv_course_cover);
        TextView tvCourseTitle = helper.getView(R.id.tv_course_title);
        TextView tvSubTitle = helper.getView(R.id.tv_course_title_second);
        TextView tvSubTitle1 = helper.getView(R.id.tv_course_title_second_1);
        View view_line = helper.getView(R.id.view_line);
        TextView tvCommnetShare = helper.getView(R.id.tv_commnet_share);
        TextView tvCommentComment = helper.getView(R.id.tv_comment_comment);
        TextView tvCommentZan = helper.getView(R.id.tv_commnet_zan);
        RelativeLayout llReply = helper.getView(R.id.ll_rl_reply);
        ImageView ivReplyHead = helper.getView(R.id.iv_reply_head);
        TextView tvReplyName = helper.getView(R.id.tv_reply_name);
        ImageView ivReplyAuthor = helper.getView(R.id.iv_reply_author);
        ImageView ivReplyGroup = helper.getView(R.id.iv_reply_group);
        TextView tvReplyZan = helper.getView(R.id.tv_reply_zan);
        TextView tvReplyComment = helper.getView(R.id.tv_reply_comment);

        // Registering these ids is what lets their taps reach the child click listener set in the
        // constructor.
        helper.addOnClickListener(R.id.iv_comment_menu);
        helper.addOnClickListener(tvCommnetShare.getId());
        helper.addOnClickListener(tvCommentComment.getId());
        helper.addOnClickListener(tvCommentZan.getId());
        helper.addOnClickListener(tvReplyZan.getId());
        helper.addOnClickListener(llItem.getId());
        helper.addOnClickListener(rlCourse.getId());

        ImageLoaderUtils.displayCircle(mContext, ivHeader, item.getFace());
        tvName.setText(TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname());
        tvTime.setText(TextUtils.isEmpty(item.getPublish_time()) ? "" : item.getPublish_time());
        ivChoice.setVisibility(item.isTop_status() ? View.VISIBLE : View.GONE);
        // The delete menu shows only when owner actions are on and the comment's user id equals
        // the cached current user's uuid.
        if(!showOwnerActions ) ivCommentMenu.setVisibility(View.GONE);
        else ivCommentMenu.setVisibility(item.getUser_id().equals(AppCache.getInstance().getUuid()) ? View.VISIBLE : View.GONE);
        tvComment.setText(TextUtils.isEmpty(item.getComment()) ? "" : item.getComment());
        // The course block is hidden when owner actions are off, or when both the section name and
        // the chapter name are empty. A comment with only a chapter name still shows it.
        if(!showOwnerActions|| (TextUtils.isEmpty(item.getCourse_section_name())&&TextUtils.isEmpty(item.getChapter_name())))
            rlCourse.setVisibility(View.GONE);
        else {
            rlCourse.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRoundCorners(mContext, ivCourseCover, item.getImage_cover(), DisplayUtil.dp2px(4));
            tvCourseTitle.setText(TextUtils.isEmpty(item.getProduct_name()) ? "" : item.getProduct_name());
            tvSubTitle.setText(TextUtils.isEmpty(item.getCourse_section_name()) ? "" : item.getCourse_section_name());
            // The divider follows the section name alone, so a row with a chapter but no section
            // shows the chapter line without it.
            view_line.setVisibility(TextUtils.isEmpty(item.getCourse_section_name()) ? View.GONE : View.VISIBLE);
            // Empty parts become empty text but the dash stays, so chapter A with no section reads
            // "A-".
            tvSubTitle1.setText((TextUtils.isEmpty(item.getChapter_name()) ? "" : item.getChapter_name()) + "-"
                    + (TextUtils.isEmpty(item.getSection_name()) ? "" : item.getSection_name()));
        }
        // A null or zero count shows the fixed placeholder label instead of a number. For example,
        // a reply count of 0 shows the label, while 12 shows the formatted count.
        tvCommentComment.setText(item.getReply_count() == null || item.getReply_count() == 0 ? "评论" : MyUtils.formatNumberCount(item.getReply_count()));
        tvCommentZan.setText(item.getLikes() == null || item.getLikes() == 0 ? "点赞" : MyUtils.formatNumberCount(item.getLikes()));
        // Both states restyle the view, because recycled rows keep the previous item's icon and
        // color.
        if (item.isHas_like()) {
            setLikeStyle(tvCommentZan,true);
        } else {
            setLikeStyle(tvCommentZan,false);
        }


        // The nested reply block shows only when an author comment exists with a non-empty author
        // id. Otherwise the whole block is hidden.
        if (item.getAuthor_comment() != null && !TextUtils.isEmpty(item.getAuthor_comment().getAuthor_id())) {
            CommentBean.AuthorComment comment = item.getAuthor_comment();
            llReply.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayCircle(mContext, ivReplyHead, comment.getAuthor_face());
            tvReplyName.setText(comment.getAuthor_nickname());
            tvReplyZan.setText(comment.getLikes() == null || comment.getLikes() == 0 ? "点赞" : MyUtils.formatNumberCount(comment.getLikes()));
            tvReplyComment.setText(TextUtils.isEmpty(comment.getComment()) ? "" : comment.getComment());
            // Badges follow the author type array. Null or empty hides both. A single entry shows
            // the author badge when the list check finds 1, and the group badge otherwise. Two or
            // more entries show both.
            if(comment.getAuthor_type() == null || comment.getAuthor_type().length <= 0) {
                ivReplyAuthor.setVisibility(View.GONE);
                ivReplyGroup.setVisibility(View.GONE);
            }else{
                if(comment.getAuthor_type().length==1){
                    if(Arrays.asList(comment.getAuthor_type()).contains(1)){
                        ivReplyAuthor.setVisibility(View.VISIBLE);
                        ivReplyGroup.setVisibility(View.GONE);
                    }else{
                        ivReplyAuthor.setVisibility(View.GONE);
                        ivReplyGroup.setVisibility(View.VISIBLE);
                    }
                }else{
                    ivReplyAuthor.setVisibility(View.VISIBLE);
                    ivReplyGroup.setVisibility(View.VISIBLE);
                }
            }
            if (comment.isHas_like()) {
                setLikeStyle(tvReplyZan,true);
            } else {
                setLikeStyle(tvReplyZan,false);
            }
        } else {
            llReply.setVisibility(View.GONE);
        }
    }

    /**
     * The liked state uses icon_zan_select with color_forbidden text; the unliked state uses
     * icon_commnet_zan with color_hint. Both place the icon on the left with 4dp padding.
     */
    public void setLikeStyle(TextView textView,boolean isLike) {
        if (isLike){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_zan_select);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. With empty bounds the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(DisplayUtil.dp2px(4));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_forbidden));
        }else{
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_commnet_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(DisplayUtil.dp2px(4));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_hint));
        }
    }
    /**
     * Applies a like toggle to the author reply of currentComment. True adds one to its likes and
     * false subtracts one, so 5 becomes 6 or 4. A prior child tap must have set currentComment,
     * and that item must carry an author comment.
     */
    public void updateAuthorCommentLike(boolean isLike){
        if(isLike){
            currentComment.getAuthor_comment().setLikes(currentComment.getAuthor_comment().getLikes()+1);
        }else{
            currentComment.getAuthor_comment().setLikes(currentComment.getAuthor_comment().getLikes()-1);
        }
        currentComment.getAuthor_comment().setHas_like(isLike);
        // Rebinding every row redraws the new count and style through bindComment.
        notifyDataSetChanged();
    }
    /**
     * Same toggle on the comment itself: its likes move by one and has_like takes the new state
     * before all rows are rebound.
     */
    public void updateLike(boolean isLike){
        if(isLike){
            currentComment.setLikes(currentComment.getLikes()+1);
        }else{
            currentComment.setLikes(currentComment.getLikes()-1);
        }
        currentComment.setHas_like(isLike);
        notifyDataSetChanged();
    }
}
