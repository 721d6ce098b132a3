/*
 * Shows a list of outlines as one ViewPager2 page each, with a TabLayout strip whose tab titles
 * are the outline names. newInstance puts the outlines, a DetailType and a style flag into the
 * fragment's arguments. initView reads the type, falling back to COURSE, before renderOutline
 * builds the pager, because the adapter reads that type whenever it creates a page. The style flag
 * chooses between two sets of tab heights, corner radii, text sizes and paddings, and between
 * theme and search tab styling. The public refresh and scroll methods reach only the
 * OutlineNewFragment pages that the child fragment manager currently holds.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean
import com.melrevex.fxvip.databinding.FragmentOutlineListBinding
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.attachTabWithViewPager2
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.updateSearchTabStyle
import com.melrevex.fxvip.utils.extensions.updateThemeTabStyle
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.google.android.material.tabs.TabLayout

/**
 * 课纲列表
 */
class OutlineListFragment : BaseVMFragment(R.layout.fragment_outline_list) {
    companion object {
        private const val OUTLINE_KEY = "outline"
        private const val TYPE_KEY = "type"
        private const val USE_TERTIARY_STYLE_KEY = "use_tertiary_style" // 是否使用tertiary样式的标记
        /**
         * Stores everything in a Bundle so the values survive fragment recreation;
         * useTertiaryStyle is false unless the caller passes true.
         */
        fun newInstance(
            outlines: ArrayList<OutlineListUIBean>,
            type: DetailType,
            useTertiaryStyle: Boolean = false
        ) =
            OutlineListFragment().apply {
                val bundle = Bundle()
                bundle.putParcelableArrayList(OUTLINE_KEY, outlines)
                bundle.putParcelable(TYPE_KEY, type)
                bundle.putBoolean(
                    USE_TERTIARY_STYLE_KEY,
                    useTertiaryStyle
                )
                arguments = bundle
            }
    }

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentOutlineListBinding::class.java)
    private val binding: FragmentOutlineListBinding by bindingDelegate
    private lateinit var type: DetailType
    /**
     * Reads the flag once, on first access; missing arguments and a missing key both give false.
     */
    private val useTertiaryStyleLazy = lazy {
        arguments?.getBoolean(USE_TERTIARY_STYLE_KEY, false) ?: false
    }

    private val useTertiaryStyle: Boolean
        get() = useTertiaryStyleLazy.value

    /**
     * type must be assigned before renderOutline runs, since the pager adapter reads the lateinit
     * type when it creates pages and would throw if it were still unset.
     */
    override fun initView() {
        // 通过 arguments 获取数据
        val args = arguments
        val detailType: DetailType? = if (args != null) {
            // The class-typed getParcelable overload exists only from Android 13 (TIRAMISU); older
            // versions use the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(TYPE_KEY, DetailType::class.java)
            } else {
                args.getParcelable(TYPE_KEY)
            }
        } else {
            null
        }
        // Used when there are no arguments or no stored type.
        type = detailType ?: DetailType.COURSE
        renderOutline()
    }

    private fun renderOutline() {
        val args = arguments
        // Null arguments and a missing list both give an empty list, which means zero pages and a
        // hidden tab strip.
        val outlineList: List<OutlineListUIBean> = if (args != null) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList(OUTLINE_KEY, OutlineListUIBean::class.java)
            } else {
                args.getParcelableArrayList<OutlineListUIBean>(OUTLINE_KEY)
            }) ?: emptyList()
        } else {
            emptyList()
        }
        // Titles follow page order, so title[position] in the tab setup names the page at the same
        // position.
        val title = mutableListOf<String>()
        for (item in outlineList) {
            title.add(item.name)
        }

        binding.vpOutline.adapter = OutlinePagerAdapter(outlineList)
        // Gives the tab text view LinearLayout params when it has none; the width and height set
        // here are overwritten in the custom view setup below.
        val createCustomLpFunction: () -> LinearLayout.LayoutParams = {
            if (useTertiaryStyle) {
                LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    dimenPx(com.melrevex.common.R.dimen.dp_54)
                )
            } else {
                LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    dimenPx(com.melrevex.common.R.dimen.dp_54)
                )
            }
        }
        // Used only when a tab's own view lacks MarginLayoutParams.
        val createMarginLpFunction: (() -> LinearLayout.LayoutParams)? =
            { LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }

        // The tab strip uses the dp_45 resource height in tertiary style and dp_56 otherwise.
        binding.tabOutline.layoutParams.height = if (useTertiaryStyle) dimenPx(com.melrevex.common.R.dimen.dp_45) else dimenPx(
            com.melrevex.common.R.dimen.dp_56
        )

        // 使用扩展函数绑定TabLayout和ViewPager2
        binding.tabOutline.attachTabWithViewPager2(binding.vpOutline) { position ->
            // 确保 tab 的 View 使用带 margin 的 LayoutParams
            try {
                // Existing margin params are kept as they are, and anything else is replaced with
                // margin params. Any exception is only logged, so the tab still gets its custom
                // view below.
                val tabLayoutParams = this.view.layoutParams as? ViewGroup.MarginLayoutParams
                if (tabLayoutParams != null) {
                    this.view.layoutParams = tabLayoutParams
                } else {
                    val newLayoutParams: ViewGroup.LayoutParams = createMarginLpFunction?.invoke()
                        ?: ViewGroup.MarginLayoutParams::class.java.getDeclaredConstructor()
                            .apply { isAccessible = true }
                            .newInstance()
                    newLayoutParams as ViewGroup.MarginLayoutParams
                    this.view.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
            // Each tab shows a rounded text view titled with its outline name. Tertiary style uses
            // the dp_16_5 radius and dp_12 text, and the other style uses dp_17 and dp_14.
            customView = RoundCornerTextView(requireContext(), null, 0).apply {
                text = title[position]
                setAllCornerRadius(
                    if (useTertiaryStyle) dimenPx(
                        com.melrevex.common.R.dimen.dp_16_5
                    ) else dimenPx(com.melrevex.common.R.dimen.dp_17)
                )
                includeFontPadding = false
                gravity = Gravity.CENTER
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (if (useTertiaryStyle) dimenPx(com.melrevex.common.R.dimen.dp_12) else dimenPx(
                        com.melrevex.common.R.dimen.dp_14
                    )).toFloat()
                )
                textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                // The text view keeps WRAP_CONTENT width, with height dp_29 in tertiary style or
                // dp_34 otherwise. It reuses its LinearLayout params when present, else takes
                // fresh ones; failures are logged and the view keeps whatever params it had.
                try {
                    val textLayoutParams = layoutParams as? LinearLayout.LayoutParams
                    if (textLayoutParams != null) {
                        textLayoutParams.width = WRAP_CONTENT
                        textLayoutParams.height = if (useTertiaryStyle) {
                            dimenPx(com.melrevex.common.R.dimen.dp_29)
                        } else {
                            dimenPx(com.melrevex.common.R.dimen.dp_34)
                        }
                        layoutParams = textLayoutParams
                    } else {
                        val newLayoutParams = createCustomLpFunction()
                        newLayoutParams.width = WRAP_CONTENT
                        newLayoutParams.height = if (useTertiaryStyle) {
                            dimenPx(com.melrevex.common.R.dimen.dp_29)
                        } else {
                            dimenPx(com.melrevex.common.R.dimen.dp_34)
                        }
                        layoutParams = newLayoutParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugFormat(e.message)
                }
                // Padding is horizontal only, dp_12 per side in tertiary style or dp_16 otherwise;
                // vertical centering comes from gravity and the fixed height.
                setPadding(
                    if (useTertiaryStyle) dimenPx(com.melrevex.common.R.dimen.dp_12) else dimenPx(
                        com.melrevex.common.R.dimen.dp_16
                    ), 0,
                    if (useTertiaryStyle) dimenPx(com.melrevex.common.R.dimen.dp_12) else dimenPx(
                        com.melrevex.common.R.dimen.dp_16
                    ), 0
                )
            }

            // The tab at position 0 starts in the selected look because the pager opens on page 0;
            // later changes come from the listener below.
            if (useTertiaryStyle) updateThemeTabStyle(position == 0) else updateSearchTabStyle(position == 0)
        }

        // Restyles tabs as selection moves, using the same style family chosen above, so the tabs
        // keep one consistent look. Reselecting a tab changes nothing.
        binding.tabOutline.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (useTertiaryStyle) {
                    tab?.let { it.updateThemeTabStyle(true) }
                } else {
                    tab?.let { it.updateSearchTabStyle(true) }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (useTertiaryStyle) {
                    tab?.let { it.updateThemeTabStyle(false) }
                } else {
                    tab?.let { it.updateSearchTabStyle(false) }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 不做处理
            }
        }, viewLifecycleOwner)

        // The strip appears only with two or more outlines; a single outline shows one page with
        // no tabs.
        binding.tabOutline.visibility =
            if (outlineList.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * The adapter is owned by this fragment, so its pages live in childFragmentManager, which is
     * where refreshChildFragments and scrollToTop look for them.
     */
    private inner class OutlinePagerAdapter(
        private val outlines: List<OutlineListUIBean>
    ) : FragmentStateAdapter(this@OutlineListFragment) {

        override fun getItemCount(): Int = outlines.size

        /**
         * Every page is an OutlineNewFragment in Detail mode, given this fragment's type and the
         * outline at the same position.
         */
        override fun createFragment(position: Int): OutlineNewFragment {
            return OutlineNewFragment.newInstanceWithSectionUuid(
                null,
                type = OutlineNewFragment.OutlineType.Detail,
                courseType = type,
                outlineListUI = outlines[position]
            )
        }
    }

    /**
     * 刷新所有子Fragment的数据
     */
    fun refreshChildFragments() {
        // Only pages the child fragment manager holds right now are refreshed; pages not yet
        // created load their data when they are built, and other child fragments are skipped.
        childFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is OutlineNewFragment -> fragment.refreshData()
                else -> {}
            }
        }
    }

    /** Scrolls the outline pages created so far back to their first item. */
    fun scrollToTop() {
        // Like the refresh above, this skips pages that are not yet created and any child that is
        // not an OutlineNewFragment.
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? OutlineNewFragment)?.scrollToTop()
        }
    }
}
