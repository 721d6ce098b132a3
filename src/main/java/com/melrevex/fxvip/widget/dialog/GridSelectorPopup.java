/*
 * Shows a bottom-anchored popup that lays the given items out in a three-column grid and
 * highlights one of them as selected. The caller's provider supplies each cell's label and
 * receives the item the user taps. The first item starts out selected. Tapping a cell moves the
 * selection, redraws the grid, reports the item and closes the popup. updateSelection lets the
 * caller move the highlight from outside without reporting anything back.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.Callback;

import java.util.List;

import razerdp.basepopup.BasePopupFlag;


public class GridSelectorPopup<T> extends BasePopupWindow {

    public interface ItemLabelProvider<T> extends Callback<T> {
        String getLabel(T item);
    }

    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    private ItemLabelProvider<T> listener;
    /**
     * Compared with equals against every bound item, so a null value highlights no cell.
     */
    private T selectedItem;

    public GridSelectorPopup(Context context, List<T> items, ItemLabelProvider<T> listener) {
        super(context);
        this.listener = listener;
        // Must run before the listener and layout manager below are set, because it is what fills
        // mRcvContent and mClickToDismiss.
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        setOverlayNavigationBar(true);
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK | BasePopupFlag.OVERLAY_CONTENT);
        mClickToDismiss.setOnClickListener(v -> dismiss());
        // With a null or empty list nothing is preselected, so no cell is highlighted until one is
        // tapped.
        if (!CollectionUtils.isEmpty(items)) selectedItem = items.get(0);
        mRcvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(
                R.layout.item_grid_selector, items) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, T item) {
                helper.setText(R.id.tv_content, listener.getLabel(item));
                // The selected item gets the theme colour and the transparent-background shape;
                // every other item gets the title colour and the solid shape.
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(GridSelectorPopup.this.getContext(), item.equals(selectedItem) ? R.color.color_theme : R.color.color_title));
                helper.setBackgroundRes(R.id.tv_content, item.equals(selectedItem) ? R.drawable.shape_solid_bg_trans_r15 : R.drawable.shape_solid_bg_r15);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's own data, so the position indexes the list the
                // grid is actually showing.
                selectedItem = (T) adapter.getData().get(position);
                // Redraws every cell so that the old highlight is cleared as well as the new one
                // drawn.
                adapter.notifyDataSetChanged();
                // The callback runs before dismiss, while the popup is still showing.
                listener.todo(selectedItem);
                dismiss();
            }
        });
        mRcvContent.setAdapter(adapter);
    }

    /**
     * Does nothing, and leaves selectedItem unchanged, when the recycler or its adapter is
     * missing, for example after the bindings have been cleared.
     */
    public void updateSelection(T item) {
        if (mRcvContent != null && mRcvContent.getAdapter() != null) {
            this.selectedItem = item;
            mRcvContent.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_grid_selector);
    }
}
