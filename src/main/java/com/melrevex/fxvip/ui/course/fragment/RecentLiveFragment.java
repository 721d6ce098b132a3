/*
 * Shows a screen of public lives split into three lists: live now, upcoming with booking, and
 * replays that page in as the user scrolls down. Pull-to-refresh, the filter popups and app-wide
 * refresh and login events all reload through the presenter, passing the year taken from the
 * fragment arguments. The presenter answers through the showLiving, showPrepare, showRecommend and
 * updateEmptyView callbacks. A booking tapped while logged out is parked and runs when the
 * upcoming list next arrives after login. Scrolling fades the host activity's title bar, header
 * image, tabs and status bar between a light and a dark look.
 */
package com.melrevex.fxvip.ui.course.fragment;

import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.melrevex.fxvip.app.AppConstant;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.common.base.BaseLazyFragment;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.TeacherLiveActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.course.model.TeacherLiveAModel;
import com.melrevex.fxvip.ui.course.presenter.TeacherLivePresenter;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.TrackUtils;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.dialog.BottomSelectSubjectPopup;
import com.melrevex.fxvip.widget.dialog.BottomSelectTimePopup;
import com.melrevex.fxvip.widget.dialog.BottomSelectTypePopup;
import com.melrevex.fxvip.widget.dialog.LiveBookSuccessPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.melrevex.fxvip.ui.course.contract.TeacherLiveContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class RecentLiveFragment extends BaseLazyFragment<TeacherLivePresenter, TeacherLiveAModel>
        implements TeacherLiveContract.View, TeacherLiveActivity.Refreshable {

    @BindView(R.id.scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_prepare_title)
    TextView mTvPrepareTitle;
    @BindView(R.id.tv_prepare_count)
    TextView mTvPrepareCount;
    @BindView(R.id.tv_recommend_title)
    TextView mTvRecommendTitle;
    @BindView(R.id.tv_recommend_count)
    TextView mTvRecommendCount;
    @BindView(R.id.ll_filter)
    LinearLayout mFilterLl;
    @BindView(R.id.tv_filter_time)
    TextView mFilterTimeTv;
    @BindView(R.id.tv_filter_type)
    TextView mFilterTypeTv;
    @BindView(R.id.tv_filter_subject)
    TextView mFilterSubjectTv;
    @BindView(R.id.rcv_content_living)
    RecyclerView mRcvContentLiving;
    @BindView(R.id.rcv_prepare)
    RecyclerView mRcvPrepare;
    @BindView(R.id.rcv_recommend)
    RecyclerView mRcvRecommend;
    @BindView(R.id.const_prepare)
    ConstraintLayout mConstPrepare;
    @BindView(R.id.const_recommend)
    ConstraintLayout mConstRecommend;
    @BindView(R.id.tv_recommend_footer)
    TextView mTvRecommendFooter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Adapters for the live-now, upcoming and replay lists. They are created in initView, so none
     * of the show callbacks may run before it.
     */
    BaseQuickAdapter<TeacherLiveBean, BaseViewHolder> livingAdapter;
    BaseQuickAdapter<TeacherLiveBean, BaseViewHolder> prepareAdapter;
    BaseQuickAdapter<TeacherLiveBean, BaseViewHolder> endAdapter;
    private LiveBookSuccessPopup bookSuccessPopup;
    private BottomSelectSubjectPopup subjectPopup;
    /**
     * Cursor for the next replay page. Every showRecommend overwrites it, and onLoadMore sends it
     * back, so it always points after the last page received.
     */
    private int nextCursor = 1;
    /**
     * At most one booking is parked for after login. A later logged-out tap replaces it, and
     * showPrepare clears it once it has run.
     */
    private Callback<Object> pendingCallback;
    /**
     * Passed as-is into every click-tracking call and every booking request.
     */
    private String subjectNavigation;//科目筛选
    /**
     * Read from the arguments in initView (0 when absent) and passed into every refresh, load-more
     * and reload request.
     */
    private int year;//年份

    /**
     * These belong to the host activity, not this fragment's layout, and the scroll listener
     * restyles them.
     */
    NormalTitleBar titleBar;
    ImageView headerBgImage;
    SlidingTabLayout tabLayout;

    /**
     * Caps the badge at three digits, so 5 becomes "(5)" and 1000 becomes "(999+)".
     */
    private String formatCount(int count) {
        String countStr = count > 999 ? "999+" : String.valueOf(count);
        return String.format("(%s)", countStr);
    }

    private void bindFilterClicks() {

        // The filter chip backgrounds start fully transparent. The scroll listener later raises
        // their alpha in step with the title bar.
        mFilterTimeTv.getBackground().setAlpha(0);
        mFilterTypeTv.getBackground().setAlpha(0);
        mFilterSubjectTv.getBackground().setAlpha(0);

        mFilterTypeTv.setOnClickListener(this::onTypeClick);
        mFilterTimeTv.setOnClickListener(this::onTimeClick);
        mFilterSubjectTv.setOnClickListener(this::onSubjectClick);
    }

    /**
     * One listener is shared by refresh and load-more requests, so hideLoading ends whichever
     * indicator is running.
     */
    private RxSubscriber.LoadingCallBack refreshListener = new RefreshListenerImpl();

    /**
     * 直播回放数据
     *
     * @param pageBean 回放的直播分页数据
     */
    @Override
    public void showRecommend(PageBean<TeacherLiveBean> pageBean) {
        // When there is no next page, load-more is switched off and the end-of-list footer is
        // shown instead.
        mSmartRefresh.setEnableLoadMore(pageBean.isHas_next());
        mTvRecommendFooter.setVisibility(pageBean.isHas_next() ? View.GONE : View.VISIBLE);
        // The cursor is stored before the empty check, so even an empty response resets where the
        // next load-more starts.
        nextCursor = pageBean.getNext_cursor();

        // The replay section is hidden when there are no pages or when the results are null or
        // empty. In that case the adapter keeps whatever it held before.
        if (pageBean.getTotal_page() <= 0 || pageBean.getResults() == null || pageBean.getResults().size() <= 0) {
            mConstRecommend.setVisibility(View.GONE);
        } else {
            mConstRecommend.setVisibility(View.VISIBLE);
            mTvRecommendCount.setText(formatCount(pageBean.getCount()));
            // A page with no previous page is the first one, so it replaces the list. Every later
            // page is appended. For example, page 1 sets 10 items and page 2 adds 10 more, for 20.
            if (!pageBean.isHas_previous()) {
                // 第一页
                endAdapter.setNewData(pageBean.getResults());
            } else {
                // 后续分页
                endAdapter.addData(pageBean.getResults());
            }
        }
    }

    @Override
    public void setFilterTime(String text) {
        mFilterTimeTv.setText(text);
    }


    /**
     * When logged out, this opens the one-key login screen and then re-reads the login state. The
     * caller only continues when the method returns true.
     */
    private boolean checkLogin() {
        //未登录
        if (!MyUtils.isLoggedIn()) {
            OneKeyLoginActivity.start(getActivity(), false);
        }
        return MyUtils.isLoggedIn();
    }

    /**
     * The popup's boolean maps to type 1 for "my bookings only" and 0 for all; setFilterType shows
     * the matching label. The reload goes straight to the presenter without the pull-down
     * animation.
     */
    private void onTypeSelected(boolean isMine) {
        presenter.setType(isMine ? 1 : 0);
        presenter.refresh(year, refreshListener);
    }


    @SensorsDataInstrumented
    private void onTypeClick(View view) {
        // The popup opens preset to the presenter's current type, so the last choice stays
        // selected.
        new BottomSelectTypePopup(presenter.getType(), getActivity(), this::onTypeSelected)
                .showPopupWindow();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The chosen range is stored on the presenter before reloading, so the refresh request uses
     * the new time window.
     */
    private void onTimeSelected(Calendar startTime, Calendar endTime) {
        presenter.setTimeRange(startTime, endTime);
        presenter.refresh(year, refreshListener);
    }

    @SensorsDataInstrumented
    private void onTimeClick(View view) {
        new BottomSelectTimePopup(presenter.getStartTime(), presenter.getEndTime(), getActivity(), this::onTimeSelected)
                .showPopupWindow();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Unlike the type and time filters, this reloads through autoRefresh. That shows the pull-down
     * header and reaches the presenter via onRefresh.
     */
    private void onSubjectSelected(List subjects) {
        presenter.setSelectedSubjects(subjects);
        mSmartRefresh.autoRefresh();
    }

    private void onSubjectsLoaded(List subjects) {
        // A null or empty subject list counts as a failed load: a toast asks the user to retry and
        // no popup opens.
        if (subjects == null || subjects.isEmpty()) {
            ToastUtils.showShort("获取失败，请重试！");
            return;
        }
        // The popup is built once and seeded with the presenter's current selection. Later opens
        // reuse the same instance, so it keeps its own state and ignores newer subject lists.
        if (subjectPopup == null) {
            subjectPopup = new BottomSelectSubjectPopup(getActivity(), subjects, this::onSubjectSelected);
            subjectPopup.updateSubjects(presenter.getSelectedSubjects());
        }
        subjectPopup.showPopupWindow();
    }

    @SensorsDataInstrumented
    private void onSubjectClick(View view) {
        // Subjects load asynchronously on every tap. The popup only appears once onSubjectsLoaded
        // receives a non-empty list.
        presenter.loadSubjects(this::onSubjectsLoaded);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_live;
    }

    /**
     * 设置科目
     */
    public static RecentLiveFragment newInstance(int year,String[] subjectCode,String subjectNavigation) {
        // The year is stored as a boxed Integer through putSerializable. initView reads it back
        // with getInt, defaulting to 0.
        RecentLiveFragment recentLiveFragment = new RecentLiveFragment();
        Bundle args = new Bundle();
        args.putSerializable("year", year);
        args.putStringArray("subjectCodes", subjectCode);
        args.putString("subjectNavigation", subjectNavigation);
        recentLiveFragment.setArguments(args);
        return recentLiveFragment;
    }


    /**
     * Intentionally empty: the first load starts from the autoRefresh call at the end of initView.
     */
    @Override
    protected void lazyLoad(boolean isVisibleToUser) {

    }

    @Override
    protected void initView() {
        // These lookups assume the host activity's layout has the title bar, header image and
        // tabs. The scroll listener dereferences all three, though it only checks the header image
        // for null.
        titleBar = getActivity().findViewById(R.id.title_bar);
        headerBgImage = getActivity().findViewById(R.id.iv_header_bg);
        tabLayout = getActivity().findViewById(R.id.tabs);

       if (getArguments()!=null){
           year = getArguments().getInt("year",0);
           subjectNavigation = getArguments().getString("subjectNavigation");
           // Subject codes go straight to the presenter, which keeps them for its requests. Year
           // and navigation stay on the fragment.
           presenter.setSubjectCodes(getArguments().getStringArray("subjectCodes"));
       }

        // The listener is bound here, before any list content exists. The refresh method also
        // drives it directly with a null view.
        mNestedScrollView.setOnScrollChangeListener(scrollListener);

        // 收到刷新事件后重新加载列表
        rxManager.subscribeEvent(AppConstant.eventRefreshLive, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Any app-wide refresh-live event reloads all lists through the normal
                // pull-to-refresh path.
                mSmartRefresh.autoRefresh();
            }
        });
        // 登录后重新加载列表，showPrepare 再执行登录前挂起的预约
        rxManager.subscribeEvent(AppConstant.eventLoginSuccess, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mSmartRefresh.autoRefresh();
            }
        });

        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh and load-more both end through refreshListener.hideLoading, which stops
                // both indicators.
                presenter.refresh(year, refreshListener);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the cursor from the last showRecommend, so only the replay list
                // grows.
                presenter.loadMore(nextCursor,year, refreshListener);
            }
        });

        // 直播中
        mRcvContentLiving.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvContentLiving.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once per decoration as 12dp converted to pixels.
            private final int topSpacing = DisplayUtil.dp2px(12.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets no top gap. Every later row, and a view whose position
                // is not yet known, gets the 12dp gap.
                int pos = parent.getChildAdapterPosition(view);
                outRect.top = pos == 0 ? 0 : topSpacing;
            }
        });
        mRcvContentLiving.setAdapter(livingAdapter = new BaseQuickAdapter<TeacherLiveBean, BaseViewHolder>(R.layout.item_teacher_live_living) {

            @Override
            protected void convert(BaseViewHolder helper, TeacherLiveBean item) {
                ImageLoaderUtils.displayUrl(getContext(), helper.getView(R.id.iv_poster), item.getImage());
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_sub_title, item.getSub_title());
                // Shows the live's realtime count through %s, so it needs no particular numeric
                // type.
                helper.setText(R.id.tv_user_count, String.format("%s次观看", item.getRealtime_count()));
                // Registers the action button so taps reach the item-child click listener below,
                // not an item click.
                helper.addOnClickListener(R.id.tv_action_living);

                // Attaches the live's name as a tracking property on the button, so the
                // auto-tracked click carries which live was tapped.
                SensorsDataUtil.setViewProperties(helper.getView(R.id.tv_action_living), new HashMap<String, String>() {
                    {
                        put("position_content",item.getName());
                    }
                });

            }

            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                // Both tag animations restart whenever a row is attached to the window, so
                // recycled rows animate again when they scroll back into view.
                super.onViewAttachedToWindow(holder);
                SVGAImageView svgaLike = (SVGAImageView) holder.getView(R.id.iv_tag_like);
                svgaLike.startAnimation();
                SVGAImageView svgaLiving = (SVGAImageView) holder.getView(R.id.iv_tag_living);
                svgaLiving.startAnimation();
            }
        });
        livingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.tv_action_living) {
                    // The double-click guard comes before the login check, so a quick second tap
                    // cannot open login or the room twice.
                    if (ValidateUtil.isDoubleClick()) {
                        return;
                    }
                    // 检查登录状态
                    if (!checkLogin()) {
                        return;
                    }

                    TeacherLiveBean bean = (TeacherLiveBean) adapter.getData().get(position);

                    // A null or empty name is sent to tracking as an empty string.
                    TrackUtils.trackLiveClick(TextUtils.isEmpty(bean.getName())?"":bean.getName(), "公开直播列表页", "直播", subjectNavigation);

                    // Opens the room with the item's classroom. The third argument is true here
                    // and in the upcoming list.
                    CourseRtcActivity.openLiveRoom(getActivity(), bean.getClassroom(),true);
                }
            }
        });

        // 待直播
        mRcvPrepare.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvPrepare.setAdapter(prepareAdapter = new BaseQuickAdapter<TeacherLiveBean, BaseViewHolder>(R.layout.item_teacher_live_prepare) {

            @Override
            protected void convert(BaseViewHolder helper, TeacherLiveBean item) {
                // With this adapter's setGone, the boolean means visible, so the divider shows on
                // every row except the first.
                helper.setGone(R.id.view_line, helper.getAdapterPosition() > 0);

                TextView tvGroupName = helper.getView(R.id.tv_group_name);
                // Rows flagged groupChild hide the header. All other rows show their start time as
                // a group header above the item.
                if (item.groupChild) {
                    tvGroupName.setVisibility(View.GONE);
                } else {
                    tvGroupName.setVisibility(View.VISIBLE);
                    tvGroupName.setText(item.getStart_time_format());
                }

                ImageLoaderUtils.displayUrl(getContext(), helper.getView(R.id.iv_poster), item.getImage());
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_sub_title, String.format("开播时间：%s", item.getStart_time_format()));
                // %d requires the booking total to be an integer type, or String.format throws.
                helper.setText(R.id.tv_user_count, String.format("%d人已预约", item.getTotal_booking_amount()));

                TextView tvAction = helper.getView(R.id.tv_action_prepare);
                // Background, colour and text all follow the booking status. The click handler
                // reads the button text back to decide what a tap does, so the label doubles as
                // the state.
                tvAction.setBackgroundResource(item.isBooking_status() ? R.drawable.shape_solid_white_stroke_color_border_r15 : R.drawable.shape_stroke_forbidden_trans6_r15);
                tvAction.setTextColor(ContextCompat.getColor(getContext(), item.isBooking_status() ? R.color.color_text : R.color.color_forbidden));
                tvAction.setText(item.isBooking_status() ? "已预约" : "预约直播");

                helper.addOnClickListener(R.id.tv_action_prepare);

                SensorsDataUtil.setViewProperties(helper.getView(R.id.tv_action_prepare), new HashMap<String, String>() {
                    {
                        put("position_content",item.getName());
                    }
                });
            }
        });
        prepareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_action_prepare) {
                    if (ValidateUtil.isDoubleClick()) return;
                    // 待直播点击
                    TeacherLiveBean bean = (TeacherLiveBean) adapter.getData().get(position);
                    TextView btn = (TextView) view;
                    // The visible label decides the branch: "预约直播" means not yet booked, so a tap
                    // books. Any other label means already booked, so a tap tries to enter.
                    if ("预约直播".equals(btn.getText())) {
                        // 直播未预约
                        // 登录
                        if (!checkLogin()) {
                            // 登录后订阅
                            pendingCallback = new Callback<Object>() {
                                @Override
                                public void todo(Object o) {
                                    if (MyUtils.isLoggedIn()) {
                                        // The saved booking runs from showPrepare after login
                                        // triggers a reload, and only when that reload returns a
                                        // non-empty upcoming list.
                                        presenter.bookLive(bean, subjectNavigation);
                                    }
                                }
                            };
                            return;
                        }

                        // 已登录
                        presenter.bookLive(bean, subjectNavigation);
                    } else {
                        // A booked live can only be entered once the server marks it enterable.
                        // Otherwise a toast explains the 15-minute entry window.
                        if (bean.isCan_enter_living()) {
                            TrackUtils.trackLiveClick(TextUtils.isEmpty(bean.getName())?"":bean.getName(), "公开直播列表页", "直播", subjectNavigation);

                            CourseRtcActivity.openLiveRoom(getActivity(), bean.getClassroom(),true);
                        } else {
                            // 展示 tips
                            ToastUtils.showShort("提前15分钟可以进入直播间");
                        }
                    }
                }
            }
        });

        // 直播回放
        mRcvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvRecommend.setAdapter(endAdapter = new BaseQuickAdapter<TeacherLiveBean, BaseViewHolder>(R.layout.item_teacher_live_end) {


            @Override
            protected void convert(BaseViewHolder helper, TeacherLiveBean item) {
                // Same divider rule as the upcoming list: hidden only on the first row.
                helper.setGone(R.id.view_line, helper.getAdapterPosition() > 0);

                ImageLoaderUtils.displayUrl(getContext(), helper.getView(R.id.iv_poster), item.getImage());
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_sub_title, item.getSub_title());
                helper.setText(R.id.tv_user_count, String.format("%d次观看", item.getTotal_watching_amount()));
                // Replays without a record show an empty duration instead of failing on null.
                if (item.getRecord() != null) {
                    helper.setText(R.id.tv_duration_end, TimeUtil.formatDuration(item.getRecord().getDuration()));
                } else {
                    helper.setText(R.id.tv_duration_end, "");
                }
                helper.addOnClickListener(R.id.tv_action_end);

                SensorsDataUtil.setViewProperties(helper.getView(R.id.tv_action_end), new HashMap<String, String>() {
                    {
                        put("position_content",item.getName());
                    }
                });
            }
        });
        endAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_action_end) {
                    if (ValidateUtil.isDoubleClick()) {
                        return;
                    }
                    // 检查登录状态
                    if (!checkLogin()) {
                        return;
                    }

                    TeacherLiveBean bean = (TeacherLiveBean) adapter.getData().get(position);
                    // The watch count goes up by one locally, and the row is redrawn before
                    // playback opens, so the list reflects the view without a reload.
                    bean.setTotal_watching_amount(bean.getTotal_watching_amount() + 1);
                    adapter.notifyItemChanged(position);

                    TrackUtils.trackLiveClick(TextUtils.isEmpty(bean.getName())?"":bean.getName(), "公开直播列表页", "回放", subjectNavigation);
                    // The subscription from starting playback goes to rxManager, so its lifetime
                    // follows the fragment's other subscriptions.
                    rxManager.addSubscription(CourseRtcPlaybackActivity.startAction(getActivity(), bean.getClassroom(), bean.getName()));

                }
            }
        });


        // First load of all lists. It goes through onRefresh, so the refresh header shows.
        mSmartRefresh.autoRefresh();
        // Filter clicks are bound last, after the adapters and listeners exist. This also zeroes
        // the chip backgrounds before any scroll restyles them.
        bindFilterClicks();

    }

    @Override
    public void showPrepare(List<TeacherLiveBean> list) {
        // An empty or null list hides the upcoming section. Any parked booking is kept for a later
        // non-empty load.
        if (CollectionUtils.isEmpty(list)) {
            mConstPrepare.setVisibility(View.GONE);
        } else {
            mConstPrepare.setVisibility(View.VISIBLE);
            mTvPrepareCount.setText(formatCount(list.size()));
            prepareAdapter.setNewData(list);
            // 执行登录前挂起的预约
            if (pendingCallback != null) {
                pendingCallback.todo(null);
                pendingCallback = null;
            }
        }
    }


    @Override
    public void updateEmptyView() {
        // The empty page appears only when all three sections are hidden. The refresh layout is
        // then hidden too, so pull-to-refresh is unavailable until an event or filter reloads.
        if (mRcvContentLiving.getVisibility() == View.GONE
                && mConstPrepare.getVisibility() == View.GONE
                && mConstRecommend.getVisibility() == View.GONE) {
            getView().findViewById(R.id.empty).setVisibility(View.VISIBLE);
            // The empty view's message is set every time it is shown.
            TextView tvMsg = getView().findViewById(R.id.empty).findViewById(R.id.tv_content);
            tvMsg.setText("啊哦~没有找到你想要的直播哦~");
            mSmartRefresh.setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.empty).setVisibility(View.GONE);
            mSmartRefresh.setVisibility(View.VISIBLE);
        }
    }

    private class RefreshListenerImpl implements RxSubscriber.LoadingCallBack {

        @Override
        public void hideLoading() {
            // Both indicators are finished because one listener serves refresh and load-more.
            // Finishing the idle one has no effect on the running one.
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }

        /**
         * Left empty: progress is shown by the refresh layout's own header and footer.
         */
        @Override
        public void showLoading() {

        }
    }

    @Override
    public void refresh() {
        // A null view makes the listener skip recomputing alpha. It reapplies this fragment's last
        // alpha to the host's shared title bar, tabs and status bar, whose look another fragment
        // may have changed.
        scrollListener.onScrollChange(null,
                0, 0, 0, 0);
    }

    @Override
    public void showLiving(List<TeacherLiveBean> list) {
        // A null or empty list hides the live-now list. updateEmptyView checks that visibility.
        if (CollectionUtils.isEmpty(list)) {
            mRcvContentLiving.setVisibility(View.GONE);
        } else {
            mRcvContentLiving.setVisibility(View.VISIBLE);
            livingAdapter.setNewData(list);
        }
    }

    @Override
    public void onBookSuccess(TeacherLiveBean item) {
        // After a booking, all lists reload for the current year. The success popup is created
        // lazily, only once, and shown for the booked live.
        presenter.reload(year);

        // Build the popup on first use; later bookings rebind the same instance.
        if (bookSuccessPopup == null) {
            bookSuccessPopup = new LiveBookSuccessPopup(getActivity(), rxManager);
        }
        bookSuccessPopup.bindLiveBean(item);
    }

    @Override
    public void setFilterType(int state) {
        // Only state 1 shows the "my bookings" label. Any other value shows the generic type
        // label.
        mFilterTypeTv.setText(state == 1 ? "仅看我的预约" : "直播类型");
    }

    private NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
        // The last computed fade, kept between calls so the refresh method can reapply it without
        // a scroll position.
        private float alpha = 0f;
        private int headerHeight;

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (headerBgImage == null) {
                return;
            }

            // The header height is measured on the first call and cached. It is measured again
            // only while it is still 0.
            if (headerHeight == 0) {
                headerHeight = headerBgImage.getMeasuredHeight();
            }

            if (v != null) {
                // The fade grows linearly over the header height, clamped to 0–1. For example,
                // with a 400px header, scrollY 100 gives 0.25, which becomes colour alpha 63.
                // scrollY 600 clamps to 1 and gives 255.
                alpha = Math.min(Math.max(0f, scrollY * 1.0f / headerHeight), 1f);
            }
            titleBar.setBackgroundColor(Color.argb((int) (alpha * 255), 0xff, 0xff, 0xff));
            mFilterLl.setBackgroundColor(Color.argb((int) (alpha * 255), 0xff, 0xff, 0xff));

            mFilterTimeTv.getBackground().setAlpha((int) (alpha * 255));
            mFilterTypeTv.getBackground().setAlpha((int) (alpha * 255));
            mFilterSubjectTv.getBackground().setAlpha((int) (alpha * 255));

            // The header image fades out as the bar fades in, so their opacities always add up to
            // 1.
            headerBgImage.setAlpha(1f - alpha);

            // Halfway through the fade, the title text, filter chips, icons and tabs switch to
            // dark on the now-light bar. Below that they stay white over the header image.
            if (alpha >= 0.5) {
                //设置 按钮与字体颜色
                titleBar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                mFilterTimeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                mFilterTypeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                mFilterSubjectTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                mFilterTimeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.ic_public_living_filter_black,0);
                mFilterTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.ic_public_living_filter_black,0);
                mFilterSubjectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.ic_public_living_filter_black,0);
                //设置返回按钮
                titleBar.setLeftDrawable(R.mipmap.ic_back);
                //设置查询按钮
                titleBar.setRightDrawable(R.drawable.ic_living_search_black);
                //设置tablayout颜色
                if (tabLayout.getTextSelectColor() != ContextCompat.getColor(getActivity(), R.color.color_title)) {
                    tabLayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                }
                if (tabLayout.getTextUnselectColor() != ContextCompat.getColor(getActivity(), R.color.color_text)) {
                    tabLayout.setTextUnselectColor(ContextCompat.getColor(getActivity(), R.color.color_text));
                }
                tabLayout.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_theme));
                //设置状态栏
                if (!ImmersionBar.with(getActivity()).getBarParams().statusBarDarkFont) {
                    ImmersionBar.with(getActivity()).statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
                }
            } else {
                titleBar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                mFilterTimeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                mFilterTypeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                mFilterSubjectTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                //设置 按钮与字体颜色
                mFilterTimeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.ic_public_living_filter_whiter,0);
                mFilterTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.ic_public_living_filter_whiter,0);
                mFilterSubjectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.ic_public_living_filter_whiter,0);
                //设置返回按钮
                titleBar.setLeftDrawable(R.mipmap.ic_white_back);
                //设置查询按钮
                titleBar.setRightDrawable(R.drawable.ic_living_search_white);
                //设置tablayout颜色
                if (tabLayout.getTextSelectColor() != ContextCompat.getColor(getActivity(), R.color.color_white)) {
                    tabLayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                }
                // The unselected tab colour is white with alpha b3, about 70% opacity, over the
                // header image.
                if (tabLayout.getTextUnselectColor() != Color.parseColor("#b3ffffff")) {
                    tabLayout.setTextUnselectColor(Color.parseColor("#b3ffffff"));//b3ffffff
                }
                tabLayout.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                //设置状态栏
                if (ImmersionBar.with(getActivity()).getBarParams().statusBarDarkFont) {
                    ImmersionBar.with(getActivity()).statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
                }
            }
        }
    };

    @Override
    public void initData() {
        // Binds this fragment and the model to the presenter. Every presenter call in this class
        // depends on that binding.
        presenter.attach(this, model);
    }
}
