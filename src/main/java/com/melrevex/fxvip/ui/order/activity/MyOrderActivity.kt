/*
 * Shows the user's orders as tabs over a ViewPager2, with one MyOrderFragment page per OrderTab
 * that the view model publishes. Each non-empty tab list from viewModel.tabs rebuilds the adapter
 * and the custom tab text views, then selects the start position taken from the intent. Badge
 * counts arrive separately and are drawn as NumberDrawable badges, with each tab reading its count
 * through its badgeIndex. A refund-success order event sets pendingRefundSelect, and
 * selectPendingRefundTab clears it once tabs and an adapter exist. That check runs from the event,
 * from the end of setupTabs and from onResume.
 */
package com.melrevex.fxvip.ui.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.flyco.tablayout.CommonTabLayout
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.OrderChangedType
import com.melrevex.fxvip.databinding.ActMyOrderBinding
import com.melrevex.fxvip.ui.order.fragment.MyOrderFragment
import com.melrevex.fxvip.ui.order.model.OrderTab
import com.melrevex.fxvip.ui.order.viewmodel.MyOrderViewModel
import com.melrevex.fxvip.utils.BadgeHelper
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.attachTabWithViewPager2
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.forEachTabIndexed
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.setParentClipToChildrenUntil
import com.melrevex.fxvip.widget.drawable.NumberDrawable
import com.google.android.material.tabs.TabLayout

class MyOrderActivity : BaseVMActivity() {

    private val binding by activityViewBinding(ActMyOrderBinding::inflate)
    // Declared for MyOrderActivity_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mTabs: CommonTabLayout? = null
    @JvmField var mViewPager: ViewPager? = null
    private val viewModelDelegate = BaseVMActivityViewModelDelegate(MyOrderViewModel::class.java)
    private val viewModel by viewModelDelegate
    private val badgeHelper: BadgeHelper by lazy { BadgeHelper() }
    /**
     * Holds the last non-empty tab list. It stays empty until the first emission, and badge
     * updates and refund selection do nothing while it is empty.
     */
    private var orderTabs: List<OrderTab> = emptyList()
    /**
     * Splits the screen width, less dp_3, into four equal tab widths. For example, a 1080 px
     * screen with a 9 px dp_3 gives (1080 - 9) / 4 = 267.75, which truncates to 267.
     */
    private val tabMinWidth by lazy { ((DisplayUtil.getScreenWidth(this) - R.dimen.dp_3.dimenPx) / 4f).toInt() }
    /**
     * Set only by the refund event and cleared only after the Refund tab has been selected, so the
     * request outlives any wait for tabs to load.
     */
    private var pendingRefundSelect = false

    companion object {
        private const val KEY_POSITION = "position"

        @JvmStatic
        fun start(context: Context, position: Int) {
            val intent = Intent(context, MyOrderActivity::class.java)
            intent.putExtra(KEY_POSITION, position)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        // Runs after initObserve, so the badge LiveData already has an observer when the refresh
        // is requested.
        viewModel.refreshBadges()
    }

    private fun initView() {
        // Accessing binding inflates the layout
        binding
    }

    override fun onResume() {
        super.onResume()
        // Retries a refund selection that could not be applied earlier, for example while the tabs
        // were still loading.
        selectPendingRefundTab()
    }

    private fun initObserve() {
        viewModel.tabs.observe(this) { tabs ->
            if (tabs.isNullOrEmpty()) return@observe
            orderTabs = tabs
            setupTabs(tabs)
        }

        viewModel.badgeCounts.observe(this) { counts ->
            updateTabBadges(counts ?: emptyList())
        }

        rxManager?.subscribeEvent<Any>(AppConstant.orderChangedSuccess) {
            // Only the refund-success value reacts; all other order-change payloads are ignored.
            if (it == OrderChangedType.APPLY_FOR_REFUND_SUCCESS.value) {
                pendingRefundSelect = true
                // Posted to the pager's queue so the selection runs after the current dispatch. If
                // the tabs are not ready yet, the flag stays set for setupTabs or onResume.
                binding.viewPager.post { selectPendingRefundTab() }
            }
        }
    }

    /**
     * Tabs whose custom view is not a TextView are left unstyled.
     */
    private fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        (tab.customView as? TextView)?.let { textView ->
            styleTabText(textView, selected)
        }
    }

