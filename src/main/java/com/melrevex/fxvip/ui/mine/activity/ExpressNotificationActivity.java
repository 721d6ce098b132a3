/*
 * Shows a paged list of message details for one index passed in the starting intent, fetching
 * pages through MessagePresenter and rendering them with SystemNotifyAdapter. initView requests
 * page 1 and wires pull-to-refresh and load-more to the same presenter call. Every response
 * arrives in showMessageDetail, which replaces or appends to the shared results list depending on
 * loadingMore and then advances page. Tapping an item marks it read and follows its redirect, and
 * a posted network-error event offers a retry of the last kind of load.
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
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.mine.adapter.SystemNotifyAdapter;
import com.melrevex.fxvip.ui.mine.model.MessageModel;
import com.melrevex.fxvip.ui.mine.presenter.MessagePresenter;
import com.melrevex.fxvip.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.MessageContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import rx.functions.Action1;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ExpressNotificationActivity
    extends BaseAppActivity<MessagePresenter, MessageModel>
    implements OnItemClickListener, MessageContract.MessageContractView {

    /**
     * Passes index as the "index" extra, which initView reads back; if the extra is absent there,
     * index becomes null.
     */
    public static void start(Activity activity, String index) {
        Intent intent = new Intent(activity, ExpressNotificationActivity.class);
        intent.putExtra("index",index);
        activity.startActivity(intent);
    }

    private String index="";
    @Override
    protected PageName getDefaultPageName() {
        return PageName.SYSTEM_MESSAGE;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.no_result)
    View mNoResult;

    private SystemNotifyAdapter adapter;
    /**
     * The same list instance is handed to the adapter. Appending to or clearing it here and then
     * calling notifyDataSetChanged is how the adapter's content changes, and positions from
     * onItemClick index into it directly.
     */
    private List<MessageDetailBean.ResultsBean> results = new ArrayList<>();
    /**
     * Item layouts handed to SystemNotifyAdapter together with results.
     */
    private List<Integer> layoutIds = new ArrayList<>();

    /**
     * Page number the next load-more will request. It starts at 1 for the first load and is
     * recomputed in showMessageDetail after each response.
     */
    private int page = 1;
    /**
     * True when the latest request was a load-more. It decides append versus replace in
     * showMessageDetail and which page the network-error retry asks for.
     */
    private boolean loadingMore = false;

    @Override
    public void showMessageList(List<MessageBean> messageBeans) {

    }

    @Override
    public void showComments(CommentMessageBean messageBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_notify_layout;
    }

    @Override
    public void initView() {
        index = getIntent().getStringExtra("index");

        layoutIds.add(R.layout.item_system_message_goods);
        layoutIds.add(R.layout.item_system_message_multi);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The first load passes no loading callback, so nothing here finishes a refresh or
        // load-more animation for it.
        presenter.loadMessageDetail(page,index,null);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 with loadingMore false makes onMessageLoaded replace the list instead of
                // appending to it.
                loadingMore = false;
                presenter.loadMessageDetail(1,index,loadingCallback);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                // Requests the stored page, which showMessageDetail has already advanced past the
                // last page received.
                presenter.loadMessageDetail(page,index,loadingCallback);
            }
        });

        rxManager.subscribeEvent(AppConstant.eventNetworkError, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Only the screen currently on top reacts, so other subscribed screens don't each
                // show their own retry.
                if (isTopActivity(ExpressNotificationActivity.this)) {
                    networkErrorView.tryAgain(view -> {
                        // Retries in the same mode as the failed request: the stored page when
                        // loading more, otherwise 1. loadingMore is left unchanged, so the
                        // response is merged the same way.
                        presenter.loadMessageDetail(loadingMore ? page : 1,index,null);
                    });
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void showMessageDetail(MessageDetailBean messageBean) {
        stopLoading();
        // page names the next page to ask for: after a refresh returns page 1 it becomes 2, so the
        // next load-more asks for page 2.
        page = loadingMore ? page + 1 : 2;
        // When nextPage() returns 0, load-more is turned off; any other value keeps it on.
        mSmartRefreshLayout.setEnableLoadMore(messageBean.nextPage() != 0);
        if (loadingMore) {
            // Example: pages 1 and 2 of 10 items each leave 20 items here, and page is then 3.
            results.addAll(messageBean.getResults());
        } else {
            results.clear();
            results.addAll(messageBean.getResults());
        }

        // An empty result shows the no-result view and notifies an existing adapter.
        if (results.size() == 0) {
            mNoResult.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            mNoResult.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new SystemNotifyAdapter(this, results, layoutIds);
                adapter.setOnItemClickListener(this);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showResult(BaseBean bean) {
        // Broadcasts messageAllRead with an empty payload to the other subscribers of the rx
        // manager.
        rxManager.postEvent(AppConstant.messageAllRead, "");
    }


    /**
     * 加载回调
     */
    private RxSubscriber.LoadingCallBack loadingCallback = new RxSubscriber.LoadingCallBack() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {
            // One callback serves both refresh and load-more, so it finishes both states rather
            // than tracking which one started.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter, which shows this same list, so it indexes results
        // directly.
        MessageDetailBean.ResultsBean item = results.get(position);
        // The read mark is sent before any redirect, and it is also sent for items that have no
        // redirect.
        presenter.markRead(item.getId());
        MessageDetailBean.ResultsBean.RedirectBean redirect = item.getRedirect();
        if (redirect != null) {
            MyUtils.dispatchRedirect(this, RedirectBean.generate(redirect.getRtp(), redirect.getArgs()));
        }
    }


}
