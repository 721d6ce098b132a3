/*
 * Shows a fixed three-tab ViewPager2 of OverTimeCourseListFragment pages, each given its tab index
 * as its type, with pill-shaped custom tab views. onCreate sets the title and then calls
 * initViewPager. That method installs the adapter, attaches the tab layout with a per-tab view
 * builder and registers a selection listener. Only after this does onCreate move to the page named
 * by the start extra. updateTabStyle keeps tab styling in step with selection through two style
 * methods that set the same background, text color and typeface, so either one fully overrides the
 * other.
 */
package com.melrevex.fxvip.ui.course.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ActivityOverTimeCourseNewBinding
import com.melrevex.fxvip.ui.course.fragment.OverTimeCourseListFragment
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.attachTabWithViewPager2
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OverTimeCourseActivity : BaseVMActivity() {

    private val binding by activityViewBinding(ActivityOverTimeCourseNewBinding::inflate)
    // Declared for OverTimeCourseActivity_ViewBinding; the screen binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mSmartRefresh: SmartRefreshLayout? = null
    @JvmField var mRecyclerView: RecyclerView? = null
    @JvmField var mNoResultView: View? = null
    @JvmField var tv_go_home: TextView? = null

    companion object {

        private const val EXTRA_TYPE = "extra_type"

        @JvmStatic
        fun start(activity: Activity, arg_type: Int = 0) {
            val intent = Intent(activity, OverTimeCourseActivity::class.java)
            intent.putExtra(EXTRA_TYPE, arg_type)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitleTxt("已失效课程")
        initViewPager()
        initReserved()

        val type = intent.getIntExtra(
            EXTRA_TYPE,
            0
        )
        // Runs after initViewPager so an adapter exists. ViewPager2 clamps the index to 0..2, so a
        // type of 5 opens the last tab, and false skips the scroll animation.
        binding.viewPager.setCurrentItem(type, false)
    }

    private fun initReserved() {
    }


    private fun initViewPager() {
        val titles = arrayOf(
            "全部",
            "视频课程",
            "有声读物"
        )


        binding.viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount() = titles.size
            override fun createFragment(position: Int): Fragment {
                // Only positions 0 to 2 occur because getItemCount is 3; the else branch maps
                // anything else to type 0.
                return OverTimeCourseListFragment.newInstance(
                    when (position) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 0
                    }
                )
            }
        }

        // 绑定TabLayout和ViewPager2
        binding.tabLayout.attachTabWithViewPager2(
            binding.viewPager
        ) { position ->
            this.view.setVerticalGravity(Gravity.TOP)
            val tabView = this.view
            try {
                val layoutParams = tabView.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = R.dimen.dp_30.dimenPx
                    tabView.layoutParams = layoutParams
                } else {
                    // no layout params yet: create them through the no-arg constructor
                    val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val params = constructor.newInstance()
                    params.height = R.dimen.dp_30.dimenPx
                    tabView.layoutParams = params
                }
            } catch (e: Exception) {
                // Any failure while sizing the tab view, including from the reflective
                // constructor, is only logged, so the custom view below is still built.
                LogUtils.logDebugMessage(e.message)
            }
            val title = titles[position]
            // 样式通过 CornerTextview 的属性决定
            val view = FrameLayout(this@OverTimeCourseActivity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // End padding spaces the tabs apart; with three titles, positions 0 and 1 get
                // dp_12 and position 2 gets none.
                setPadding(
                    0,
                    0,
                    if (position < titles.size - 1) R.dimen.dp_12.dimenPx else 0,
                    0
                )

                addView(RoundCornerTextView(this@OverTimeCourseActivity).apply {
                    text = title
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setAllCornerRadius(R.dimen.dp_16_5.dimenPx)
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.dp_14.dimenPx.toFloat())
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    // These LinearLayout params, with a dp_32 height, replace the FrameLayout
                    // params assigned above, so only this assignment takes effect.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        R.dimen.dp_32.dimenPx
                    )
                    setPadding(R.dimen.dp_12.dimenPx, 0, R.dimen.dp_12.dimenPx, 0)
                    // Compares with the pager's page at the moment this tab is built; later
                    // selection changes are restyled by the listener registered below.
                    if (position == binding.viewPager.currentItem) {
                        applySelectedStyle(this)
                    } else {
                        applyUnselectedStyle(this)
                    }
                })
            }
            this.customView = view
        }

        // Restyles the affected tab on each selection change; reselecting the current tab changes
        // nothing.
        binding.tabLayout.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabStyle(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }, this)
    }

    private fun applySelectedStyle(view: RoundCornerTextView) {
        view.setBackgroundSolidColor(getColor(R.color.alpha_08_color_theme))
        view.setTextColor(view.context.getColor(R.color.color_theme))
        view.setTypeface(Typeface.DEFAULT_BOLD)
    }


    /**
     * Handles both the FrameLayout wrapper built in initViewPager and a bare RoundCornerTextView
     * custom view. If the wrapper's first child is some other view, the inner let still returns
     * Unit rather than null, so the fallback is skipped and the tab keeps its style. A tab without
     * a custom view is also left unchanged.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        (tab.customView as? FrameLayout)?.getChildAt(0)?.let {
            if (it is RoundCornerTextView) {
                if (isSelected) {
                    applySelectedStyle(it)
                } else {
                    applyUnselectedStyle(it)
                }
            }
        } ?: (tab.customView as? RoundCornerTextView)?.let {
            if (isSelected) {
                applySelectedStyle(it)
            } else {
                applyUnselectedStyle(it)
            }

        }
    }

    private fun applyUnselectedStyle(view: RoundCornerTextView) {
        view.setBackgroundSolidColor(getColor(R.color.color_background))
        view.setTextColor(view.context.getColor(R.color.color_title))
        view.setTypeface(Typeface.DEFAULT)
    }
}
