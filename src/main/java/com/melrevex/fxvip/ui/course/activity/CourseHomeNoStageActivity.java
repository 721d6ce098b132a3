/*
 * Runs the study screen for a course without stages. initView binds the views, reads the launch
 * extras and the last-studied step, requests the course detail and subscribes to RxManager events.
 * onCourseDetailLoaded then rebuilds one tab fragment per outline, the header, the ad banner and
 * the horizontal module strip with its page dots. selectOutlineTab sets the shared isOneToOne and
 * isDirect flags and the current outlineFragment or directionalFragment. Those flags decide where
 * edit mode, select-all, batch download and playback calls go. Downloads and playback on mobile
 * data first pass through a confirmation dialog unless the matching AppConstant flag allows them,
 * and WeChat subscription runs as a request/response round trip through presenter calls and
 * RxManager events.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.app.AppCache;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.LocalCourseStepBean;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.NavsBean;
import com.melrevex.fxvip.bean.OutlineBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.TabEntity;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.bean.TxtIconBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ModifySubjectBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.course.adapter.MiddleModuleAdapter;
import com.melrevex.fxvip.ui.course.adapter.OutlinePageStateAdapter;
import com.melrevex.fxvip.ui.course.fragment.DirectionalFragment;
import com.melrevex.fxvip.ui.course.fragment.OutlineFragment;
import com.melrevex.fxvip.ui.course.fragment.OutlineOneToOneFragment;
import com.melrevex.fxvip.ui.course.model.CourseNoStageModel;
import com.melrevex.fxvip.ui.course.presenter.CourseHomePresenter;
import com.melrevex.fxvip.ui.mine.activity.MyDownloadActivity;
import com.melrevex.fxvip.ui.mine.activity.SettingActivity;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.utils.ProgressUtil;
import com.melrevex.fxvip.widget.AllCheckView;
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog;
import com.melrevex.fxvip.widget.dialog.AlterSubjectPopup;
import com.melrevex.fxvip.widget.dialog.BottomSelectDownloadPopup;
import com.melrevex.fxvip.widget.dialog.BottomSelectItemPopup;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.melrevex.fxvip.widget.dialog.CourseMorePopup;
import com.melrevex.fxvip.widget.dialog.ModifySubjectSuccessPopup;
import com.melrevex.fxvip.widget.dialog.OpenWechatPopup;
import com.melrevex.fxvip.widget.dialog.SocialGroupPopup2;
import com.melrevex.fxvip.widget.treeview.Node;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.OnGetAddStateCallBack;
import com.melrevex.common.commonwidget.YtLoadingDialog;
import com.melrevex.fxvip.ui.course.contract.CourseHomeContract;
import rx.functions.Action1;

/**
 * 无阶段模式
 *
 */
