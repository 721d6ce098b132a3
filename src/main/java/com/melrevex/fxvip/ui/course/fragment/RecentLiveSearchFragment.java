/*
 * Shows live-course search results in a pull-to-refresh list and turns a tap on a result into
 * entering a live room, booking, or opening a playback, depending on the row's view type. The host
 * activity, cast to TeacherLiveSearchNewActivity, runs the searches and pushes results in through
 * showSearchResult. Refresh and load-more gestures just ask it to search again. Actions that need
 * a login send the user to the login screen. A booking attempted while logged out is parked in
 * pendingAction and replayed when the login-success event arrives.
 */
package com.melrevex.fxvip.ui.course.fragment;

import com.melrevex.fxvip.utils.MyUtils;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevex.common.base.BaseFragment;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.TeacherLiveSearchNewActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.course.adapter.SearchLivingAdapter;
import com.melrevex.fxvip.ui.course.adapter.TeacherLiveItem;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.TrackUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 最近直播 -搜索页面
 */
public class RecentLiveSearchFragment extends BaseFragment {

    @BindView(R.id.rcv_search_recent)
    RecyclerView rcv_search_recent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    SearchLivingAdapter adapter;
    /**
     * Holds at most one deferred booking. A newer logged-out booking tap replaces it, and it is
     * cleared after running once.
     */
    private Callback<Object> pendingAction;

    public static RecentLiveSearchFragment newInstance() {
        return new RecentLiveSearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_live_search;
    }


    public void showSearchResult(List<TeacherLiveItem> searchLiveAdapterList) {
        // The bound fields stay null until the views exist, so results can arrive before initView;
        // the spinners are stopped whenever the layout is present.
        if (smart_refresh != null) {
            smart_refresh.finishLoadMore();
            smart_refresh.finishRefresh();
        }
        // Creating the adapter here keeps results that arrive before initView, which then attaches
        // this same instance.
        if (adapter == null) {
            adapter = new SearchLivingAdapter(new ArrayList<>());
        }
        if (searchLiveAdapterList == null) {
            adapter.setNewData(null);
        }
        // An empty list leaves the previous results on screen; only a null list replaces the
        // adapter's data.
        if (adapter != null && searchLiveAdapterList != null && searchLiveAdapterList.size() > 0) {
            adapter.setNewData(searchLiveAdapterList);
        }
    }

    @Override
    public void initData() {

    }


    @Override
    protected void initView() {
        smart_refresh.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv_search_recent.setLayoutManager(linearLayoutManager);        //设置布局管理器
        // Reuses the adapter if showSearchResult already created it and otherwise makes one, so
        // the list shows the same adapter that receives results.
        rcv_search_recent.setAdapter(adapter == null ? adapter = new SearchLivingAdapter(new ArrayList<>()) : adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // A selection kept in pendingAction while logged out runs once the login succeeds.
        rxManager.subscribeEvent(AppConstant.eventLoginSuccess, o -> {
            if (pendingAction != null) {
                pendingAction.todo(null);
                pendingAction = null;
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The cast throws ClassCastException if the host is any other activity.
                if (getActivity() != null) {
                    ((TeacherLiveSearchNewActivity) getActivity()).searchAgain();
                }
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (getActivity() != null) {
                    ((TeacherLiveSearchNewActivity) getActivity()).searchAgain();
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TeacherLiveItem item = (TeacherLiveItem) adapter.getItem(position);
        if (item == null) {
            return;
        }

        // Type 1 is a public live that is either enterable now or upcoming, type 2 goes straight
        // to the live room, and type 3 is a playback.
        int type = adapter.getItemViewType(position);
        if (type == 1) {  // 公开 - 直播
            if (item.isCan_enter_living()) {
                // 直播中 - 进入直播间
                if (!checkLogin()) {
                    return;
                }
                CourseRtcActivity.openLiveRoom(getActivity(), item.getClassroom(), true);
                TrackUtils.trackLiveClick(TextUtils.isEmpty(item.getName()) ? "" : item.getName(), "公开直播搜索结果页", "直播");

            } else {//即将直播中
                if (item.isBooking_status()) {//已预约
                    ToastUtils.show("提前15分钟可以进入直播间");
                } else {
                    // 未预约
                    if (ValidateUtil.isDoubleClick()) {
                        return;
                    }
                    if (!checkLogin()) {
                        // The item is captured now, and selectItemAfterLogin checks the login
                        // again before booking it.
                        pendingAction = (result) -> selectItemAfterLogin(item, result);
                        return;
                    }
                    if (getActivity() != null) {
                        ((TeacherLiveSearchNewActivity) getActivity()).onSearchItemSelected(item);
                    }

                }
            }
        } else if (type == 2) {
            // isDoubleClick runs first, so a repeated tap short-circuits before checkLogin can
            // launch the login screen.
            if (!ValidateUtil.isDoubleClick() && checkLogin()) {
                TrackUtils.trackLiveClick(TextUtils.isEmpty(item.getName()) ? "" : item.getName(), "公开直播搜索结果页", "直播");
                CourseRtcActivity.openLiveRoom(getActivity(), item.getClassroom(), true);
            }
        } else if (type == 3) { // 公开 - 回放
            if (!ValidateUtil.isDoubleClick() && checkLogin()) {
                // The count is raised and the row redrawn locally before playback starts; for
                // example, 41 viewers shows as 42 without a reload.
                item.setTotal_watching_amount(item.getTotal_watching_amount() + 1);
                adapter.notifyItemChanged(position);
                rxManager.addSubscription(CourseRtcPlaybackActivity.startAction(getActivity(), item.getClassroom(), item.getName()));
                TrackUtils.trackLiveClick(TextUtils.isEmpty(item.getName()) ? "" : item.getName(), "公开直播搜索结果页", "回放");

            }
        }

    }

    //未登录的情況特殊處理。
    private boolean checkLogin() {
        // Returns the login state read after the login screen is launched, so a logged-out user
        // gets false and the tap's action stops there.
        if (!MyUtils.isLoggedIn()) {
            OneKeyLoginActivity.start(getActivity(), false);
        }
        return MyUtils.isLoggedIn();
    }


    private void selectItemAfterLogin(TeacherLiveItem item, Object result) {
        // The result passed in by the login event is ignored, and the booking goes through only if
        // the user is now logged in.
        if (MyUtils.isLoggedIn()) {
            ((TeacherLiveSearchNewActivity) getActivity()).onSearchItemSelected(item);
        }
    }


}
