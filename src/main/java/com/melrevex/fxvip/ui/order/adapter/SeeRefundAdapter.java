/*
 * Binds refund records to list rows and keeps a live countdown on rows still waiting for the
 * user's confirmation. At construction the adapter scans the list for status 1 rows with a
 * positive expiry. If it finds any, it starts a Timer that ticks once a second on a background
 * thread. Each tick posts one message per tracked position to a main-looper Handler, which calls
 * notifyItemChanged so onBindViewHolder recomputes the remaining time from the clock. Tracked
 * entries drop out once their expiry has passed, and stopCountdown ends the timer and discards
 * queued messages.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.RefundBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.MessageUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description : 退款列表
 */
public class SeeRefundAdapter extends BaseRecyclerAdapter {

    /**
     * Null until startCountdown finds a row to track; stopCountdown resets it to null so a later
     * start can create a fresh Timer.
     */
    private Timer                       timer;
    /**
     * Same list reference handed to the constructor; the positions tracked by the countdown index
     * into it.
     */
    private List<RefundBean>            refunds;
    /**
     * Keys are adapter positions captured when startCountdown scanned the list; the timer task
     * iterates this map and removes expired entries from it.
     */
    private HashMap<Integer, RefundBean> expiringRefunds = new HashMap<>();//待确认且需要倒计时的条目

    /**
     * Stopping before starting purges any refresh messages already queued on the handler; timer is
     * still null here, so only that purge has effect.
     */
    public SeeRefundAdapter(Context context, List<RefundBean> data, int layoutId) {
        super(context, data, layoutId);
        this.refunds = data;
        stopCountdown();
        startCountdown();
    }

    /**
     * Runs on the Timer thread every 1000 ms and never touches views itself; it asks the handler
     * to refresh each tracked row instead.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Once every tracked row has expired the map is empty and each further tick returns
            // here at once; the timer keeps running until stopCountdown.
            if (expiringRefunds.isEmpty()) return;
            Iterator<Map.Entry<Integer, RefundBean>> iterator = expiringRefunds
                    .entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, RefundBean> entry = iterator.next();
                int position = entry.getKey();
                RefundBean itemBean = entry.getValue();
                // Expiry is stored in seconds, so it is scaled to milliseconds before comparing
                // with the clock; an expiry 90 seconds ahead gives about 90000.
                long validMills = itemBean.getExpired_time() * 1000L - System.currentTimeMillis();
                // Removing through the iterator lets the loop drop the entry without a
                // ConcurrentModificationException; the row still gets one last refresh below so it
                // can hide its countdown.
                if (validMills < 0) {
                    iterator.remove();
                }
                //无论是否超时 都局部刷新该条目
                Message msg = handler.obtainMessage(1);
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        }
    }
    /**
     * 创建 handler
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread, where RecyclerView notifications must be made; what 1 matches
        // the code used by the task and cleared by stopCountdown.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                notifyItemChanged(msg.arg1, "payload");
            }
        }
    };

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        RefundBean item = refunds.get(position);
        TextView tv_expire = (TextView) holder.getView(R.id.tv_expire);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_action_des = (TextView) holder.getView(R.id.tv_action_des);
        LinearLayout lin_action = (LinearLayout) holder.getView(R.id.lin_action);

        holder.setText(R.id.tv_title, item.getProduct_name());
        holder.setText(R.id.tv_price, MyUtils.formatFenAsYuan(item.getRefund_price() + ""));
        //有效期
        if (item.getValid_type() == 0) {
            tv_expire.setText(MessageUtils.purchaseStartValidity(context,
                    String.valueOf(item.getValid_days())));
        } else {
            if (1 == item.getValid_type()) {
                tv_expire.setText(MessageUtils.validityLabel(context,
                        item.getValid_end_time()));
            }
        }
        // Hidden on every bind because rows are recycled; only a status 1 row with time left turns
        // it back on below.
        lin_action.setVisibility(View.GONE);
        // Statuses 1 to 5 each set their own label and color; any other value sets neither, so
        // tv_status keeps its previous content.
        switch (item.getRefund_review_status()) {
            case 1:
                tv_status.setTextColor(context.getResources().getColor(R.color.color_forbidden));
                tv_status.setText("待确认");
                // Recomputed on every bind, so each timer-driven refresh shows the current
                // remaining time; at zero or below the action row stays hidden.
                long leftTime = item.getExpired_time() * 1000L - System.currentTimeMillis();
                if (leftTime > 0) {
                    lin_action.setVisibility(View.VISIBLE);
                    // Any "00天" substring is removed from formatDuration's output, so a zero-day
                    // part does not appear in the text.
                    String timedown = TimeUtil
                            .formatDuration(leftTime).replace("00天", "");
                    SpannableStringBuilder builder = new SpannableStringBuilder(String.format(
                            "请在%s内确认\n超时退款将自动取消哦", timedown));
                    //倒计时部分高亮
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat
                            .getColor(context, R.color.color_forbidden));
                    // Index 2 skips the two characters before %s, so the span covers exactly the
                    // duration; a timedown of 8 characters is colored from 2 to 10.
                    builder.setSpan(redSpan, 2, timedown.length() + 2, Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_action_des.setText(builder);
                }
                break;
            case 2:
                tv_status.setTextColor(context.getResources().getColor(R.color.color_forbidden));
                tv_status.setText("退款中");
                break;
            case 3:
                tv_status.setTextColor(context.getResources().getColor(R.color.color_theme));
                tv_status.setText("退款成功");
                break;
            case 4:
                tv_status.setTextColor(
                        context.getResources().getColor(R.color.color_subtitle));
                tv_status.setText("退款失败");
                break;
            case 5:
                tv_status.setTextColor(context.getResources().getColor(R.color.color_forbidden));
                tv_status.setText("自动取消");
                break;

        }
        holder
                .getView(R.id.con_root)
                .setOnClickListener(v -> dispatchItemClick(holder, position, v));

    }

    /**
     * Takes only status 1 rows with an expiry above 0; a row whose expiry has already passed is
     * still added and is then dropped by the first tick.
     */
    private void startCountdown() {
        expiringRefunds.clear();
        //处理倒计时
        for (int i = 0; i < refunds.size(); i++) {
            RefundBean itemBean = refunds.get(i);
            if (1 == itemBean.getRefund_review_status() && itemBean.getExpired_time() > 0) {
                expiringRefunds.put(i, itemBean);
            }
        }
        //有需要倒计时的条目时启动定时器
        if (expiringRefunds.size() > 0 && timer == null) {
            // The timer == null check keeps a second Timer from being created; the first tick
            // fires at once (delay 0) and then every second.
            timer = new Timer();
            CountdownTask task = new CountdownTask();
            timer.schedule(task, 0, 1000);
        }
    }

    private OnItemClickListener itemClickListener;

    /**
     * Queued what 1 messages are removed first so no stale refresh reaches the list; cancel ends
     * the timer thread, purge drops cancelled tasks, and the null reset lets startCountdown build
     * a new one.
     */
    public void stopCountdown() {
        handler.removeMessages(1);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Forwards the con_root view and the position captured at bind time; with no listener
     * registered, the click is ignored.
     */
    private void dispatchItemClick(RecyclerViewHolder holder, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getView(R.id.con_root), position);
        }
    }

}
