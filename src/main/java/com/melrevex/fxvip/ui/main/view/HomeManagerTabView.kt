/*
 * Shows a two-tab switcher for home and tour, and keeps the shown tab in step with a ViewPager2
 * through the delegated CustomTabView listener list and page-change callback. Debounced taps on an
 * unselected tab and pager page selections both go into setCurrentTab. setCurrentTab swaps the
 * visible selection groups and tells every registered listener. The text colour and icon of the
 * selected home tab are set on their own through updateSelectedStyle. In the layout editor only
 * the layout is inflated, with no state or click handling.
 */
package com.melrevex.fxvip.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewHomeManagerTabBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.viewpager.CustomTabView
import com.melrevex.fxvip.utils.viewpager.CustomTabViewDelegate

class HomeManagerTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes),
    CustomTabView by CustomTabViewDelegate() {

    private val binding by ViewBindingDelegate(ViewHomeManagerTabBinding::class.java)

    /**
     * Index 0 is the home tab. Any other value shows the tour group, because updateTabViews only
     * tests for 0.
     */
    private var currentTab: Int = 0

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.view_home_manager_tab, this)
        } else {
            updateTabViews()
            // The tag starts out null, so this first call with false always applies the theme
            // colour and the blue icon.
            updateSelectedStyle(false)

            ClickUtils.applySingleDebouncing(binding.tvHomeTabUnselect) { setCurrentTab(0) }
            ClickUtils.applySingleDebouncing(binding.ivTourTabUnselect) { setCurrentTab(1) }
            isClickable = true
        }
    }

    private fun notifyTabSelected(position: Int) {
        for (listener in mTabSelectedList) {
            listener.onTabSelected(position)
        }
    }

    private fun updateTabViews() {
        if (currentTab == 0) {
            binding.groupHomeSelect.visibility = View.VISIBLE
            binding.groupTourSelect.visibility = View.GONE
        } else {
            binding.groupHomeSelect.visibility = View.GONE
            binding.groupTourSelect.visibility = View.VISIBLE
        }
        notifyTabSelected(currentTab)
    }

    private fun setCurrentTab(index: Int) {
        // Selecting the current index again does nothing, so a page-change event for the tab
        // already shown does not notify listeners a second time.
        if (currentTab != index) {
            currentTab = index
            updateTabViews()
        }
    }

    fun updateSelectedStyle(unselectedStyle: Boolean) {
        // The applied style is kept in the tag so repeated calls are skipped
        if (binding.tvHomeTabSelected.tag == unselectedStyle) return
        // For example, true gives white text with the plain icon, and false gives the theme colour
        // with the blue icon.
        val color = if (unselectedStyle) getColor(R.color.white) else getColor(R.color.color_theme)
        val background = if (unselectedStyle) R.drawable.icon_home_manager_home_tab_selected
        else R.drawable.icon_home_manager_home_tab_selected_blue
        binding.tvHomeTabSelected.setTextColor(color)
        binding.tvHomeTabSelected.tag = unselectedStyle
        binding.ivIconHomeTabSelected.setImageResource(background)
    }

    val currentItem: Int
        get() = currentTab

    override val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentItem(position)
        }
    }

    override fun setCurrentItem(current: Int) {
        setCurrentTab(current)
    }
}
