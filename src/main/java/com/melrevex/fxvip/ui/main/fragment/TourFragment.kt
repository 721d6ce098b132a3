/*
 * Builds a tour home screen as one vertical list inside a pull-to-refresh layout. The list joins
 * three adapters: banners first, then products, then news. initView sets up the views and observes
 * three LiveData streams from TourViewModel, then calls initData to load them. initData runs again
 * on pull-to-refresh and on the login-success event. The current banner image drives a blurred top
 * background, and the parent HomeManagerViewModel supplies the refresh layout's top margin and
 * gets a header intent on every resume.
 */
package com.melrevex.fxvip.ui.main.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.displayBlurred
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.databinding.FragmentTourBinding
import com.melrevex.fxvip.ui.main.adapter.TourHomeBannerAdapter
import com.melrevex.fxvip.ui.main.adapter.TourHomeNewsListAdapter
import com.melrevex.fxvip.ui.main.adapter.TourProductListAdapter
import com.melrevex.fxvip.ui.main.viewmodel.HomeManagerViewModel
import com.melrevex.fxvip.ui.main.viewmodel.TourViewModel
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.YtRefreshHeader
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

class TourFragment : BaseVMFragment(R.layout.fragment_tour), HomeManagerFragment.HomeHeadController {

    private val binding by FragmentViewBindingDelegate(FragmentTourBinding::class.java)
    private val viewModel by BaseVMFragmentViewModelDelegate(TourViewModel::class.java)
    private val managerViewModel by BaseVMFragmenParentViewModelDelegate(HomeManagerViewModel::class.java)
    private lateinit var bannerAdapter: TourHomeBannerAdapter
    private val newsAdapter by lazy { TourHomeNewsListAdapter() }
    private val productListAdapter by lazy { TourProductListAdapter() }
    /**
     * This callback is kept in a field so the same instance can be attached to each banner adapter
     * that the banners observer builds.
     */
    private val bannerCallBack =
        object : TourHomeBannerAdapter.OnBannerPageChangeCallback {
            override fun onBannerPageSelected(index: Int, url: String) {
                loadTopBg(url)
            }
        }

    /**
     * This runs on every onResume as well as through the HomeHeadController interface.
     */
    override fun onHeadAction() {
        managerViewModel.dispatch(
            HomeManagerViewModel.UserIntent.RenderStatic(
                HomeManagerViewModel.HeaderScene.TOUR_STATIC,
            ),
        )
    }

    override fun initView() {
        // The first adapter has no banners; the banners observer replaces it once data arrives.
        bannerAdapter = TourHomeBannerAdapter(this)
        bannerAdapter.setPageChangeCallback(bannerCallBack)
        binding.smartRefreshLayout.apply {
            try {
                val p = layoutParams
                if (p is ConstraintLayout.LayoutParams) {
                    // The parent's current value becomes the top margin in pixels, and a null
                    // value gives 0.
                    p.setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                    layoutParams = p
                } else {
                    // Fall back to fresh ConstraintLayout params created by reflection
                    layoutParams = ConstraintLayout.LayoutParams::class.java
                        .getDeclaredConstructor()
                        .apply { isAccessible = true }
                        .newInstance()
                        .apply {
                            setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                        }
                }
            } catch (e: Exception) {
                // Any exception here is only logged, and the layout keeps its previous params.
                LogUtils.logDebugMessage(e.message)
            }
            // A pull reloads all three sections, but only the banners observer ends the refresh
            // animation.
            setOnRefreshListener { initData() }
            (refreshHeader as? YtRefreshHeader)?.setTextColor(getColor(R.color.color_hint))
        }
        binding.tourRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(
                bannerAdapter,
                productListAdapter,
                newsAdapter,
            )
            setItemDecoration(
                NormalLinearItemDecoration(
                    right = DisplayUtil.getDimenPx(R.dimen.dp_12),
                ),
            )
        }

        // Each emission builds a new banner adapter, with the list passed to its constructor, and
        // a new ConcatAdapter. The shared callback has to be attached again because the new
        // adapter starts without it.
        viewModel.banners.observe(viewLifecycleOwner) { banners ->
            bannerAdapter = if (banners.isNullOrEmpty()) {
                TourHomeBannerAdapter(this)
            } else {
                TourHomeBannerAdapter(this, banners)
            }
            bannerAdapter.setPageChangeCallback(bannerCallBack)
            binding.tourRecyclerView.adapter = ConcatAdapter(
                bannerAdapter,
                productListAdapter,
                newsAdapter,
            )
            // The first banner sets the background right away, before any page-change callback
            // fires. A null or empty list leaves the current background as it is.
            banners?.getOrNull(0)?.imageURL?.let { pic ->
                loadTopBg(pic)
            }
            // The refresh ends here, so it waits for the banner result even if products or news
            // arrive first.
            binding.smartRefreshLayout.finishRefresh()
        }
        // The whole result goes in as a single row. A null result or empty products gives an empty
        // list, which hides the section.
        viewModel.productList.observe(viewLifecycleOwner) { result ->
            productListAdapter.setNewData(
                if (result?.products.isNullOrEmpty()) {
                    emptyList()
                } else {
                    listOf(result)
                },
            )
        }
        // As with products, a non-empty news list becomes one row, and null or empty hides it.
        viewModel.news.observe(viewLifecycleOwner) { news ->
            newsAdapter.setNewData(if (news.isNullOrEmpty()) emptyList() else listOf(news))
        }

        // This runs the same margin logic as initView each time the parent value changes; it reads
        // the LiveData's value instead of the observer argument.
        managerViewModel.selectedYearIndexLive.observe(viewLifecycleOwner) {
            binding.smartRefreshLayout.apply {
                try {
                    val p = layoutParams
                    if (p is ConstraintLayout.LayoutParams) {
                        p.setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                        layoutParams = p
                    } else {
                        layoutParams = ConstraintLayout.LayoutParams::class.java
                            .getDeclaredConstructor()
                            .apply { isAccessible = true }
                            .newInstance()
                            .apply {
                                setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                            }
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }
        }

        // Loading starts only after every observer is registered, so the first results reach the
        // adapters.
        initData()
        registerRxEvents()
    }

    /**
     * The url is passed through resizePercent with 1, then shown blurred with the value 25 and a
     * tint color.
     */
    private fun loadTopBg(url: String) {
        binding.ivTopBg.displayBlurred(
            OSSImageScaleUtils.resizePercent(url, 1),
            25,
            getColor(R.color.alpha_95_tour_green),
        )
    }

    private fun registerRxEvents() {
        // If rxManager is null, no login subscription is made and a login won't trigger a reload.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) {
            initData()
        }
    }

    private fun initData() {
        viewModel.loadBanners()
        viewModel.loadNews()
        viewModel.loadProductList()
    }

    override fun onResume() {
        super.onResume()
        // Sends the header intent again each time the fragment comes back to the foreground.
        onHeadAction()
    }
}
