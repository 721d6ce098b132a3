/*
 * Binds each NewMemberRoleBean as a selectable option chip styled from its checked flag, and can
 * strip the chip's margins.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.NewMemberRoleBean;

import java.util.List;

public class NewMemberAdapter extends BaseQuickAdapter<NewMemberRoleBean, BaseViewHolder> {

    /**
     * When true, convert sets all four margins of item_root and tv_question_option to 0 on every
     * bind; when false the layout's own margins are left as they are.
     */
    private boolean zeroMargin = false;

    public NewMemberAdapter(@Nullable List<NewMemberRoleBean> data) {
        super(R.layout.item_new_member_select, data);
    }

    public NewMemberAdapter(@Nullable List<NewMemberRoleBean> data, boolean margin) {
        super(R.layout.item_new_member_select, data);
        zeroMargin = margin;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewMemberRoleBean item) {
        //选项
        helper.setText(R.id.tv_question_option, item.getName());
        // Checked items get the theme border on a tinted fill and theme-coloured text; unchecked
        // ones get the plain search background and title colour. Both values are set in either
        // case, so a recycled row never keeps an old style.
        helper.setBackgroundRes(R.id.tv_question_option, item.isChecked() ? R.drawable.border_theme_solid_theme_alpha_10_r20 : R.drawable.solid_search_background_r20);
        helper.setTextColor(R.id.tv_question_option, ContextCompat.getColor(mContext, item.isChecked() ? R.color.color_theme : R.color.color_title));
        if (zeroMargin) {
            ViewGroupKt.setMargins((ViewGroup.MarginLayoutParams) helper.getView(R.id.item_root).getLayoutParams(), 0);
            ViewGroupKt.setMargins((ViewGroup.MarginLayoutParams) helper.getView(R.id.tv_question_option).getLayoutParams(), 0);
        }
    }
}
