/*
 * Lists the user's group-buy orders, one card per GroupOrderBean, with an empty-state message when
 * there are none. Each card is styled by group_status: 1 shows remaining slots, an invite button
 * and a live countdown; 2 shows success with order and group detail buttons; any other value shows
 * failure. The countdown is a per-holder task registered through addCallback that unregisters
 * itself when the deadline passes and reports the item's index through timeoutCallback. Button
 * taps send a string action key and the bound order to actionCallback.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.GroupOrderBean;
import com.melrevex.fxvip.databinding.ItemPieceGroupBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.ICallBack2;
import com.melrevex.fxvip.utils.MessageUtils;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.adapter.FunctionalRcvAdapter;
import com.melrevex.fxvip.widget.replacementspan.RoundedBackgroundSpan;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class PieceGroupRcvAdapter extends FunctionalRcvAdapter<PieceGroupRcvAdapter.ViewHolder> {

    /**
     * Used directly for the count, binding and the timeout index lookup, so it must be the list
     * the adapter displays.
     */
    private List<GroupOrderBean> groups;
    /**
     * Receives "invite", "group_detail" or "order_detail" with the tapped card's order.
     */
    private ICallBack2<String, GroupOrderBean> actionCallback;
    /**
     * Receives the list index of an in-progress order whose deadline has passed, plus that order.
     */
    private ICallBack2<Integer, GroupOrderBean> timeoutCallback;

    public PieceGroupRcvAdapter(Context context, List<GroupOrderBean> data, ICallBack2<String, GroupOrderBean> actionCallback, ICallBack2<Integer, GroupOrderBean> timeoutCallback) {
        super(context);
        this.groups = data;
        this.actionCallback = actionCallback;
        this.timeoutCallback = timeoutCallback;
    }

    @Override
    protected ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_piece_group, parent, false));
    }

    @Override
    protected void bindContentViewHolder(ViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @Override
    protected int getContentItemCount() {
        return groups.size();
    }

    @Override
    protected void bindEmptyView(View emptyView) {
        super.bindEmptyView(emptyView);
        TextView tvEmptyContent = emptyView.findViewById(R.id.tv_content);
        // The text is only set when the empty layout contains a tv_content view.
        if (tvEmptyContent != null) {
            tvEmptyContent.setText("还没有任何拼团哦");
        }
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        // 左侧信息栏
        TextView titleView;
        TextView validityView;

        // 拼团状态栏
        TextView statusView;
        TextView remainingNumView;
        TextView countdownView;
        LinearLayout progressLayout;

        // 右侧操作栏
        TextView priceView;
        TextView actionButton;
        TextView detailButton;

        /**
         * The order from the latest bind; the countdown task and click listeners read it when they
         * run, so they follow the holder through recycling.
         */
        private GroupOrderBean groupOrder;
        /**
         * One task object per holder, so addCallback and removeCallback on a recycled holder refer
         * to the same instance.
         */
        private ICallBack1 countdownTask = new ICallBack1() {
            @Override
            public void todo(Object success) {
                if(groupOrder == null) {
                    // 这种安照理说永远不会发生, 但如果 groupOrder为 空的话任务必须移除
                    removeCallback(this);
                }
                // end_timestamp is treated as seconds and scaled to milliseconds; the long literal
                // makes the product a long before the current time is subtracted.
                long delta = groupOrder.getEnd_timestamp() * 1000L - System.currentTimeMillis();

                if (delta > 0) {
                    String countdown = TimeUtil.formatDuration(delta);
                    // Drops a zero day field, then turns each unit marker into a colon; an input
                    // of "01天02时03分04秒" becomes "01:02:03:04:".
                    countdown = countdown.replace("00天", "");
                    countdown = countdown.replace("天", ":");
                    countdown = countdown.replace("时", ":");
                    countdown = countdown.replace("分", ":");
                    countdown = countdown.replace("秒", ":");
                    // String.split drops the trailing empty piece, so that example gives four
                    // fields.
                    String[] countdownArr = countdown.split(":");
                    SpannableStringBuilder spannable = new SpannableStringBuilder("");
                    for (int i = 0; i < countdownArr.length; i++) {
                        // Each field is padded with a space on both sides so the rounded
                        // background reaches past the digits.
                        String segment = " " + countdownArr[i] + " ";
                        spannable.append(segment);
                        spannable.setSpan(
                                new RoundedBackgroundSpan(DisplayUtil.dp2px(4.0F), getContext().getResources().getColor(R.color.color_forbidden_trans), getContext().getResources().getColor(R.color.color_forbidden)),
                                spannable.length() - segment.length(),
                                spannable.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        // Separators go only between fields and are drawn as coloured text without
                        // a background, so four fields get three " : " separators.
                        if (i < countdownArr.length - 1) {
                            segment = " : ";
                            spannable.append(segment);
                            spannable.setSpan(
                                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_forbidden)),
                                    spannable.length() - segment.length(),
                                    spannable.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                        }
                    }
                    countdownView.setText(spannable);
                } else {
                    // 倒计时结束, 需要检查该 groupOrder是否可以主动抛出去一个 拼团失败
                    int innerPosition = getPosition();
                    if (innerPosition < 0) {
                        // 如果该 viewHolder当前未被复用, 基于 bind() 传递过来的 groupOrder查找其下标
                        innerPosition = groups.indexOf(groupOrder);
                    }
                    if (innerPosition >= 0) {
                        // Unregistered before the callback, so one registration reports the expiry
                        // once.
                        removeCallback(this);
                        timeoutCallback.onResult(innerPosition, groupOrder);
                    }
                }
            }
        };

        ViewHolder(View itemView) {
            super(itemView);
            ItemPieceGroupBinding binding = ItemPieceGroupBinding.bind(itemView);
            titleView = binding.tvTitle;
            validityView = binding.tvDeadline;
            statusView = binding.tvStatus;
            remainingNumView = binding.tvRemainNum;
            countdownView = binding.tvCounter;
            progressLayout = binding.linCounter;
            priceView = binding.tvPrice;
            actionButton = binding.tvActionRight; // tv_action_right
            detailButton = binding.tvActionLeft;
        }

        void bind(GroupOrderBean groupOrder) {
            this.groupOrder = groupOrder;
            Drawable d = getContext().getResources().getDrawable(R.mipmap.ic_group_buy_symbol);

            // 标题
            titleView.setText(MyUtils.buildIconTagSpan(d, groupOrder.getProduct_name()));
            // 有效期
            if(groupOrder.getValid_type() == 0) {
                // valid_type 0 shows a validity worked out from valid_days; 1 shows the fixed
                // valid_end_time.
                validityView.setText(MessageUtils.purchaseStartValidity(getContext(), groupOrder.getValid_days()));
            } else if(1 == groupOrder.getValid_type()) {
                // 指定具体时间段有效
                validityView.setText(MessageUtils.validityLabel(getContext(), groupOrder.getValid_end_time()));
            }
            // 拼团价格
            priceView.setText(MyUtils.formatFenAsYuan("" + groupOrder.getGroup_price()));

            if(groupOrder.getGroup_status() == 1) {
                statusView.setText("进行中");
                statusView.setTextColor(getContext().getResources().getColor(R.color.color_forbidden));
                progressLayout.setVisibility(View.VISIBLE);
                // Open slots are the group size minus those joined, e.g. grouped_num 5 and
                // joined_num 3 shows 2.
                remainingNumView.setText("" + (groupOrder.getGrouped_num() - groupOrder.getJoined_num()));
                detailButton.setVisibility(View.GONE);
                actionButton.setText("邀请好友");
                actionButton.setOnClickListener(inviteClickListener);
                // The countdown is registered only while the deadline is still ahead.
                if(groupOrder.getEnd_timestamp() * 1000L - System.currentTimeMillis() > 0) {
                    // 离拼团失败最后的时间还未达到, 需要执行倒计时任务
                    addCallback(countdownTask);
                }
            } else if(groupOrder.getGroup_status() == 2) {
                progressLayout.setVisibility(View.GONE);
                // Both success and failure unregister the task, since a recycled holder may still
                // carry one from an in-progress order.
                removeCallback(countdownTask);
                statusView.setText("拼团成功");
                statusView.setTextColor(getContext().getResources().getColor(R.color.color_theme));
                detailButton.setVisibility(View.VISIBLE);
                detailButton.setText("订单详情");
                detailButton.setOnClickListener(orderDetailClickListener);
                actionButton.setText("拼团详情");
                actionButton.setOnClickListener(groupDetailClickListener);
            } else {
                progressLayout.setVisibility(View.GONE);
                removeCallback(countdownTask);
                statusView.setText("拼团失败");
                statusView.setTextColor(getContext().getResources().getColor(R.color.color_subtitle));
                detailButton.setVisibility(View.GONE);
                actionButton.setText("拼团详情");
                actionButton.setOnClickListener(groupDetailClickListener);
            }
        }

        /**
         * The listeners are holder fields created once and reused on every bind; each reads
         * groupOrder when clicked.
         */
        private View.OnClickListener inviteClickListener = new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // 邀请好友
                actionCallback.onResult("invite", groupOrder);
                // Every tap is tracked after the callback returns.
                ClickTracker.trackViewOnClick(v);
            }
        };

        private View.OnClickListener groupDetailClickListener = new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // 拼团详情
                actionCallback.onResult("group_detail", groupOrder);
                ClickTracker.trackViewOnClick(v);
            }
        };

        private View.OnClickListener orderDetailClickListener = new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                actionCallback.onResult("order_detail", groupOrder);
                ClickTracker.trackViewOnClick(v);
            }
        };
    }
}
