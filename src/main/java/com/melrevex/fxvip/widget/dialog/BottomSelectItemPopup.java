/*
 * Shows subjects in a two-column grid inside a bottom popup and reports a tap in two steps. First
 * the callback gets the popup and the tapped position. Then, 400 ms later, the tapped item is
 * posted as an AppConstant.eventBottomSelect event and the popup is dismissed. The adapter keeps
 * the highlighted cell in selectedPosition, which changes only through setSelectedPosition, not
 * through a tap. The tv_cancel button dismisses the popup without reporting anything.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.utils.ActionCallback;

import java.util.List;

/**
 * 我的课程详情-选择科目
 */
public class BottomSelectItemPopup extends BasePopup {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;

    private Context context;
    private ActionCallback listener;
    private BottomSelectItemAdapter adapter;
    private List<MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean> items;
    /**
     * Created in the constructor on the calling thread's looper, and used to run the delayed post
     * after a tap.
     */
    private Handler handler;

    public BottomSelectItemPopup(Activity context, String title, List<MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean> items,
                                 ActionCallback callback) {
        super(context);
        setDismissWhenTouchOutside(true);
        this.context = context;
        // mTvTitle and mRecyclerView are used right after super(context), so they must already be
        // bound by then.
        mTvTitle.setText(title);
        this.items = items;
        this.listener = callback;
        handler = new Handler();
        setupRecycler(context);
    }

    private void setupRecycler(Context context) {
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new BottomSelectItemAdapter(context, items, R.layout.item_bottom_select);
        mRecyclerView.setAdapter(adapter);
    }

    class BottomSelectItemAdapter extends BaseRecyclerAdapter {
        /**
         * -1 matches no position, so every cell is drawn unselected until updateSelection is
         * called.
         */
        private int selectedPosition = -1;

        public BottomSelectItemAdapter(Context context, List<MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            TextView tv_item = (TextView) holder.getView(R.id.tv_item);
            // The item is read from the popup's items list, which is the same list handed to the
            // adapter's constructor.
            MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean item = items.get(position);

            tv_item.setText(item.getName());
            setItemStyle(selectedPosition == position, tv_item);
            holder.setOnClickListener(R.id.tv_item, view -> {
                // The callback may be null; the delayed event and the dismissal run either way.
                if (listener != null) {
                    listener.onAction(BottomSelectItemPopup.this, position);
                }
                // 延迟发送选中事件并关闭弹窗
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxManager rxManager = new RxManager();
                        rxManager.postEvent(AppConstant.eventBottomSelect, item);
                        BottomSelectItemPopup.this.dismiss();
                    }
                }, 400);

            });
        }

        public void updateSelection(int position) {
            selectedPosition = position;
            // Every row is rebound, so the old highlight is cleared and the new one drawn. A
            // position outside the list highlights nothing.
            notifyDataSetChanged();
        }
    }

    private void setItemStyle(boolean select, TextView tv_item) {
        if (select) {
            tv_item.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_item.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_4a50f5_r5));
        } else {
            tv_item.setTextColor(ContextCompat.getColor(context, R.color.color_title));
            tv_item.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_white_r5));
        }
    }

    //设置选中的值
    public void setSelectedPosition(int position) {
        if (adapter != null) {
            adapter.updateSelection(position);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_bottom_select);
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

}