    /**
     * Both branches set the same size and padding; only the colour and the bold or normal weight
     * differ.
     */
    private fun styleTabText(textView: TextView, selected: Boolean) {
        if (selected) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.dp_16.dimenPx.toFloat())
            textView.setTextColor(getColor(R.color.color_title))
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setPadding(
                R.dimen.dp_10.dimenPx, 0,
                R.dimen.dp_10.dimenPx, R.dimen.dp_9.dimenPx
            )
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDimenPx(R.dimen.dp_16).toFloat())
            textView.setTextColor(getColor(R.color.color_text))
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setPadding(
                R.dimen.dp_10.dimenPx, 0,
                R.dimen.dp_10.dimenPx, R.dimen.dp_9.dimenPx
            )
        }
    }

    private fun setupTabs(tabs: List<OrderTab>) {
        // A new adapter is created on every tab emission, so every page is rebuilt.
        binding.viewPager.adapter = OrderTabPagerAdapter(this, tabs)
        // Keeps all other pages alive, so five tabs give a limit of 4. One tab would give 0, which
        // is raised to 1 because ViewPager2 rejects 0.
        binding.viewPager.offscreenPageLimit = (tabs.size - 1).coerceAtLeast(1)
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false

        val tabLayout = binding.tabs
        // More than four tabs scroll; four or fewer share the width in fixed mode.
        tabLayout.tabMode = if (tabs.size > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        // The block runs once per tab, with the tab as receiver, and builds that tab's view and
        // title.
        tabLayout.attachTabWithViewPager2(binding.viewPager) { position ->
            view.setVerticalGravity(Gravity.TOP)
            // If reflection fails, the error is logged and the tab keeps its default size and
            // width.
            try {
                val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = R.dimen.dp_30.dimenPx
                    view.minimumWidth = tabMinWidth
                    view.layoutParams = layoutParams
                } else {
                    // No params yet: create them through the no-arg constructor
                    val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val newParams = constructor.newInstance()
                    newParams.height = R.dimen.dp_30.dimenPx
                    view.minimumWidth = tabMinWidth
                    view.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            // The position indexes the same list the adapter was given, so each title matches its
            // page.
            val customText = tabs[position].title
            val textView = TextView(this@MyOrderActivity, null, 0, R.style.TabCustomTextViewStyle).apply {
                text = customText
                includeFontPadding = false
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                includeFontPadding = false
                try {
                    val currentParams: ViewGroup.LayoutParams? = layoutParams
                    if (currentParams != null) {
                        currentParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        currentParams.height = DisplayUtil.getDimenPx(R.dimen.dp_36)
                        layoutParams = currentParams
                    } else {
                        val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val newParams = constructor.newInstance()
                        newParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        newParams.height = DisplayUtil.getDimenPx(R.dimen.dp_36)
                        layoutParams = newParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }
            // The initial style is based on the pager's current item before the setCurrentItem
            // call below; the selection listener restyles tabs when the selection changes.
            styleTabText(textView, position == binding.viewPager.currentItem)
            customView = textView
        }

        tabLayout.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    styleTab(tab, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    styleTab(tab, false)
                }
            }

            // Reselecting a tab needs no restyle because its selected style is already applied.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }, this)

        val startPosition = intent?.getIntExtra(KEY_POSITION, 0) ?: 0
        // Clamps the requested start position into the tab range. For example, 7 with four tabs
        // becomes 3, and -1 becomes 0.
        val safePosition = startPosition.coerceIn(0, tabs.lastIndex)
        binding.viewPager.setCurrentItem(safePosition, false)
        // A refund request that arrived before the tabs loaded overrides the position from the
        // intent.
        selectPendingRefundTab()
    }

    /**
     * Clears the flag only after a Refund tab has been found. If the list has no Refund tab, the
     * flag stays set and is checked again on each resume.
     */
    private fun selectPendingRefundTab() {
        if (!pendingRefundSelect) return
        if (orderTabs.isEmpty()) return
        if (binding.viewPager.adapter == null) return
        val refundIndex = orderTabs.indexOfFirst { it is OrderTab.Refund }
        if (refundIndex < 0) return
        if (binding.viewPager.currentItem != refundIndex) {
            binding.viewPager.setCurrentItem(refundIndex, false)
        }
        pendingRefundSelect = false
    }

    /**
     * redPoints is indexed by each tab's badgeIndex, not by tab position. A missing index counts
     * as 0.
     */
    private fun updateTabBadges(redPoints: List<Int>) {
        if (orderTabs.isEmpty()) return
        // Posted to the tab layout's queue, so it runs after the current message finishes.
        binding.tabs.post {
            binding.tabs.forEachTabIndexed { index ->
                val count = redPoints.getOrNull(orderTabs[index].badgeIndex) ?: 0
                // This is the TextView made in setupTabs, or null if that tab has no custom view.
                val tabView = customView
                if (count > 0 && tabView != null) {
                    NumberDrawable().apply {
                        setNumber(count)
                        setTextSize(R.dimen.dp_10.dimenPx.toFloat())
                        setFillColor(getColor(R.color.color_forbidden))
                        setTextColor(getColor(R.color.color_white))
                        setSpacing(
                            R.dimen.dp_1.dimenPx.toFloat(),
                            R.dimen.dp_5.dimenPx.toFloat()
                        )
                        setStrokeWidth(R.dimen.dp_1.dimenPx.toFloat())
                        setCornerRadius(R.dimen.dp_16.dimenPx.toFloat())
                        // Turns off clipping on the parents up to the tab layout, so a badge
                        // offset beyond the tab's bounds stays visible.
                        tabView.setParentClipToChildrenUntil(binding.tabs, false)
                        badgeHelper.attachBadge(
                            tabView,
                            BadgeHelper.Config()
                                .setDrawable(this.apply {
                                    // Bounds are set to the drawable's intrinsic size so the badge
                                    // draws at its measured size.
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                })
                                .setTopOffset(-R.dimen.dp_0_5.dimenPx)
                                .setRightOffset(R.dimen.dp_5_5.dimenPx)
                        )
                    }
                } else {
                    // A zero count or a missing view removes any badge already on the tab.
                    badgeHelper.removeBadge(tabView)
                }
            }
        }
    }

    /**
     * ViewPager adapter：按 tab 创建对应列表 fragment。
     */
    private class OrderTabPagerAdapter(
        activity: FragmentActivity,
        private val tabs: List<OrderTab>
    ) : FragmentStateAdapter(activity) {
        /**
         * The page count always equals the number of tabs, which keeps the titles and pages
         * aligned.
         */
        override fun getItemCount(): Int = tabs.size
        override fun createFragment(position: Int): Fragment =
            MyOrderFragment.newInstance(tabs[position])
    }
}
