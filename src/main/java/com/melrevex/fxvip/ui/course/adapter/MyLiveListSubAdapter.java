/*
 * Binds each row of a "my live" list from a LivingBean: a live/replay tag, the session name, the
 * teacher, an optional synopsis button, an "HH:mm-HH:mm" time range, a status label and one action
 * button. onBindViewHolder reads the bean's status (1 not started, 2 ongoing, 3 ended, 4
 * cancelled) and uses the show*State helpers to set texts and colours. It also writes a direct
 * code and a formatted time text back onto the same bean. Button taps go to the item-click and
 * sub-click listeners with the bound position, and the sub-click call also carries liveType.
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
import com.melrevex.common.adapter.OnItemSubClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.LivingBean;
import com.melrevex.fxvip.widget.dialog.MyLivingCourseDetailPopup;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * @desc 我的直播
 */
public class MyLiveListSubAdapter extends BaseRecyclerAdapter {
    /**
     * Same list reference handed to the base adapter; onBindViewHolder indexes it directly by
     * position.
     */
    private List<LivingBean> liveList;
    /**
     * Both listeners are read through the static getters only when a tap happens, so they can be
     * set before or after rows are bound; while one is null a tap is only tracked.
     */
    private OnItemClickListener clickListener;
    private OnItemSubClickListener subClickListener;
    /**
     * Passed unchanged as the middle argument of onItemSubClick; stays 0 when the three-argument
     * constructor is used.
     */
    private int liveType;


    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemSubClickListener(OnItemSubClickListener listener) {
        subClickListener = listener;
    }


    public MyLiveListSubAdapter(Context context, List<LivingBean> list, int resource) {
        super(context, list, resource);
        this.liveList = list;

    }

