/*
 * Draws a one-level menu list and highlights the rows whose position is marked true in a
 * position-to-selected map. The map starts with every initial position set to false. Callers
 * change the highlighted row by editing or replacing the map and then refreshing the list.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseNavBean;

import java.util.HashMap;
import java.util.List;

public class OneMenuAdapter extends BaseQuickAdapter<CourseNavBean.NavsBean, BaseViewHolder> {


    /**
     * Keyed by adapter position, not by item. Inserting or removing items does not shift the keys.
     */
    public HashMap<Integer, Boolean> selectionMap = new HashMap<>();

    public OneMenuAdapter(@Nullable List<CourseNavBean.NavsBean> data) {
        super(R.layout.item_one_menu, data);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Only rows present at construction get an entry. Later rows have no key and draw
                // as unselected.
                selectionMap.put(i, false);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseNavBean.NavsBean item) {
        helper.setText(R.id.tv_content, item.getName());
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Boolean.TRUE.equals treats a missing key (null) as unselected rather than throwing while
        // unboxing.
        if (Boolean.TRUE.equals(getSelectionMap().get(helper.getAdapterPosition()))) {
            // The background uses the text colour's hue at alpha 0x0F, a faint tint behind the
            // selected row.
            tvContent.setBackgroundColor(Color.parseColor("#0F494FF5"));
            tvContent.setTextColor(Color.parseColor("#494FF5"));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            tvContent.setBackgroundColor(Color.parseColor("#ffffff"));
            tvContent.setTextColor(Color.parseColor("#0A0D0F"));
            ivSelect.setVisibility(View.GONE);
        }
    }

    public HashMap<Integer, Boolean> getSelectionMap() {
        return selectionMap;
    }

    /**
     * 设置选中位置
     *
     * @param selectionMap
     */
    public void setSelectionMap(HashMap<Integer, Boolean> selectionMap) {
        // Replaces the whole map and does not redraw any rows. Visible rows change only after the
        // list is notified.
        this.selectionMap = selectionMap;
    }
}
