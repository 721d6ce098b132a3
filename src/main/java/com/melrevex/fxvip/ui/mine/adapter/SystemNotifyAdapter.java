package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MessageDetailBean;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * Shows system notices in two row types, chosen by whether a notice has an image, each with time,
 * title, content and an unread dot. getItemViewType decides the type from the image field, and
 * onBindViewHolder asks it again to pick which fields to bind. Only image rows load a picture, and
 * the dot is toggled only when the layout contains one. Clicks anywhere on the card are passed to
 * the listener with the card view and bound position.
 */
public class SystemNotifyAdapter extends BaseRecyclerAdapter {
    /**
     * View type for notices with an empty or null image; the order of the layout list passed to
     * the constructor is matched to these values.
     */
    private static final int TYPE_NO_IMAGE = 0;
    private static final int TYPE_IMAGE = 1;
    private List<MessageDetailBean.ResultsBean> notices;
    private OnItemClickListener itemClickListener;


    public SystemNotifyAdapter(Context context, List<MessageDetailBean.ResultsBean> datas, List<Integer> layoutId) {
        super(context, datas, layoutId);
        this.notices = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats both null and "" as no image.
        if (TextUtils.isEmpty(notices.get(position).getImage())) {
            return TYPE_NO_IMAGE;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        MessageDetailBean.ResultsBean notice = notices.get(position);
        if (TYPE_NO_IMAGE == getItemViewType(position)) {
            //time
            holder.setText(R.id.tv_time, notice.getPublish_time());
            //title
            holder.setText(R.id.tv_title, notice.getTitle());
            //subTitle
            holder.setText(R.id.tv_sub_title, notice.getContent());
        } else if (TYPE_IMAGE == getItemViewType(position)) {
            //time
            holder.setText(R.id.tv_time, notice.getPublish_time());
            //title
            holder.setText(R.id.tv_title, notice.getTitle());
            //subTitle
            holder.setText(R.id.tv_sub_title, notice.getContent());
            // ImageView
            ImageLoaderUtils.displayWithOptionalCrop(context, (ImageView) holder.getView(R.id.iv_icon), notice.getImage(), false);
        }
        View viewDot = holder.getView(R.id.iv_unread_dot);
        // The null check lets layouts without an unread dot share this binding code.
        if (viewDot != null) {
            viewDot.setVisibility(notice.isUnRead() ? View.VISIBLE : View.GONE);
        }
        // The position is fixed at bind time and passed to the listener with the card root view.
        holder.setOnClickListener(R.id.card_root, v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getView(R.id.card_root), position);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
