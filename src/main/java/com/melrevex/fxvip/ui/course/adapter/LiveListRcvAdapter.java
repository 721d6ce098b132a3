/*
 * Lists live-class notices in an EmptyRcvAdapter. It supplies the content count, the content
 * holders, and an empty-state layout along with that layout's text. Each ViewHolder keeps the
 * notice it was last bound to and reports taps through the ActionCallback. The action label sends
 * "NOTICE", and any other tap on the row sends "GO_LIVE".
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.LiveNoticeBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter;

import java.util.List;

/**
 * 直播
 *
 */

public class LiveListRcvAdapter extends EmptyRcvAdapter<LiveListRcvAdapter.ViewHolder> {
    /**
     * Kept as passed in, not copied. getContentItemCount reads its size, so it must not be null.
     */
    private List<LiveNoticeBean> items;
    private Context context;
    /**
     * Called on every tap without a null check, so a listener must be supplied.
     */
    private ActionCallback<String, LiveNoticeBean> itemClickListener;

    public LiveListRcvAdapter(Context context, List<LiveNoticeBean> items, ActionCallback<String, LiveNoticeBean> listener) {
        this.context = context;
        this.items = items;
        itemClickListener = listener;
    }

    @Override
    protected int getContentItemCount() {
        return items.size();
    }

    @Override
    protected void bindEmptyView(View emptyView) {
        super.bindEmptyView(emptyView);
        TextView emptyContentView = emptyView.findViewById(R.id.tv_content);
        // Sets the empty layout's text after the base binding has run.
        emptyContentView.setText("暂无名师直播");
    }

    @Override
    protected void bindContentViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    @Override
    protected ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_notice, parent, false));
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_avatar)
        NiceImageView mIvAvatar;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_sub_title)
        TextView mTvSubTitle;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_action)
        TextView mTvAction;

        LiveNoticeBean item;

        ViewHolder(View itemView) {
            super(itemView);
            // The fields must be bound before the title is styled and the listeners are set. Both
            // the action label and the whole row use this holder as their click listener.
            ButterKnife.bind(this, itemView);
            mTvTitle.getPaint().setFakeBoldText(true);
            mTvAction.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        void bind(LiveNoticeBean item) {
            this.item = item;
            mTvTitle.setText(item.getName());
            mTvSubTitle.setText(item.getTime_display());
            // The teacher-name view is filled from the notice's sub-title field.
            mTvTeacherName.setText(item.getSub_title());
            ImageLoaderUtils.displayUrl(context, mIvAvatar, item.getImage());
        }

        @Override
        public void onClick(View v) {
            // The action label is checked first. It has its own listener, so a tap on it does not
            // also count as a row tap. Taps that arrive before any bind, while item is still null,
            // are ignored.
            if (v == mTvAction && item != null) {
                itemClickListener.onAction("NOTICE", item);
            } else if (v == itemView && item != null) {
                itemClickListener.onAction("GO_LIVE", item);
            }
        }
    }
}
