/*
 * Displays a list of SailBean records in a RecyclerView, loaded by SailRecordViewModel. onCreate
 * first registers the LiveData observer, then sets up the toolbar, list and event subscription,
 * and finally starts the load. Each emitted list hides networkView and installs a new
 * SailRecordRcvAdapter. The adapter's callback posts course-refresh and back-to-main events
 * through rxManager. A network-error event arms a retry that repeats the load, but only while this
 * activity is on top.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.SailBean
import com.melrevex.fxvip.databinding.ActSailRecordBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.adapter.SailRecordRcvAdapter
import com.melrevex.fxvip.ui.mine.viewmodel.SailRecordViewModel
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter

class SailRecordActivity : BaseAppVMActivity() {
    private val binding by activityViewBinding(ActSailRecordBinding::inflate)
    // Declared for SailRecordActivity_ViewBinding; the screen binds through binding and runs no ButterKnife.bind, so it stays null.
    @JvmField var mRcvContent: RecyclerView? = null
    private val viewModel by BaseVMActivityViewModelDelegate(SailRecordViewModel::class.java)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        observeData()
        initView()
        // Results come back only through the observer registered in observeData, not as a return
        // value.
        viewModel.getSailRecord()
    }

    private fun observeData() {
        viewModel.sailRecordList.observe(this) { list ->
            showSailRecords(list)
        }
    }

    private fun setupRecyclerView() {
        binding.contentRecycler.layoutManager = LinearLayoutManager(this)
        binding.contentRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Empty-view rows get no inset; real rows get 12dp left, right and bottom. Only
                // position 0 also gets a 12dp top inset, so row 0 has 12 above and 12 below, and
                // row 1 adds 0 above. Every gap between rows is therefore 12dp, not 24.
                val leftRight = if (EmptyRcvAdapter.isEmptyView(view)) {
                    0
                } else {
                    DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)
                }
                outRect.bottom = leftRight
                outRect.left = leftRight
                outRect.right = leftRight
                outRect.top = if (parent.getChildAdapterPosition(view) == 0) {
                    leftRight
                } else {
                    0
                }
            }
        })
    }

    private fun showSailRecords(list: List<SailBean>?) {
        binding.networkView.hide()
        // Each emission builds a fresh adapter rather than updating the old one, and a null list
        // is passed through unchanged.
        binding.contentRecycler.adapter = SailRecordRcvAdapter(list, object : ICallBack1<SailBean> {
            override fun todo(bean: SailBean) {
                // The clicked bean is ignored. Both events carry the same payload, 1.
                rxManager?.postEvent(AppConstant.eventRefreshMyCourse, 1)
                rxManager?.postEvent(AppConstant.eventBackMainPage, 1)
            }
        })
    }

    private fun initView() {
        binding.toolbar.setLeftVisibility(true)
        binding.toolbar.setLeftDrawable(com.melrevex.fxvip.R.drawable.icon_toolbar_back_black)
        setupRecyclerView()
        // Offer a retry when a network error is reported while this page is on top
        rxManager?.subscribeEvent<Any>(AppConstant.eventNetworkError) { o: Any? ->
            if (ActivityUtils.getTopActivity() == this) {
                // The retry reloads through getSailRecord, and a successful result hides
                // networkView again via showSailRecords.
                binding.networkView.tryAgain { view ->
                    viewModel.getSailRecord()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are added; the screen loads its own data in onCreate.
            val starter = Intent(context, SailRecordActivity::class.java)
            context.startActivity(starter)
        }
    }
}
