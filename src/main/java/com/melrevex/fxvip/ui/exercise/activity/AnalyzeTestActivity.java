/*
 * Pages through the analysis of a test's answers in a ViewPager, with one AnalyzeTestFragment per
 * question. The question and sheet lists come from DataHolder, while the start page and parameters
 * come from the extras written by launch. The title bar's right button opens AnalyzeSheetActivity
 * with the sheet list, and an eventAnalyzeSheet event of TYPE_ANALYZE moves the pager to the
 * chosen question. A gesture detector that sees every touch, together with the pager's scroll
 * states, decides when to toast that no questions remain.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.AnswerSheetNewBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.event.SheetEvent;
import com.melrevex.fxvip.ui.exercise.adapter.AnalyzeTestAdapter;
import com.melrevex.fxvip.ui.exercise.fragment.AnalyzeTestFragment;
import com.melrevex.fxvip.utils.DataHolder;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @Description 测试解析
 */
public class AnalyzeTestActivity extends BaseAppActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.con_toolbar)
    NormalTitleBar mNormalTitleBar;

    private ParamsInfoBean paramsInfo;
    private String answerId;
    private AnalyzeTestAdapter adapter;
    /**
     * Set to false only while a drag is in progress. Reaching IDLE while it is still false means
     * the drag ended without the pager settling onto another page.
     */
    private boolean hasSettled = false;
    /**
     * Set to true by a leftward fling of more than 120 px and to false by a rightward one; the
     * value carries over until the next such fling.
     */
    private boolean swipedPastEnd = false;
    private int type;
    private String examNo;

    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_MULTI = 1;

    /**
     * The question and sheet lists are not passed here. initView reads them from DataHolder
     * under "analyzeQuestionList" and "analyzeSheetList", so they must be cached before launch.
     */
    public static void launch(Activity activity, int position, ParamsInfoBean paramsInfoBean, String answerId, int type, String examNo) {
        Intent intent = new Intent(activity, AnalyzeTestActivity.class);
        intent.putExtra("position", position); //当前页面位置
        intent.putExtra("stepTestParamsBean", paramsInfoBean);
        intent.putExtra("answerId", answerId);
        intent.putExtra("type", type);
        intent.putExtra("examNo", examNo);
        activity.startActivity(intent);
    }

    /**
     * Current page index: taken from the "position" extra, then updated by page callbacks and
     * sheet events, and used by setupPages as the start page.
     */
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyze_test_layout;
    }

    @Override
    public void initData() {

    }

    @SensorsDataInstrumented
    private void onAnswerSheetClick(View v) {
        // Passes the sheet list held by this activity, which may be null if DataHolder had none,
        // then reports the click to analytics.
        AnalyzeSheetActivity.start(this, answerSheets);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener gestureListener;

    /**
     * Every touch goes through the detector before normal dispatch. Each SwipeGestureListener
     * callback returns false, so the detector only records flings and the event reaches the pager
     * unchanged. gestureDetector is created in initView, which must run before touches arrive.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 单击、触摸、滑动手势处理类
     */
    private class SwipeGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float x1 = e1.getX(); //起始位置
            float x2 = e2.getX(); //终止位置
            float y1 = e1.getY();
            float y2 = e2.getY();
            // The 120 px threshold filters out small movements. For example, a touch that starts
            // at x=500 and ends at x=350 moves 150 px left, so swipedPastEnd becomes true. The
            // velocity check only excludes a velocity of exactly zero.
            if (x1 - x2 > 120 && Math.abs(velocityX) > 0) { //向左滑动
                swipedPastEnd = true;
            } else if (x2 - x1 > 120 && Math.abs(velocityX) > 0) { //向右
                swipedPastEnd = false;
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }


    private List<ReportBean.AnswerDetailBean.QuestionsBean> questions;
    private List<AnswerSheetNewBean> answerSheets;

    @Override
    public void initView() {
        // A missing "type" extra defaults to 0, which equals TYPE_SINGLE.
        type = getIntent().getIntExtra("type", 0);
        examNo = getIntent().getStringExtra("examNo");
        // The unchecked casts trust that DataHolder holds lists of these element types under these
        // keys.
        answerSheets = (List<AnswerSheetNewBean>) DataHolder.getInstance().get("analyzeSheetList");
        questions = (List<ReportBean.AnswerDetailBean.QuestionsBean>) DataHolder.getInstance().get("analyzeQuestionList");
        position = getIntent().getIntExtra("position", 0); //当前页面位置
        paramsInfo = (ParamsInfoBean) getIntent().getSerializableExtra("stepTestParamsBean");
        answerId = getIntent().getStringExtra("answerId");
        // If no question list was cached, the pager gets no adapter and no pages.
        if (questions != null) {
            setupPages(questions, answerSheets);
        }
        mNormalTitleBar.setRightClick(this::onAnswerSheetClick);
        // Only TYPE_ANALYZE events move the pager; the position is stored before the page switch.
        rxManager.subscribeEvent(AppConstant.eventAnalyzeSheet, new Action1<Object>() {
            @Override
            public void call(Object o) {
                SheetEvent sheetEvent = (SheetEvent) o;
                // Other sheet event types share this event name and are ignored here.
                if (sheetEvent.getType() == SheetEvent.TYPE_ANALYZE) {
                    position = sheetEvent.getPosition();
                    mViewPager.setCurrentItem(sheetEvent.getPosition());
                }
            }
        });
        // The detector is created last, so dispatchTouchEvent depends on initView having finished.
        gestureListener = new SwipeGestureListener();
        gestureDetector = new GestureDetector(this, gestureListener);
    }

    /**
     * Each fragment receives its question, its index and the whole sheet list. The cast to
     * Serializable succeeds only if the stored list's class implements Serializable.
     */
    private void setupPages(List<ReportBean.AnswerDetailBean.QuestionsBean> questions,
                            List<AnswerSheetNewBean> answerSheets) {
        List<AnalyzeTestFragment> list = new ArrayList<>();
        AnalyzeTestFragment fragment;
        Bundle bundle;
        for (int i = 0; i < questions.size(); i++) {
            fragment = new AnalyzeTestFragment();
            bundle = new Bundle();
            bundle.putSerializable("quesBean", questions.get(i));
            bundle.putInt("index", i);
            bundle.putSerializable("sheetList", (Serializable) answerSheets);
            fragment.setArguments(bundle);
            list.add(fragment);
        }

        adapter = new AnalyzeTestAdapter(getSupportFragmentManager(), list);
        // The listener is registered before setAdapter, so the page-change callbacks from the
        // first setCurrentItem also update position.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(adapter);
        // Both branches set the start page; a missing "position" extra arrives here as 0.
        if (position > 0) {
            mViewPager.setCurrentItem(position);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a scroll this reports the leftmost visible page, so position can briefly differ
        // from the selected page until onPageSelected runs.
        AnalyzeTestActivity.this.position = position;
    }

    @Override
    public void onPageSelected(int position) {
        AnalyzeTestActivity.this.position = position;
    }



    @Override
    public void onPageScrollStateChanged(int state) {
        // Trace on the last page: a leftward drag sets hasSettled to false and the fling sets
        // swipedPastEnd. The pager cannot move, so SETTLING never comes, and IDLE with the last
        // item current shows the toast. A normal swipe onto the last page passes through SETTLING,
        // so no toast appears.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING: //滑动中
                hasSettled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING: //滑动结束
                hasSettled = true;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                boolean onLastPage = mViewPager.getCurrentItem() == (adapter.getCount() - 1); //是否滑动到最后一页
                if (onLastPage && !hasSettled && swipedPastEnd) {
                    showShortToast("没有题目啦");
                }
                // Resetting to true keeps a later IDLE with no drag before it from showing the
                // toast again.
                hasSettled = true;
                break;
        }

    }
}
