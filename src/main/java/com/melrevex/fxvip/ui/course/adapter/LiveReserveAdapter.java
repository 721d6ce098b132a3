/*
 * Binds each live-schedule row: the teacher's avatar drawn as a circle, the time period, a
 * prefixed teacher name, and a blue or gray check icon chosen from the schedule bean's select
 * flag. Taps on the row root and taps on the check icon both go to the listener given to
 * setOnItemClickListener, with the tapped view and the position, and are then reported to the
 * click tracker. The icon reflects isSelect only when the row is bound, so a changed flag shows
 * only after that row is bound again.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.LiveReserveBean;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class LiveReserveAdapter extends BaseRecyclerAdapter {

    /**
     * The same list that is handed to the base adapter, kept with its element type so rows can
     * read schedule fields.
     */
    private List<LiveReserveBean.SchedulesBean> schedules;
    private OnItemClickListener itemClickListener;

    public LiveReserveAdapter(Context context, List<LiveReserveBean.SchedulesBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
        schedules = datas;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LiveReserveBean.SchedulesBean data = schedules.get(position);

        ImageView ivHead = holder.getView(R.id.ic_head);
        ImageView ivSelect = holder.getView(R.id.iv_select);


        ImageLoaderUtils.displayCircle(context,ivHead,data.getTeacher_face());
        holder.setText(R.id.tv_time,data.getPeriod_display());
        holder.setText(R.id.tv_teacher,"直播名师：" + data.getTeacher_name());

        if(data.isSelect()){
            ivSelect.setImageResource(R.mipmap.ic_blue_check);
        }else{
            ivSelect.setImageResource(R.mipmap.ic_gray_check);
        }

        // The position is captured when the row is bound, and a row that is rebound at another
        // position gets new handlers.
        holder.setOnClickListener(R.id.con_reserve_root, v -> {
            itemClickListener.onItemClick(holder.getView(R.id.con_reserve_root),position);
            ClickTracker.trackViewOnClick(v);
        });

        holder.setOnClickListener(R.id.iv_select, v -> {
            itemClickListener.onItemClick(holder.getView(R.id.iv_select),position);
            ClickTracker.trackViewOnClick(v);
        });

    }



    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
