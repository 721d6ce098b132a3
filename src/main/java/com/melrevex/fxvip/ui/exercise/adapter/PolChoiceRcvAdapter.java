/*
 * Lists the choices of one question and, depending on a MOLD mode, either lets the user pick them
 * or shows them marked. In MODE_SELECT, a tap toggles the choice in selectedChoices, keeps only
 * the latest one when multiSelect is false, redraws every row and passes the set to the selection
 * listener. The other modes ignore taps and outline the correct choices; MODE_RESULT also marks
 * choices whose uuid is in incorrectUuids. updateData swaps the choices, mode and marks and clears
 * the selection.
 */
package com.melrevex.fxvip.ui.exercise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PolQuestionBean;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.IndexBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择题选项
 */
public class PolChoiceRcvAdapter extends BaseQuickAdapter<PolQuestionBean.ChoicesSetDTO, BaseViewHolder> {
    /**
     * Holds one of the MOLD constants; only MODE_SELECT accepts taps.
     */
    private int mode;
    private boolean multiSelect;
    /**
     * A HashSet, so toggling relies on ChoicesSetDTO's equals and hashCode.
     */
    private Set<PolQuestionBean.ChoicesSetDTO> selectedChoices;
    // 结果模式下，非正确答案时标记为错误的选项 uuid
    private final List<String> incorrectUuids = new ArrayList<>();
    private Callback<Set<PolQuestionBean.ChoicesSetDTO>> selectionListener;

    public PolChoiceRcvAdapter(@Nullable List<PolQuestionBean.ChoicesSetDTO> data, List<String> incorrectUuids, int mode, boolean multiSelect) {
        super(R.layout.item_pol_exam_choice, data);
        if (incorrectUuids != null) {
            this.incorrectUuids.addAll(incorrectUuids);
        }
        this.selectedChoices = new HashSet<>();
        this.mode = mode;
        this.multiSelect = multiSelect;
        setOnItemClickListener(this::onChoiceClick);
    }

    private void onChoiceClick(BaseQuickAdapter adapter, View view, int position) {
        if(mode == MOLD.MODE_SELECT){
            PolQuestionBean.ChoicesSetDTO currentItem = (PolQuestionBean.ChoicesSetDTO) adapter.getData().get(position);
            //更新选中列表，如果已经选中就从选中列表中移除，否则就添加到选中列表中
            if (!selectedChoices.remove(currentItem)) {
                selectedChoices.add(currentItem);
            }

            // Single choice: with A selected, tapping B gives {A, B}, which is then reduced to
            // {B}. Tapping B again leaves an empty set.
            if (!multiSelect && selectedChoices.size() > 1) {
                // 如果不是多选题，那就只使用最近一次
                selectedChoices.clear();
                selectedChoices.add(currentItem);
            }

            // Every row is redrawn because a deselected choice elsewhere in the list also changes
            // its look.
            notifyDataSetChanged();

            if (selectionListener != null) {
                // The listener receives the live set, not a copy.
                selectionListener.todo(selectedChoices);
            }
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, PolQuestionBean.ChoicesSetDTO item) {
        // Labels are indexed by position, so the list can hold no more choices than INDEX_LABELS
        // has entries.
        helper.setText(R.id.tv_order, IndexBar.INDEX_LABELS[helper.getAdapterPosition()]);

        TextView mTvContent = helper.getView(R.id.tv_content);
        mTvContent.setText(MyUtils.fromHtmlTrimmed(item.getBody()));

        if (mode == MOLD.MODE_SELECT) {
            // Removes any icon a reused row kept from a result mode.
            mTvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            helper.setBackgroundRes(R.id.lin_content, selectedChoices.contains(item) ? R.drawable.shape_hollow_blue_solid_light_blue_r5 : R.drawable.shape_hollow_gray_r5);
        } else {
            int imgResId = 0; // 0 表示无图标
            int bgResId = R.drawable.shape_hollow_gray_r5;
            // A correct choice is always shown as correct, even if its uuid is also listed as
            // incorrect.
            if (item.isIs_answer()) {
                bgResId = R.drawable.shape_hollow_success_r5;
                imgResId = R.mipmap.ic_eng_correct;
            } else if (mode == MOLD.MODE_RESULT && incorrectUuids.contains(item.getUuid())) {
                bgResId = R.drawable.shape_hollow_forbidden_r5;
                imgResId = R.mipmap.ic_eng_incorrect;
            }

            mTvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, imgResId, 0);
            helper.setBackgroundRes(R.id.lin_content, bgResId);
        }
    }

    /**
     * 获取当前题目已选选项
     */
    public Set<PolQuestionBean.ChoicesSetDTO> getSelectedChoices() {
        // Returns the live set, which updateData clears.
        return selectedChoices;
    }

    /**
     * 重置数据
     * @param choicesSet      选项列表
     * @param incorrectUuids  被标记错误的选项 uuid
     * @param mode            显示模式
     * @param multi           是否多选题
     */
    public void updateData(@Nullable List<PolQuestionBean.ChoicesSetDTO> choicesSet,
                           List<String> incorrectUuids, int mode, boolean multi) {
        this.selectedChoices.clear();
        this.mode = mode;
        this.multiSelect = multi;
        this.incorrectUuids.clear();
        if (incorrectUuids != null) {
            this.incorrectUuids.addAll(incorrectUuids);
        }
        setNewData(choicesSet);
    }

    /**
     * 设置选中答案回调
     */
    public void setSelectionListener(Callback<Set<PolQuestionBean.ChoicesSetDTO>> listener) {
        selectionListener = listener;
    }

    /**
     * Mode values passed to the constructor and to updateData; the annotation is used only as a
     * holder for these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MOLD {
        /** 做题模式*/
        int MODE_SELECT = 0;
        /** 显示正确答案*/
        int MODE_CHECK  = 1;
        /** 显示正确答案并标记错误选项*/
        int MODE_RESULT = 2;
    }
}
