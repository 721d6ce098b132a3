/*
 * Lays out subject tabs across the screen width. The constructor divides the screen width minus
 * 60dp by the item count, and every bound row gets that width, so all tabs share one line. The row
 * at selectedPosition gets the title color, a rounded background and fake-bold text, while the
 * other rows get the subtitle color and no background. setSelectedPosition only stores the index,
 * so the caller must refresh rows before the change shows. Taps on the text go to an optional
 * listener and then to the click tracker.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ReserveSubjectBean;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

@Deprecated
public class LivingStatusAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first tab is selected until setSelectedPosition changes it.
     */
    private int selectedPosition = 0;
    private List<ReserveSubjectBean> subjects;
    private OnItemClickListener itemClickListener;
    private int itemWidth;
    private ViewGroup.LayoutParams itemLayoutParams;

    public LivingStatusAdapter(Context context, List<ReserveSubjectBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
        subjects = datas;
        int itemCounts = datas == null ? 0 : datas.size();
        // Example: a 1080px screen at density 3 gives 1080 - 180 = 900px, so 3 subjects make 300px
        // tabs. Integer division drops any leftover pixels, and an empty or null list falls back
        // to WRAP_CONTENT.
        itemWidth = itemCounts > 0 ? (DisplayUtil.getScreenWidth(context)-DisplayUtil.dip2px(this.context, 60.0F)) / itemCounts : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Built once and shared by every row, so the width follows the list size at construction,
        // not later changes to the list.
        itemLayoutParams = new ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // A null list or an out-of-range position leaves only the base binding in place.
        if(subjects == null || position < 0 || position >= subjects.size()){
            return;
        }

        String txt = subjects.get(position).getName();
        View conRoot = holder.getView(R.id.con_txt_root);

        conRoot.setLayoutParams(itemLayoutParams);

        TextView tvText = holder.getView(R.id.tv_txt);
        tvText.setText(txt);

        if(selectedPosition == position) {
            tvText.getPaint().setFakeBoldText(true);
            tvText.setTextColor(context.getResources().getColor(R.color.color_title));
            tvText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_f7f8_r20));
        }else{
            tvText.setTextColor(context.getResources().getColor(R.color.color_subtitle));

            tvText.setBackground(null);
        }
        // The listener is checked for null on each tap, so taps before setOnItemClickListener is
        // called are only tracked.
        tvText.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onItemClick(tvText,position);
            }
            ClickTracker.trackViewOnClick(v);
        });



    }


    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
