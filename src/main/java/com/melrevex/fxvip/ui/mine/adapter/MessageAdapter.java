/*
 * Renders message-category rows with an icon, a name, a subtitle shown only when present and an
 * unread-count badge, and passes taps on the row root to an optional listener with the row's
 * position.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter {

    private List<MessageBean> messages;

    public MessageAdapter(Context context, List<MessageBean> data, int layoutId) {
        super(context, data, layoutId);
        messages = data;

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MessageBean bean = messages.get(position);
        holder.loadImage(R.id.ic_logo, bean.getIcon(), 0, 0);
        holder.setText(R.id.tv_title, bean.getName());
        // This text is replaced below whenever the count is non-zero, and the badge is hidden when
        // the count is zero.
        holder.setText(R.id.tv_num, "" + bean.getCount());

        // TextUtils.isEmpty treats null and "" alike, so either one hides the subtitle.
        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.setVisible(R.id.tv_sub_title, false);
        } else {
            holder.setText(R.id.tv_sub_title, bean.getTitle());
            holder.setVisible(R.id.tv_sub_title, true);
        }

        if (bean.getCount() != 0) {
            holder.setVisible(R.id.tv_num, true);
            // Counts above 99 are capped: 150 shows "99+", 99 shows "99".
            if (bean.getCount() > 99) {
                holder.setText(R.id.tv_num, "99+");
            } else {
                holder.setText(R.id.tv_num, "" + bean.getCount());
            }
        } else {
            holder.setVisible(R.id.tv_num, false);
        }
        // The position is captured at bind time, like in the detail-click handler of the notice
        // list.
        holder.setOnClickListener(R.id.con_root, view -> onItemClick(holder, position, view));
    }

    private void onItemClick(RecyclerViewHolder holder, int position, View view) {
        if (listener != null)
            listener.onItemClick(holder.getView(R.id.con_root), position);
    }

    /**
     * Stays null until setOnItemClickListener is called, and until then onItemClick ignores taps.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
