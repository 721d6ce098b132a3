/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more. The view
 * model sends pages through one observable and signals the end of each request through another.
 * handlePage merges each page into the shared items list that the adapter reads, and the
 * completion signal stops both spinners. Each onResume and pull-to-refresh resets the cursor to 1
 * and reloads, while load-more asks for the cursor the last page returned.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.FeedBackListBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.databinding.ActivityFeedBackListBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.adapter.MyFeedBackAdapter
import com.melrevex.fxvip.ui.mine.viewmodel.FeedBackListViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.MyDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FeedBackListActivity : BaseAppVMActivity() {
    private val binding by activityViewBinding(ActivityFeedBackListBinding::inflate)
    // Declared for FeedBackListActivity_ViewBinding; the screen binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mTvNoResult: ConstraintLayout? = null
    @JvmField var tv_result: TextView? = null
    private val viewModel by BaseVMActivityViewModelDelegate(FeedBackListViewModel::class.java)
    private val items = ArrayList<FeedBackListBean>()
    private lateinit var adapter: MyFeedBackAdapter
    /**
     * Cursor for the next request; it starts at 1 and is then replaced by each page's next_cursor.
     */
    private var nextCursor = 1

    companion object {
        private const val pageSize = 10
        /**
         * 打开界面
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        // Observing before initView works because LiveData only delivers once the activity is
        // started, by which time initView has set adapter.
        initObservers()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on first show and on every return to this screen, so the list is reloaded
        // from the first page each time.
        nextCursor = 1
        viewModel.getFeedBackList(nextCursor, pageSize)
    }

    /**
     * 监听分页数据和加载结束事件
     */
    private fun initObservers() {
        viewModel.apply {
            observeFeedBackListAndPage().observe(this@FeedBackListActivity) {
                handlePage(it)
            }
            observeCompletion().observe(this@FeedBackListActivity) {
                finishRefreshAndLoadMore()
            }
        }
    }

    private fun finishRefreshAndLoadMore() {
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
    }

    private fun handlePage(bean: PageBean<FeedBackListBean>?) {
        bean ?: return
        // Load-more is switched off when the server reports no further page, so onLoadMore is not
        // called past the end.
        binding.smartRefreshLayout.setEnableLoadMore(bean.isHas_next)
        nextCursor = bean.next_cursor
        // A page with no previous page starts the list over, so old rows are dropped instead of
        // duplicated. For example, a refresh after two pages of 10 leaves 10 rows, not 30.
        if (bean.isHas_previous.not()) items.clear()
        items.addAll(bean.results ?: emptyList())
        // Emptiness is checked on the merged list, not on the page, so an empty later page keeps
        // the rows already shown.
        if (items.isEmpty()) {
            showEmptyState()
        } else {
            binding.noResultLayout.visibility = View.GONE
            binding.feedbackRecyclerView.visibility = View.VISIBLE
            // Notifies the whole list because items may have been cleared and refilled in one
            // step.
            adapter.notifyDataSetChanged()
        }
    }

    private fun showEmptyState() {
        binding.noResultLayout.visibility = View.VISIBLE
        binding.feedbackRecyclerView.visibility = View.GONE
    }


    /**
     * 模块视图的初始化
     */
    private fun initView() {

        binding.feedbackRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.feedbackRecyclerView.addItemDecoration(
            MyDecoration().setLinePadding(DisplayUtil.dp2px(16f).toFloat())
                .setLineColor(ContextCompat.getColor(this, R.color.color_rule_line))
                .setLineHeight(DisplayUtil.dp2px(0.5f).toFloat())
        )
        // The adapter gets the same items list instance, so changes made in handlePage appear
        // after a notify.
        adapter = MyFeedBackAdapter(items)
        binding.feedbackRecyclerView.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                nextCursor = 1
                viewModel.getFeedBackList(nextCursor, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // This reuses the cursor taken from the last page received, not a locally counted
                // page number.
                viewModel.getFeedBackList(nextCursor, pageSize)
            }

        })

        binding.resultText.setOnClickListener {
            this.finish()
        }
    }
}
