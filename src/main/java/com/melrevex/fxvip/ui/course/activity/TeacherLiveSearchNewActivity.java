/*
 * Search screen for live sessions. Pressing Enter in the input box sends the text and the year
 * from the launching intent to the presenter, which answers through showSearchLive. That method
 * rebuilds a ViewPager of up to two result pages, recent and series. It reuses the same fragment
 * instances across searches and hides the tab strip when only one page applies. An empty result or
 * a cleared box shows the empty layout instead, whose action button opens a course question flow.
 * A refresh event, a teacher-live update or a call to searchAgain reruns the current query.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.app.AppConstant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.common.base.BaseActivity;
import com.melrevex.common.base.BaseFragmentAdapter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SearchLiveBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.ui.course.adapter.TeacherLiveItem;
import com.melrevex.fxvip.ui.course.fragment.RecentLiveSearchFragment;
import com.melrevex.fxvip.ui.course.fragment.SeriesLiveSearchFragment;
import com.melrevex.fxvip.ui.course.model.TeacherLiveSearchModel;
import com.melrevex.fxvip.ui.course.presenter.TeacherLiveSearchPresenter;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.CourseAskUtils;
import com.melrevex.fxvip.widget.TextSizeSpan;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.melrevex.fxvip.ui.course.contract.TeacherLiveSearchContract;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 直播搜索
 */
