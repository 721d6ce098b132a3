/*
 * Shows a paged list of comment messages with pull-to-refresh and load-more. initView sets up the
 * list and requests the first page from the presenter. Every page arrives in showComments, which
 * replaces or extends the shared comments list according to loadMore and advances pageIndex. The
 * refresh, load-more and reconnect handlers set loadMore before asking for a page, and the loading
 * callback stops both indicators when a request ends.
 */
package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonutils.NetWorkUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.mine.adapter.CommentMessageAdapter;
import com.melrevex.fxvip.ui.mine.model.MessageModel;
import com.melrevex.fxvip.ui.mine.presenter.MessagePresenter;
import com.melrevex.fxvip.widget.MyDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.MessageContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import rx.functions.Action1;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 互动消息
 */
public class InteractiveNotificationActivity extends BaseAppActivity<MessagePresenter, MessageModel>
        implements MessageContract.MessageContractView, CommentMessageAdapter.OnCommentClickListener {

    /**
     * Number of messages asked for in each request.
     */
    public static final Integer PAGE_SIZE = 10;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.no_result)
    View mNoResult;


    /**
     * Created on the first non-empty page; until then the list has no adapter.
     */
    private CommentMessageAdapter adapter;

    // 当前页码
    private int pageIndex = 1;
    // 是否加载更多
    private boolean loadMore = false;

    /**
     * This is the same list instance the adapter is built on. It is changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<CommentMessageBean.ResultsBean> comments = new ArrayList<>();
    /**
     * Given to refresh, load-more and reconnect requests but not to the first load, which passes
     * null. showLoading does nothing.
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


    public static void start(Activity context) {
        Intent intent = new Intent(context, InteractiveNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PageName getDefaultPageName() {
        return PageName.LIVING_MESSAGE;
    }

    @Override
    public void showComments(CommentMessageBean bean) {
        stopLoading();
        // pageIndex holds the next page to ask for: a fresh first page sets it to 2, and each
        // load-more adds one. For example, the first load sets 2, a load-more then requests page 2
        // and sets 3.
        pageIndex = loadMore ? pageIndex + 1 : 2;
        // Load-more stays enabled only while the bean's nextPage() is non-zero.
        mSmartRefreshLayout.setEnableLoadMore(bean.nextPage() != 0);
        if (loadMore) {
            comments.addAll(bean.getResults());
        } else {
            comments.clear();
            comments.addAll(bean.getResults());
        }
        // An empty result shows the no-result view and tells any existing adapter the list changed.
        if (comments.size() == 0) {
            mNoResult.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            mNoResult.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new CommentMessageAdapter(this, comments, R.layout.item_comment_message);
                adapter.setOnItemClickListener(this);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showMessageList(List<MessageBean> messageList) {

    }

    @Override
    public void showMessageDetail(MessageDetailBean messageDetailBean) {

    }

    @Override
    public void showResult(BaseBean baseBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_notify_layout;
    }

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        MyDecoration decoration = new MyDecoration()
                .setLineColor(ContextCompat.getColor(context, R.color.color_rule_line));
        mRecyclerView.addItemDecoration(decoration);

        // The first request uses pageIndex, still 1 here, with a null loading callback, so no
        // indicator is stopped for it.
        presenter.loadCommentMessage("3", pageIndex, PAGE_SIZE, null);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always asks for page 1 and resets loadMore so that showComments replaces
                // the list.
                loadMore = false;
                presenter.loadCommentMessage("3", 1, PAGE_SIZE, loadingListener);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for pageIndex, which showComments has already set to the page after the
                // last one loaded.
                loadMore = true;
                presenter.loadCommentMessage("3", pageIndex, PAGE_SIZE, loadingListener);
            }
        });
        // When the network comes back, the loading layout's retry repeats the failed load-more, or
        // reloads page 1.
        rxManager.subscribeEvent(AppConstant.eventNetReConnected, new Action1<Object>() {

            @Override
            public void call(Object o) {
                if (NetWorkUtils.isNetConnected(InteractiveNotificationActivity.this)) {
                    networkErrorView.tryAgain(v -> reload(v));
                }
            }

            private void reload(View v) {
                // Leaves loadMore unchanged, so the retry fetches the same kind of page as the
                // last request and showComments handles its result the same way.
                presenter.loadCommentMessage("3", loadMore ? pageIndex : 1, PAGE_SIZE, loadingListener);
            }
        });
    }

    @Override
    public void onMessageClick(CommentMessageBean.ResultsBean bean) {
        // A del_state of 1 opens the discussion by its uuid; any other value only shows a toast
        // saying the discussion does not exist.
        if (bean.getDel_state() == 1) {
            //跳转讨论详情
            CommentDetailActivity.start(context, bean.getDiscussion_uuid());
        } else {
            ToastUtils.showShort("讨论不存在");
        }
    }

    @Override
    public void initData() {
        // Passes this activity as the view, together with the model, to the presenter, whose
        // results come back through the show methods.
        presenter.attach(this, model);
    }
}
