/*
 * Binds CommentReplayBean replies into item_comment_reply rows. Taps on child views are forwarded
 * to an ICallBack2 as string action codes. As in the comment adapter, a tap stores the tapped
 * reply in currentReply before the callback. updateLike later changes that stored reply and
 * redraws the list. convert registers the like and delete views, so taps on them arrive as
 * REPLYZAN and REPLYDELETE.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CommentReplayBean;
import com.melrevex.fxvip.utils.ICallBack2;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.ValidateUtil;

import java.util.Arrays;
import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReplayBean, BaseViewHolder> {
    /**
     * Reply from the latest accepted child tap. It is null until a tap happens, and updateLike
     * depends on it.
     */
    CommentReplayBean currentReply;
    public CommentReplyAdapter(final ICallBack2<String,CommentReplayBean> callBack, @Nullable List<CommentReplayBean> data) {
        super(R.layout.item_comment_reply, data);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeat taps flagged by ValidateUtil.isDoubleClick are ignored and leave
                // currentReply unchanged.
                if (!ValidateUtil.isDoubleClick()) {
                    // Taken from the adapter data at the click position, so the caller and
                    // updateLike see the same reply.
                    currentReply=(CommentReplayBean)adapter.getData().get(position);
                    if(view.getId()==R.id.iv_comment_menu){
                        callBack.onResult("DELETE",currentReply);
                    }else if(view.getId()==R.id.tv_comment_comment){
                        callBack.onResult("COMMENT",currentReply);
                    }else if(view.getId()==R.id.tv_commnet_zan){
                        callBack.onResult("ZAN",currentReply);
                    }else if(view.getId()==R.id.tv_commnet_zan){
                        callBack.onResult("SHARE",currentReply);
                    }else if(view.getId()==R.id.tv_reply_zan){
                        callBack.onResult("REPLYZAN",currentReply);
                    }else if(view.getId()==R.id.tv_reply_delete){
                        callBack.onResult("REPLYDELETE",currentReply);
                    }
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplayBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivReplyHead = helper.getView(R.id.iv_reply_head);
        TextView tvReplyName = helper.getView(R.id.tv_reply_name);
        ImageView ivReplyAuthor = helper.getView(R.id.iv_reply_author);
        ImageView ivReplyGroup = helper.getView(R.id.iv_reply_group);
        TextView tvReplyZan = helper.getView(R.id.tv_reply_zan);
        TextView tvReplyComment = helper.getView(R.id.tv_reply_comment);
        TextView tvReplyDelete = helper.getView(R.id.tv_reply_delete);
        // These two registrations decide which child taps reach the listener set in the
        // constructor.
        helper.addOnClickListener(tvReplyZan.getId());
        helper.addOnClickListener(tvReplyDelete.getId());

        tvTime.setText(TextUtils.isEmpty(item.getPublish_time()) ? "" : item.getPublish_time());
        ImageLoaderUtils.displayCircle(mContext, ivReplyHead, item.getFace());
        tvReplyName.setText(item.getNickname());
        // Zero likes shows the placeholder label and any other count is formatted. So 0 gives the
        // label and 3 gives the formatted 3.
        tvReplyZan.setText(item.getLikes() == 0 ? "点赞" : MyUtils.formatNumberCount(item.getLikes()));
        tvReplyComment.setText(TextUtils.isEmpty(item.getComment()) ? "" : item.getComment());
        // Badge rule: none for a null or empty author type array. With a single entry, one badge
        // is chosen by whether the list check finds 1. Two or more entries show both.
        if(item.getAuthor_type() == null || item.getAuthor_type().length <= 0) {
            ivReplyAuthor.setVisibility(View.GONE);
            ivReplyGroup.setVisibility(View.GONE);
        }else{
            if(item.getAuthor_type().length==1){
                if(Arrays.asList(item.getAuthor_type()).contains(1)){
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
        // Both states restyle the view, because recycled rows keep the previous reply's icon and
        // color.
        if (item.isHas_like()) {
            setLikeStyle(tvReplyZan,true);
        } else {
            setLikeStyle(tvReplyZan,false);
        }
        // The delete action is offered only on replies flagged as belonging to the current user.
        tvReplyDelete.setVisibility(item.isIs_current_user() ? View.VISIBLE:View.GONE);
    }

    /**
     * Liked and unliked styles differ in icon and text color. Bounds are set to the minimum size
     * because setCompoundDrawables uses the drawable's own bounds.
     */
    public void setLikeStyle(TextView textView,boolean isLike) {
        if (isLike){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_zan_select);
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
     * Moves currentReply's likes by one in the direction of isLike, so 2 becomes 3 on a like. It
     * then stores the new state and rebinds all rows. A tap must have set currentReply first.
     */
    public void updateLike(boolean isLike){
        if(isLike){
            currentReply.setLikes(currentReply.getLikes()+1);
        }else{
            currentReply.setLikes(currentReply.getLikes()-1);
        }
        currentReply.setHas_like(isLike);
        notifyDataSetChanged();
    }
}
