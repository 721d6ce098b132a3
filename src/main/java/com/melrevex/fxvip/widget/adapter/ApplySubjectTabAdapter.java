/*
 * A multi-select list of subject tabs that keys its selection state by adapter position and
 * restyles every row from that state. Position 0 acts as a select-all tab: choosing it clears all
 * other choices, and choosing any other row drops it. restoreSelection marks rows whose code
 * matches given subjects, and getSelectedItems returns the items whose positions are marked true.
 */
package com.melrevex.fxvip.widget.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SubjectFilterBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选择科目 tab
 */
public class ApplySubjectTabAdapter extends BaseQuickAdapter<SubjectFilterBean, BaseViewHolder> {
    /**
     * Maps adapter position to selected state. Absent keys count as unselected, and insertion
     * order decides the order of getSelectedItems.
     */
    private LinkedHashMap<Integer, Boolean> selectedMap = new LinkedHashMap<>();

    public ApplySubjectTabAdapter(@Nullable List<SubjectFilterBean> data) {
        super(R.layout.item_apply_subject, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubjectFilterBean item) {
        helper.setText(R.id.tv_title, item.name);

        boolean isChecked = false;
        try {
            // An absent key returns null, and unboxing it throws. The catch leaves isChecked
            // false, so that row shows as unselected.
            isChecked = selectedMap.get(helper.getAdapterPosition());
        }catch (Exception e){}
        helper.setBackgroundRes(R.id.tv_title,isChecked?R.drawable.shape_solid_494ff5_r25:R.drawable.shape_solid_f7f8fc_r25);
        helper.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext,isChecked?R.color.white:R.color.color_title));

    }


    /**
     * 获取所有选中的子项
     */
    public List<SubjectFilterBean> getSelectedItems() {
        List<SubjectFilterBean> temp = new ArrayList<>();

        for (int pos : selectedMap.keySet()) {
            // Skips positions that are stored as false, which happens after a row is toggled off.
            if (selectedMap!=null && selectedMap.get(pos)!=null && selectedMap.get(pos)) {
                SubjectFilterBean bean = getItem(pos);
                temp.add(bean);
            }
        }
        return temp;
    }

    /**
     * 按传入科目的 code 设置选中状态
     */
    public void restoreSelection(List<SubjectFilterBean> beans){
        // Only adds true entries and never clears existing ones. Every beans element must have a
        // non-null code, or equals throws.
        for (int i = 0; i < mData.size(); i++) {
            SubjectFilterBean bean = mData.get(i);
            for (int j = 0; j < beans.size(); j++) {
                if (beans.get(j).code.equals(bean.code)){
                    selectedMap.put(i,true);
                }
            }
        }
    }


    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        // Wraps the caller's listener so the selection changes and the redraw happen before it is
        // called.
        super.setOnItemClickListener((adapter, view, position) -> {
            // For example, selected {2, 3} and a tap on select-all at position 0 gives {0}. A tap
            // on row 4 with {0} selected removes 0 and gives {4}.
            if (getItem(position).isSelectAll()){
                selectedMap.clear();
            }else{
                selectedMap.remove(0);
            }

            boolean isSelected = false;
            try {
                // An absent key throws on unboxing, so the first tap on a row counts as selecting
                // it.
                isSelected = selectedMap.get(position);
            }catch (Exception e){
                e.printStackTrace();
            }
            selectedMap.put(position, !isSelected);
            // Rebinds every row, because tapping one row can change the state of others.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * 除第一项外其余项都已选中时，改为只选中第一项（全部）
     */
    private void updateSelectAll(){
        int select = 0;
        for (int pos : selectedMap.keySet()) {
            if (selectedMap.get(pos)!=null && selectedMap.get(pos)) {
                select++;
            }
        }

        // For example, with 5 items and the 4 rows other than the first marked, 4 == 5 - 1, so the
        // selection collapses to position 0 only.
        if (select == mData.size() -1)
        {
            selectedMap.clear();
            selectedMap.put(0,true);
        }
    }
}
