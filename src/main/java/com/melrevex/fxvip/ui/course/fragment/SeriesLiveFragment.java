/*
 * Shows a paged list of series lives in a RecyclerView inside a pull-to-refresh layout, fetching
 * pages through the presenter with a cursor. Pull-to-refresh, a successful booking and a
 * successful cancellation reset the cursor to 1, while load-more continues from the cursor the
 * last page reported. A scroll listener fades the host activity's title bar, header image and tab
 * strip, plus this fragment's filter bar, between a light-on-image look and a dark-on-white look
 * as the list scrolls past the header height. Item taps post a relogin event when nobody is logged
 * in; otherwise they dispatch to subscribe, a cancel confirmation, the detail page, a live room or
 * playback. The type and subject filters store their choice in the presenter and trigger a
 * refresh.
 */
package com.melrevex.fxvip.ui.course.fragment;

import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.app.AppConstant;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.common.base.BaseLazyFragment;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.TeacherLiveseriesBean;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.SeriesLiveDetailActivity;
import com.melrevex.fxvip.ui.course.activity.TeacherLiveActivity;
import com.melrevex.fxvip.ui.course.adapter.TeacherLiveSeriesRcvAdapter;
import com.melrevex.fxvip.ui.course.model.TeacherLiveSeriesModel;
import com.melrevex.fxvip.ui.course.presenter.TeacherLiveSeriesPresenter;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.TrackUtils;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.dialog.BottomSelectSubjectPopup;
import com.melrevex.fxvip.widget.dialog.BottomSelectTypePopup;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.melrevex.fxvip.ui.course.contract.TeacherLiveSeriesContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 系列直播Fragment
 */
