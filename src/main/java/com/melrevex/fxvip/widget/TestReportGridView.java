/*
 * Builds one section of an answer-sheet report by inflating a title, a subtitle and a grid into
 * itself. It fills the grid through a ReportGridViewAdapter over the given sheets, using the
 * caller's item click listener. All setup runs from the constructor, so the title, sheets, score
 * and id are applied once when the view is built. getAdapter returns the adapter that was created
 * then.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SheetBean;
import com.melrevex.fxvip.ui.exercise.adapter.ReportGridViewAdapter;

import java.util.List;

/**
 * 答题卡报告选项卡
 */
public class TestReportGridView extends LinearLayout {
    @BindView(R.id.custom_grid)
    GridViewForScrollView mCustomGridView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    /**
     * 章节名称
     */
    private String title;
    /**
     * 题目状态集合
     */
    private List<SheetBean> sheets;
    private int viewId;
    /**
     * A value of zero leaves the subtitle untouched; any other value is multiplied by the sheet
     * count to give the total score.
     */
    private int scorePerQuestion;
    private Context context;
    private ReportGridViewAdapter adapter;
    private OnItemClickListener itemClickListener;

    public TestReportGridView(Context context, int viewId, String title, List<SheetBean> sheets, OnItemClickListener itemClickListener, int scorePerQuestion) {
        super(context);
        this.context = context;
        this.title = title;
        this.sheets = sheets;
        this.viewId = viewId;
        this.itemClickListener = itemClickListener;
        this.scorePerQuestion = scorePerQuestion;

        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_report_grid_view, this);
        // With this view as the attach root, inflate returns this view itself, so the id is set on
        // this view and not on the inflated child.
        inflate.setId(viewId);
        // Must come after inflate, because the bound views are children of the layout that was
        // just added.
        ButterKnife.bind(this);
        adapter = new ReportGridViewAdapter(context, sheets);
        adapter.setOnItemClickListener(itemClickListener);
        mCustomGridView.setAdapter(adapter);
        // A null or empty title hides the title, and the subtitle then keeps whatever text the
        // layout gives it.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
            if (scorePerQuestion != 0) {
                // For example, 10 sheets at 2 points each produce "(共10道题、总分20分)". Sheets must be
                // non-null here and in the adapter.
                mTvSubTitle.setText("(共" + sheets.size() + "道题" + "、" + "总分" + (scorePerQuestion * sheets.size()) + "分)");
            }
        }
    }

    public ReportGridViewAdapter getAdapter() {
        return adapter;
    }
}
