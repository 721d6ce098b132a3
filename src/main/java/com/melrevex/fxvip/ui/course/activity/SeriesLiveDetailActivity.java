/*
 * Shows the detail screen for one live series. initView reads the series id from the launching
 * Intent and asks the presenter to load the series, and onLivingDetailLoaded fills the collapsible
 * header from the result. It then builds a pager with up to two list fragments, one for recent
 * lives and one for replays. The two subscribe buttons call the presenter to add a reminder or,
 * after a confirmation dialog, to unsubscribe, and each success callback reloads the detail so the
 * labels and counts refresh. livingDetail holds the last loaded data, and share and subscribe
 * clicks do nothing while it is null.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.common.base.BaseFragmentAdapter;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.ShareBean;
import com.melrevex.fxvip.bean.TeachLivingDetailBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.ui.course.fragment.LivingDetailListCallBackFragment;
import com.melrevex.fxvip.ui.course.fragment.LivingDetailListFragment;
import com.melrevex.fxvip.ui.course.model.LiveDetailModel;
import com.melrevex.fxvip.ui.course.presenter.SeriesLivePresenter;
import com.melrevex.common.commonwidget.StatusBarCompat;
import com.melrevex.fxvip.widget.TextSizeSpan;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.melrevex.fxvip.widget.dialog.ShareCoursePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.SeriesLiveContract;

public class SeriesLiveDetailActivity extends BaseAppActivity<SeriesLivePresenter, LiveDetailModel> implements SeriesLiveContract.View {
    @BindView(R.id.ablAppBar)
    AppBarLayout mAblAppBar;
    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;
    @BindView(R.id.vpPager)
    ViewPager mViewpager;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Kept parallel to fragments: title i labels page i, and both lists are cleared and rebuilt
     * together on each load.
     */
    private List<String> tabTitles = new ArrayList<>();

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Overwritten in initView from the "uuid" extra, so it becomes null if the Intent lacks that
     * extra.
     */
    String seriesUuid = "";
    String subjectNavigation = "";
    TeachLivingDetailBean livingDetail = null;
    /**
     * Set just before addReminder so that requestSubscribe can resend the same tag later; null
     * until a subscribe click happens.
     */
    TeacherLiveBean subscribeTag;
    /**
     * Survives reloads, so the pager returns to the tab the user last picked after a subscribe or
     * unsubscribe refresh.
     */
    int selectedTab = 0;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout coll_toolbar;

    @BindView(R.id.tbToolbar)
    Toolbar mTbToolbar;
    @BindView(R.id.tv_title_bar_order)
    TextView tv_title_bar_order;
    @BindView(R.id.tv_heder_order)
    TextView tv_heder_order;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_series_share)
    ImageView iv_series_share;
    private void addAppBarOffsetListener() {
        mAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Scroll distance as a fraction of toolbar height: with a 56px toolbar and offset
                // -84 this gives 1.5, which shows the compact title and button. A value of exactly
                // 1 still counts as expanded.
                float offsetAlpha = Math.abs(verticalOffset) * 1f / mTbToolbar.getHeight();
                if (offsetAlpha > 1) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tv_title_bar_order.setVisibility(View.VISIBLE);
                    tv_header_title.setVisibility(View.GONE);
                    tv_heder_order.setVisibility(View.GONE);
                    tv_name.setVisibility(View.GONE);
                    tv_order_count.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                    tv_title_bar_order.setVisibility(View.INVISIBLE);
                    tv_header_title.setVisibility(View.VISIBLE);
                    tv_heder_order.setVisibility(View.VISIBLE);
                    tv_name.setVisibility(View.VISIBLE);
                    tv_order_count.setVisibility(View.VISIBLE);
                }

                // Both helpers ignore their argument, so every offset event re-applies a
                // transparent toolbar and re-runs the ImmersionBar setup.
                setToolbarTransparent(offsetAlpha);
                initStatusBar(offsetAlpha);


                // A null outline provider makes the app bar cast no elevation shadow; the
                // collapsing layout outlines its own bounds instead. This runs on every offset
                // event.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mAblAppBar.setOutlineProvider(null);
                    coll_toolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
                }


            }
        });
    }


    /**
     * Draws content under a transparent status bar with dark icons; offset is not used.
     */
    private void initStatusBar(float offset) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    private void setToolbarTransparent(float offset) {

        mTbToolbar.setBackgroundColor(0);

    }

    /**
     * Launches without subjectNavigation, so initView reads null for that extra.
     */
    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, SeriesLiveDetailActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    //设置tab标题文本样式
    public void setTabTitleSpan(TextView textView, String tabTitle) {
        SpannableString tabTitleSpan = new SpannableString(tabTitle);
        AbsoluteSizeSpan titleAbsoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        tabTitleSpan.setSpan(titleAbsoluteSizeSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextSizeSpan textSizeSpan = new TextSizeSpan(13);
        tabTitleSpan.setSpan(textSizeSpan, 4, tabTitleSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(tabTitleSpan);
    }

    /** 显示分享弹框 */
    public void showShareDialog(Context context) {
        // Returns silently until the first load has stored a detail.
        if (livingDetail == null) return;
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(TextUtils.isEmpty(livingDetail.getSeries_name()) ? "" : livingDetail.getSeries_name());
        String url = livingDetail.getShare_link();
        shareBean.setTitleUrl(url);
        shareBean.setUrl(url);
        shareBean.setSubTitle(TextUtils.isEmpty(livingDetail.getSeries_sub_name()) ? "" : livingDetail.getSeries_sub_name());
        shareBean.setImg(!TextUtils.isEmpty(livingDetail.getImage()) ? livingDetail.getImage() : "");
        new ShareCoursePopup(context, shareBean, "WECHAT", "QQ", "QZONE").showPopupWindow();
    }

    @Override
    public void initData() {
        // Joins presenter and model; presenter calls made in later methods rely on this.
        presenter.attach(this, model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series_live_detail;
    }

    @Override
    public void initView() {
        addAppBarOffsetListener();
        // The id is needed by the first load below and by every reload and unsubscribe.
        seriesUuid = getIntent().getStringExtra("uuid");
        subjectNavigation = getIntent().getStringExtra("subjectNavigation");
        // FLAG_SHOW_BAR keeps the system bars shown while ImmersionBar takes over the window.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        // The status bar overlays the content, so the toolbar is pushed down by its height to stay
        // below it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) mTbToolbar.getLayoutParams();
            lp.topMargin = statusHeight;
            mTbToolbar.setLayoutParams(lp);
        }
        // Asynchronous; the result arrives in onLivingDetailLoaded.
        presenter.loadLivingDetail(seriesUuid);

        // Starts in the expanded-header state, matching the else branch of the offset listener.
        tvTitle.setVisibility(View.INVISIBLE);
        tv_title_bar_order.setVisibility(View.INVISIBLE);
        tv_header_title.setVisibility(View.VISIBLE);
        tv_heder_order.setVisibility(View.VISIBLE);

    }

    /**
     * Created lazily the first time their tab is needed and reused on every reload, so a refresh
     * hands the same fragment instances to the new adapter.
     */
    LivingDetailListFragment livingListFragment;
    LivingDetailListCallBackFragment callbackListFragment;

    @Override
    public void onSubscribeSuccess() {
        ToastUtils.showToast("订阅成功");
        // The reload fetches the new booking status and count, which flips both button labels.
        presenter.loadLivingDetail(seriesUuid);
    }

    @Override
    public void onUnsubscribeSuccess() {
        ToastUtils.showToast("取消订阅成功");
        presenter.loadLivingDetail(seriesUuid);
    }

    @Override
    public void onLivingDetailLoaded(TeachLivingDetailBean livingDetail) {
        // Stored even when null, which disables share and subscribe clicks again.
        this.livingDetail = livingDetail;
        if (livingDetail != null) {
            if (livingDetail.isBooking_status()) {
                tv_title_bar_order.setText("已订阅");
                tv_heder_order.setText("已订阅");
                tv_title_bar_order.setBackgroundResource(R.drawable.shape_stroke_white_15);
                tv_heder_order.setBackgroundResource(R.drawable.shape_stroke_white_15);
            } else {
                tv_title_bar_order.setText("+订阅");
                tv_heder_order.setText("+订阅");
                tv_title_bar_order.setBackgroundResource(R.drawable.shape_solid_forbidden_r20);
                tv_heder_order.setBackgroundResource(R.drawable.shape_solid_forbidden_r20);
            }
            if (!TextUtils.isEmpty(livingDetail.getImage())) {
                ImageLoaderUtils.displayUrl(context, iv_bg, livingDetail.getImage());
            }
            tv_name.setText(livingDetail.getSeries_sub_name());
            tvTitle.setText(TextUtils.isEmpty(livingDetail.getSeries_name()) ? "" : livingDetail.getSeries_name());
            tv_header_title.setText(!TextUtils.isEmpty(livingDetail.getSeries_name()) ? livingDetail.getSeries_name() : "");
            // For example, a booking count of 12 gives "12人已订阅".
            tv_order_count.setText(livingDetail.getBooking_count() + "人已订阅");

            // The pager is shown only when at least one of the two lists is non-null and
            // non-empty; otherwise both pager and tabs are hidden.
            if ((livingDetail.getRecent_livings() != null && livingDetail.getRecent_livings().size() > 0)
                    || (livingDetail.getReview_livings() != null && livingDetail.getReview_livings().size() > 0)) {
                // Rebuilt on each load in a fixed order, recent lives first and replays second, so
                // page indexes keep their meaning.
                fragments.clear();
                tabTitles.clear();
                mViewpager.setVisibility(View.VISIBLE);
                if (livingDetail.getRecent_livings() != null && livingDetail.getRecent_livings().size() > 0) {
                    tabTitles.add("近期直播");
                    if (livingListFragment == null) {
                        fragments.add(livingListFragment = LivingDetailListFragment.newInstance("1"));
                    } else {
                        fragments.add(livingListFragment);
                    }
                }
                if (livingDetail.getReview_livings() != null && livingDetail.getReview_livings().size() > 0) {
                    tabTitles.add("直播回放");
                    if (callbackListFragment == null) {
                        fragments.add(callbackListFragment = LivingDetailListCallBackFragment.newInstance("2"));
                    } else {
                        fragments.add(callbackListFragment);
                    }
                }

                // With a single page the tab strip would hold one tab, so it is hidden.
                if (fragments.size() > 0) {
                    if (fragments.size() == 1) {
                        mTabs.setVisibility(View.GONE);
                    } else {
                        mTabs.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is used on each load. The offscreen limit equals the page
                    // count (1 or 2), so neither page is destroyed when swiping.
                    BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
                    mViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
                    mViewpager.setAdapter(pagerAdapter);
                    mTabs.setViewPager(mViewpager, tabTitles.toArray(new String[tabTitles.size()]));
                    mTabs.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            selectedTab = position;
                        }

                        @Override
                        public void onTabReselect(int position) {
                            selectedTab = position;
                        }
                    });
                    // Restores the remembered tab after the adapter swap.
                    mViewpager.setCurrentItem(selectedTab <= tabTitles.size()? selectedTab: 0);

                    // The tabs are visible only when both lists are non-empty, so both title views
                    // exist and both size() calls are safe here.
                    if (mTabs.getVisibility() == View.VISIBLE) {
                        setTabTitleSpan(mTabs.getTitleView(0), "近期直播(" + livingDetail.getRecent_livings().size() + ")");
                        setTabTitleSpan(mTabs.getTitleView(1), "直播回放(" + livingDetail.getReview_livings().size() + ")");
                        // For 3 recent lives this sets "近期直播" at 16dp, then a gap, then "(3)" at
                        // 13dp, replacing the text that setTabTitleSpan just set.
                        SpanUtils.with(mTabs.getTitleView(0)).append("近期直播").setFontSize(16, true).appendSpace(4).append("(" + livingDetail.getRecent_livings().size() + ")").setFontSize(13, true).create();
                        SpanUtils.with(mTabs.getTitleView(1)).append("直播回放").setFontSize(16, true).appendSpace(4).append("(" + livingDetail.getReview_livings().size() + ")").setFontSize(13, true).create();
                    }
                }



                // Pushes each list to its fragment. null clears a fragment whose list became
                // empty, while the other list still keeps the pager visible.
                if(livingDetail.getRecent_livings() != null && livingDetail.getRecent_livings().size() > 0) {
                    if(livingListFragment != null) {
                        livingListFragment.setData(livingDetail.getRecent_livings());
                    }
                } else {
                    if (livingListFragment != null) {
                        livingListFragment.setData(null);
                    }
                }

                if(livingDetail.getReview_livings() != null && livingDetail.getReview_livings().size() > 0) {
                    if(callbackListFragment != null) {
                        callbackListFragment.setData(livingDetail.getReview_livings());
                    }
                } else {
                    if (callbackListFragment != null) {
                        callbackListFragment.setData(null);
                    }
                }
            } else {
                mTabs.setVisibility(View.GONE);
                mViewpager.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestSubscribe() {
        presenter.subscribe(this, subscribeTag);
    }

    @OnClick({R.id.ivBack, R.id.iv_series_share, R.id.tv_title_bar_order, R.id.tv_heder_order})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_series_share:  // 分享
                showShareDialog(context);
                break;
            case R.id.tv_title_bar_order:
            case R.id.tv_heder_order:
                // Ignores clicks before any detail has loaded.
                if (livingDetail == null) return;
                if (livingDetail.isBooking_status()) {
                    new CommonDialog.Builder(context).setTitle("确定要取消订阅该系列直播吗")
                            .setMessage("取消订阅后，当前系列直播中的所有直播在开播时将不再进行提醒")
                            .setConfirmText("取消订阅").setCancelText("我再想想")
                            .setListener(new CommonDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Sends the series name and the year stored under
                                    // "home_selected_year", with 0 if that key was never saved.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("name", livingDetail.getSeries_name());
                                    params.put("focus_year", String.valueOf(SPUtils.getInstance().getInt("home_selected_year", 0)));
                                    presenter.unsubscribe(params, seriesUuid);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    // Builds a reminder tag with an empty classroom and the series name and id,
                    // and keeps it for requestSubscribe.
                    TeacherLiveBean livingTag = new TeacherLiveBean();
                    livingTag.setClassroom("");
                    livingTag.setName(livingDetail.getSeries_name());
                    livingTag.setSeries_id(seriesUuid);
                    subscribeTag = livingTag;
                    presenter.addReminder(livingTag);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Also passes subjectNavigation, which initView stores in the subjectNavigation field.
     */
    public static void start(Context context, String uuid, String subjectNavigation) {
        Intent intent = new Intent(context, SeriesLiveDetailActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("subjectNavigation", subjectNavigation);
        context.startActivity(intent);
    }
}
