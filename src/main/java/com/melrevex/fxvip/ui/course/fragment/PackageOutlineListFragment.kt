/*
 * Shows a bundle's course outline as swipeable pages, one per package, with an optional tab strip
 * above them. The outline list and detail type travel in the fragment arguments. initView reads
 * the type before calling renderOutline, because the pager adapter reads that type whenever it
 * builds a page. Tabs are attached only when they will be shown, and a selection listener restyles
 * them as the user switches. refreshChildFragments and scrollToTop pass the request on to the page
 * fragments the pager has created.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.local.product.BundleOutlineListUIBean
import com.melrevex.fxvip.databinding.FragmentPackageOutlineListBinding
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.attachTabWithViewPager2
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.updateSearchTabStyle
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.google.android.material.tabs.TabLayout
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 大纲列表fragment
 */
class PackageOutlineListFragment : BaseVMFragment(R.layout.fragment_package_outline_list) {

    private val binding: FragmentPackageOutlineListBinding by FragmentViewBindingDelegate(FragmentPackageOutlineListBinding::class.java)

    /**
     * Assigned in initView before renderOutline installs the adapter; createFragment reads it, so
     * reordering those steps would throw an uninitialized-property exception.
     */
    private lateinit var type: DetailType

    companion object {

        private const val KEY_OUTLINE = "outline"
        private const val KEY_TYPE = "type"

        /**
         * Both values go into the arguments Bundle rather than fields, so they are still there
         * when the system recreates the fragment.
         */
        fun newInstance(
            outlines: ArrayList<BundleOutlineListUIBean>, type: DetailType
        ): PackageOutlineListFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_OUTLINE, outlines)
            args.putParcelable(KEY_TYPE, type)
            val fragment = PackageOutlineListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Uses the typed getParcelable on API 33 and above and the deprecated form below it.
        // Missing arguments or a missing type fall back to DetailType.COURSE.
        type = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_TYPE, DetailType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<DetailType>(KEY_TYPE)
            }
        } ?: DetailType.COURSE
        renderOutline()
    }

    private fun renderOutline() {
        // A missing list becomes an empty one, which gives a pager with zero pages and hidden
        // tabs.
        val outlines = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(KEY_OUTLINE, BundleOutlineListUIBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<BundleOutlineListUIBean>(KEY_OUTLINE)
            }
        } ?: arrayListOf()
        val titles = outlines.map { it.packageName }
        // Tabs are only shown for several packages that all have a title
        val showTabs = outlines.size > 1 && titles.all { it.isNotBlank() }
        // The same flag tells each page whether to show its package title. For example, three
        // packages where one title is blank still give three pages, but no tabs.
        binding.vpPackageOutline.adapter = PackageOutlinePagerAdapter(outlines, showTabs)
        binding.tabPackageOutline.isVisible = showTabs
        // With tabs hidden, the code skips attaching the tab mediator and the selection listener.
        if (!showTabs) return

        val createCustomLpFunction = {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(R.dimen.dp_54))
        }
        val createMarginLpFunction = {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The lambda runs with the TabLayout.Tab as receiver. titles was mapped from outlines, so
        // titles[position] stays in range for every pager position.
        binding.tabPackageOutline.attachTabWithViewPager2(binding.vpPackageOutline) { position ->
            val tabView = this.view
            try {
                // MarginLayoutParams are kept as they are; any other params are replaced with
                // wrap-content ones. A failure is only logged, and the tab is still built.
                when (val layoutParams = tabView.layoutParams) {
                    is ViewGroup.MarginLayoutParams -> {
                        tabView.layoutParams = layoutParams
                    }

                    else -> {
                        tabView.layoutParams = createMarginLpFunction()
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            val context = requireContext()
            customView = RoundCornerTextView(context, null, 0).apply {
                text = titles[position]
                // The 17dp radius is half of the 34dp height set below, which rounds the ends
                // fully.
                setAllCornerRadius(dp(R.dimen.dp_17).toFloat())
                includeFontPadding = false
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(R.dimen.dp_14).toFloat())
                textAlignment = View.TEXT_ALIGNMENT_CENTER

                try {
                    // Existing LinearLayout params are reused. Otherwise new 54dp-high params are
                    // created and their height is overwritten with 34dp, so the tab is 34dp high
                    // either way.
                    when (val currentParams = layoutParams) {
                        is LinearLayout.LayoutParams -> {
                            currentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            currentParams.height = dp(R.dimen.dp_34)
                            layoutParams = currentParams
                        }

                        else -> {
                            layoutParams = createCustomLpFunction().apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                height = dp(R.dimen.dp_34)
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }

                setPadding(dp(R.dimen.dp_16), 0, dp(R.dimen.dp_16), 0)
            }

            // The pager opens on page 0, so only the first tab starts in the selected style.
            updateSearchTabStyle(position == 0)
        }

        binding.tabPackageOutline.bindTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                @QtDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Restyles the newly selected tab, then reports the selection to the analytics
                    // click tracker.
                    tab?.updateSearchTabStyle(true)
                    ClickTracker.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.updateSearchTabStyle(false)
                }

                // Reselecting a tab changes nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            },
            viewLifecycleOwner,
        )
    }

    /**
     * Only pages already held by childFragmentManager are reached, so pages that were never
     * created or have been removed are skipped. Fragments of any other type are ignored.
     */
    fun refreshChildFragments() {
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? OutlineListFragment)?.refreshChildFragments()
        }
    }

    /** Scrolls the outline pages created so far back to their first item. */
    fun scrollToTop() {
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? OutlineListFragment)?.scrollToTop()
        }
    }

    private inner class PackageOutlinePagerAdapter(
        private val ids: List<BundleOutlineListUIBean>,
        private val showPackageTitle: Boolean,
    ) : FragmentStateAdapter(this@PackageOutlineListFragment) {

        /**
         * One page per package bean, whether or not tabs are shown.
         */
        override fun getItemCount(): Int = ids.size

        override fun createFragment(position: Int): OutlineListFragment {
            val outlines = ids[position].children
            // Each page gets only its package's children, plus the shared type and the title flag.
            return OutlineListFragment.newInstance(outlines, type, showPackageTitle)
        }
    }
}
