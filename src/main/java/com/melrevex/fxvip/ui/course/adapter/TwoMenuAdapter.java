/*
 * Shows second-level navigation children as selectable labels and keeps the selection in
 * checkedMap, keyed by adapter position rather than stored on the beans. The constructor and
 * setNewData fill the map with false for each position, and convert gives a position the theme
 * background, theme text colour and check icon when its entry is true. Nothing in this class sets
 * an entry to true, so selection comes from code that edits the public map or replaces it through
 * setCheckedMap.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseNavBean;

import java.util.HashMap;
import java.util.List;

public class TwoMenuAdapter extends BaseQuickAdapter<CourseNavBean.NavsBean.ChildrenBean, BaseViewHolder> {

    /**
     * Keys run from 0 to size-1 of the data given to the constructor or setNewData, and a true
     * value marks that position as selected.
     */
    public HashMap<Integer, Boolean> checkedMap = new HashMap<>();

    public TwoMenuAdapter(@Nullable List<CourseNavBean.NavsBean.ChildrenBean> data) {
        super(R.layout.item_two_menu, data);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                checkedMap.put(i, false);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseNavBean.NavsBean.ChildrenBean item) {
        helper.setText(R.id.tv_content_2, item.getName());
        TextView textView = helper.getView(R.id.tv_content_2);
        ImageView ivSelect = helper.getView(R.id.iv_select_2);
        // Boolean.TRUE.equals treats a missing key, which comes back as null, as unselected
        // instead of failing on unboxing.
        if (Boolean.TRUE.equals(getCheckedMap().get(helper.getAdapterPosition()))) {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_solid_theme_trans6_r2));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_theme));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_solid_white_r2));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_title));
            ivSelect.setVisibility(View.GONE);
        }

    }

    public HashMap<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * The replacement map becomes the one that convert reads and that setNewData clears.
     */
    public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    @Override
    public void setNewData(@Nullable List<CourseNavBean.NavsBean.ChildrenBean> data) {
        // After the data is replaced, every position is reset to unselected, so the old selection
        // does not carry over to new items at the same indices.
        super.setNewData(data);
        checkedMap.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                checkedMap.put(i, false);
            }
        }
    }
}
