/*
 * Binds one live session per row and also writes results back into the bean. From the status and
 * type it sets the status text and color, the action button's text and style, whether a waiting
 * button shows, and a direct code stored on the bean. It also stores a month-day time text on the
 * bean. Two buttons forward taps, with the tapped view and the position, to an optional listener,
 * and a detail link opens a popup from the illustration. The direct code and time text are written
 * only here, so they reflect the bean as of its last bind.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.LivingBean;
import com.melrevex.fxvip.widget.dialog.MyLivingCourseDetailPopup;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class MyLiveCalendarAdapter extends BaseRecyclerAdapter {

    private List<LivingBean> livings;
    private OnItemClickListener itemClickListener;

    public MyLiveCalendarAdapter(Context context, List<LivingBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
        livings = datas;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        LivingBean data = livings.get(position);
        holder.getView(R.id.root_id);
        TextView tvType = holder.getView(R.id.tv_type);//状态
        TextView tvReserve = holder.getView(R.id.tv_cancel_reserve);
        TextView tvWaiting = holder.getView(R.id.tv_wait_class);
        TextView tvTip = holder.getView(R.id.tv_tip);

        // Status 3 (ended) gets a gray outline tip, and every other status gets the blue theme
        // outline.
        if (data.getStatus() == 3) {
            tvTip.setBackgroundResource(R.drawable.shape_stroke_b9bdc4_r2);
            tvTip.setTextColor(ContextCompat.getColor(this.context, R.color.color_text));
        } else {
            tvTip.setBackgroundResource(R.drawable.shape_stroke_blue_r2);
            tvTip.setTextColor(ContextCompat.getColor(this.context, R.color.color_theme));
        }

        // Statuses 1 and 2 share the live label, 3 gets the replay label, and any other value
        // leaves the tip empty.
        holder.setText(R.id.tv_tip, getStatusLabel(data.getStatus()));
        holder.setText(R.id.tv_content, data.getName());
        holder.setText(R.id.tv_teacher, "主讲：  " + data.getTeacher_name());
        holder.setVisible(R.id.tv_course_detail, !TextUtils.isEmpty(data.getIllustration()));
        // Expects timestamps shaped like yyyy-MM-dd HH:mm:ss. The month is read at indexes 5–6 and
        // the day at 8–9, and HH:mm is the last 8 characters with the seconds dropped. For
        // example, a start ending in 19:30:00 and an end ending in 21:00:00 give 19:30-21:00.
        if (!TextUtils.isEmpty(data.getStart_time()) && !TextUtils.isEmpty(data.getEnd_time())) {
            try {
                String tmp = data.getStart_time();
                String end = data.getEnd_time();

                String month = tmp.substring(5, 7);
                String date = tmp.substring(8, 10);

                String startTime = tmp.substring(tmp.length() - 8, tmp.length() - 3);
                String endTime = end.substring(end.length() - 8, end.length() - 3);

                holder.setText(R.id.tv_time, startTime + "-" + endTime);


                data.setTimeTxt(month + "月" + date + "日" + "  " + startTime + "-" + endTime);
            } catch (Exception ignored) {
            }
        }

        // Both handlers pass their own TextView, so the listener can tell the waiting button from
        // the reserve button. Position is the one captured at bind time.
        holder.setOnClickListener(R.id.tv_wait_class, new View.OnClickListener() {
            @QtDataInstrumented
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(tvWaiting, position);
                }
                ClickTracker.trackViewOnClick(v);

            }
        });
        holder.setOnClickListener(R.id.tv_cancel_reserve, new View.OnClickListener() {
            @QtDataInstrumented
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(tvReserve, position);
                }
                ClickTracker.trackViewOnClick(v);

            }
        });

        // Hidden first so that only the branches that need the waiting button turn it on, and a
        // recycled row never keeps a stale one.
        tvWaiting.setVisibility(View.GONE);
        switch (data.getStatus()) {
            // With type 1 there is no cancel button, the waiting button shows, and direct is 1.
            // Any other type shows cancel-reservation with the warning color and sets direct to 2,
            // and the waiting button then shows only when classroom > 0.
            case 1://未开始
                if (1 == data.getType()) {
                    data.setDirect(1);
                    tvReserve.setVisibility(View.GONE);
                    tvType.setText("未开始");
                    tvType.setTextColor(ContextCompat.getColor(this.context, R.color.color_theme));
                    tvWaiting.setVisibility(View.VISIBLE);

                } else {
                    tvType.setText("未开始");
                    tvType.setTextColor(ContextCompat.getColor(this.context, R.color.color_warning));
                    tvReserve.setVisibility(View.VISIBLE);
                    tvReserve.setText("取消预约");
                    tvReserve.setTextColor(ContextCompat.getColor(this.context, R.color.color_theme));
                    tvReserve.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_4944f_stroke_r13));
                    data.setDirect(2);
                    if (data.getClassroom() > 0) {
                        tvWaiting.setVisibility(View.VISIBLE);
                    } else {
                        tvWaiting.setVisibility(View.GONE);

                    }
                }

                break;
            // In progress shows enter-live with direct 1, ended shows replay with direct 3, and
            // cancelled hides the button with direct 4. A status outside 1–4 changes none of
            // tvType, tvReserve or direct.
            case 2://进行中
                tvType.setText("进行中");
                tvType.setTextColor(ContextCompat.getColor(this.context, R.color.color_theme));
                tvReserve.setVisibility(View.VISIBLE);
                tvReserve.setText("进入直播");
                tvReserve.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                tvReserve.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_4944f_solid_r13));
                data.setDirect(1);
                break;
            case 3://已结束
                tvType.setText("已结束");
                tvType.setTextColor(ContextCompat.getColor(this.context, R.color.color_forbidden));
                tvReserve.setVisibility(View.VISIBLE);
                tvReserve.setText("查看回放");
                tvReserve.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                tvReserve.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_4944f_solid_r13));
                data.setDirect(3);
                break;
            case 4://已取消
                tvType.setText("已取消");
                tvType.setTextColor(ContextCompat.getColor(this.context, R.color.color_text));
                tvReserve.setVisibility(View.GONE);
                data.setDirect(4);

                break;
        }


        // The handler is attached even when the detail view is hidden, and the lambda captures
        // this row's bean.
        holder.setOnClickListener(R.id.tv_course_detail, v -> {
            new MyLivingCourseDetailPopup((Activity) context, data.getIllustration()).showPopupWindow();
            ClickTracker.trackViewOnClick(v);
        });

        // Must run after the switch, because it reads the final visibility of the detail, reserve
        // and waiting views. The whole group hides when all three are hidden.
        holder.setVisible(R.id.gp_operation, holder.getView(R.id.tv_course_detail).getVisibility() == View.VISIBLE || holder.getView(R.id.tv_cancel_reserve).getVisibility() == View.VISIBLE || holder.getView(R.id.tv_wait_class).getVisibility() == View.VISIBLE);
    }


    /**
     * Maps status to the tip label, and any value other than 1–3 returns an empty string.
     */
    private String getStatusLabel(int state) {
        String txt = "";
        switch (state) {
            case 1:
            case 2:
                txt = "直播";
                break;
            case 3:
                txt = "回放";
                break;
            case 4:
                txt = "";
                break;
        }
        return txt;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