public class SeriesLiveFragment extends BaseLazyFragment<TeacherLiveSeriesPresenter, TeacherLiveSeriesModel>
        implements TeacherLiveSeriesContract.View2, TeacherLiveActivity.Refreshable {
    /**
     * These five fields are filled by SeriesLiveFragment_ViewBinding from the fragment's own
     * layout and set back to null by its unbind.
     */
    @BindView(R.id.ll_filter)
    LinearLayout mFilterLl;
    @BindView(R.id.tv_filter_type)
    TextView mFilterTypeTv;
    @BindView(R.id.tv_filter_subject)
    TextView mFilterSubjectTv;
    @BindView(R.id.rcv_content_living_series)
    RecyclerView rcv_content_living_series;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private BottomSelectSubjectPopup subjectPopup;

    /**
     * Looked up in the host activity's view tree rather than the fragment layout, so they depend
     * on the activity containing these ids.
     */
    NormalTitleBar titleBar;
    ImageView headerBg;
    SlidingTabLayout tabLayout;
    TeacherLiveSeriesRcvAdapter adapter;
    public PageBean<TeacherLiveseriesBean> pageBean;
    /**
     * Initial backing list handed to the adapter.
     */
    List<TeacherLiveseriesBean> seriesList = new ArrayList<>();
    /**
     * Read from the arguments in initView, defaulting to 0, and sent with every page request.
     */
    private int year;
    /**
     * Starts at 1, is overwritten by each page's next_cursor, and is set back to 1 whenever the
     * list must reload from the top.
     */
    private int nextCursor = 1;
    /**
     * Forwarded to subscribe, cancel, the detail screen and click tracking.
     */
    private String subjectNavigation = "";

    /**
     * putSerializable stores the year as a boxed Integer, which getInt in initView reads back as
     * an int.
     */
    public static SeriesLiveFragment newInstance(int year, String[] appMajor, String subjectNavigation) {
        SeriesLiveFragment fragment = new SeriesLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("year", year);
        bundle.putString("subjectNavigation", subjectNavigation);
        bundle.putStringArray("subjectCodes", appMajor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_series_live;
    }

    /**
     * Ignores isVisibleToUser and requests the page at whatever nextCursor holds, which is 1
     * before any page has arrived.
     */
    @Override
    protected void lazyLoad(boolean isVisibleToUser) {
        presenter.getSeriesList(nextCursor, year, loadCallback);
    }

    @Override
    public void onCancelSubscribeSuccess() {
        // Reloads from the first page so the list shows the changed subscription state.
        nextCursor = 1;
        presenter.getSeriesList(nextCursor, year, loadCallback);
        ToastUtils.showInfoToast("取消订阅成功");
    }

    @Override
    public void showSeriesPage(PageBean<TeacherLiveseriesBean> pageBean) {
        // Load-more stays enabled only while the server reports another page.
        smart_refresh.setEnableLoadMore(pageBean.isHas_next());
        // The cursor is stored before the results are checked, so it advances even when a page
        // carries no rows.
        nextCursor = pageBean.getNext_cursor();
        // Rows are applied only when there is at least one page and a non-empty result list.
        if (pageBean.getTotal_page() > 0 && pageBean.getResults() != null && pageBean.getResults().size() > 0) {
            // A page with no previous page is the first one and replaces the list. For example, a
            // refresh with cursor 1 returns has_previous false and replaces; a load-more with
            // cursor 2 returns true and appends.
            if (!pageBean.isHas_previous()) {
                adapter.setNewData(pageBean.getResults());
            } else {
                adapter.addData(pageBean.getResults());
            }
        }
        // A total count of 0 clears the adapter and shows the empty view; getView() must still be
        // attached when this runs.
        if (pageBean.getCount() == 0) {
            adapter.setNewData(null);
            getView().findViewById(R.id.empty).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.empty).findViewById(R.id.tv_content)).setText("啊哦~没有找到你想要的直播哦~");
        } else {
            getView().findViewById(R.id.empty).setVisibility(View.GONE);
        }
    }

    @Override
    @RequiresApi(api = 23)
    protected void initView() {
        // Without arguments, year stays 0, subjectNavigation stays empty and no subject codes
        // reach the presenter.
        if (null != getArguments()) {
            year = getArguments().getInt("year",0);
            presenter.setSubjectCodes(getArguments().getStringArray("subjectCodes"));
            subjectNavigation = getArguments().getString("subjectNavigation");
        }
        titleBar = getActivity().findViewById(R.id.title_bar);
        headerBg = getActivity().findViewById(R.id.iv_header_bg);
        tabLayout = getActivity().findViewById(R.id.tabs);
        rcv_content_living_series.addOnScrollListener(scrollListener);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcv_content_living_series.setLayoutManager(llm);
        rcv_content_living_series.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 12dp gap below every item.
                outRect.bottom = DisplayUtil.dp2px(12);
            }
        });
        // The first callback handles series-level actions, the second handles single live entries
        // inside a series; both stop at the login check.
        rcv_content_living_series.setAdapter(adapter = new TeacherLiveSeriesRcvAdapter(new ActionCallback<String, TeacherLiveseriesBean>() {
            @Override
            public void onAction(String actionType, TeacherLiveseriesBean item) {
                // A logged-out user only triggers the relogin event; the requested action is not
                // performed.
                if (!MyUtils.isLoggedIn()) {
                    rxManager.postEvent(AppConstant.eventRelogin, false);
                    return;
                }
                if (TextUtils.equals("BOOKING", actionType)) {
                    // Subscribing needs only a name and the series uuid as series_id, so classroom
                    // is set to an empty string.
                    TeacherLiveBean bean = new TeacherLiveBean();
                    bean.setClassroom("");
                    bean.setName(item.getSeries_name());
                    bean.setSeries_id(item.getUuid());
                    presenter.subscribeSeries(bean, subjectNavigation);
                } else if (TextUtils.equals("CANCELBOOKING", actionType)) {
                    // Cancellation is sent only from the dialog's confirm button.
                    new CommonDialog.Builder(getActivity())
                            .setTitle("确定要取消订阅该系列直播吗")
                            .setMessage("取消订阅后，当前系列直播中的所有直播在开播时将不再进行提醒")
                            .setConfirmText("取消订阅")
                            .setCancelText("我再想想")
                            .setListener(new CommonDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("name", item.getSeries_name());
                                    // The focus year comes from the stored "home_selected_year"
                                    // preference, default 0, not from this fragment's year field.
                                    params.put("focus_year", String.valueOf(SPUtils.getInstance().getInt("home_selected_year", 0)));
                                    presenter.cancelSubscribeSeries(params, item.getUuid(), subjectNavigation);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if (TextUtils.equals("PLAYBACK", actionType)) {
                } else if (TextUtils.equals("SERIESLIVEDETAIL", actionType)) {
                    SeriesLiveDetailActivity.start(getActivity(), item.getUuid(),subjectNavigation);
                }
            }
        }, new ActionCallback<String, TeacherLiveseriesBean.LivingBean>() {
            @Override
            public void onAction(String actionType, TeacherLiveseriesBean.LivingBean livingBean) {
                if (!MyUtils.isLoggedIn()) {
                    rxManager.postEvent(AppConstant.eventRelogin, false);
                    return;
                }
                // The click is tracked with the entry name, or "" when it is empty, before the
                // live room opens with the classroom value as a string.
                if (TextUtils.equals("GO_LIVE", actionType)) {
                    TrackUtils.trackLiveClick(!TextUtils.isEmpty(livingBean.getName()) ? livingBean.getName() : "", "系列直播列表页", "直播",subjectNavigation);
                    CourseRtcActivity.openLiveRoom(getActivity(), String.valueOf(livingBean.getClassroom()), true);
                } else if (TextUtils.equals("PLAYBACK", actionType)) {
                    TrackUtils.trackLiveClick(!TextUtils.isEmpty(livingBean.getName()) ? livingBean.getName() : "", "系列直播列表页", "回放",subjectNavigation);
                    // The playback start returns a subscription, which is handed to rxManager so
                    // it is managed with the fragment's other subscriptions.
                    rxManager.addSubscription(CourseRtcPlaybackActivity.startAction(getActivity(), String.valueOf(livingBean.getClassroom()), livingBean.getName()));
                }
            }
        }, seriesList));
        // continue from the next cursor
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getSeriesList(nextCursor, year, loadCallback);
            }
        });
        // reload from the first page
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nextCursor = 1;
                presenter.getSeriesList(nextCursor, year, loadCallback);
            }
        });

        // Runs after the bound filter views exist, since it touches their backgrounds.
        initFilterListeners();
    }

    /**
     * RecyclerView gives only per-event deltas, so the listener keeps its own running offset and
     * the current fade level.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int headerHeight;
        private int scrollY;
        private float alpha = 0.0f;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The offset accumulates before the header check so scrolling is still counted while
            // the header is absent.
            scrollY += dy;
            if (null == headerBg) return;
            // The header height is measured lazily and retried on each event until it is non-zero.
            if (0 == headerHeight) {
                headerHeight = headerBg.getMeasuredHeight();
            }
            // recyclerView is null only when refresh() calls in; alpha then keeps its last value
            // and the styling below is reapplied unchanged.
            if (recyclerView != null) {
                // Fade is offset over header height, clamped to 0..1. With a 600px header, 300px
                // scrolled gives 0.5 and 900px clamps to 1.
                float a = scrollY * 1f / (float) headerHeight;
                a = Math.max(0, a);
                a = Math.min(a, 1);
                alpha = a;
            }
            // The bars go from transparent to opaque white as alpha goes from 0 to 1, while the
            // header image fades the other way.
            titleBar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            mFilterLl.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            mFilterTypeTv.getBackground().setAlpha((int) (255 * alpha));
            mFilterSubjectTv.getBackground().setAlpha((int) (255 * alpha));
            headerBg.setAlpha(1 - alpha);
            // From the halfway point the bars are mostly white, so text, icons, tabs and status
            // bar switch to dark colours.
            if (alpha >= 0.5) {
                mFilterTypeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                mFilterSubjectTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                titleBar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                titleBar.setLeftDrawable(R.mipmap.ic_back);
                titleBar.setRightDrawable(R.drawable.ic_living_search_black);
                mFilterSubjectTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                mFilterTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_public_living_filter_black, 0);
                mFilterSubjectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_public_living_filter_black, 0);


                titleBar.setLeftDrawable(R.mipmap.ic_back);
                titleBar.setRightDrawable(R.drawable.ic_living_search_black);
                // Colours are compared first so repeated scroll events don't reset identical
                // values.
                if (tabLayout.getTextSelectColor() != ContextCompat.getColor(getActivity(), R.color.color_title)) {
                    tabLayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.color_title));
                }
                if (tabLayout.getTextUnselectColor() != ContextCompat.getColor(getActivity(), R.color.color_text)) {
                    tabLayout.setTextUnselectColor(ContextCompat.getColor(getActivity(), R.color.color_text));
                }
                tabLayout.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_theme));
                // The immersion bar is rebuilt only when its dark-font flag differs from the
                // wanted one, not on every scroll event.
                if (!ImmersionBar.with(getActivity()).getBarParams().statusBarDarkFont) {
                    ImmersionBar.with(getActivity())
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(false)
                            .init();
                }
            } else {
                titleBar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                titleBar.setLeftDrawable(R.mipmap.ic_white_back);
                titleBar.setRightDrawable(R.drawable.ic_living_search_white);
                mFilterTypeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                mFilterSubjectTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                mFilterTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_public_living_filter_whiter, 0);
                mFilterSubjectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_public_living_filter_whiter, 0);


                if (tabLayout.getTextSelectColor() != ContextCompat.getColor(getActivity(), R.color.color_white)) {
                    tabLayout.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                }
                // Unselected tabs use white with 0xb3 alpha over the header image.
                if (tabLayout.getTextUnselectColor() != Color.parseColor("#b3ffffff")) {
                    tabLayout.setTextUnselectColor(Color.parseColor("#b3ffffff"));
                }

                tabLayout.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                if (ImmersionBar.with(getActivity()).getBarParams().statusBarDarkFont) {
                    ImmersionBar.with(getActivity())
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(false)
                            .fitsSystemWindows(false)
                            .init();
                }
            }
        }
    };
    /**
     * hideLoading ends both the refresh and the load-more animation, so one callback serves every
     * page request; showLoading does nothing.
     */
    private RxSubscriber.LoadingCallBack loadCallback = new RxSubscriber.LoadingCallBack() {
        @Override
        public void hideLoading() {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
        }

        @Override
        public void showLoading() {
        }
    };

    @Override
    public void refresh() {
        // Reapplies the styling for the current fade level without scrolling, using a null view
        // and zero delta.
        scrollListener.onScrolled(null, 0, 0);
    }

    @Override
    public void onBookingSuccess(TeacherLiveBean bean) {
        // Reloads from the first page so the booked series shows its new state.
        nextCursor = 1;
        presenter.getSeriesList(nextCursor, year, loadCallback);
        ToastUtils.showInfoToast("订阅成功");
    }

    private void initFilterListeners() {
        // Backgrounds start fully transparent to match the unscrolled state, where alpha is 0.
        mFilterTypeTv.getBackground().setAlpha(0);
        mFilterSubjectTv.getBackground().setAlpha(0);
        mFilterTypeTv.setOnClickListener(this::onFilterTypeClick);
        mFilterSubjectTv.setOnClickListener(this::onFilterSubjectClick);
    }

    private void applyTypeFilter(boolean isOnlyMineReserve) {
        // Type 1 means only the user's own reservations and 0 means all; autoRefresh fires the
        // refresh listener, which resets the cursor to 1.
        presenter.setLiveType(isOnlyMineReserve ? 1 : 0);
        smart_refresh.autoRefresh();
    }

    @Override
    public void setFilterTypeText(int type) {
        // Only type 1 has its own label; any other value shows the default text.
        mFilterTypeTv.setText(type == 1 ? "仅看我的预约" : "直播类型");
    }

    @SensorsDataInstrumented
    private void onFilterTypeClick(View view) {
        // The popup opens with the presenter's current type preselected.
        new BottomSelectTypePopup(presenter.getLiveType(), getActivity(), isOnlyMineReserve -> {
            applyTypeFilter(isOnlyMineReserve);
        }).showPopupWindow();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSubjectSelected(List selectedSubjects) {
        // The selection is stored in the presenter, and the refresh reloads from the first page.
        presenter.setSelectedSubjects(selectedSubjects);
        smart_refresh.autoRefresh();
    }

    private void showSubjectPopup(List allSubjects) {
        // A null or empty subject list shows a retry toast and no popup.
        if (null == allSubjects || allSubjects.isEmpty()) {
            ToastUtils.showShort("获取失败，请重试！");
            return;
        }
        // The popup is built once and reused; the subject list it was built with and its initial
        // selection are set only at creation.
        if (null == subjectPopup) {
            subjectPopup = new BottomSelectSubjectPopup(getActivity(), allSubjects, selectedSubjects -> {
                onSubjectSelected(selectedSubjects);
            });
            subjectPopup.updateSubjects(presenter.getSelectedSubjects());
        }
        subjectPopup.showPopupWindow();
    }

    @SensorsDataInstrumented
    private void onFilterSubjectClick(View view) {
        // Subjects are requested through the presenter on each click, and the popup opens from its
        // callback.
        presenter.loadSubjects(allSubjects -> showSubjectPopup(allSubjects));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {
        // Connects the presenter to this view and the model it loads data through.
        presenter.attach(this, model);
    }
}
