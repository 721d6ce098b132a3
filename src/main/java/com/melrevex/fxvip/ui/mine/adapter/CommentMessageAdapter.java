/*
 * Fills each comment-notification row from CommentMessageBean results: avatar, nickname, author
 * tags, time, interaction text, optional comment body and cover image, and a discussion line.
 * Optional views have their visibility set on each bind, because a recycled holder would otherwise
 * keep the previous row's state. Taps on the row container go to the OnCommentClickListener
 * registered through setOnItemClickListener.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.common.commonutils.DisplayUtil;

import java.util.List;

public class CommentMessageAdapter extends BaseRecyclerAdapter {
    private List<CommentMessageBean.ResultsBean> messages;
    private OnCommentClickListener itemClickListener;

    public CommentMessageAdapter(Context context, List<CommentMessageBean.ResultsBean> list, int layoutResId) {
        super(context, list, layoutResId);
        this.messages = list;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        CommentMessageBean.ResultsBean item = messages.get(position);
        ImageLoaderUtils.displayCircle(context,(ImageView) holder.getView(R.id.iv_comment_message_head),item.getFace());
        holder.setText(R.id.tv_message_name,item.getNickname());
        ImageView tag1 = holder.getView(R.id.iv_message_tag1);
        ImageView tag2 = holder.getView(R.id.iv_message_tag2);

        // Tag badges follow the author_type array. An empty array hides both tags. A single entry
        // of 1 shows only the first tag, and any other single value shows only the second. Two or
        // more entries show both. For example, [1] gives tag1 only, [3] gives tag2 only, and [1,2]
        // gives both.
        if (item.getAuthor_type().length > 0){
            if (item.getAuthor_type().length == 1){
                if (item.getAuthor_type()[0] == 1){
                    tag1.setVisibility(View.VISIBLE);
                    tag2.setVisibility(View.GONE);
                }else {
                    tag1.setVisibility(View.GONE);
                    tag2.setVisibility(View.VISIBLE);
                }

            }else {
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
            }
        }else {
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_message_time,item.getPublish_time());

        TextView comment = holder.getView(R.id.tv_message_comment);
        TextView zan = holder.getView(R.id.tv_message_zan);

        // An inter_type of 1 puts the title text in the comment view and an inter_type of 2 puts
        // it in the like view, hiding the other view in each case.
        if (item.getInter_type() == 1){
            comment.setVisibility(View.VISIBLE);
            zan.setVisibility(View.GONE);
            comment.setText(item.getTitle_text());
        }else if (item.getInter_type() == 2){
            comment.setVisibility(View.GONE);
            zan.setVisibility(View.VISIBLE);
            zan.setText(item.getTitle_text());
        }

        TextView comment_content = holder.getView(R.id.tv_message_comment_content);
        // The comment body and the cover are hidden when their strings are null or empty; the
        // cover is drawn with corners of 4dp, converted to pixels for the device density.
        if(TextUtils.isEmpty(item.getComment())){
            comment_content.setVisibility(View.GONE);
        }else {
            comment_content.setVisibility(View.VISIBLE);
            comment_content.setText(item.getComment());
        }

        ImageView cover = holder.getView(R.id.iv_cover);
        if(TextUtils.isEmpty(item.getImage())){
            cover.setVisibility(View.GONE);
        }else {
            cover.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRoundCorners(context,cover,item.getImage(),DisplayUtil.dip2px(context,4.0F));
        }

        ((TextView) holder.getView(R.id.tv_message_discuss)).setText(item.getDiscussion());

        // The click handler captures this row's bean, so the listener receives the item bound here
        // rather than looking it up by position later.
        holder.getView(R.id.ll_comment_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onMessageClick(item);
            }
        });
    }

    public void setOnItemClickListener(OnCommentClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnCommentClickListener {
        void onMessageClick(CommentMessageBean.ResultsBean bean);
    }
}
