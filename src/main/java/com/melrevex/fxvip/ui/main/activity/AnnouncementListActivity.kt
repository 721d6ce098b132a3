/*
 * Shows a paged announcement list under a title bar that fades from transparent to white as the
 * page scrolls. onCreate records banner-click analytics, subscribes to the view model's notices
 * and official LiveData, wires the views in initView, then asks the view model for the first page.
 * Pull-to-refresh and load-more call refresh and loadNextPage. Each notices emission goes to
 * showAnnouncements, which replaces or appends adapter data depending on isFirstPage and sets the
 * no-more-data state from hasNext. The header text comes from the official value whenever that
 * value is non-null.
 */
package com.melrevex.fxvip.ui.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.BannerClickContext
import com.melrevex.fxvip.bean.AnnouncementBean
import com.melrevex.fxvip.databinding.ActivityAnnouncementListBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.main.adapter.AnnouncementAdapter
import com.melrevex.fxvip.ui.main.viewmodel.AnnouncementListViewModel
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getColor as getResColor
import com.melrevex.fxvip.widget.EmptyView
import com.scwang.smartrefresh.layout.api.RefreshLayout

class AnnouncementListActivity : BaseAppVMActivity() {

    companion object {

        private const val EXTRA_TO_PAGE = "toPage"
        @JvmStatic
        fun start(context: Context) {
            startToPage(context, null)
        }
        @JvmStatic
        @JvmOverloads
        fun startToPage(context: Context, toPage: Int? = null) {
            val starter = Intent(context, AnnouncementListActivity::class.java)
                .putExtra(EXTRA_TO_PAGE, toPage)
            context.startActivity(starter)
        }
    }

    /**
     * Banner click context captured at creation; it stays null when the analytics helper returns
     * none.
     */
    private var bannerContext: BannerClickContext? = null

    private val bindingDelegate = activityViewBinding(ActivityAnnouncementListBinding::inflate)
    private val binding: ActivityAnnouncementListBinding by bindingDelegate

    private val viewModelDelegate = BaseVMActivityViewModelDelegate(AnnouncementListViewModel::class.java)
    val viewModel by viewModelDelegate
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to solid white.
     */
    private val scrollRange by lazy { DisplayUtil.getDimensionPixelSize(R.dimen.dp_44) }
    private val sidePadding = DisplayUtil.getDimensionPixelSize(R.dimen.dp_16)
    private val itemSpacing = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // trackBannerItem runs only when a context exists, because the ?. call skips also on null.
        bannerContext = SensorsDataUtil.getBannerClickContext()?.also(SensorsDataUtil::trackBannerItem)
        // Observers are registered before initView because LiveData only dispatches once the
        // activity reaches STARTED. By then initView has attached the adapter that
        // showAnnouncements casts to.
        observeViewModel()
        initView()

        // Loads the first page; the result arrives through notices.
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the scroll listener, which refers back to this activity through onScrollChanged.
        binding.scrollRoot.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    private fun observeViewModel() {
        viewModel.notices.observe(this, Observer(::showAnnouncements))

        viewModel.official.observe(this, Observer {
            if (null != it)
                binding.tvAnnouncementTop.text = it.introduction
        })
    }


    // Fades in the title bar background while the page scrolls over the header range.
    private fun onScrollChanged(v: NestedScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
        val top = v.scrollY
        // At or past scrollRange the bar is solid white and shows the title; below it the title is
        // cleared.
        if (top >= scrollRange) {
            binding.normalTitle.apply {
                setToolbarBackgroundColor(getResColor(R.color.color_white))
                setTitleTxt("云帆公告")
            }
        } else {
            // Example: with scrollRange 132px and scrollY 66, alphaRatio is 0.5 and alpha becomes
            // 127, a half-transparent white; scrollY 0 gives alpha 0, fully transparent.
            val alphaRatio = top.toFloat() / scrollRange
            // ColorDrawable.getColor returns the color with the set alpha applied, so this yields
            // white carrying the computed alpha.
            val bgColor = ColorDrawable(getResColor(R.color.white)).also {
                it.alpha = (255 * alphaRatio).toInt()
            }.color
            binding.normalTitle.apply {
                setToolbarBackgroundColor(bgColor)
                setTitleTxt("")
            }
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onRefreshRequested(it: RefreshLayout) {
        viewModel.refresh()
    }

    private fun onLoadMoreRequested(it: RefreshLayout) {
        viewModel.loadNextPage()
    }

    private fun showAnnouncements(data: List<AnnouncementBean>?) {
        binding.rcvAnnouncementList.visibility = View.VISIBLE
        // Null or empty data leaves the adapter unchanged, but the no-more-data flag and the
        // finish calls below still run, so an empty load still stops the spinners.
        if (!data.isNullOrEmpty()) {
            binding.refreshLayout.setNoMoreData(false)
            // A first-page result replaces all items, so a refresh discards earlier pages; any
            // later page is appended.
            if (viewModel.isFirstPage()) {
                (binding.rcvAnnouncementList.adapter as? AnnouncementAdapter)
                    ?.setNewData(data)
            } else {
                (binding.rcvAnnouncementList.adapter as? AnnouncementAdapter)
                    ?.addData(data)
            }
        }
        // Load more is disabled once the view model reports no further page.
        binding.refreshLayout.setNoMoreData(!viewModel.hasNext)

        // Both are finished regardless of which gesture started the load.
        binding.refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    private fun setEmptyView(adapter: AnnouncementAdapter, context: Context, tip: String) {
        val emptyView = EmptyView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Pushes the empty message dp_100 below the top of the list area.
                setMargins(0, DisplayUtil.getDimensionPixelSize(R.dimen.dp_100), 0, 0)
            }
            setEmptyTip(tip)
        }

        adapter.setEmptyView(emptyView)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.apply {
            // With clipToPadding off, items can draw into the bottom padding.
            clipToPadding = false
            // The layout manager refuses vertical scrolling, so the RecyclerView does not scroll
            // on its own. The page scrolls through scrollRoot, whose offset drives the title fade.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            setPadding(
                sidePadding,
                0,
                sidePadding,
                DisplayUtil.getDimensionPixelSize(R.dimen.dp_33)
            )
            // The guard keeps the spacing decoration from being added twice if this setup runs
            // again on the same view.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Every item, including the last, gets itemSpacing below it; for the last
                        // item this adds to the dp_33 bottom padding.
                        outRect.set(0, 0, 0, itemSpacing)
                    }
                })
            }
        }
    }

    private fun initView() {
        SystemUiUtils.getInstance()
            .applyTransparentStatusBar(this, true)

        binding.scrollRoot.run {
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, l, t, oldl, oldt ->
                onScrollChanged(v, l, t, oldl, oldt)
            })
        }

        binding.normalTitle.apply {
            expandToStatusBar()
            // Starts transparent to match scrollY 0; onScrollChanged takes over once scrolling
            // begins.
            setToolbarBackgroundColor(getResColor(R.color.transparent))
            setBackClickListener(::onBackClicked)
        }

        binding.refreshLayout.run {
            setOnRefreshListener { onRefreshRequested(it) }
            setOnLoadMoreListener { onLoadMoreRequested(it) }
        }

        binding.rcvAnnouncementList.apply {
            setupRecyclerView(this)
            // The empty view is set before bindToRecyclerView attaches the adapter to the list.
            AnnouncementAdapter().apply {
                setEmptyView(this, context, "暂时还没有公告")
            }.bindToRecyclerView(this)
        }
    }
}
