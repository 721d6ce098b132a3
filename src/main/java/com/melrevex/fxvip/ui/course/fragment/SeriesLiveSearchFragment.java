/*
 * Shows series-live search results in a list inside a TeacherLiveSearchNewActivity host and turns
 * row taps into presenter calls or screen launches. Results come in through showSeriesList, which
 * fills the shared seriesList through the adapter and stops the refresh spinners. Pull-to-refresh,
 * a successful subscribe and a confirmed unsubscribe all call the host's searchAgain, so the list
 * is rebuilt from a fresh search rather than edited in place. Every row action first checks login
 * and, if the user is logged out, only posts a relogin event. The presenter is attached in
 * initData and must be attached before any callback reaches it.
 */
package com.melrevex.fxvip.ui.course.fragment;

import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.app.AppConstant;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevex.common.base.BaseFragment;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.TeacherLiveseriesBean;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.SeriesLiveDetailActivity;
import com.melrevex.fxvip.ui.course.activity.TeacherLiveSearchNewActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.course.adapter.TeacherLiveSeriesRcvAdapter;
import com.melrevex.fxvip.ui.course.model.TeacherLiveSeriesModel;
import com.melrevex.fxvip.ui.course.presenter.TeacherLiveSeriesPresenter;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.TrackUtils;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.melrevex.fxvip.ui.course.contract.TeacherLiveSeriesContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeriesLiveSearchFragment extends BaseFragment<TeacherLiveSeriesPresenter, TeacherLiveSeriesModel> implements TeacherLiveSeriesContract.View2 {


    /**
     * Filled by SeriesLiveSearchFragment_ViewBinding when the view is bound and set back to null
     * by unbind, so code running outside that window sees null.
     */
    @BindView(R.id.rcv_content_living_series)
    RecyclerView rcv_content_living_series;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Unlike the bound fields, these two views are looked up in the host activity's layout. They
     * end up null if that layout has no such ids.
     */
    NormalTitleBar titleBar;
    ImageView headerBg;
    /**
     * Built by whichever runs first, initView or showSeriesList. Both build it over the same
     * seriesList, so either order gives one shared adapter.
     */
    TeacherLiveSeriesRcvAdapter seriesAdapter;
    List<TeacherLiveseriesBean> seriesList = new ArrayList<>();
    private int pageIndex = 1;
    public PageBean<TeacherLiveseriesBean> pageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_series_live_search;
    }

    public static SeriesLiveSearchFragment newInstance() {
        return new SeriesLiveSearchFragment();
    }

    /**
     * The annotation tells lint that this method needs API level 23 or higher.
     */
    @RequiresApi(api = 23)
    @Override
    protected void initView() {
        // With load-more turned off here, the load-more listener below can fire only if load-more
        // is turned on again.
        smart_refresh.setEnableLoadMore(false);
        // getActivity() is dereferenced without a check, so initView relies on the fragment being
        // attached.
        titleBar = getActivity().findViewById(R.id.title_bar);
        headerBg = getActivity().findViewById(R.id.iv_header_bg);
        LinearLayoutManager linearMgr = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcv_content_living_series.setLayoutManager(linearMgr);
        // Reuses seriesAdapter if showSeriesList already built it. Otherwise a new adapter is
        // built over the same seriesList and stored in seriesAdapter.
        rcv_content_living_series.setAdapter(seriesAdapter == null ? (seriesAdapter = new TeacherLiveSeriesRcvAdapter(new ActionCallback<String, TeacherLiveseriesBean>() {
            @Override
            public void onAction(String action, TeacherLiveseriesBean series) {
                // A logged-out tap posts eventRelogin with false and then stops, so no series
                // action runs.
                if (!MyUtils.isLoggedIn()) {
                    rxManager.postEvent(AppConstant.eventRelogin, false);
                    return;
                }
                if (TextUtils.equals("BOOKING", action)) {
                    // Only the series name and uuid identify the series. Classroom is set to an
                    // empty string because the request targets the whole series, not one session.
                    TeacherLiveBean teacherLiveBean = new TeacherLiveBean();
                    teacherLiveBean.setClassroom("");
                    teacherLiveBean.setName(series.getSeries_name());
                    teacherLiveBean.setSeries_id(series.getUuid());
                    presenter.subscribeSeries(teacherLiveBean, "");
                } else if (TextUtils.equals("CANCELBOOKING", action)) {
                    // The unsubscribe request is sent only from onConfirm. Choosing cancel just
                    // dismisses the dialog and changes nothing.
                    new CommonDialog.Builder(getActivity())
                            .setTitle("确定要取消订阅该系列直播吗")
                            .setMessage("取消订阅后，当前系列直播中的所有直播在开播时将不再进行提醒")
                            .setConfirmText("取消订阅")
                            .setCancelText("我再想想")
                            .setListener(new CommonDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("name", series.getSeries_name());
                                    // Reads the year kept under "home_selected_year" in shared
                                    // preferences. If none was ever stored, the default 0 is sent
                                    // as the string "0".
                                    map.put("focus_year", String.valueOf(SPUtils.getInstance().getInt("home_selected_year", 0)));
                                    presenter.cancelSubscribeSeries(map, series.getUuid(), "");
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                    dialog.dismiss();

                                }
                            }).show();
                } else if (TextUtils.equals("PLAYBACK", action)) {
                }else if (TextUtils.equals("SERIESLIVEDETAIL", action)) {
                    //系列直播详情页
                    SeriesLiveDetailActivity.start(getActivity(), series.getUuid());
                }
            }
        }, new ActionCallback<String, TeacherLiveseriesBean.LivingBean>() {
            @Override
            public void onAction(String action, TeacherLiveseriesBean.LivingBean bean) {
                if (!MyUtils.isLoggedIn()) {
                    rxManager.postEvent(AppConstant.eventRelogin, false);
                    return;
                }
                // Each item action logs a tracking event first. An empty or null name is sent as
                // "". The page label and a live or playback tag go with it.
                if (TextUtils.equals("GO_LIVE", action)) {
                    TrackUtils.trackLiveClick(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName(), "系列直播搜索结果页", "直播");
                    CourseRtcActivity.openLiveRoom(getActivity(),String.valueOf(bean.getClassroom()),true);
                } else if (TextUtils.equals("PLAYBACK", action)) {
                    TrackUtils.trackLiveClick(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName(), "系列直播搜索结果页", "回放");
                    // The playback launch returns a subscription. Handing it to rxManager groups
                    // it with the fragment's other subscriptions.
                    rxManager.addSubscription(CourseRtcPlaybackActivity.startAction(getActivity(), String.valueOf(bean.getClassroom()), bean.getName()));
                }
            }
        }, seriesList)) : seriesAdapter);
        // Load-more and refresh do the same thing: they re-run the whole search in the host. The
        // cast throws ClassCastException if the fragment sits in any other activity.
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (getActivity() != null) {
                    ((TeacherLiveSearchNewActivity)getActivity()).searchAgain();
                }
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (getActivity() != null) {
                    ((TeacherLiveSearchNewActivity)getActivity()).searchAgain();
                }

            }
        });
    }

    @Override
    public void initData() {
        // Links the presenter to this view and the model. Presenter calls made from the row
        // callbacks depend on this having run.
        presenter.attach(this, model);
    }

    /**
     * Replaces the shown rows with data through setNewData instead of appending, and ends both
     * spinners. It can run before initView because it builds the adapter itself if needed.
     */
    public void showSeriesList(List<TeacherLiveseriesBean> data) {
        if (seriesAdapter == null) {
            seriesAdapter = new TeacherLiveSeriesRcvAdapter(new ActionCallback<String, TeacherLiveseriesBean>() {
                @Override
                public void onAction(String action, TeacherLiveseriesBean series) {
                    if (!MyUtils.isLoggedIn()) {
                        rxManager.postEvent(AppConstant.eventRelogin, false);
                        return;
                    }
                    if (TextUtils.equals("BOOKING", action)) {
                        TeacherLiveBean teacherLiveBean = new TeacherLiveBean();
                        teacherLiveBean.setClassroom("");
                        teacherLiveBean.setName(series.getSeries_name());
                        teacherLiveBean.setSeries_id(series.getUuid());
                        presenter.subscribeSeries(teacherLiveBean, "");
                    } else if (TextUtils.equals("CANCELBOOKING", action)) {
                        new CommonDialog.Builder(getActivity())
                                .setTitle("确定要取消订阅该系列直播吗")
                                .setMessage("取消订阅后，当前系列直播中的所有直播在开播时将不再进行提醒")
                                .setConfirmText("取消订阅")
                                .setCancelText("我再想想")
                                .setListener(new CommonDialog.OnListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("name", series.getSeries_name());
                                        map.put("focus_year", String.valueOf(SPUtils.getInstance().getInt("home_selected_year", 0)));
                                        presenter.cancelSubscribeSeries(map, series.getUuid(), "");
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {

                                        dialog.dismiss();

                                    }
                                }).show();
                    } else if (TextUtils.equals("PLAYBACK", action)) {
                    }else if (TextUtils.equals("SERIESLIVEDETAIL", action)) {
                        //系列直播详情页
                        SeriesLiveDetailActivity.start(getActivity(), series.getUuid());
                    }

                }
            }, new ActionCallback<String, TeacherLiveseriesBean.LivingBean>() {
                @Override
                public void onAction(String action, TeacherLiveseriesBean.LivingBean bean) {
                    if (!MyUtils.isLoggedIn()) {
                        rxManager.postEvent(AppConstant.eventRelogin, false);
                        return;
                    }
                    if (TextUtils.equals("GO_LIVE", action)) {
                        TrackUtils.trackLiveClick(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName(), "系列直播搜索结果页", "直播");
                        CourseRtcActivity.openLiveRoom(getActivity(), String.valueOf(bean.getClassroom()),true);
                    } else if (TextUtils.equals("PLAYBACK", action)) {
                        TrackUtils.trackLiveClick(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName(), "系列直播搜索结果页", "回放");
                        rxManager.addSubscription(CourseRtcPlaybackActivity.startAction(getActivity(), String.valueOf(bean.getClassroom()), bean.getName()));
                    }
                }
            }, seriesList);
        }
        // smart_refresh is null until the view is bound, so this check lets results arrive early
        // without a crash.
        if (smart_refresh != null) {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
        }
        if (seriesAdapter != null) seriesAdapter.setNewData(data);
    }

    /**
     * 取消订阅成功
     */
    @Override
    public void onCancelSubscribeSuccess() {
        // A fresh search redraws the rows with their new subscription state. The toast shows only
        // while a host activity is attached.
        if (getActivity() != null) {
            ((TeacherLiveSearchNewActivity)getActivity()).searchAgain();
            ToastUtils.show("取消订阅成功");
        }
    }

    /**
     * 订阅成功
     *
     * @param bean
     */
    @Override
    public void onBookingSuccess(TeacherLiveBean bean) {
        // The same refresh-and-toast path as after an unsubscribe, run after a successful
        // subscribe.
        if (getActivity() != null) {
            ((TeacherLiveSearchNewActivity)getActivity()).searchAgain();
            ToastUtils.show("订阅成功");
        }
    }

    /**
     * A no-op: page data from the presenter is ignored here.
     */
    @Override
    public void showSeriesPage(PageBean<TeacherLiveseriesBean> pageBean) {

    }

    /**
     * A no-op: the result count is not shown by this fragment.
     */
    @Override
    public void showCount(int count) {

    }

    /**
     * When a request finishes loading, this ends both the refresh and load-more states on
     * smart_refresh. Starting to load shows nothing.
     */
    private RxSubscriber.LoadingCallBack refreshCallback = new RxSubscriber.LoadingCallBack() {
        @Override
        public void hideLoading() {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
        }

        @Override
        public void showLoading() {

        }
    };

}
