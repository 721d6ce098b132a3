/*
 * Hosts two tabs, recent live and series live, in a ViewPager under a transparent title bar with a
 * search button. Year, starting tab, subject codes and an optional navigation string come from
 * intent extras and are passed to the fragments when they are created. The series fragment gets
 * null instead of the subject codes. Whenever a page becomes selected, its fragment is asked to
 * refresh if it implements Refreshable.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.common.base.BaseActivity;
import com.melrevex.common.base.BaseFragmentAdapter;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.fragment.RecentLiveFragment;
import com.melrevex.fxvip.ui.course.fragment.SeriesLiveFragment;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class TeacherLiveActivity extends BaseActivity {
    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @BindView(R.id.title_bar)
    NormalTitleBar mTitleBar;
    /**
     * Tab labels, in the same order as the fragments added in initView.
     */
    private String[] mTabTitles = new String[]{"近期直播", "系列直播"};
    List<Fragment> mFragments = new ArrayList<>();
    RecentLiveFragment mRecentLiveFragment;
    SeriesLiveFragment mSeriesLiveFragment;

    private int mYear;
    private int mCurrentTab;
    private String[] mSubjectCodes;
    private String mSubjectNavigation;

    /**
     * Sets no navigation extra, so mSubjectNavigation is read back as null.
     */
    public static void start(Context context, int year, int currentTab, String[] subjectCodes) {
        Intent intent = new Intent(context, TeacherLiveActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("currentTab", currentTab);
        intent.putExtra("subjectCodes", subjectCodes);
        context.startActivity(intent);
    }

    public static void startWithNavigation(Context context, int year, int currentTab, String[] subjectCodes, String subjectNavigation) {
        Intent intent = new Intent(context, TeacherLiveActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("currentTab", currentTab);
        intent.putExtra("subjectCodes", subjectCodes);
        intent.putExtra("subjectNavigation", subjectNavigation);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_teacher_live;
    }

    /**
     * Fragments implement this to reload their data when their tab becomes the selected page.
     */
    public interface Refreshable {
        void refresh();
    }

    @Override
    public void initView() {
        // Missing extras default to year 0 and tab 0, which shows the recent-live tab.
        mYear = getIntent().getIntExtra("year", 0);
        mCurrentTab = getIntent().getIntExtra("currentTab", 0);
        mSubjectCodes = getIntent().getStringArrayExtra("subjectCodes");
        mSubjectNavigation = getIntent().getStringExtra("subjectNavigation");

        initTitleBar();

        mFragments.add(mRecentLiveFragment = RecentLiveFragment.newInstance(mYear, mSubjectCodes, mSubjectNavigation));
        mFragments.add(mSeriesLiveFragment = SeriesLiveFragment.newInstance(mYear, null, mSubjectNavigation));
        BaseFragmentAdapter mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments);
        // The limit equals the page count (2), so neither fragment is torn down while switching
        // tabs; refreshing therefore happens through onPageSelected instead.
        mViewpager.setOffscreenPageLimit(mFragmentAdapter.getCount());
        mViewpager.setAdapter(mFragmentAdapter);
        mTabs.setViewPager(mViewpager, mTabTitles);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Fragment fragment = mFragments.get(position);
                if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the adapter and listeners are attached, so the starting tab index must be 0 or
        // 1 to match a page.
        mViewpager.setCurrentItem(mCurrentTab);
    }

    public void initTitleBar() {
        // A transparent status bar with light icons, without fitting system windows, lets the
        // header background extend under the status bar; expandToStatusBar then pads the title bar
        // to match.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
        mTitleBar.setToolbarBackgroundColor(Color.TRANSPARENT);// 背景
        // 标题
        mTitleBar.setTitleTextColor(ContextCompat.getColor(context, R.color.color_white));
        // 返回
        mTitleBar.setLeftDrawable(R.mipmap.ic_white_back);
        mTitleBar.expandToStatusBar();
        // 搜索
        mTitleBar.setRightVisibility(true);
        mTitleBar.setRightDrawable(R.drawable.ic_living_search_white);
        mTitleBar.setRightClick(view -> onSearchClick(view));
    }

    //跳转搜索页面
    private void onSearchClick(View v) {
        // Search is scoped to the year this screen was opened with.
        TeacherLiveSearchNewActivity.startActivity(context,mYear);
    }
}
