/*
 * Shows a product's details as one two-column staggered list made from six adapters chained in a
 * ConcatAdapter: a review header and reviews, a detail header and a web view, then a
 * recommendation header and recommended items. Reviews, the detail header and the web page come
 * from the parent SingleCourseDetailViewModel's courseWrapper. Recommendations come from
 * GoodsDetailViewModel, which is asked for a page at start and on each load-more pull. An item
 * decoration walks the same adapter order to find where recommendations start, spacing them as
 * grid cells and giving header rows a top gap. Pause, resume and destroy callbacks are passed on
 * to the web view adapter.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.ext.dimenPixelSize
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.FragmentGoodsDetailBinding
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.course.adapter.GoodsDetailHeaderAdapter
import com.melrevex.fxvip.ui.course.adapter.GoodsDetailReviewAdapter
import com.melrevex.fxvip.ui.course.adapter.GoodsDetailWebViewAdapter
import com.melrevex.fxvip.ui.course.viewmodel.GoodsDetailViewModel
import com.melrevex.fxvip.ui.course.viewmodel.SingleCourseDetailViewModel
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendDiffCallback
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.submitListWithHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 商品详情
 */
class GoodsDetailFragment : BaseVMFragment(R.layout.fragment_goods_detail) {

    companion object {
        /**
         * Bundle key for whether the detail header row is shown.
         */
        private const val ARG_SHOW_DETAIL_HEADER = "arg_show_detail_header"
        @JvmStatic
        fun newInstance(showDetailHeader: Boolean = true): GoodsDetailFragment {
            return GoodsDetailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_DETAIL_HEADER, showDetailHeader)
                }
            }
        }
    }

    /**
     * Missing arguments or a missing key both give true, so a fragment built without newInstance
     * still shows the detail header.
     */
    private val showDetailHeader by lazy {
        arguments?.getBoolean(ARG_SHOW_DETAIL_HEADER, true) ?: true
    }
    private val binding by FragmentViewBindingDelegate(FragmentGoodsDetailBinding::class.java)

    /**
     * Only a click reporting TYPE_REVIEW_HEADER opens the review list page. It passes the product
     * number from the parent view model, which is null while courseWrapper has no value.
     */
    private val reviewHeaderAdapter =
        GoodsDetailHeaderAdapter(
            mutableListOf()
        ) { adapterViewType ->
            if (adapterViewType == GoodsDetailHeaderAdapter.GoodsDetailTypeAdapterViewType.TYPE_REVIEW_HEADER) {
                FlutterNavigationUtils.openPage(
                    requireContext(),
                    "/product_review_list",
                    mapOf("productNumber" to parentViewModel.courseWrapper.value?.businessData?.number)
                )
            }
        }
    /**
     * The detail and recommendation header adapters are built without a click handler.
     */
    private val detailHeaderAdapter =
        GoodsDetailHeaderAdapter(
            mutableListOf()
        )
    private val recommendHeaderAdapter =
        GoodsDetailHeaderAdapter(
            mutableListOf()
        )

    private val webViewAdapter = GoodsDetailWebViewAdapter(mutableListOf())
    private val reviewAdapter = GoodsDetailReviewAdapter(mutableListOf())
    private val recommendAdapter = FywjHomeRecommendAdapter()

    /**
     * This order fixes the list order. The decoration and isRecommendPosition add up itemCount in
     * this same order, so reordering changes where recommendations are taken to start.
     */
    private val concatAdapter = ConcatAdapter(
        reviewHeaderAdapter,
        reviewAdapter,
        detailHeaderAdapter,
        webViewAdapter,
        recommendHeaderAdapter,
        recommendAdapter
    )

    private val viewModel by BaseVMFragmentViewModelDelegate(GoodsDetailViewModel::class.java)
    private val parentViewModel by BaseVMFragmenParentViewModelDelegate(SingleCourseDetailViewModel::class.java)

    private fun setupRecyclerView() {
        // 设置 WebView 的生命周期所有者
        webViewAdapter.lifecycleOwner = this
        // Two vertical spans, so every item that is not full-span has a spanIndex of 0 or 1.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.setItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return

                // 动态计算推荐列表的起始位置
                // concatAdapter 中，所有已提交 adapter 的 itemCount 累加即为 recommendAdapter 的起始位置
                var recommendStartIndex = -1
                var prevHeaderAdapter = false
                var currentCount = 0
                // Example: if the adapter counts are review header 1, reviews 3, detail header 1,
                // web view 1 and recommend header 1, then recommendStartIndex is 7. A position
                // equal to the running count when a header adapter is reached marks the first row
                // of that header adapter.
                for (adapter in concatAdapter.getAdapters()) {
                    if (adapter === recommendAdapter) {
                        recommendStartIndex = currentCount
                    } else if (position == currentCount && adapter is GoodsDetailHeaderAdapter) {
                        prevHeaderAdapter = true
                    }
                    currentCount += adapter.itemCount
                }
                val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                // A full-span row gets the dp_12 top gap only when it opens a header adapter and
                // is not the first list item. Other full-span rows get nothing. The early return
                // keeps grid spacing for span cells only.
                if (layoutParams?.isFullSpan == true) {
                    if (prevHeaderAdapter && position > 0) {
                        outRect.set(0, dimenPixelSize(R.dimen.dp_12), 0, 0)
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                    return
                }
                // For recommendation cells, the outer side of each column gets the dp_16 margin
                // and the inner side gets half of dp_8, so the two halves add up to one dp_8 gap.
                // For spanIndex 0 this gives left dp_16 and right dp_8/2; for spanIndex 1 it gives
                // left dp_8/2 and right dp_16.
                if (recommendStartIndex != -1 && position >= recommendStartIndex) {
                    val spanIndex = layoutParams?.spanIndex ?: 0
                    val leftMargin = dimenPixelSize(R.dimen.dp_16)
                    val rightMargin = dimenPixelSize(R.dimen.dp_16)
                    val spacing = dimenPixelSize(R.dimen.dp_8)

                    when {
                        spanIndex == 0 -> outRect.left = leftMargin
                        else -> outRect.left = spacing / 2
                    }

                    when {
                        spanIndex == 1 -> outRect.right = rightMargin
                        else -> outRect.right = spacing / 2
                    }


                    // The count starts at the first recommended item, so the header is not
                    // included. With a start of 7, positions 7 and 8 (one per column) get no top
                    // offset, and position 9 gets dp_8.
                    val relativePosition = position - recommendStartIndex
                    when {
                        relativePosition < 2 -> outRect.top = 0  // 前两项无上边距
                        else -> outRect.top = spacing
                    }
                } else {
                    // Span cells before the recommendations get no offset.
                    outRect.set(0, 0, 0, 0)
                }
            }
        })
    }

    private fun setupRefreshLayout() {
        // Pull-to-refresh is turned off, so only load-more at the bottom asks for more
        // recommendations.
        binding.smartRefresh.setEnableRefresh(false)
        // 设置加载更多监听
        binding.smartRefresh.setOnLoadMoreListener { refreshlayout ->
            onRefreshRequested(refreshlayout)
        }
    }

    /**
     * Uses the same view model call as the first load.
     */
    private fun onRefreshRequested(refreshlayout: RefreshLayout) {
        viewModel.loadMoreRecommend()
    }


    private fun setupViews() {
        setupRefreshLayout()
        setupRecyclerView()
    }

    /**
     * 判断指定 position 是否为推荐列表 item
     */
    private fun isRecommendPosition(position: Int): Boolean {
        // Returns true for any position at or after the recommendation start, and false if
        // recommendAdapter is not in the chain.
        var currentCount = 0
        for (adapter in concatAdapter.getAdapters()) {
            if (adapter === recommendAdapter) {
                return position >= currentCount
            }
            currentCount += adapter.itemCount
        }
        return false
    }


    private fun initData() {
        // The first recommendation page is requested through the same call as load-more.
        viewModel.loadMoreRecommend()
    }


    private fun observeViewModel() {
        // 监听加载状态
        viewModel.loadMoreCompleteEvent.observe(this) {
            // Both are finished because the event does not say which state is active.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
        viewModel.noMoreDataEvent.observe(this) { hasMoreData ->
            binding.smartRefresh.setNoMoreData(hasMoreData)
        }

        // Null values are ignored. The review header is shown only when reviews are not empty, and
        // a missing count becomes 0.
        parentViewModel.courseWrapper.observe(this) {
            it ?: return@observe
            val reviews = it.uiData.reviews
            reviewAdapter.setNewData(reviews)
            if (!reviews.isNullOrEmpty()) {
                val reviewCounts = it.uiData.reviewCounts ?: 0
                reviewHeaderAdapter.setNewData(GoodsDetailHeaderAdapter.createReviewHeaders(reviewCounts))
            } else {
                reviewHeaderAdapter.setNewData(emptyList())
            }
            // The detail header and web view are updated only when uuid is not null; otherwise
            // they keep their earlier content. The web view gets a single URL item.
            it.businessData.uuid?.let { uuid ->
                if (showDetailHeader) {
                    detailHeaderAdapter.setNewData(
                        GoodsDetailHeaderAdapter.createDetailHeaders()
                    )
                } else {
                    detailHeaderAdapter.setNewData(emptyList())
                }
                webViewAdapter.setNewData(
                    listOf(
                        WebRouterUtils.getProductDetailUrl(
                            uuid
                        )
                    )
                )
            }
        }
        // The pair carries hasMore and the list. The header factory supplies the recommendation
        // header rows, and hasMore is passed through as useSetNewData.
        viewModel.recommendedCourses.observe(this) { (hasMore, recommendations) ->
            recommendations.submitListWithHeader(
                adapter = recommendAdapter,
                diffCallback = FywjHomeRecommendDiffCallback(recommendations),
                headerAdapter = recommendHeaderAdapter,
                useSetNewData = hasMore,
                headerDataFactory = { GoodsDetailHeaderAdapter.createRecommendHeaders() }
            )
        }
    }

    /**
     * The list and refresh layout are set up before observers start filling adapters, and the
     * first recommendation load is requested last.
     */
    override fun initView() {
        // 设置视图
        setupViews()
        
        // 观察ViewModel
        observeViewModel()
        
        // 初始化数据
        initData()
    }

    /**
     * The web view's lifecycle follows the fragment's pause, resume and destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewAdapter.destroyWebView()
    }

    override fun onPause() {
        super.onPause()
        webViewAdapter.pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        webViewAdapter.resumeWebView()
    }
}
