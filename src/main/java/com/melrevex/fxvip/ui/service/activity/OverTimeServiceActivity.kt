/*
 * Shows a pull-to-refresh list of lapsed services in a RecyclerView whose adapter shows an empty
 * tip when there is nothing to list. onCreate builds the list, ties the refresh gesture to the
 * view model's load call, and observes the view model's list to end the refresh and replace the
 * adapter data. It then starts a refresh to fetch the first data.
 */
package com.melrevex.fxvip.ui.service.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ActivityOverTimeServiceBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.service.adapter.OverTimeServiceAdapter
import com.melrevex.fxvip.ui.service.viewmodel.OverTimeServiceViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.EmptyView
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import kotlin.jvm.JvmStatic

/**
 * 已过期的服务界面
 */
class OverTimeServiceActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActivityOverTimeServiceBinding::inflate)

    private val viewModel by BaseVMActivityViewModelDelegate(OverTimeServiceViewModel::class.java)

    /**
     * Assigned in onCreate before the observer that reads it is registered.
     */
    private lateinit var adapter: OverTimeServiceAdapter

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, OverTimeServiceActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Adds the spacing decoration only once, so gaps are not doubled on a list that
            // already has one.
            if (this.itemDecorationCount == 0) {
                val padding = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)
                // Only the fourth size is set, to the 12dp spacing; the others are zero.
                addItemDecoration(
                    NormalLinearItemDecoration(
                        0,
                        0,
                        0,
                        padding,
                        false
                    )
                )
            }
            this@OverTimeServiceActivity.adapter = OverTimeServiceAdapter().apply {
                val emptyView = EmptyView(context).apply {
                    this.layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            // A 115dp top margin moves the empty tip down from the top of the list
                            // area.
                            val topMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_115)
                            setMargins(0, topMargin, 0, 0)
                        }
                    setEmptyTip("没有已失效的服务")
                }
                setEmptyView(emptyView)
            }
            setAdapter(this@OverTimeServiceActivity.adapter)
        }

        // The listener is registered before the autoRefresh call below, so the first load also
        // goes through loadOverTimeServiceList.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadOverTimeServiceList()
        }
        viewModel.overTimeServiceList.observe(this@OverTimeServiceActivity) {
            binding.refreshLayout.finishRefresh()
            // A null list becomes an empty one, so the adapter shows its empty view.
            adapter.setNewData(it ?: emptyList())
        }
        // 请求数据
        binding.refreshLayout.autoRefresh()
    }

    override fun stopLoading() {
        super.stopLoading()
        // The refresh is also ended here because the observer ends it only when a new list
        // arrives.
        binding.refreshLayout.finishRefresh()
    }
}
