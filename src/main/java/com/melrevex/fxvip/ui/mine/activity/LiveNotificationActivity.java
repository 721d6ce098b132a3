/*
 * Shows a paged list of live-class messages for the index passed in the intent, with
 * pull-to-refresh and load-more, and opens the target of a tapped message. initView reads the
 * index and requests the first page. Each page arrives in showMessageDetail, which replaces or
 * extends the shared messages list according to loadMore and advances pageIndex. Refresh,
 * load-more and reconnect handlers set loadMore before requesting, and the loading callback stops
 * both indicators when a request ends.
 */
package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.NetWorkUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.course.activity.LiveCalendarActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.mine.adapter.LiveNotifyAdapter;
import com.melrevex.fxvip.ui.mine.model.MessageModel;
import com.melrevex.fxvip.ui.mine.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.MessageContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import rx.functions.Action1;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 直播消息
 */
public class LiveNotificationActivity extends BaseAppActivity<MessagePresenter, MessageModel>
        implements MessageContract.MessageContractView, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.no_result)
    View mNoResult;

    private LiveNotifyAdapter adapter;

    // 当前页码
    private int pageIndex = 1;
    // 是否加载更多
    private boolean loadMore = false;
    /**
     * Replaced in initView by the "index" extra that start sets, and passed unchanged to every
     * loadMessageDetail call.
     */
    private String indexArg = "";
    /**
     * Shared with the adapter, which is built on this same list. It is edited in place and
     * followed by notifyDataSetChanged.
     */
    private List<MessageDetailBean.ResultsBean> messages = new ArrayList<>();
    /**
     * Passed to refresh, load-more and reconnect requests, while the first load passes null.
     * showLoading does nothing.
     */
    private RxSubscriber.LoadingCallBack loadingListener = new RxSubscriber.LoadingCallBack() {

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    };


    public static void start(Activity context, String arg) {
        Intent intent = new Intent(context, LiveNotificationActivity.class);
        intent.putExtra("index", arg);
        context.startActivity(intent);
    }

    @Override
    protected PageName getDefaultPageName() {
        return PageName.LIVING_MESSAGE;
    }

    @Override
    public void showComments(CommentMessageBean commentMessageBean) {

    }

    @Override
    public void showMessageList(List<MessageBean> messageList) {

    }

    @Override
    public void showMessageDetail(MessageDetailBean messageDetailBean) {
        stopLoading();
        // Next page to request: after a fresh page 1 it is 2, and after a load-more it grows by
        // one. For example, it goes from 2 to 3 once page 2 arrives.
        pageIndex = loadMore ? pageIndex + 1 : 2;
        // Load-more is offered only while nextPage() is non-zero.
        mSmartRefreshLayout.setEnableLoadMore(messageDetailBean.nextPage() != 0);
        if (loadMore) {
            messages.addAll(messageDetailBean.getResults());
        } else {
            messages.clear();
            messages.addAll(messageDetailBean.getResults());
        }
        // An empty result shows the no-result view and refreshes any existing adapter.
        if (messages.size() == 0) {
            mNoResult.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            mNoResult.setVisibility(View.GONE);
            if (adapter == null) {
                // Created lazily on the first non-empty page, with this activity as the item click
                // listener.
                adapter = new LiveNotifyAdapter(this, messages, R.layout.item_live_message);
                adapter.setOnItemClickListener(this);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showResult(BaseBean baseBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_notify_layout;
    }

    @Override
    public void initView() {
        indexArg = getIntent().getStringExtra("index");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The first request asks for pageIndex, still 1 here, with no loading callback.
        presenter.loadMessageDetail(pageIndex, indexArg, null);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMore = false;
                presenter.loadMessageDetail(1, indexArg, loadingListener);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore = true;
                // Requests pageIndex, which showMessageDetail has already advanced to the page
                // after the last one shown.
                presenter.loadMessageDetail(pageIndex, indexArg, loadingListener);
            }
        });
        rxManager.subscribeEvent(AppConstant.eventNetReConnected, new Action1<Object>() {

            @Override
            public void call(Object o) {
                if (NetWorkUtils.isNetConnected(LiveNotificationActivity.this)) {
                    networkErrorView.tryAgain(v -> reload(v));
                }
            }

            private void reload(View v) {
                // A reconnect retry always reloads from page 1 and resets loadMore, so its result
                // replaces the list.
                loadMore = false;
                presenter.loadMessageDetail(1, indexArg, loadingListener);
            }
        });
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes messages, the list the adapter shows, so the two must stay in step.
        MessageDetailBean.ResultsBean bean = messages.get(position);
        // The message is marked read before any redirect; a message without a redirect is only
        // marked read.
        presenter.markRead(bean.getId());
        if (bean.getRedirect() != null) {
            // redirect20 and redirect22 both open the live room with the redirect args but pass
            // true and false respectively. redirect21 passes the args to
            // LiveCalendarActivity.startWithTime, and any other type makes the same call as
            // redirect20.
            switch (bean.getRedirect().getRtp()) {
                case AppConstant.REDIRECT_TYPE.redirect20:
                    CourseRtcActivity.openLiveRoom(context, bean.getRedirect().getArgs(), true);
                    break;
                case AppConstant.REDIRECT_TYPE.redirect21:
                    LiveCalendarActivity.startWithTime(this, bean.getRedirect().getArgs());
                    break;
                case AppConstant.REDIRECT_TYPE.redirect22:
                    CourseRtcActivity.openLiveRoom(this, bean.getRedirect().getArgs(), false);
                    break;
                default:
                    CourseRtcActivity.openLiveRoom(this, bean.getRedirect().getArgs(), true);
                    break;
            }
        }
    }
}
