/*
 * Binds a list of SpeedBean rows to a RecyclerView. Each row shows the bean's text in the theme
 * color if it is the selected row and in white otherwise, and a top margin spaces it from the row
 * above. The selected index comes in through the constructor and can be replaced with
 * setSelectedPosition. Neither call redraws rows, so a new selection shows only once rows are
 * bound again. Clicks on a row's root view go to the optional item listener and are also reported
 * to the analytics click tracker.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.SpeedBean;
import com.melrevex.common.commonutils.DisplayUtil;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class SpeedAdapter extends BaseRecyclerAdapter<SpeedBean> {
    /**
     * Holds the same list reference given to the base adapter, and rows are read from it by
     * position, so both must keep the same items and order.
     */
    private List<SpeedBean> speeds;
    /**
     * Index of the highlighted row; a value that matches no position leaves every row white.
     */
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public SpeedAdapter(Context context, List<SpeedBean> datas, int layoutId, int selectedPosition) {
        super(context, datas, layoutId);
        this.speeds = datas;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder helper, final int position) {
        super.onBindViewHolder(helper, position);
        SpeedBean bean = speeds.get(position);
        TextView tvSpeed = helper.getView(R.id.tv_speed);
        tvSpeed.setText(bean.getTxt());

        if (selectedPosition == position)
            tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
        else
            tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The cast requires the view's params to be ConstraintLayout.LayoutParams; any other type
        // throws ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvSpeed.getLayoutParams();
        // The first row gets no top margin. Later rows get 30dp in offline mode and 16dp
        // otherwise, converted to pixels for this context. Every branch sets all four margins so a
        // recycled view never keeps the previous row's spacing.
        if(position==0){
            params.setMargins(0,0,0,0);
        }else if(AppConstant.isOfflineMode){
            params.setMargins(0, DisplayUtil.dip2px(context, 30.0F), 0,0);
        }else {
            params.setMargins(0, DisplayUtil.dip2px(context, 16.0F), 0,0);
        }
        // Setting the params back is what makes the view apply the changed margins.
        tvSpeed.setLayoutParams(params);

        // The anonymous listener captures the position from this bind, so a click reports the
        // index the holder had when it was last bound.
        helper.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // The listener is optional; the click is still sent to the tracker when none is
                // set.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(helper.getView(R.id.root), position);
                ClickTracker.trackViewOnClick(v);
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