    public MyLiveListSubAdapter(Context context, List<LivingBean> list, int resource, int livetype) {
        super(context, list, resource);
        this.liveType = livetype;
        this.liveList = list;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LivingBean liveBean = liveList.get(position);

        holder.getView(R.id.root_id);//数课卡
        TextView typeTv = holder.getView(R.id.tv_type);//直播状态文字
        TextView calcelReserveTv = holder.getView(R.id.tv_cancel_reserve);//预约按钮
        TextView waitClassTv = holder.getView(R.id.tv_wait_class);//待上课按钮，
        TextView timeTv = holder.getView(R.id.tv_tip);//回放，直播图标

        //第一个标签-状态提示-直播（）、回放
        String statusTip = getStatusText(liveBean.getStatus());
        holder.setText(R.id.tv_tip, statusTip);
        // Status 3 gets a grey outline and text colour; every other status, including values
        // outside 1-4, gets the blue theme styling.
        if (liveBean.getStatus() == 3) {//回放
            timeTv.setBackgroundResource(R.drawable.shape_stroke_b9bdc4_r2);
            timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_text));

        } else {
            //直播（）
            timeTv.setBackgroundResource(R.drawable.shape_stroke_blue_r2);
            timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
        }


        holder.setText(R.id.tv_content, liveBean.getName());

        holder.setText(R.id.tv_teacher, "主讲：  " + liveBean.getTeacher_name());

        //课程简介
        boolean showDetail = !TextUtils.isEmpty(liveBean.getIllustration());
        // The synopsis button shows only when the illustration text is non-empty; its visibility
        // also counts in the gp_operation check at the end.
        holder.setVisible(R.id.tv_course_detail, showDetail);


        // Both times are cut at fixed offsets that fit a "yyyy-MM-dd HH:mm:ss" string: characters
        // 5-7 give the month, 8-10 the day, and the slice from length-8 to length-3 gives HH:mm. A
        // start ending "19:30:00" and an end ending "21:00:00" show "19:30-21:00", and timeTxt
        // becomes month月day日 followed by that range.
        if (!TextUtils.isEmpty(liveBean.getStart_time()) && !TextUtils.isEmpty(liveBean.getEnd_time())) {
            // A string too short for these offsets throws StringIndexOutOfBoundsException, which
            // is swallowed, so neither tv_time nor timeTxt is updated on that bind.
            try {
                String startTime = liveBean.getStart_time();
                String endTime = liveBean.getEnd_time();
                String timeMonth = startTime.substring(5, 7);
                String timeDay = startTime.substring(8, 10);
                String time = startTime.substring(startTime.length() - 8, startTime.length() - 3) + "-" + endTime.substring(endTime.length() - 8, endTime.length() - 3);

                holder.setText(R.id.tv_time, time);
                liveBean.setTimeTxt(timeMonth + "月" + timeDay + "日" + "  " + time);
            } catch (Exception e) {
            }
        }
        // Reset on every bind so a recycled row does not keep the button from an earlier item;
        // only status 1 can turn it back on.
        waitClassTv.setVisibility(View.GONE); //状态对应的操作按钮

        // A status outside 1-4 matches no case, so the direct code, the status label and the
        // reserve button keep whatever they held before.
        switch (liveBean.getStatus()) {
            case 1://未开始
                // For type 1 only the wait-class button is shown; the reserve button is hidden.
                if (1 == liveBean.getType()) {
                    // Direct code 1 is the same code given to ongoing sessions.
                    liveBean.setDirect(1);
                    calcelReserveTv.setVisibility(View.GONE);
                    typeTv.setText("未开始");
                    typeTv.setTextColor(ContextCompat.getColor(context, R.color.color_warning));
                    waitClassTv.setVisibility(View.VISIBLE);
                } else {
                    // Other types show the reserve button as "取消预约" with direct code 2; the
                    // wait-class button appears only when classroom is above 0.
                    showNotStartedState(typeTv, calcelReserveTv, "取消预约", R.color.color_theme, R.drawable.shape_4944f_stroke_r13);
                    liveBean.setDirect(2);
                    waitClassTv.setVisibility(liveBean.getClassroom() > 0 ? View.VISIBLE : View.GONE);
                }
                break;
            case 2://进行中
                // Ongoing sessions turn the reserve button into a filled "进入直播" button.
                showOngoingState(typeTv, calcelReserveTv);
                liveBean.setDirect(1);
                break;
            case 3://已结束
                showEndedState(typeTv, calcelReserveTv);
                liveBean.setDirect(3);
                break;
            case 4://已取消
                showCancelledState(typeTv, calcelReserveTv);
                liveBean.setDirect(4);
                break;
        }


        //取消预约按钮点击事件
        holder.setOnClickListener(R.id.tv_cancel_reserve, new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // Position is the value captured when the row was bound.
                if (getItemClickListener(MyLiveListSubAdapter.this) != null) {
                    getItemClickListener(MyLiveListSubAdapter.this).onItemClick(calcelReserveTv, position);
                }
                ClickTracker.trackViewOnClick(v);
            }
        });

        //取消预约按钮点击事件
        holder.setOnClickListener(R.id.tv_cancel_reserve, new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                if (getItemSubClickListener(MyLiveListSubAdapter.this) != null) {
                    // The sub-click call passes the view, then liveType, then position.
                    getItemSubClickListener(MyLiveListSubAdapter.this).onItemSubClick(calcelReserveTv, getLiveType(MyLiveListSubAdapter.this), position);
                }
                ClickTracker.trackViewOnClick(v);
            }
        });

        //待上课按钮点击事件
        holder.setOnClickListener(R.id.tv_wait_class, new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                if (getItemClickListener(MyLiveListSubAdapter.this) != null) {
                    getItemClickListener(MyLiveListSubAdapter.this).onItemClick(waitClassTv, position);
                }
                ClickTracker.trackViewOnClick(v);
            }
        });
        //待上课按钮点击事件
        holder.setOnClickListener(R.id.tv_wait_class, new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                if (getItemSubClickListener(MyLiveListSubAdapter.this) != null) {
                    getItemSubClickListener(MyLiveListSubAdapter.this).onItemSubClick(waitClassTv, getLiveType(MyLiveListSubAdapter.this), position);
                }
                ClickTracker.trackViewOnClick(v);
            }
        });

        // The popup shows the bean's illustration text. The gp_operation check below must run
        // after every visibility change above: the group is shown when the synopsis, reserve or
        // wait-class button is visible and hidden when none is.
        holder.setOnClickListener(R.id.tv_course_detail, v -> showDetailPopup(liveBean, v));
        //课程简介，取消预约，进入直播都是显示的
        holder.setVisible(R.id.gp_operation, holder.getView(R.id.tv_course_detail).getVisibility() == View.VISIBLE ||
                holder.getView(R.id.tv_cancel_reserve).getVisibility() == View.VISIBLE ||
                holder.getView(R.id.tv_wait_class).getVisibility() == View.VISIBLE);
    }

    //获取直播类型
    private static int getLiveType(MyLiveListSubAdapter myLiveListSubAdapter) {
        return myLiveListSubAdapter.liveType;
    }

    //直播状态
    private String getStatusText(int status) {
        // Statuses 1, 2 and 4 map to "直播", status 3 to "回放", and any other value to an empty tip.
        switch (status) {
            case 1:
            case 2:
            case 4:
                return "直播";
            case 3:
                return "回放";
        }
        return "";
    }

    //获取点击事件
    private static OnItemClickListener getItemClickListener(MyLiveListSubAdapter myLiveListSubAdapter) {
        return myLiveListSubAdapter.clickListener;
    }

    /**
     * 多个点击事件传递
     */
    private static OnItemSubClickListener getItemSubClickListener(MyLiveListSubAdapter adapter) {
        return adapter.subClickListener;
    }

    @QtDataInstrumented
    private void showDetailPopup(LivingBean liveBean, View view) {
        // The adapter's context is cast to Activity, so an adapter built with a non-Activity
        // context throws ClassCastException when the synopsis is tapped.
        new MyLivingCourseDetailPopup((Activity) context, liveBean.getIllustration()).showPopupWindow();
        ClickTracker.trackViewOnClick(view);
    }


    // 状态显示方法
    private void showCancelledState(TextView statusTextView, TextView actionButton) {
        // The action button is hidden for cancelled sessions, so the row's operation group shows
        // only when a synopsis exists.
        statusTextView.setText("已取消");
        statusTextView.setTextColor(ContextCompat.getColor(context, R.color.color_text));
        actionButton.setVisibility(View.GONE);
    }

    private void showOngoingState(TextView statusTextView, TextView actionButton) {
        statusTextView.setText("进行中");
        statusTextView.setTextColor(ContextCompat.getColor(context, R.color.color_theme));

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("进入直播");
        actionButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_4944f_solid_r13));
    }


    /**
     * The two int arguments are a colour id and a drawable id, both resolved against the adapter's
     * context; the only caller passes "取消预约" with theme text on a stroked background.
     */
    private void showNotStartedState(TextView statusTextView, TextView actionButton, String actionButtonStr, int textColorRes, int drawableResStr) {
        statusTextView.setText("未开始");
        statusTextView.setTextColor(ContextCompat.getColor(context, R.color.color_warning));

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(actionButtonStr);
        actionButton.setTextColor(ContextCompat.getColor(context, textColorRes));
        actionButton.setBackground(ContextCompat.getDrawable(context, drawableResStr));
    }


    private void showEndedState(TextView statusTextView, TextView actionButton) {
        // Ended sessions keep a visible action button, relabelled "查看回放", with the status label in
        // the forbidden colour.
        statusTextView.setText("已结束");
        statusTextView.setTextColor(ContextCompat.getColor(context, R.color.color_forbidden));

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("查看回放");
        actionButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_4944f_solid_r13));
    }
}
