/*
 * Shows two pages, study and service, in a ViewPager2 under a TabLayout whose tabs use custom
 * title TextViews, and keeps the title styles and the view model in step with the page shown.
 * initView builds the adapter, turns off swiping, offsets the top spacer by the status bar height,
 * attaches the tab titles and registers a selection listener that restyles titles and calls
 * refreshPage. A parent navigator picks pages through setSubNaviSelected. While the fragment is
 * not resumed, a reshow is deferred through pendingRefresh and applied in onResume.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenToPx
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.FragmentVipBinding
import com.melrevex.fxvip.ui.main.viewmodel.VipViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.attachTabWithViewPager2
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.getColor
import com.google.android.material.tabs.TabLayout

class VipFragment : BaseVMFragment(R.layout.fragment_vip), MainFragmentSubNaviInterface {
    private val binding: FragmentVipBinding by FragmentViewBindingDelegate(FragmentVipBinding::class.java)
    private val viewModel: VipViewModel by BaseVMFragmentViewModelDelegate(VipViewModel::class.java)

    /**
     * Page index last requested by setSubNaviSelected. syncCurrentPage pushes it to the pager.
     */
    private var currentPosition: Int = 0
    private lateinit var pagerAdapter: VipPagerAdapter
    /**
     * Starts true, so the first onResume moves the pager to currentPosition (0) and calls
     * refreshPage even if setSubNaviSelected was never called.
     */
    private var pendingRefresh = true

    private fun prepareData() {}

    override fun initView() {
        prepareData()
        pagerAdapter = VipPagerAdapter(this)
        with(binding) {
            pager.apply {
                adapter = pagerAdapter
                // With swiping off, pages change only through tab clicks or setSubNaviSelected.
                isUserInputEnabled = false
            }
            updateTitleMargin()

            // Indexed by tab position, so this list needs at least getItemCount() (2) entries or
            // titles[position] throws.
            val titles = listOf("课程", "服务")

            tabLayout.attachTabWithViewPager2(pager) { position ->
                view.run {
                    setVerticalGravity(Gravity.TOP)
                    applyLayoutParams<ViewGroup.LayoutParams> { params ->
                        params.height = dimenToPx(R.dimen.dp_30)
                    }
                }
                //title
                customView = TextView(requireContext(), null, 0, R.style.TabCustomTextViewStyle).apply {
                    text = titles[position]
                    // This disables the hosting tab view itself. Its clicks arrive only through
                    // the title's debounced listener, which forwards them to performTabClick.
                    view.isEnabled = false
                    ClickUtils.applySingleDebouncing(this) { clickedView ->
                        performTabClick(clickedView, position)
                    }
                    setIncludeFontPadding(false)
                    gravity = Gravity.CENTER
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    applyLayoutParams<ViewGroup.LayoutParams> { params ->
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = DisplayUtil.getDimenPx(R.dimen.dp_25)
                    }
                    // Bases the first style on the pager's current item, so only the title of the
                    // page already shown starts in bold.
                    applyTextStyle(this, position == binding.pager.currentItem)
                }
            }

            tabLayout.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        applyTabStyle(tab, isSelected = true)
                    }
                    // A null tab falls back to position 0, so refreshPage still runs.
                    refreshPage(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // A null tab returns early and no title is restyled.
                    applyTabStyle(tab ?: return, isSelected = false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }, viewLifecycleOwner)

            (tabLayout.tabSelectedIndicator as? LayerDrawable)?.let { layer ->
                val indicator = layer.getDrawable(0) as? GradientDrawable
                // Mutating first lets setColor change only this drawable, not the constant state
                // shared with other drawables loaded from the same resource.
                indicator?.mutate()
                indicator?.setColor(getColor(R.color.color_theme))
                // Sets the layer back so the tab layout draws the recolored indicator.
                tabLayout.setSelectedTabIndicator(layer)
            }
        }
    }

    private fun updateTitleMargin() {
        with(binding) {
            spacePageTop.apply {
                applyLayoutParams<ConstraintLayout.LayoutParams> { params ->
                    params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
                }
            }
        }
    }

    /**
     * Reuses the existing layout params of the given type, or creates them through their
     * no-argument constructor, then applies [block] and sets them back on the view.
     */
    private inline fun <reified T : ViewGroup.LayoutParams> View.applyLayoutParams(block: (T) -> Unit) {
        try {
            // Reuses the params only if they are already of type T. Otherwise it builds new ones
            // through reflection. Any exception is only logged, and new params are then never set
            // on the view.
            val params = layoutParams as? T ?: T::class.java.getDeclaredConstructor().run {
                isAccessible = true
                newInstance()
            }
            block(params)
            // Assigning the params back lets the view pick up the changed size.
            layoutParams = params
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
    }

    // Forwards a click on the tab title to the tab view that hosts it
    private fun performTabClick(view: View?, position: Int) {
        (view?.parent as? TabLayout.TabView)?.performClick()
    }

    private fun applyTextStyle(tabTextView: TextView, isSelected: Boolean) {
        tabTextView.apply {
            gravity = Gravity.CENTER
            setIncludeFontPadding(false)
            // Both states use the same 9dp horizontal padding. Selected titles are 18dp, bold and
            // in the title color; unselected ones are 16dp, normal and in the 40% alpha title
            // color.
            if (isSelected) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDimenPx(R.dimen.dp_18).toFloat())
                setTextColor(getColor(R.color.color_title))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setPadding(dimenToPx(R.dimen.dp_9), 0, dimenToPx(R.dimen.dp_9), 0)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDimenPx(R.dimen.dp_16).toFloat())
                setTextColor(getColor(R.color.alpha_40_color_title))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setPadding(dimenToPx(R.dimen.dp_9), 0, dimenToPx(R.dimen.dp_9), 0)
            }
        }
    }

    private fun applyTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        (tab.customView as? TextView)?.let { tabTextView ->
            applyTextStyle(tabTextView, isSelected)
        }
    }

    private fun refreshPage(position: Int) {
        // isEnabled becomes true only for the service page: refreshPage(1) sets true,
        // refreshPage(0) sets false.
        viewModel.isEnabled = position == 1
        viewModel.emitPair()
    }

    // ==================== ViewPager Adapter ====================

    inner class VipPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> StudyFragment()
                // Reachable only if getItemCount() grows past 2.
                1 -> ServiceFragment()
                else -> StudyFragment()
            }
        }

        /**
         * Must not exceed the size of the titles list in initView.
         */
        override fun getItemCount(): Int = 2
    }

    override fun setSubNaviSelected(position: Int, isReshow: Boolean) {
        currentPosition = position
        // The flag is raised only when the pager shows another page. If the page already matches,
        // the flag keeps its earlier value.
        if (binding.pager.currentItem != currentPosition) {
            pendingRefresh = true
        }
        // Applies the change at once for a first selection or while resumed. A reshow on a
        // fragment that is not resumed waits for onResume.
        if (!isReshow || isResumed) {
            syncCurrentPage()
        }
    }

    private fun syncCurrentPage() {
        // The flag is cleared before the switch, so a failing switch is not retried on each
        // resume.
        pendingRefresh = false
        try {
            // Passing false jumps straight to the page without the scroll animation.
            binding.pager.setCurrentItem(currentPosition, false)
            refreshPage(currentPosition)
        } catch (e: Exception) {
        }
    }

    /**
     * Gives callers outside this fragment the same VipViewModel instance it uses.
     */
    fun requireViewModel(): VipViewModel = viewModel

    override fun onResume() {
        super.onResume()
        // Reapplies the transparent status bar on every resume to match the spacer margin set in
        // updateTitleMargin.
        SystemUiUtils.getInstance().applyTransparentStatusBar(requireActivity(), true)
        if (pendingRefresh) {
            syncCurrentPage()
        }
    }
}