public class CourseHomeNoStageActivity extends BaseAppActivity<CourseHomePresenter, CourseNoStageModel> implements
        CourseHomeContract.CourseHomeView {

    /**
     * Request code that onActivityResult forwards to both the directional and the outline
     * fragment, but only when the result is RESULT_CANCELED.
     */
    public static final int REQUEST_CODE_FRAGMENT = 7;

    TextView stepTitleText;
    ImageView downloadDotIcon;
    TextView rightText;
    ImageView downloadAnimIcon;
    TextView backText;
    TextView nameText;
    TextView courseTimeText;
    TextView validateTimeText;
    ImageView switchGuideIcon;
    ImageView guideIcon;
    AllCheckView allCheckView;
    View lineView;
    View topView;
    View advView;
    ImageView advImage;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    View toolbarLine;
    AppBarLayout appBarLayout;
    CoordinatorLayout coordinatorLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout chapterGuideLayout;
    LinearLayout dotLayout;
    LinearLayoutManager layoutManager;
    LinearLayout rootLayout;
    /**
     * Read from the AppBarLayout's layout params on every offset change, so it stays null until
     * the first offset callback and restoreAppBarScroll does nothing before then.
     */
    CoordinatorLayout.Behavior appBarBehavior = null;
    /**
     * Collapse range of the app bar in pixels, refreshed on every offset change; 0 until the first
     * callback.
     */
    int totalScrollRange = 0;
    /**
     * Overwritten with the join-state result that MyUtils.checkGroupJoinState reports after each
     * successful detail load.
     */
    public boolean hasClassGroup = true;
    public String pageTitle = "课程学习页";
    public String examIndexPath = "exam/index/";
    public String examQuestionPath = "exam/question/";
    public String examAnswerCardPath = "exam/answer-card/";
    public String examQuestionAnswerPath = "exam/question-answer/";
    /**
     * Filled by the subscribeGetQrCode event and copied into the request body when a scene 1001
     * subscription response arrives; empty until that event.
     */
    private String wechatQrUrl = "";
    /***
     * 课程详情
     */
    public ParamsInfoBean paramsInfo;
    /***
     * 进入页面后是否需要将 AppBar 滚动收起
     */
    public boolean needScroll;
    /**
     * When toggleEditMode leaves edit mode, this picks between showDownloadIcons and
     * hideDownloadIcons.
     */
    public boolean showDownloadIcon = false;
    /**
     * Null until the first onCourseDetailLoaded that carries data; the module-strip host, the ad
     * click and the more-menu read it.
     */
    private MyCourseDetailBean courseDetail;
    /**
     * Outlines from the latest detail. Entry i lines up with fragments and tabTitles entry i,
     * which selectOutlineTab, fillParamsFromOutline and findOutlineIndex rely on.
     */
    private List<OutlineBean> outlines;
    /**
     * Social-group data from the detail's navs, or null when navs are absent; it gates the
     * class-group popups.
     */
    private SocialBean socialBean;
    /***
     * 是否是编辑模式
     */
    public boolean isEditing = false;
    /**
     * Select-all state last pushed to the fragments by toggleAllChecked.
     */
    private boolean allChecked = false;
    private String progressExplain = "";

    /***
     * 是否是1v1课程
     */
    private boolean isOneToOne = false;
    /**
     * Set together with isOneToOne by selectOutlineTab. One-to-one tabs receive no edit,
     * select-all or download calls, direct tabs use directionalFragment and all others use
     * outlineFragment.
     */
    private boolean isDirect = false;
    /**
     * Last-studied step saved under user uuid + course id + subject id. When present,
     * initAdvertisement uses its outline id to choose the starting tab.
     */
    private LocalCourseStepBean localStepBean;

    /**
     * The new state is the inverse of what the all-check view shows now, and it is mirrored back
     * onto the view. It is then sent to the fragment for the current tab type; one-to-one tabs get
     * nothing.
     */
    private void toggleAllChecked(View view) {
        allChecked = !allCheckView.isCheckAll();
        allCheckView.setIvCheck(allChecked);
        if (outlineFragment != null && !isOneToOne && !isDirect) {
            outlineFragment.selectAll(allChecked);
        } else if (directionalFragment != null && !isOneToOne && isDirect) {
            directionalFragment.selectAll(allChecked);
        }
    }

    /***
     * 批量下载点击事件
     */
    private void onDownloadClick(View view) {
        // An empty "select_video_download" preference means no download choice has been saved yet.
        // The popup is shown first and continues into checkMobileDataAndPlay only through its
        // callback; otherwise the check runs at once.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("select_video_download", ""))) {
            new BottomSelectDownloadPopup(this, "1", new ActionCallback() {
                @Override
                public void onAction(Object o, Object o1) {
                    checkMobileDataAndPlay();
                }
            }).showPopupWindow();
        } else {
            checkMobileDataAndPlay();
        }
    }

    /**
     * Shown before a batch download on mobile data when 4G downloads are not allowed. Confirm
     * opens the settings screen and cancel only closes the dialog, so no download starts from
     * here.
     */
    private void showMobileDownloadTip() {
        CommonDialog.Builder builder = new CommonDialog.Builder(CourseHomeNoStageActivity.this);
        builder.setMessage(getResources().getString((R.string.net_4g_download_tip)));
        builder.setConfirmText(getResources().getString((R.string.modify_setting)));
        builder.setCancelText(getResources().getString((R.string.dialog_cancel)));
        builder.setListener(new CommonDialog.OnListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                SettingActivity.startHideLogin(CourseHomeNoStageActivity.this, true);
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 显示章节浮层
     */
    private void toggleChapterPlay() {
        // Asks only a fragment that is currently visible to show the chapter popup, chosen by
        // isDirect; for a hidden fragment the tap does nothing.
        if (isDirect) {
            if (directionalFragment != null && directionalFragment.isVisible()) {
                directionalFragment.showChapterPopup();
            }
        } else {
            if (outlineFragment != null && outlineFragment.isVisible()) {
                outlineFragment.showChapterPopup();
            }
        }
    }

    /**
     * Copies subject and outline fields of outline index into the shared paramsInfo, which
     * downloads and module clicks receive. One-to-one outlines and outlines without a detail leave
     * paramsInfo as it was. Throws if index is outside outlines.
     */
    private void fillParamsFromOutline(int index) {
        if (!outlines.get(index).isIs_oto() && outlines.get(index).getDetail() != null) {
            paramsInfo.setSubjectId(outlines.get(index).getDetail().getSubject_id());
            paramsInfo.setSubjectName(outlines.get(index).getDetail().getSubject_name());
            // Class hours are stored as text, e.g. 32 becomes "32".
            paramsInfo.setClass_hours(outlines.get(index).getDetail().getClass_hours() + "");
            paramsInfo.setOutlineId(outlines.get(index).getDetail().getOutline_id());
            paramsInfo.setOutlineName(outlines.get(index).getDetail().getOutline_name());
        }
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // isEditing true means this call leaves edit mode; the else branch enters it. Callers that
        // must end editing set isEditing to true first, so the call always takes this branch.
        if (isEditing) {
            if (!isOneToOne) {
                if (isDirect) {
                    // On a directional tab the chapter guide only comes back when the fragment has
                    // chapters; a regular outline tab always shows it.
                    if (directionalFragment.chapters != null && directionalFragment.chapters.size() > 0) {
                        chapterGuideLayout.setVisibility(View.VISIBLE);
                    } else {
                        chapterGuideLayout.setVisibility(View.GONE);
                    }
                } else {
                    chapterGuideLayout.setVisibility(View.VISIBLE);
                }
            } else {
                chapterGuideLayout.setVisibility(View.GONE);
            }
            rightText.setVisibility(View.GONE);
            allCheckView.setVisibility(View.GONE);
            // Clears the select-all mark so the next edit session starts unchecked.
            allCheckView.setIvCheck(false);
            isEditing = false;
            if (showDownloadIcon) {
                showDownloadIcons();
            } else {
                hideDownloadIcons();
            }
            // Removes the bottom padding that was added for the all-check bar on entering edit
            // mode.
            viewPager.setPadding(0, 0, 0, 0);
            // Zeroes the count and size shown in the bar, e.g. "3 items" from the last session
            // does not carry over.
            allCheckView.updateSelectionInfo(0, 0L);
            if (isDirect) {
                if (directionalFragment != null && directionalFragment.getAdapter() != null) {
                    // Unchecks every node in the current tab's tree adapter, so selections are not
                    // kept when edit mode is entered again.
                    for (
                            Node node : directionalFragment.getAdapter().getNodes()) {
                        node.setChecked(false);
                    }
                }
            } else {
                if (outlineFragment != null && outlineFragment.getAdapter() != null) {
                    for (
                            Node node : outlineFragment.getAdapter().getNodes()) {
                        node.setChecked(false);
                    }
                }
            }
            // 隐藏吸顶视图
            if (isDirect) {
                // The directional fragment leaves its sticky edit header, while the outline
                // fragment just hides its sticky view.
                if (directionalFragment != null) {
                    directionalFragment.exitStickEditMode();
                }
            } else {
                if (outlineFragment != null) {
                    outlineFragment.hideStickView();
                }
            }
        } else {
            // Entering edit mode hides the chapter guide and the download icon and shows the
            // all-check bar in their place.
            chapterGuideLayout.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            rightText.setText(getResources().getString(R.string.dialog_cancel));
            rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            downloadAnimIcon.setVisibility(View.GONE);
            allCheckView.setVisibility(View.VISIBLE);
            isEditing = true;
            if (showDownloadIcon) {
                downloadAnimIcon.setVisibility(View.GONE);
            }
            // Keeps 50dp at the bottom of the pager free while the all-check view is showing.
            viewPager.setPadding(0, 0, 0, DisplayUtil.dip2px(this, 50.0F));
            // 刷新并显示吸顶视图
            if (outlineFragment != null && outlineFragment.isVisible()) {
                // Only a visible fragment is asked to set up its sticky view, and the outline
                // fragment is checked first.
                outlineFragment.refreshStickView();
            } else if (directionalFragment != null && directionalFragment.isVisible()) {
                directionalFragment.enterStickEditMode();
            }
        }
        // The final mode is passed to the fragment of the current tab type, except for one-to-one
        // tabs.
        if (isDirect) {
            if (directionalFragment != null && !isOneToOne) {
                directionalFragment.setEditMode(isEditing);
            }
        } else {
            if (outlineFragment != null && !isOneToOne) {
                outlineFragment.setEditMode(isEditing);
            }
        }
        // The download button stays disabled until a fragment reports a selection through
        // setCheckState.
        allCheckView.setDownloadEnabled(false);
    }

    /**
     * 重置编辑模式
     */
    private void resetEditMode() {
        // Unlike toggleEditMode, this always ends edit mode and puts the step-download drawable on
        // rightText. It also clears the fragment's selection instead of unchecking nodes one by
        // one.
        rightText.setVisibility(View.GONE);
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this,
                R.mipmap.ic_step_download), null);
        rightText.setText("");
        allCheckView.setVisibility(View.GONE);
        allCheckView.setIvCheck(false);
        isEditing = false;
        // The directional branch wins whenever isDirect is set; the outline fragment is only reset
        // for tabs that are not one-to-one.
        if (directionalFragment != null && isDirect) {
            directionalFragment.clearSelection();
            directionalFragment.setEditMode(isEditing);
        } else {
            if (outlineFragment != null && !isOneToOne) {
                outlineFragment.clearSelection();
                outlineFragment.setEditMode(isEditing);
            }
        }
        allCheckView.setDownloadEnabled(false); // 重置下载按钮状态
    }
    /***
     * fragment数据
     */
    private String[] tabTitles;
    /**
     * One fragment per outline, rebuilt by setupOutlineFragments on every detail load; index
     * matches outlines.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private OutlineFragment outlineFragment;
    private DirectionalFragment directionalFragment;
    /**
     * Kept so the listener from the previous load can be removed before a new one is added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Starts the screen with the course parameters under "paramsInfoBean", which initView reads
     * back.
     */
    public static void start(Activity context, ParamsInfoBean paramsInfo) {
        Intent intent = new Intent(context, CourseHomeNoStageActivity.class);
        intent.putExtra("paramsInfoBean", paramsInfo);
        context.startActivity(intent);
    }

    /**
     * Same as start, and also passes "isNeedScroll" so the app bar collapses after the first
     * layout.
     */
    public static void startWithScroll(Activity context, ParamsInfoBean paramsInfo, boolean isNeedScroll) {
        Intent intent = new Intent(context, CourseHomeNoStageActivity.class);
        intent.putExtra("paramsInfoBean", paramsInfo);
        intent.putExtra("isNeedScroll", isNeedScroll);
        context.startActivity(intent);
    }

    /**
     * Sends the detail request only when a course id is present; with an empty id nothing is
     * requested.
     */
    private void requestCourseDetail(boolean aws) {
        if (!TextUtils.isEmpty(paramsInfo.getCourseId())) {
            presenter.getCourseDetail(null, paramsInfo.getCourseId());
        }
    }

    /**
     * 如果当前页面启动了下载 开始下载
     */
    private void startDownload() {
        // Shows the download dot and then hands paramsInfo to the fragment of the current tab type
        // to download its selected items.
        downloadAnimIcon.setVisibility(View.GONE);
        downloadDotIcon.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        if (directionalFragment != null && isDirect) {
            directionalFragment.downloadSelected(paramsInfo);
        } else {
            if (outlineFragment != null && !isOneToOne) {
                outlineFragment.downloadSelectedCourses(paramsInfo);
            }
        }
        // Edit mode ends after the download is handed off, which also clears the selection.
        resetEditMode();
    }

    /**
     * 显示广告
     */
    private void initAdvertisement() {
        // The dismissal key is today's date plus AppConstant.advClosedKey, so closing the ad hides
        // it for the current day only. On a new day the key differs and the ad shows again.
        if (!SPUtils.getInstance().getBoolean(TimeUtil.formatTime(TimeUtil.DATE_PATTERN, System.currentTimeMillis())
                + AppConstant.advClosedKey)) {
            AdsBean adsBean = courseDetail.getAdvertisement();
            if (adsBean != null) {
                advView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayUrl(this, advImage, adsBean.getImage());
            }
        } else {
            advView.setVisibility(View.GONE);
        }
        // Jumps to the tab of the last-studied outline. An unknown or empty outline id gives index
        // 0.
        if (localStepBean != null) {
            int localIndex = findOutlineIndex(localStepBean.outlineId);
            viewPager.setCurrentItem(localIndex);
        }
    }

    /**
     * 设置 AppBar 滚动监听
     */
    private void setupAppBarListener() {
        // Runs on every offset change to keep the scroll range and behavior current.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                totalScrollRange = appBarLayout.getTotalScrollRange();
                if (toolbarLine != null) {
                    // Offset runs from 0 (expanded) down to minus the range. With a range of 300,
                    // an offset of -300 gives 0 and shows the toolbar line; any other offset hides
                    // it.
                    toolbarLine.setVisibility(totalScrollRange + offset == 0 ? View.VISIBLE : View.GONE);
                }

                appBarBehavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                // One-shot collapse. The behavior is fed a pre-scroll of dip2px(totalScrollRange)
                // and needScroll is cleared, so later offset changes do not collapse the bar
                // again.
                if (appBarBehavior != null && needScroll) {
                    appBarBehavior.onNestedPreScroll(coordinatorLayout, appBarLayout, viewPager, 0, DisplayUtil.dip2px(CourseHomeNoStageActivity.this, totalScrollRange), new int[]{0, 0}, 1);
                    needScroll = false;
                }
            }
        });
    }

    /**
     * 设置 ViewPager 和 TabLayout
     */
    private void setupViewPager() {
        OutlinePageStateAdapter adapter = new OutlinePageStateAdapter(getSupportFragmentManager(), fragments);
        // Sets the offscreen limit to the page count, so ViewPager keeps every outline fragment
        // created rather than destroying far-away pages.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        // 确保 TabLayout 设置为第一个 Tab
        if (tabLayout.getCurrentTab() != 0) {
            // Resets the tab strip to the first tab before it is linked to the freshly built
            // adapter.
            tabLayout.setCurrentTab(0);
        }

        // Links the tab strip to the pager using the titles built in setupOutlineFragments.
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    /**
     * Index of the selected tab; -1 until the first detail load sets it to 0, after which
     * onPageSelected updates it.
     */
    private int currentTab = -1;

    /**
     * 选择课表 Tab 并更新界面
     */
    private void selectOutlineTab(int position) {
        // Updates the tab-type flags and current fragment for position, sets the chapter guide and
        // fills paramsInfo. Exceptions such as an out-of-range position or a fragment of the wrong
        // type are caught and ignored, leaving the earlier state.
        if (outlines != null && outlines.size() > 0) {
            try {
                // The one-to-one flag is checked before the direct flag, matching the fragment
                // type chosen in setupOutlineFragments.
                isOneToOne = outlines.get(position).isIs_oto();
                isDirect = outlines.get(position).isIs_direct();
                if (!isOneToOne) {
                    chapterGuideLayout.setVisibility(View.VISIBLE);
                    if (isDirect) {
                        directionalFragment = (DirectionalFragment) fragments.get(position);
                        //只有不是选科才进行联动，选科的ui不做改动
                        if (position != 0) {
                            // Chapter-guide visibility follows the fragment's chapter list only
                            // for positions other than 0.
                            if (directionalFragment.chapters != null && directionalFragment.chapters.size() > 0) {
                                chapterGuideLayout.setVisibility(View.VISIBLE);
                            } else {
                                chapterGuideLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        outlineFragment = (OutlineFragment) fragments.get(position);
                        chapterGuideLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    chapterGuideLayout.setVisibility(View.GONE);
                }
                // Runs for every tab, but one-to-one outlines leave paramsInfo unchanged.
                fillParamsFromOutline(position);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void initData() {
        // Connects the presenter to this view and the model; every presenter call in this class
        // goes through it.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // 绑定视图
        bindViews();
        // 初始化数据
        needScroll = getIntent().getBooleanExtra("isNeedScroll", false);
        // paramsInfo must be present in the launch intent, because the next line and most methods
        // read it.
        paramsInfo = (ParamsInfoBean) getIntent().getSerializableExtra("paramsInfoBean");
        // Same key that onModifySubjectSuccess clears after a subject change.
        localStepBean = SPUtils.getInstance().getObject(this, AppCache.getInstance().getUuid() + paramsInfo.getCourseId()
                + paramsInfo.getSubjectId(), LocalCourseStepBean.class);
        // The page has no paging, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false); // 加载更多不可用
        requestCourseDetail(false);
        // 设置监听
        setupListeners();
        // 设置 AppBar 监听
        setupAppBarListener();
        // 注册事件
        rxManager.subscribeEvent(AppConstant.eventNetworkError, new Action1<Object>() {
            @Override
            public void call(Object object) {
                // Only the top activity reacts, so a network error does not attach retry handlers
                // to screens underneath.
                if (!isTopActivity(CourseHomeNoStageActivity.this)) {
                    return;
                }
                // Retry reloads the course detail.
                networkErrorView.tryAgain(v -> retry(v));
            }

            private void retry(View view) {
                requestCourseDetail(false);
            }
        });

        rxManager.subscribeEvent(AppConstant.eventModifySubject, new Action1<Object>() {
            @Override
            public void call(Object object) {
                // The payload must be an AllSubjectsBean; it opens the subject-change popup for
                // that group.
                MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean allSubjectsBean = (MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean) object;
                new AlterSubjectPopup(CourseHomeNoStageActivity.this, allSubjectsBean, null).showPopupWindow();
            }
        });

        rxManager.subscribeEvent(AppConstant.eventExchangeSubject, new Action1<Object>() {
            @Override
            public void call(Object object) {
                // Payloads of any other type are ignored. This includes the empty string that
                // onModifySubjectSuccess posts on the same event.
                if (!(object instanceof MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean)) {
                    return;
                }
                MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean subjectsBean = (MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean) object;
                if (subjectsBean == null) {
                    return;
                }
                // The request carries the chosen subject's parent and uuid for the current course;
                // success arrives in onModifySubjectSuccess.
                ModifySubjectBody modifySubjectBody = new ModifySubjectBody();
                modifySubjectBody.parent = subjectsBean.getParent();
                modifySubjectBody.subject = subjectsBean.getUuid();
                presenter.modifySubject(paramsInfo.getCourseId(), modifySubjectBody);
            }
        });

        rxManager.subscribeEvent(AppConstant.eventWechatMessage, new Action1<Object>() {
            @Override
            public void call(Object object) {
                // The loading dialog is closed before the null check, so it also goes away when no
                // response is delivered.
                YtLoadingDialog.cancelLoading();
                if (object == null) {
                    return;
                }
                SubscribeMessage.Resp resp = (SubscribeMessage.Resp) object;
                // Scene 1000 reports a plain subscription and scene 1001 a QR-code subscription,
                // which also carries wechatQrUrl. Responses with any other scene send nothing but
                // still show the toast.
                if (1000 == resp.scene) {
                    WechatMessageBody body = new WechatMessageBody();
                    body.openid = resp.openId;
                    body.template_id = resp.templateID;
                    body.scene = resp.scene;
                    body.platform = "app";
                    presenter.subscribeMessage(body);
                } else if (1001 == resp.scene) {
                    WechatMessageQrCodeBody body = new WechatMessageQrCodeBody();
                    body.openid = resp.openId;
                    body.template_id = resp.templateID;
                    body.scene = resp.scene;
                    body.platform = "app";
                    body.url = wechatQrUrl;
                    presenter.subscribeQrCode(body);
                }

                ToastUtils.showShort(getResources().getString(R.string.complete_subscription));
            }
        });

        rxManager.subscribeEvent(AppConstant.subscribeGetQrCode, new Action1<Object>() {
            @Override
            public void call(Object object) {
                // The URL is stored before the bind request, so a later scene 1001 response can
                // include it.
                wechatQrUrl = (String) object;
                presenter.bindWechat("app");
            }
        });
        rxManager.subscribeEvent(AppConstant.eventScrollToFirstTab, new Action1<Object>() {
            @Override
            public void call(Object object) {
                if (viewPager != null) {
                    // Another screen can post this event to bring the pager back to the first
                    // outline tab.
                    viewPager.setCurrentItem(0);
                }
            }
        });
    }

    /**
     * 设置左右点击监听
     */
    private void setupListeners() {
        // 设置点击监听
        chapterGuideLayout.setOnClickListener(this::onGuideClick);
        backText.setOnClickListener(this::onBackClick);
        // A tap on rightText enters or leaves edit mode only after the class-group check passes.
        rightText.setOnClickListener(this::onSocialClick);
        // The download icon switches edit mode directly, without the group check.
        downloadAnimIcon.setOnClickListener(this::onEditClick);
        allCheckView.setCheckClick(this::toggleAllChecked);
        allCheckView.setDownloadClick(this::onDownloadClick);
        // 设置刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the detail, and onCourseDetailLoaded finishes the
                // refresh.
                requestCourseDetail(true);
            }
        });
    }

    /**
     * 设置中间模块
     */
    private void setupMiddleModules(NavsBean navs) {
        // Builds the module icons from navs; the strip is hidden when the list is empty.
        List<TxtIconBean> txtIcons = MyUtils.buildTxtIconList(this, navs, false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The host gives the adapter live access to this screen's state. Each getter returns the
        // current field, so values replaced by a later load are seen.
        MiddleModuleAdapter middleModuleAdapter = new MiddleModuleAdapter(txtIcons, new MiddleModuleAdapter.ModuleHost() {
            @Override
            public RxManager getRxManager() {
                return rxManager;
            }

            @Override
            public SocialBean getSocialBean() {
                return socialBean;
            }

            @Override
            public ParamsInfoBean getParamsInfo() {
                return paramsInfo;
            }

            @Override
            public void onPrepareClick() {

            }

            @Override
            public void onRedirect(String s, RedirectBean redirectBean) {
                if (courseDetail != null) {
                    TextUtils.isEmpty(courseDetail.getProduct_uuid());
                }
            }

            @Override
            public void onLoginRequired() {
                // When a module needs class-group membership, a toast is shown, followed by the
                // social-group popup when social data exists.
                ToastUtils.show("请先添加班班，才能进行学习哦~");
                if (socialBean != null) {
                    new SocialGroupPopup2(context, socialBean, pageTitle).showPopupWindow();
                }
            }

            @Override
            public MyCourseDetailBean getCourseDetail() {
                return courseDetail;
            }
        }, false);
        recyclerView.setAdapter(middleModuleAdapter);
        recyclerView.setVisibility(txtIcons.isEmpty() ? View.GONE : View.VISIBLE);
        setupDots(txtIcons);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no dots, which means four or fewer modules, there is no indicator to move.
                if (dotLayout.getChildCount() == 0) {
                    return;
                }
                // 只在滚动停止时定位指示器
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Assumes 4.5 items fit across the screen. On a 1080px screen the item width
                    // is 240.
                    int itemWidth = (int) (ScreenUtils.getScreenWidth() / 4.5);
                    // 当前最后一个可见的Item
                    View lastView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
                    if (lastView == null) {
                        return;
                    }
                    // 最后一个位置距离右侧的距离
                    float space = ScreenUtils.getScreenWidth() - lastView.getX();
                    int last = layoutManager.findLastVisibleItemPosition();
                    int itemNum;
                    // Counts the last visible item as a full item only when more than 55% of an
                    // item width is left to its right. With last = 7 and lastView at x = 960,
                    // space is 120 and 120/240 = 0.5, so itemNum stays 7.
                    if (space / itemWidth > 0.55) {
                        itemNum = last + 1;
                    } else {
                        itemNum = last;
                    }
                    // Groups of four items form a page, so itemNum 7 gives 1.75, ceil 2 and
                    // showPage 1, which selects the second dot.
                    double page = itemNum / 4.0;// 向上取整页
                    // 获得显示在哪一页
                    int showPage = (int) Math.ceil(page) - 1;
                    // A page index past the last dot leaves the selection unchanged.
                    if (showPage <= dotLayout.getChildCount() - 1) {
                        for (int i = 0; i < dotLayout.getChildCount(); i++) {
                            ImageView view = (ImageView) dotLayout.getChildAt(i);
                            if (showPage == i) {
                                view.setSelected(true);
                            } else {
                                view.setSelected(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置页面指示器
     */
    private void setupDots(List<TxtIconBean> txtIcons) {
        // Four or fewer modules fit on one page, so no dots are shown.
        if (txtIcons.size() <= 4) {
            dotLayout.setVisibility(View.GONE);
            return;
        }
        dotLayout.removeAllViews(); // 移除所有子视图
        dotLayout.setVisibility(View.VISIBLE);
        int number;
        // One dot per group of four, rounded up. For example, 8 modules give 2 dots and 9 modules
        // give 9/4 + 1 = 3 dots.
        if (txtIcons.size() % 4 == 0) {
            number = txtIcons.size() / 4;
        } else {
            number = txtIcons.size() / 4 + 1;
        }
        // Each dot is 11dp wide and 4dp high; the selector drawable draws its selected and normal
        // states.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 11.0F), DisplayUtil.dip2px(this, 4.0F)); // LayoutParams 用于设置宽高
        for (int i = 0; i < number; i++) {
            ImageView image = new ImageView(this);
            image.setLayoutParams(params); // 设置 Layout
            image.setImageResource(R.drawable.line_selector); // 设置图片资源
            if (i == 0) {
                image.setSelected(true); // 第一张 imageView 设置为选中状态
            } else {
                image.setSelected(false);
            }
            /**
             * 添加 imageView 到布局 dotLayout
             */
            dotLayout.addView(image);
        }
    }

    /**
     * 设置课表 Fragment 和标签页
     */
    private void setupOutlineFragments(List<OutlineBean> outlines) {
        // Titles and fragments are rebuilt from scratch, so a reload with fewer outlines leaves no
        // stale tabs.
        tabTitles = new String[outlines.size()];
        fragments.clear();
        for (int i = 0; i < outlines.size(); i++) {
            OutlineBean outline = outlines.get(i);
            tabTitles[i] = outline.getName();
            // The one-to-one check comes first, so an outline marked both one-to-one and direct
            // gets the one-to-one fragment. The other two types read the detail's subject id.
            if (outline.isIs_oto()) {
                fragments.add(OutlineOneToOneFragment.newInstance(outline.getChildren()));
            } else if (outline.isIs_direct()) {
                fragments.add(DirectionalFragment.newInstance(outline.getDetail().getSubject_id()));
            } else {
                fragments.add(OutlineFragment.newInstance(outline.getDetail().getSubject_id()));
            }
        }
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        // Removing the previous listener keeps each reload from adding one more page-change
        // handler.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Setting isEditing to true before toggleEditMode makes it take the leave branch,
                // so switching tabs always ends edit mode. The leave branch uses the fragment
                // chosen for the new tab.
                isEditing = true;
                selectOutlineTab(position);
                toggleEditMode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onCourseDetailReady(MyCourseDetailBean courseDetail) {

    }

    @Override
    public void onCourseDetailLoaded(BaseBean<MyCourseDetailBean> courseDetail) {
        // A response code of 50000 closes the screen without touching the views.
        if (courseDetail.getCode() == 50000) {
            finish();
            return;
        }
        MyCourseDetailBean data = courseDetail.getData();
        // The refresh spinner and loading dialog are stopped for any other response, even one
        // without data.
        refreshLayout.finishRefresh();
        stopLoading();
        if (data != null) {
            this.courseDetail = data;
            this.outlines = data.getOutline();
            // Seeds paramsInfo from the first outline before the fragments are rebuilt.
            fillParamsFromOutline(0);
            // Any edit session from before the reload is ended.
            resetEditMode();
            // Order matters. Fragments must exist before the adapter is set, and
            // selectOutlineTab(0) casts fragments.get(0), so the list must already be rebuilt.
            setupOutlineFragments(outlines);
            setupViewPager();
            selectOutlineTab(0); // 默认选择第一个课表Tab
            currentTab = 0;
            topView.setVisibility(View.VISIBLE);
            nameText.setText(data.getName());
            nameText.getPaint().setFakeBoldText(true);
            // The countdown shows data.getKydate() followed by a days suffix, and the progress
            // value is formatted by ProgressUtil with a percent sign.
            courseTimeText.setText("高考倒计时：  " + data.getKydate() + "天");
            validateTimeText.setText("学习进度：  " + ProgressUtil.formatProgress(data.getProgress()) + "%");
            progressExplain = data.getProgress_explain();
            initAdvertisement();
            // Null when navs are absent; later popups check for that.
            socialBean = data.getNavs() != null ? data.getNavs().getSocial() : null;
            setupMiddleModules(data.getNavs());
            // 获取是否加入了班级群,退出多选模式
            MyUtils.checkGroupJoinState(socialBean, paramsInfo.getCourseId(), new OnGetAddStateCallBack() {
                @Override
                public void onAddStateResult(boolean hasClassGroup) {
                    // Whatever the join state, both fragment types are then set out of edit mode.
                    CourseHomeNoStageActivity.this.hasClassGroup = hasClassGroup;
                    if (outlineFragment != null) {
                        outlineFragment.setEditMode(false);
                    }
                    if (directionalFragment != null) {
                        directionalFragment.setEditMode(false);
                    }
                }
            });
        }

        // The social popup appears once per user and course, keyed by user uuid + course id. The
        // flag is only saved when social data exists, so a load without it allows another try
        // later.
        if (!SPUtils.getInstance().getBoolean(AppCache.getInstance().getUuid() + paramsInfo.getCourseId())) {
            if (socialBean != null) {
                new SocialGroupPopup2(this, socialBean, pageTitle).showPopupWindow();
                SPUtils.getInstance().putBoolean(AppCache.getInstance().getUuid() + paramsInfo.getCourseId(), true);
            }
        }
    }

    @Override
    public void onSuccess(BaseBean bean) {
        // A generic success from the presenter triggers a full reload of the detail.
        requestCourseDetail(false);
    }

    private String buildShareUrl(CourseDetailBean data) {
        return "https://www.learning.example/course/detail/" + data.course_number;
    }

    /**
     * 根据 OutlineId 获取课表索引
     */
    private int findOutlineIndex(String outlineId) {
        // Returns 0 for an empty id or when no outline matches. Outlines without a detail are
        // skipped.
        if (TextUtils.isEmpty(outlineId))
            return 0;
        // The scan goes in order, so when outline ids repeat the first match wins.
        for (int i = 0; i < outlines.size(); i++) {
            if (outlines.get(i).getDetail() != null && outlineId.equals(outlines.get(i).getDetail().getOutline_id())) {
                return i;
            }
        }
        return 0;
    }

    public SocialBean getSocialBean() {
        return socialBean;
    }

    @Override
    public void onOpenWechatSuccess(BaseBean bean) {
        // After WeChat binding succeeds, a popup is shown and the detail is reloaded, which
        // refreshes the bind state that tv_dynamic checks.
        new OpenWechatPopup(this).showPopupWindow();
        requestCourseDetail(false);
    }

    /**
     * fieldIndex 为 0 时返回老师 uuid 列表，否则返回老师名称列表
     */
    public List<String> getTeacherField(int fieldIndex) {
        // Returns null, not an empty list, when paramsInfo has no teacher list.
        if (paramsInfo.getTeacherInfoBeanList() == null) {
            return null;
        }
        List<String> uuidList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (TeacherInfoBean teacherInfo : paramsInfo.getTeacherInfoBeanList()) {
            uuidList.add(teacherInfo.getUuid());
            nameList.add(teacherInfo.getName());
        }
        // Both lists are filled in teacher order. Index 0 returns the uuids and any other value
        // returns the names.
        if (fieldIndex == 0) {
            return uuidList;
        } else {
            return nameList;
        }
    }

    // Helper methods for view events
    private void onBackClick(View view) {
        finish();
    }

    private void onGuideClick(View view) {
        // 显示章节浮层
        toggleChapterPlay();
    }

    private void onSocialClick(View view) {
        // 检测班群状态
        MyUtils.checkGroupJoinState(socialBean, paramsInfo.getCourseId(), new OnGetAddStateCallBack() {
            @Override
            public void onAddStateResult(boolean hasClassGroup) {
                // Edit mode toggles only for group members; others get a toast and, if social data
                // exists, the group popup.
                if (hasClassGroup) {
                    toggleEditMode();
                } else {
                    ToastUtils.show("请先添加班班，才能进行学习哦~");
                    if (socialBean != null) {
                        new SocialGroupPopup2(context, socialBean, pageTitle).showPopupWindow();
                    }
                }
            }
        });
    }

    private void onEditClick(View view) {
        // 切换编辑模式
        toggleEditMode();
    }

    public static void loadResourceImage(final Context context, ImageView imageView, int drawableRes) {
        // A null target fails fast before Glide is called.
        if (imageView == null)
            throw new IllegalArgumentException("argument error");
        // Centre-crops the drawable, keeps it in Glide's disk cache and cross-fades it in.
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(Integer.valueOf(drawableRes)).apply(options).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public void restoreAppBarScroll() {
        // Repeats the collapse used for needScroll. Before the first offset callback the behavior
        // is null and nothing happens.
        if (appBarBehavior != null) {
            appBarBehavior.onNestedPreScroll(coordinatorLayout, appBarLayout, viewPager, 0,
                    DisplayUtil.dip2px(this, totalScrollRange), new int[]{0, 0}, 1);
        }
    }

    public void setChapterGuideVisible(boolean show) {
        // Only changes the guide when the directional fragment is the one on the current tab, so a
        // hidden fragment cannot change it.
        if (directionalFragment != null && directionalFragment == fragments.get(currentTab)) {
            if (show) {
                chapterGuideLayout.setVisibility(View.VISIBLE);
            } else {
                chapterGuideLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts a fragment's selection state into the all-check bar: the check mark, whether download
     * is enabled, and the item count and total size.
     */
    public void setCheckState(boolean allChecked, boolean hasSelection, int count, long downloadSize) {
        allCheckView.setIvCheck(allChecked);
        allCheckView.setDownloadEnabled(hasSelection);
        allCheckView.updateSelectionInfo(count, downloadSize);
    }

    /**
     * Shows only the download dot; the download icon and rightText are hidden in both this method
     * and hideDownloadIcons.
     */
    public void showDownloadIcons() {
        if (downloadDotIcon != null)
            downloadDotIcon.setVisibility(View.VISIBLE);
        if (downloadAnimIcon != null)
            downloadAnimIcon.setVisibility(View.GONE);
        if (rightText != null)
            rightText.setVisibility(View.GONE);
    }

    public void hideDownloadIcons() {
        if (downloadDotIcon != null)
            downloadDotIcon.setVisibility(View.GONE);
        if (downloadAnimIcon != null)
            downloadAnimIcon.setVisibility(View.GONE);
        if (rightText != null)
            rightText.setVisibility(View.GONE);
    }

    /**
     * Plays a recorded video (isVideo) or a live replay (liveId). On mobile data, unless 4G play is
     * allowed, the 4G tip asks first.
     */
    public void playVideo(String uuid, String liveId, boolean isVideo, String title) {
        if (NetWatchdog.isMobileConnected(this) && !AppConstant.is4GPlay) {
            showMobileDataPlayTip(uuid, liveId, isVideo, title);
        } else {
            startPlayback(uuid, liveId, isVideo, title);
        }
    }

    private void startPlayback(String uuid, String liveId, boolean isVideo, String title) {
        // Without course parameters nothing plays.
        if (paramsInfo == null) return;
        // A recorded video goes to the fragment of the current tab type and one-to-one tabs get
        // nothing; otherwise the live replay screen opens with liveId and title.
        if (isVideo) {
            if (outlineFragment != null && !isOneToOne && !isDirect) {
                outlineFragment.requestVideoInfo(uuid);
            } else if (directionalFragment != null && !isOneToOne && isDirect) {
                directionalFragment.openRecordPlayback(uuid);
            }
        } else {
            //打开直播回放
            CourseRtcPlaybackActivity.startAction(CourseHomeNoStageActivity.this, liveId, title);
        }
    }

    /**
     * 4g播放提示
     */
    public void showMobileDataPlayTip(String uuid, String liveId, boolean isVideo, String title) {
        // Confirm plays once with the same arguments but does not change AppConstant.is4GPlay, so
        // the next play on mobile data asks again.
        new CommonDialog.Builder(CourseHomeNoStageActivity.this).setMessage(getResources().getString((R.string.net_4g_tip)))
                .setConfirmText(getResources().getString((R.string.continue_play)))
                .setCancelText(getResources().getString((R.string.cancel_play)))
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        startPlayback(uuid, liveId, isVideo, title);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected PageName getDefaultPageName() {
        return PageName.MY_COURSE_DETAIL_NO_STAGE;
    }

    /**
     * 微信订阅信息返回结果
     */
    @Override
    public void onWechatSubscribeReady(WechatMessageBean bean) {
        // Both subscribe callbacks send the same request, built from the scene and template id in
        // the bean. The eventWechatMessage handler casts its payload to SubscribeMessage.Resp and
        // reads the scene.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstant.wxAppId, false);
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = bean.getScene();
        req.templateID = bean.getTemplate_id();
        api.sendReq(req);
    }

    @Override
    public void onWechatQrSubscribeReady(WechatMessageBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstant.wxAppId, false);
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = bean.getScene();
        req.templateID = bean.getTemplate_id();
        api.sendReq(req);
    }

    /***
     * 修改考试科目
     */
    @Override
    public void onModifySubjectSuccess(BaseBean bean) {
        // The empty payload is ignored by this screen's own eventExchangeSubject handler because
        // of its type check.
        rxManager.postEvent(AppConstant.eventExchangeSubject, "");
        // Clears the stored object under the user uuid and the last-studied step for the old
        // subject, then reloads the detail.
        SPUtils.getInstance().putObject(this, AppCache.getInstance().getUuid(), null);
        SPUtils.getInstance().putObject(this, AppCache.getInstance().getUuid() + paramsInfo.getCourseId()
                + paramsInfo.getSubjectId(), null);
        new ModifySubjectSuccessPopup(this).showPopupWindow();
        requestCourseDetail(false);
    }

    /**
     * Routes taps by view id; each branch below handles one of the bound views.
     */
    @OnClick({2131362954, 2131362813, 2131362736, 2131362208, 2131362759, 2131365293, 2131362858, 2131364755})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_switch_guide) {
            switchGuideIcon.setVisibility(View.GONE);
            // Hides the guide image and stores AppConstant.switchTip as true.
            SPUtils.getInstance().putBoolean(AppConstant.switchTip, true);
        } else if (id == R.id.iv_guide) {
            guideIcon.setVisibility(View.GONE);
            SPUtils.getInstance().putBoolean(AppConstant.courseGuideTip, true);
        } else if (id == R.id.iv_adv_close) {
            advView.setVisibility(View.GONE);
            // Stores the same date-based key that initAdvertisement checks, so the ad stays hidden
            // for the rest of the day.
            SPUtils.getInstance().putBoolean(TimeUtil.formatTime(TimeUtil.DATE_PATTERN, System.currentTimeMillis()) + AppConstant.advClosedKey, true);
        } else if (id == R.id.con_adv) {
            if (courseDetail.getAdvertisement() != null) {
                MyUtils.dispatchRedirect(this, RedirectBean.generate(courseDetail.getAdvertisement().getRedirect_tp(), courseDetail.getAdvertisement().getRedirect_args()));
            }
        } else if (id == R.id.tv_dynamic) {
            // WeChat must be installed, and an account already bound (is_wx_bind == 1) only gets a
            // toast; otherwise a subscription request is sent.
            if (!ValidateUtil.isWechatInstalled(this)) {
                ToastUtils.showShort(getResources().getString(R.string.please_install_wechat));
                return;
            }
            if (courseDetail != null && 1 == courseDetail.getIs_wx_bind()) {
                ToastUtils.showShort(getResources().getString(R.string.wechat_bind_tip));
                return;
            }
            presenter.sendWechatSubscribe("app");
        } else if (id == R.id.iv_more) {
            if (courseDetail == null) {
                return;
            }
            MyCourseDetailBean.SubjectsInfoBean infoBean = courseDetail.getSubjects_info();
            // Switching is offered only when subjects_info and its subject list exist, there is
            // at least one subject and switching is allowed.
            boolean isShowExchange = infoBean != null && infoBean.getAll_subjects() != null
                    && infoBean.getAll_subjects().size() > 0 && infoBean.isAllow_switch();
            CourseMorePopup courseMorePopup = new CourseMorePopup(this, true, isShowExchange, new Callback() {
                @Override
                public void todo(Object o) {
                    View view = (View) o;
                    // The double-click guard stops two download screens from opening; the loading
                    // dialog shown here is closed in onStop.
                    if (view.getId() == R.id.tv_my_download) {
                        if (ValidateUtil.isDoubleClick()) {
                            return;
                        }
                        showLoading("");
                        MyDownloadActivity.startAtPosition(CourseHomeNoStageActivity.this, 0);
                    } else if (view.getId() == R.id.tv_exchange_subject) {
                        if (courseDetail.getSubjects_info() == null) {
                            return;
                        }
                        if (courseDetail.getSubjects_info().getAll_subjects() == null) {
                            return;
                        }
                        // With a single subject group the change popup opens directly; with
                        // several, the user picks a group from a bottom list first.
                        if (courseDetail.getSubjects_info().getAll_subjects().size() == 1) {
                            new AlterSubjectPopup(CourseHomeNoStageActivity.this,
                                    courseDetail.getSubjects_info().getAll_subjects().get(0), null).showPopupWindow();
                        } else if (courseDetail.getSubjects_info().getAll_subjects().size() > 1) {
                            new BottomSelectItemPopup(CourseHomeNoStageActivity.this,
                                    CourseHomeNoStageActivity.this.getResources().getString(R.string.select_your_subject),
                                    infoBean.getAll_subjects(), new ActionCallback() {
                                @Override
                                public void onAction(Object source, Object selection) {
                                    // Choosing an item in the bottom list only marks it as
                                    // selected in the popup.
                                    BottomSelectItemPopup popup = (BottomSelectItemPopup) source;
                                    int position = (Integer) selection;
                                    if (popup != null) {
                                        popup.setSelectedPosition(position);
                                    }
                                }
                            }).showPopupWindow();
                        }
                    }
                }
            });
            courseMorePopup.showPopupWindow();
        }
    }

    /**
     * Looks up every view by id. The module strip and the root layout start hidden; the strip is
     * only shown once setupMiddleModules finds icons.
     */
    public void bindViews() {
        stepTitleText = findViewById(R.id.tv_step_title);
        downloadDotIcon = findViewById(R.id.iv_step_download_dot);
        rightText = findViewById(R.id.tv_right);
        downloadAnimIcon = findViewById(R.id.iv_download_anim);
        backText = findViewById(R.id.tv_back);
        nameText = findViewById(R.id.tv_name);
        courseTimeText = findViewById(R.id.tv_course_time);
        validateTimeText = findViewById(R.id.tv_validate_time);
        switchGuideIcon = findViewById(R.id.iv_switch_guide);
        guideIcon = findViewById(R.id.iv_guide);
        allCheckView = findViewById(R.id.all_check);
        lineView = findViewById(R.id.view_line_3);
        topView = findViewById(R.id.con_top);
        advView = findViewById(R.id.con_adv);
        advImage = findViewById(R.id.iv_adv);
        tabLayout = findViewById(R.id.comm_tablayout);
        viewPager = findViewById(R.id.view_pager);
        toolbarLine = findViewById(R.id.toolbar_line);
        appBarLayout = findViewById(R.id.appbar_layout);
        coordinatorLayout = findViewById(R.id.coordinator);
        refreshLayout = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        chapterGuideLayout = findViewById(R.id.ll_chapter_guide);
        dotLayout = findViewById(R.id.ll_dot);
        recyclerView.setVisibility(View.GONE);
        rootLayout = findViewById(R.id.ll_root);
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The module adapter exists only after a detail load. Once it does, each resume forces
        // edit mode off by setting isEditing before toggling.
        if (recyclerView.getAdapter() != null) {
            isEditing = true;
            toggleEditMode();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading dialog left open when another screen was started, such as the
        // download list.
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        // Posts the destroy event before super.onDestroy runs.
        rxManager.postEvent(AppConstant.eventCourseHomeDestroy, "");
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK only request code 6 is forwarded, and only to the directional fragment. On
        // RESULT_CANCELED with REQUEST_CODE_FRAGMENT both fragments receive it if present.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                directionalFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_CODE_FRAGMENT) {
                if (directionalFragment != null) {
                    directionalFragment.onActivityResult(requestCode, resultCode, data);
                }
                if (outlineFragment != null) {
                    outlineFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public void checkMobileDataAndPlay() {
        // Mobile data without 4G download permission shows the settings dialog; otherwise the
        // download starts.
        if (NetWatchdog.isMobileConnected(this)
                && !AppConstant.is4GDownload) {
            showMobileDownloadTip();
        } else {
            startDownload();
        }
    }

    public boolean isCurrentFragment(Fragment fragment) {
        if (fragments != null && fragments.size() > 0) {
            // True when the fragment's index in the list equals the current tab; false when the
            // list is empty.
            return fragments.indexOf(fragment) == currentTab;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_home_no_stage_layout;
    }
}
