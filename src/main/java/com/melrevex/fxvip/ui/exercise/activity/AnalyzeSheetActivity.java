/*
 * Shows one answer-report grid per answer-sheet section passed in, and reports the tapped item
 * back through an event. start packs the list into the intent under "sheetList". initView reads
 * that list back and adds a grid for each entry, with this activity as the grid's item listener.
 * onItemClick posts a SheetEvent of type TYPE_ANALYZE carrying the position, then closes the
 * screen; the back button only closes it.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.AnswerSheetNewBean;
import com.melrevex.fxvip.event.SheetEvent;
import com.melrevex.fxvip.widget.AnswerReportGridView;

import java.io.Serializable;
import java.util.List;

/**
 * @description 解析答题卡
 **/
public class AnalyzeSheetActivity extends BaseAppActivity implements OnItemClickListener {

    private List<AnswerSheetNewBean> sheetList;

    @BindView(R.id.cl_content)
    LinearLayout mSheetRootView;

    public static void start(Activity activity, List<AnswerSheetNewBean> sheetList) {
        Intent intent = new Intent(activity, AnalyzeSheetActivity.class);
        // The cast succeeds only if the list object itself implements Serializable; otherwise it
        // throws ClassCastException before the activity is started.
        intent.putExtra("sheetList", (Serializable) sheetList);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyze_sheet_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClick(View view, int position) {
        SheetEvent sheetEvent = new SheetEvent();
        sheetEvent.setPosition(position);
        sheetEvent.setType(SheetEvent.TYPE_ANALYZE);
        // The event is posted before finish so the listener gets the position while this screen is
        // still closing.
        rxManager.postEvent(AppConstant.eventAnalyzeSheet, sheetEvent);
        finish();
    }


    @Override
    public void initView() {
        // The cast is unchecked; if the extra was never set this yields null, and the guard below
        // leaves the layout as it is.
        sheetList = (List<AnswerSheetNewBean>) getIntent().getSerializableExtra("sheetList");
        if (sheetList != null && sheetList.size()>0) {
            // Clears whatever children the layout already holds, so only the grids built from this
            // list remain, in list order.
            mSheetRootView.removeAllViews();
            for (AnswerSheetNewBean sheet : sheetList) {
                //创建一个答题卡gridview
                AnswerReportGridView answerSheetGridView = new AnswerReportGridView(this,sheet.getSheetList(),this);
                answerSheetGridView.setTitle(sheet.getTitle());
                //将gridview添加到根布局中
                mSheetRootView.addView(answerSheetGridView);
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
