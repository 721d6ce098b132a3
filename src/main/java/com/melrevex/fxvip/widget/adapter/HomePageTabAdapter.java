/*
 * Renders a row of home-page category tabs with BaseQuickAdapter, each shown either as a remote
 * image or as a text pill. One selected position is tracked, changed by item clicks or by
 * setSelectedPosition. Each change redraws all rows so the text tabs can swap between the selected
 * and unselected background and text color. Clicks are intercepted so the selection is updated
 * before the caller's listener runs.
 */
package com.melrevex.fxvip.widget.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.HomeCategoryBean;

import java.util.HashSet;
import java.util.List;

public class HomePageTabAdapter extends BaseQuickAdapter<HomeCategoryBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted tab. It starts at 0, so the first tab is highlighted
     * until something changes it.
     */
    private int selectedPosition;

    public HomePageTabAdapter(@Nullable List<HomeCategoryBean> data) {
        super(R.layout.item_homepage_tab, data);
    }

    private void onItemClickInternal(OnItemClickListener listener, BaseQuickAdapter adapter, View view, int position) {
        // Selection and redraw happen before the listener is called, so the listener already sees
        // the new selectedPosition.
        selectedPosition = position;
        notifyDataSetChanged();

        if (listener != null) {
            listener.onItemClick(adapter, view, position);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCategoryBean item) {

        // The title and the image are shown opposite each other, according to the item's image
        // flag.
        helper.setVisible(R.id.tv_title, !item.isIs_display_image());
        helper.setVisible(R.id.iv_bg, item.isIs_display_image());
        // Four tabs share the screen width minus 68dp, and the image keeps a 65:26 ratio. On a
        // 1080px screen at density 3 this gives (1080-204)/4 = 219px wide and 219*26/65 = 87px
        // high. Only the height is written to the layout params.
        int imageWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(68)) / 4;
        int imageHeight = imageWidth * 26 / 65;
        helper.itemView.findViewById(R.id.iv_bg).getLayoutParams().height = imageHeight;
        // The red dot shows only for flagged categories whose id is not in the stored
        // home_selected_category set.
        helper.setVisible(R.id.iv_dot, item.isIs_red_point() && !SPUtils.getInstance().getStringSet("home_selected_category", new HashSet<>()).contains(item.getId()));
        helper.setVisible(R.id.iv_hot, item.isIs_hot());
        if (item.isIs_display_image()) {
            ImageLoaderUtils.displayUrl(mContext,
                    (ImageView) helper.getView(R.id.iv_bg)
                    , item.getImage());
        } else {
            // Selection only changes text tabs; image tabs look the same whether selected or not.
            if (helper.getAdapterPosition()==selectedPosition){
                helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_solid_494ff5_r25);
            } else {
                helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_solid_f7f8fc_r25);
            }
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, helper.getAdapterPosition() == selectedPosition ? R.color.white : R.color.color_title));
            helper.setText(R.id.tv_title, item.getName());
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Skips the full redraw when the position is unchanged.
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        // Wraps the given listener so every click first updates the selection. Selection tracking
        // still works when the listener passed in is null.
        super.setOnItemClickListener((adapter, view, position) -> onItemClickInternal(listener, adapter, view, position));
    }
}