public class TeacherLiveSearchNewActivity extends BaseActivity<TeacherLiveSearchPresenter, TeacherLiveSearchModel> implements TeacherLiveSearchContract.View2 {
    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.et_content)
    EditText mInputEt;
    @BindView(R.id.iv_delete_content)
    ImageView mDelIv;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Titles run parallel to fragments: showSearchLive clears and refills both lists together, so
     * index i of one names index i of the other.
     */
    private List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Each fragment is created on first need and then kept, so later searches hand the same
     * instances to a fresh adapter and push new data into them.
     */
    SeriesLiveSearchFragment seriesFragment;
    RecentLiveSearchFragment         recentFragment;
    private Callback<Object> pendingCallback;
    /**
     * Last tab the user picked, updated by the tab listener and set back as the current page after
     * each rebuild.
     */
    int currentTab = 0;

    /**
     * Reads the year that startActivity puts in the intent; with no extra, the default 0 yields
     * the string "0".
     */
    private String getYearText() {
        return getIntent().getIntExtra("year", 0) + "";
    }

    private boolean checkLogin() {
        if (!MyUtils.isLoggedIn()) {
            OneKeyLoginActivity.start(this, false);
        }
        return MyUtils.isLoggedIn();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_living_search_new;
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, by typing or through the delete icon, hides the icon and
                // resets the screen to the empty state via showSearchLive(null).
                if (TextUtils.isEmpty(s.toString())) {
                    mDelIv.setVisibility(View.GONE);
                    showSearchLive(null);
                } else {
                    mDelIv.setVisibility(View.VISIBLE);
                }
            }
        });
        mInputEt.setOnKeyListener(this::onSearchKey);
        // Each eventRefreshLive event posted through rxManager goes to onSearchRefresh.
        rxManager.subscribeEvent(AppConstant.eventRefreshLive, this::onSearchRefresh);
        mInputEt.requestFocus();
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Acting only on the key-up action makes one Enter press start one search; the key-down
        // passes through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String searchStr = mInputEt.getText().toString();
            // Only plain spaces are stripped for this check, so "  " shows the prompt and consumes
            // the key, while the search itself sends the untrimmed text, e.g. " abc ".
            if (TextUtils.isEmpty(searchStr.replaceAll(" ", ""))) {
                showShortToast("请输入关键词");
                return true;
            }
            presenter.searchLive(mInputEt.getText().toString(), getYearText());
        }
        // Also returns false after a search, so the key event goes on to the EditText's default
        // handling.
        return false;
    }

    // 有待执行的回调时先执行回调，否则重新搜索
    private void onSearchRefresh(Object o) {
        if (pendingCallback != null) {
            pendingCallback.todo(null);
            pendingCallback = null;
        } else {
            presenter.searchLive(mInputEt.getText().toString(), getYearText());
        }
    }


    @SensorsDataInstrumented
    private void onEmptyClick(View v) {
        // Opens the course question flow, then records a named analytics event and the view click
        // for auto tracking.
        CourseAskUtils.ask(this);
        SensorsDataUtil.trackEvent("直播搜索结果缺省位", null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showSearchLive(SearchLiveBean searchBean) {
        // Results count as present when at least one of the two lists is non-null and non-empty; a
        // null bean, as sent when the box is cleared, takes the empty branch.
        if (null != searchBean && ((searchBean.getFamous_master_living() != null && searchBean.getFamous_master_living().getResults().size() > 0) || ((searchBean.getLiving_series() != null && searchBean.getLiving_series().getResults().size() > 0)))) {
            ll_empty.setVisibility(View.GONE);
            // Both lists are rebuilt from scratch on each result, recent first and series second,
            // so tab positions follow that order.
            fragments.clear();
            tabTitles.clear();
            mViewpager.setVisibility(View.VISIBLE);
            if (searchBean.getFamous_master_living() != null && searchBean.getFamous_master_living().getResults().size() > 0) {
                tabTitles.add("近期直播");
                if (recentFragment == null) {
                    recentFragment = RecentLiveSearchFragment.newInstance();
                    fragments.add(recentFragment);
                } else {
                    fragments.add(recentFragment);
                }
            }
            if (searchBean.getLiving_series() != null && searchBean.getLiving_series().getResults().size() > 0) {
                tabTitles.add("系列直播");
                if (seriesFragment == null) {
                    seriesFragment = SeriesLiveSearchFragment.newInstance();
                    fragments.add(seriesFragment);
                } else {
                    fragments.add(seriesFragment);
                }
            }

            if (fragments.size() > 0) {
                if (fragments.size() == 1) {
                    // With a single page the strip is hidden, which also skips the count titles
                    // set below.
                    mTabs.setVisibility(View.GONE);
                } else {
                    mTabs.setVisibility(View.VISIBLE);
                }
                BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
                // Keeping every page alive off-screen lets the showSearchResult and showSeriesList
                // calls below reach fragments that are not currently shown.
                mViewpager.setOffscreenPageLimit(adapter.getCount());
                mViewpager.setAdapter(adapter);
                mTabs.setViewPager(mViewpager, tabTitles.toArray(new String[tabTitles.size()]));
                mTabs.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        currentTab = position;
                    }

                    @Override
                    public void onTabReselect(int position) {
                        currentTab = position;
                    }
                });

                mViewpager.setCurrentItem(currentTab <= tabTitles.size() ? currentTab : 0);
                // The strip is visible only when both lists are non-empty, so title views 0 and 1
                // are recent and series; with 12 recent items the first reads "近期直播(12)".
                if (mTabs.getVisibility() == View.VISIBLE) {
                    setTabTitle(mTabs.getTitleView(0), "近期直播(" + searchBean.getFamous_master_living().getResults().size() + ")");
                    setTabTitle(mTabs.getTitleView(1), "系列直播(" + searchBean.getLiving_series().getResults().size() + ")");
                }
            }

            // A fragment kept from an earlier search but absent from this result still gets null,
            // e.g. recentFragment after a query that matched only series.
            if (searchBean.getFamous_master_living() != null && searchBean.getFamous_master_living().getResults().size() > 0) {
                if (recentFragment != null) recentFragment.showSearchResult(searchBean.getFamous_master_living().getResults());
            } else {
                if (recentFragment != null) recentFragment.showSearchResult(null);
            }

            if (searchBean.getLiving_series() != null && searchBean.getLiving_series().getResults().size() > 0) {
                if (seriesFragment != null) seriesFragment.showSeriesList(searchBean.getLiving_series().getResults());
            } else {
                if (seriesFragment != null) seriesFragment.showSeriesList(null);
            }
            // The keyboard is hidden only when results appear; on the empty branch it stays up.
            KeyboardUtils.hideSoftInput(mInputEt);
        } else {
            mTabs.setVisibility(View.GONE);
            mViewpager.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            // The listener is set again on every empty result; each click runs onEmptyClick.
            findViewById(R.id.fm_action).setOnClickListener(this::onEmptyClick);
        }
    }


    @OnClick(R.id.tv_cancel)
    @SuppressLint("NonConstantResourceId")
    public void onClose() {
        finish();
    }

    @OnClick(R.id.iv_delete_content)
    @SuppressLint("NonConstantResourceId")
    public void ondDel() {
        mInputEt.setText("");
    }

    public void onSearchItemSelected(TeacherLiveItem adapter) {
        // Passes the given item adapter to the presenter's bindAdapter.
        presenter.bindAdapter(adapter);
    }

    public void searchAgain() {
        // Public hook that repeats the query with the current box text and year.
        presenter.searchLive(mInputEt.getText().toString(), getYearText());
    }

    public static void startActivity(Context context, int year) {
        Intent intent = new Intent(context, TeacherLiveSearchNewActivity.class);
        // This is the year extra that getYearText reads back.
        intent.putExtra("year", year);
        context.startActivity(intent);
    }

    @Override
    public void showTeacherLive(TeacherLiveBean live) {
        // A teacher-live update reruns the current search, so the result pages are refreshed.
        presenter.searchLive(mInputEt.getText().toString(), getYearText());
    }


    /**
     * 设置Tab标题
     *
     * @param tab   标签view
     * @param title 标题文字
     */
    public void setTabTitle(TextView tab, String title) {
        // The first span is 16dp over characters 0–2. The second is TextSizeSpan(13) from index 4 to
        // the end. For "近期直播(12)", 4..8 covers "(12)". The title needs at least 4 characters.
        SpannableString spannableString = new SpannableString(title);
        // Index 3, the fourth character, falls between the two spans and keeps the TextView's own
        // size.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextSizeSpan(13), 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }
}
