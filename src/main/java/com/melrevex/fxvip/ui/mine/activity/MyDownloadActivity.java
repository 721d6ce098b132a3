/*
 * Shows a two-tab download screen: page 0 holds the in-progress list fragment and page 1 the
 * finished list fragment, both in a view pager that the segment tabs drive. Callers launch it
 * through startAtPosition, which puts the starting tab in the "position" extra, and initView reads
 * that extra back with a default of 1. The position field tracks the selected tab and is shared by
 * the tab listener and the refresh event handler. Tab switches and two bus events all re-run
 * refreshSelectedTab, which can also switch a fragment out of edit mode.
 */
package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.melrevex.common.base.BaseFragmentAdapter;
import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.mine.fragment.DownloadedFragment;
import com.melrevex.fxvip.ui.mine.fragment.DownloadingFragment;
import com.melrevex.fxvip.widget.NormalTitleBar;

import com.flyco.tablayout.listener.OnTabSelectListener;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends BaseAppActivity{

    @BindView(R.id.toolbar)
    NormalTitleBar mToolbar;
    @BindView(R.id.tabs)
    SegmentTabLayout mTabs;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;

    /**
     * initView sets these titles on the tab bar in this order, so index 0 and index 1 must match
     * the order in which the fragments are added.
     */
    private String[] tabTitles = new String[]{"正在下载", "下载完成"};
    /**
     * Index of the selected tab; it starts at 1, the same default that start and the intent
     * fallback use.
     */
    private int position = 1;

    /**
     * Both fragments are kept in fields so tab changes and refreshes can reach them directly
     * rather than through the adapter.
     */
    private DownloadingFragment downloadingFragment;
    private DownloadedFragment downloadedFragment;

    /**
     * 打开
     */
    public static void start(Context context) {
        // Opens on tab 1.
        startAtPosition(context, 1);
    }

    public static void startAtPosition(Context context, int pos) {
        Intent intent = new Intent(context, MyDownloadActivity.class);
        intent.putExtra("position", pos);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_download;
    }

    @Override
    public void initView() {
        // If the extra is missing, this falls back to 1, so a bare Intent also opens on the second
        // tab.
        position = getIntent().getIntExtra("position", 1);
        mTabs.setTabData(tabTitles);
        List<Fragment> list = new ArrayList<>();
        // The fields are assigned inline so that they and the adapter list hold the same
        // instances; list order decides which page each fragment is.
        list.add(downloadingFragment = DownloadingFragment.newInstance());
        list.add(downloadedFragment = DownloadedFragment.newInstance());
        mViewpager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), list));
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The outer field must be qualified here because the parameter shadows it.
                MyDownloadActivity.this.position = position;
                mViewpager.setCurrentItem(position);
                // Any tab switch turns off edit mode on both fragments and refreshes the
                // in-progress storage info before the tab state is checked again.
                downloadingFragment.setEditMode(false);
                downloadingFragment.updateStorageInfo();
                downloadedFragment.setEditMode(false);
                refreshSelectedTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Both the tab bar and the pager are moved to the starting index so they agree from the
        // start.
        mTabs.setCurrentTab(position);
        mViewpager.setCurrentItem(position);
        rxManager.subscribeEvent(AppConstant.eventRefreshDownloadingManage, new Action1<Object>() {
            @Override
            public void call(Object payload) {
                // Uses the position field, which tracks the currently selected tab.
                refreshSelectedTab(position);
            }
        });
        rxManager.subscribeEvent(AppConstant.eventDeleteDownloadMessage, new Action1<Object>() {
            @Override
            public void call(Object payload) {
                // A null payload is ignored. Otherwise the payload must be a String holding a tab
                // index, or the cast or parseInt throws; for example, "0" refreshes the
                // in-progress tab.
                if (payload != null){
                    String tabPosition = (String) payload;
                    refreshSelectedTab(Integer.parseInt(tabPosition));
                }
            }
        });
    }

    /**
     * Any index other than 0 takes the second branch, so 1 and 5 are handled the same way.
     */
    private void refreshSelectedTab(int tabPosition) {
        boolean tabViewShow;
        if (tabPosition == 0) {
            // On tab 0 the flag is true when at least one download is in progress.
            tabViewShow = downloadingFragment.getDownloadingCount() > 0;

            updateEmptyView(tabViewShow);
            if (downloadingFragment.editMode && downloadingFragment.getDownloadingCount() == 0) {
                downloadingFragment.setEditMode(false);
            }
        } else {
            // On the other tab the flag comes from the checked count; for example, 0 checked items
            // gives false.
            tabViewShow = downloadedFragment.getCheckedCount() > 0;

            updateEmptyView(tabViewShow);
            if (downloadedFragment.editMode && downloadingFragment.getDownloadingCount() == 0) {
                downloadedFragment.setEditMode(false);
            }
        }
    }

    private void updateEmptyView(boolean tabViewShow) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected PageName getDefaultPageName() {
        // Page name this screen reports to the base activity.
        return PageName.DOWNLOAD_HOME;
    }
}
