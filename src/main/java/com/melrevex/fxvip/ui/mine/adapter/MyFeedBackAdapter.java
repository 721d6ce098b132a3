/*
 * Lists the user's feedback entries in one item layout, each with a reply-state badge, its
 * content, its time and a tag shown with a # prefix. Empty fields show as empty text. Tapping an
 * entry's content area opens MyFeedBackDetailActivity for that entry's uuid.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.FeedBackListBean;
import com.melrevex.fxvip.ui.mine.activity.MyFeedBackDetailActivity;

import java.util.List;

/**
 * 我的反馈列表适配器
 */
public class MyFeedBackAdapter extends BaseQuickAdapter<FeedBackListBean, BaseViewHolder> {
    public MyFeedBackAdapter(@Nullable List<FeedBackListBean> data) {
        super(R.layout.item_my_feedback_history, data);

        // convert registers cl_content with holder.addOnClickListener, which routes taps on it to
        // this child-click listener. The position indexes getData(), so the tapped entry's uuid is
        // the one passed on.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyFeedBackDetailActivity.start(mContext,getData().get(position).getUuid());
            }
        });
    }


    @Override
    protected void convert(@androidx.annotation.NonNull BaseViewHolder holder, FeedBackListBean itemBean) {
        TextView mTVReplyState = (TextView) holder.getView(R.id.tv_reply_state);
        TextView mTVTipsRed = (TextView) holder.getView(R.id.tv_tips_red);

        // A status other than 2, 3 or 4 keeps this empty text, and no colors or red tip are set
        // for it.
        String replayState = "";

        //status = 2(未回应),3 或 4(已回应)
        if (itemBean.getStatus() == 2) {
            replayState = "未回应";

            // Status 2 means no reply yet: plain text color, hollow background and no red tip.
            mTVTipsRed.setVisibility(View.GONE);

            mTVReplyState.setTextColor(ContextCompat.getColor(mContext, R.color.color_text));
            mTVReplyState.setBackgroundResource(R.drawable.shape_hollow_f7f8fc_r2);
        } else if (itemBean.getStatus() == 3) {
            replayState = "已回应";

            // Statuses 3 and 4 both read 已回应 with the theme color and solid background. Only
            // status 3 shows the red tip.
            mTVTipsRed.setVisibility(View.VISIBLE);

            mTVReplyState.setTextColor(ContextCompat.getColor(mContext, R.color.color_theme));
            mTVReplyState.setBackgroundResource(R.drawable.shape_solid_1a494ff5_r2);
        } else if (itemBean.getStatus() == 4) {
            replayState = "已回应";

            mTVReplyState.setTextColor(ContextCompat.getColor(mContext, R.color.color_theme));
            mTVTipsRed.setVisibility(View.GONE);

            mTVReplyState.setBackgroundResource(R.drawable.shape_solid_1a494ff5_r2);
        }

        //cl_content
        holder.addOnClickListener(R.id.cl_content);

        //回应状态
        mTVReplyState.setText(replayState);

        //反馈的内容
        holder.setText(R.id.tv_feedback_content, TextUtils.isEmpty(itemBean.getSuggestion()) ? "" : itemBean.getSuggestion());
        //日期
        holder.setText(R.id.tv_feedback_time, TextUtils.isEmpty(itemBean.getAdd_time()) ? "" : itemBean.getAdd_time());
        //标签
        holder.setText(R.id.tv_tag,
                TextUtils.isEmpty(itemBean.getGet_feedback_tp_display()) ? "" : "#" + itemBean.getGet_feedback_tp_display());
    }

}
