/*
 * Popup that lists course chapters and reports the position of the tapped one, counted from 0, to
 * an optional callback. The base constructor inflates popup_bottom_chapter_select through
 * onCreateContentView, which is why the constructor can find the close icon and list right after
 * super(). Rows are numbered from 1 and show the chapter name. Both a row tap and the close icon
 * dismiss the popup.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class BottomSelectChapterPopup extends BasePopupWindow {
    // Declared for BottomSelectChapterPopup_ViewBinding; the popup finds its views through findViewById and runs no ButterKnife.bind, so these stay null.
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    FrameLayout mClickToDismiss;
    ImageView mIvClose;

    public BottomSelectChapterPopup(Context context, List<CourseStepBean.ChaptersBean> data, ICallBack1<Integer> callback) {
        super(context);

        findViewById(R.id.iv_dialog_close).setOnClickListener(this::onCloseClick);

        RecyclerView rcvContent = findViewById(R.id.rcv_content);
        // A RecyclerView lays out no rows without a layout manager; this one lists the chapters
        // vertically.
        rcvContent.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<CourseStepBean.ChaptersBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<CourseStepBean.ChaptersBean, BaseViewHolder>(R.layout.item_bottom_chapter_select,
                        data) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder baseViewHolder, CourseStepBean.ChaptersBean chaptersBean) {
                        // Row text is the position plus 1, then '、', then the name, so position 0
                        // named "Intro" shows "1、Intro".
                        baseViewHolder.setText(R.id.tv_item, String.format("%d、%s", baseViewHolder.getAdapterPosition() + 1,
                                chaptersBean.getName()));
                    }
                };
        // The listener's position is passed on unchanged, so callers get 0 for the first row, not
        // the number it displays.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onChapterSelected(callback, baseQuickAdapter, view, position));
        rcvContent.setAdapter(adapter);

    }

    @QtDataInstrumented
    void onCloseClick(View view) {
        // Tracking runs after dismiss().
        dismiss();
        ClickTracker.trackViewOnClick(view);
    }

    private void onChapterSelected(ICallBack1<Integer> callback, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The callback is optional. The popup's dismiss() runs whether or not one is set.
        if (callback != null)
            callback.todo(position);
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        // This runs inside super() before the constructor body, so the close icon and list already
        // exist when the constructor looks them up.
        return createPopupById(R.layout.popup_bottom_chapter_select);
    }
}
