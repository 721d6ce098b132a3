/*
 * Renders a refund progress timeline where each row shows a status icon, title, time and a
 * connector line. The last position is treated as the current step: its connector is hidden, it
 * uses index 1 of the item's status icon array, and its title is color_title instead of
 * color_text.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.RefundProgressBean;

import java.util.List;

public class RefundProgressAdapter extends BaseQuickAdapter<RefundProgressBean, BaseViewHolder> {
    public RefundProgressAdapter(int layoutResId, @Nullable List<RefundProgressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RefundProgressBean item) {
        ImageView ivStatus = baseViewHolder.getView(R.id.iv_status);
        View lineView = baseViewHolder.getView(R.id.lineView);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);

        // The line is reset to VISIBLE first because a recycled holder may still carry GONE from a
        // row that used to be last.
        lineView.setVisibility(View.VISIBLE);
        if (getData().size() == 0) {
            lineView.setVisibility(View.GONE);
        }

        // 最后一项不显示连接线
        if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            lineView.setVisibility(View.GONE);
        }

        // getStatus() must hold at least two image resource ids, with index 1 for the last row and
        // 0 otherwise. For example, with 3 items, position 2 uses index 1 and positions 0 and 1
        // use index 0.
        ivStatus.setImageResource(item.getStatus()[baseViewHolder.getAdapterPosition() == getData().size() - 1 ? 1 : 0]);

        tvTitle.setText(item.getTitle());
        tvTime.setText(item.time);

        // The same last-row test picks the title color, so the newest step stands out from earlier
        // ones.
        tvTitle.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(baseViewHolder.getAdapterPosition() == getData().size() - 1 ? R.color.color_title : R.color.color_text));

    }
}
