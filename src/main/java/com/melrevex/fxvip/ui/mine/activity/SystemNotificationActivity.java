/*
 * Lists the message categories that the presenter loads and opens the matching list on a tap.
 * onResume reloads the list each time the screen comes back, and pull-to-refresh reloads it with a
 * callback that ends the refresh animation. showMessageList refills the messages list that was
 * handed to the adapter, and onItemClick indexes that same list by position. A banner, shown while
 * notifications are off, links to the app's notification settings.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.databinding.ActivitySystemNotifyLayoutBinding;
import com.melrevex.fxvip.ui.mine.adapter.MessageAdapter;
import com.melrevex.fxvip.ui.mine.contract.MessageContract;
import com.melrevex.fxvip.ui.mine.model.MessageModel;
import com.melrevex.fxvip.ui.mine.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：各类消息（系统通知、物流、直播……）及未读数，点开进入该类消息列表。
 * 系统通知关闭时顶部提示去开启。
 */
public class SystemNotificationActivity extends BaseAppActivity<MessagePresenter, MessageModel>
        implements MessageContract.MessageContractView, OnItemClickListener {

    /**
     * Bound in initView and read by onResume and the callbacks, so those need initView to have run
     * first.
     */
    private ActivitySystemNotifyLayoutBinding binding;
    // Filled by SystemNotificationActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    View mNoResult;
    /**
     * Handed to the adapter at creation and refilled in place by showMessageList, never replaced.
     */
    private final List<MessageBean> messages = new ArrayList<>();
    private MessageAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemNotificationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_notify_layout;
    }

    @Override
    protected PageName getDefaultPageName() {
        return PageName.SYSTEM_MESSAGE;
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // Binds to the view already placed under android.R.id.content rather than inflating the
        // layout a second time.
        binding = ActivitySystemNotifyLayoutBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.toolbar.setTitleTxt(getString(R.string.mine_message));
        binding.tabLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, messages, R.layout.item_message);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is offered; the category list has no load-more.
        binding.smartRefresh.setEnableLoadMore(false);
        // The refresh callback's hideLoading ends the pull animation when the subscriber calls it.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> presenter.loadMessages(refreshCallback));
        binding.notificationSettingAction.setOnClickListener(v -> openNotificationSettings());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts change after a category was read, and the permission may have been switched on.
        binding.notificationBanner.setVisibility(
                NotificationManagerCompat.from(this).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        // Passes no loading callback, unlike pull-to-refresh, because no refresh animation is
        // running here.
        presenter.loadMessages(null);
    }

    /**
     * Only hideLoading acts, by stopping the refresh header; showLoading is empty because the pull
     * gesture already shows it.
     */
    private final RxSubscriber.LoadingCallBack refreshCallback = new RxSubscriber.LoadingCallBack() {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
            binding.smartRefresh.finishRefresh();
        }
    };

    private void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // EXTRA_APP_PACKAGE tells the settings screen which app's page to open.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    @Override
    public void showMessageList(List<MessageBean> result) {
        // A null result counts as empty, which shows the no-result view.
        messages.clear();
        if (result != null) {
            messages.addAll(result);
        }
        binding.noResult.getRoot().setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        MessageBean bean = messages.get(position);
        // The comment replies (index "3", the one InteractiveNotificationActivity asks for) and the live
        // reminders have their own lists; the other categories share the notice list.
        if ("3".equals(bean.getIndex())) {
            InteractiveNotificationActivity.start(this);
        } else if ("4".equals(bean.getIndex())) {
            LiveNotificationActivity.start(this, bean.getIndex());
        } else {
            // Every index other than "3" and "4", including a null one, falls through to the
            // shared notice list.
            ExpressNotificationActivity.start(this, bean.getIndex());
        }
    }

    /**
     * The contract's detail, result and comment callbacks have no use on this screen and are left
     * empty.
     */
    @Override
    public void showMessageDetail(MessageDetailBean result) {
    }

    @Override
    public void showResult(BaseBean result) {
    }

    @Override
    public void showComments(CommentMessageBean result) {
    }
}
