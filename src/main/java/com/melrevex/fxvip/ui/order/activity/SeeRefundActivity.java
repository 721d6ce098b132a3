/*
 * Shows the paged refund records of one order, whose number start passes in under the orderNum
 * extra. initView requests page 1 through the presenter. Pull-to-refresh and an app event also
 * re-request page 1, while load-more asks for the cursor the last response returned.
 * showRefundList merges each page into refunds and installs an adapter. loadingListener stops the
 * refresh animations whenever a request ends, and tapping a row's root opens RefundConfirmActivity
 * for that refund.
 */
package com.melrevex.fxvip.ui.order.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.RefundBean;
import com.melrevex.fxvip.ui.order.adapter.SeeRefundAdapter;
import com.melrevex.fxvip.ui.order.model.SeeRefundModel;
import com.melrevex.fxvip.ui.order.presenter.SeeRefundPresenter;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.order.contract.SeeRefundContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import rx.functions.Action1;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 退款记录
 */
public class SeeRefundActivity extends BaseAppActivity<SeeRefundPresenter, SeeRefundModel> implements SeeRefundContract.View, OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_no_result)
    TextView mTvResult;

    /**
     * Cursor for the next load-more request, replaced by each response's next_cursor; it starts at
     * 1, the first page.
     */
    private int nextCursor = 1;
    private String orderNum;

    private List<RefundBean> refunds = new ArrayList<>();
    /**
     * Passed with every request; showLoading does nothing, and hideLoading ends both the refresh
     * and the load-more animation, whichever one was running.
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

    /**
     * The extra key must match the one initView reads back.
     */
    public static void start(Activity activity, String orderNum) {
        Intent intent = new Intent(activity, SeeRefundActivity.class);
        intent.putExtra("orderNum", orderNum);
        activity.startActivity(intent);
    }

    @Override
    public void showRefundList(PageBean<RefundBean> bean) {
        // Example: a first response with has_previous false, has_next true, next_cursor 2 and ten
        // results clears the list, refills it with ten rows and enables load-more. The next
        // load-more then sends 2, and a page with has_previous true is appended instead.
        mSmartRefreshLayout.setEnableLoadMore(bean.isHas_next());
        nextCursor = bean.getNext_cursor();
        if (!bean.isHas_previous()) refunds.clear();
        refunds.addAll(bean.getResults());
        // When the list is empty, the placeholder shows and the current adapter is told the list changed.
        if (refunds.size() == 0) {
            mTvResult.setVisibility(View.VISIBLE);
            if (mRecyclerView.getAdapter() != null) mRecyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        mTvResult.setVisibility(View.GONE);
        // A new adapter over the whole accumulated list is installed for each non-empty response.
        SeeRefundAdapter adapter = new SeeRefundAdapter(this, refunds, R.layout.item_see_refund_layout);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // isDoubleClick filters rapid repeated taps before position is used to index refunds, the
        // list the adapter was built from.
        if (!ValidateUtil.isDoubleClick()) {
            RefundBean bean = refunds.get(position);
            if (view.getId() == R.id.con_root) {
                RefundConfirmActivity.start(this, bean.getUuid());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_refund_layout;
    }

    @Override
    public void initData() {
        // initView's requests go through this presenter, so the view and model must be attached
        // first.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        this.orderNum = getIntent().getStringExtra("orderNum");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.getRefundList(orderNum, 1, loadingListener);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getRefundList(orderNum, 1, loadingListener);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the cursor saved by the last showRefundList; load-more is enabled only
                // when that response reported has_next.
                presenter.getRefundList(orderNum, nextCursor, loadingListener);
            }
        });
        // Any post of this event reloads from page 1, the same request as pull-to-refresh.
        rxManager.subscribeEvent(AppConstant.eventRefreshSeeRefund, new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.getRefundList(orderNum, 1, loadingListener);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The adapter's countdown is stopped before teardown; the cast holds because this class
        // only ever sets a SeeRefundAdapter.
        if (mRecyclerView.getAdapter() != null)
            ((SeeRefundAdapter) mRecyclerView.getAdapter()).stopCountdown();
        super.onDestroy();
    }
}
