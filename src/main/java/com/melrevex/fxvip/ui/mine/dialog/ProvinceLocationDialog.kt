/*
 * Shows a bottom-sheet picker for choosing a school's province, city and district from a
 * three-level area tree. When the view model delivers the area list, setAreas stores it and
 * setupPager marks the entries that match a given or saved location, attaches the pager adapter
 * and rebuilds the tabs down to the deepest matched level. Each pick from the adapter fills
 * selectedProvince, selectedCity or selectedDistrict and adds a tab. A district pick, or a pick
 * whose item has no sub-list, builds a UserLocationInfoBean, hands it to both activity-scoped view
 * models and LocationUtils, then dismisses the sheet.
 */
package com.melrevex.fxvip.ui.mine.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AreaBean
import com.melrevex.fxvip.bean.local.UserLocationInfoBean
import com.melrevex.fxvip.databinding.DialogProvinceLocationBinding
import com.melrevex.fxvip.flutter.CustomFlutterViewModel
import com.melrevex.fxvip.ui.mine.adapter.AreaListAdapter
import com.melrevex.fxvip.ui.mine.model.InputSchoolInfoViewModel
import com.melrevex.fxvip.ui.mine.viewmodel.SelectSchoolDialogViewModel
import com.melrevex.fxvip.utils.LocationUtils
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.FragmentActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.RoundOutlineProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

class ProvinceLocationDialog : BottomSheetDialogFragment(R.layout.dialog_province_location) {

    // 地区数据
    private var areas: List<AreaBean> = emptyList()
    // region viewbinding
    private val binding by FragmentViewBindingDelegate(DialogProvinceLocationBinding::class.java)

    // endregion

    private var initialLocation: UserLocationInfoBean? = null

    /**
     * initialLocation is read only in setupPager, which runs after the area list arrives, so
     * setting it right after show() still takes effect; null makes selectFromLocation fall back to
     * the saved school area.
     */
    fun showWithLocation(
        fm: FragmentManager,
        tag: String,
        location: UserLocationInfoBean?,
    ) {
        show(fm, tag)
        initialLocation = location
    }

    // region viewmodel
    private val viewModel by FragmentViewModelDelegate(SelectSchoolDialogViewModel::class.java)
    /**
     * Activity-scoped, so the chosen area reaches other screens hosted by the same activity;
     * flutterViewModel on the next line is scoped the same way.
     */
    private val inputSchoolViewModel by FragmentActivityViewModelDelegate(this, InputSchoolInfoViewModel::class.java)
    private val flutterViewModel by FragmentActivityViewModelDelegate(this, CustomFlutterViewModel::class.java)

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        // Back presses and outside touches do not close the sheet; it closes through the close
        // icon or after a final pick.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // 固定BottomSheetDialogFragment高度为屏幕高度的85%
        dialog
            ?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                // This peek height matches the root height set in onViewCreated, so the sheet
                // opens at its full size; for example, a 2000px screen gives 1700px.
                bottomSheetBehavior.peekHeight = (ScreenUtils.getScreenHeight() * 0.85f).toInt()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlaceholder()
        // 固定根view高度为屏幕高度的85%
        binding.root.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.85f).toInt()

        // The dp_8 dimension is the corner radius used to clip the location header to a rounded
        // outline.
        val round = DisplayUtil.getDimen(R.dimen.dp_8)
        binding.locationInfoLayout.apply {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider(round.toFloat())
        }

        setupClickListeners()
        setupTabListener()
        // 数据监听和加载
        viewModel.areaList.observe(this) { list -> setAreas(list!!) }
        // The loading dialog follows the view model's show and dismiss events while areas load.
        viewModel.loadingChange.getShowDialog().observe(this) { showLoading(it) }
        viewModel.loadingChange.getDismissDialog().observe(this) { stopLoading() }
        // 初始未加载前隐藏地区分组
        binding.pageGroup.visibility = View.GONE
        // This starts the load whose result reaches setAreas through the areaList observer;
        // pageGroup stays hidden until then.
        viewModel.initAreas()

        refreshLocationDisplay()
    }

    private fun setupClickListeners() {
        binding.apply {
            ViewTouchDelegateUtils.setViewsDelegate(ivClose, tvLocate)

            // Debouncing makes a burst of taps dismiss only once.
            ClickUtils.applySingleDebouncing(ivClose) {
                dismiss()
            }
        }
    }

    /**
     * Clears every tab and adds count unselected tabs, naming only indices 0 to 2; a null or blank
     * name shows the 请选择 placeholder through setTabText. For example, rebuildTabs(2, "X", "",
     * null) yields the tabs X and 请选择.
     */
    private fun rebuildTabs(
        count: Int,
        first: String?,
        second: String?,
        third: String?,
    ) {
        binding.tabLayout.removeAllTabs()
        for (i in 0 until count) {
            binding.tabLayout.addTab(createTab(), false)
            when (i) {
                0 -> binding.tabLayout.getTabAt(i)?.let { setTabText(it, first ?: "") }
                1 -> binding.tabLayout.getTabAt(i)?.let { setTabText(it, second ?: "") }
                2 -> binding.tabLayout.getTabAt(i)?.let { setTabText(it, third ?: "") }
            }
        }
    }

    private fun initPlaceholder() { }

    /**
     * getTabText and setTabText rely on this TextView being the tab's customView; a new tab starts
     * with the placeholder text.
     */
    private fun createTab(): TabLayout.Tab {
        val tab = binding.tabLayout.newTab()
        // 用样式创建TextView
        val tv = TextView(context, null, 0, R.style.TabCustomTextViewStyle).apply {
            text = "请选择"
            textSize = 16f
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }
        }
        tab.customView = tv
        return tab
    }

    /**
     * For a tab not yet chosen, this returns the placeholder text rather than an empty string.
     */
    private fun getTabText(tab: TabLayout.Tab): String =
        (tab.customView as? TextView)?.text?.toString() ?: ""

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    // Tab selection is the only way to move between pages, because swiping is
                    // turned off in setupPager.
                    binding.areaViewPager.setCurrentItem(tab.position, false)
                } catch (_: Exception) {
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun saveSchoolArea(area: UserLocationInfoBean?) {
        inputSchoolViewModel?.setSchoolArea(area)
        flutterViewModel?.setSchoolArea(area)
    }

    private var selectedLocation: UserLocationInfoBean? = null
    private var selectedProvince: AreaBean? = null
    private var selectedCity: AreaBean? = null
    private var selectedDistrict: AreaBean? = null

    /**
     * The bean takes its uuid from the deepest picked area and its names from the selected fields.
     * When a province has no sub-list, city and district are cleared first, so the bean carries
     * only the province name and that province's uuid. A null area closes the sheet without saving
     * anything.
     */
    private fun confirmSelection(area: AreaBean?) {
        area?.let {
            UserLocationInfoBean(
                it.uuid,
                selectedCity?.name,
                district = selectedDistrict?.name,
                province = selectedProvince?.name
            ).also {
                saveSchoolArea(it)
                LocationUtils.saveSchoolArea(it)
            }
        }
        dismiss() // 关闭弹窗
    }

    fun stopLoading() {
        try {
            YtLoadingDialog.cancelLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty or null tip shows the default loading dialog; a failure in either loading helper is
     * printed and ignored.
     */
    fun showLoading(tip: String?) {
        try {
            if (TextUtils.isEmpty(tip)) {
                YtLoadingDialog.showLoading(context)
            } else {
                YtLoadingDialog.showLoading(context, tip, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAreas(list: List<AreaBean>) {
        // 数据到位后显示地区组
        binding.pageGroup.visibility = View.VISIBLE
        areas = list
        // Each delivery of the list rebuilds the pager and the tabs from initialLocation.
        setupPager(initialLocation)
    }

    private fun setTabText(tab: TabLayout.Tab, text: String) {
        (tab.customView as? TextView)?.text = text.ifBlank { "请选择" }
    }

    /**
     * selectFromLocation runs first so that the selectedProvince and selectedCity passed to the
     * adapter already reflect the restored location.
     */
    private fun setupPager(location: UserLocationInfoBean?) {
        val panel = selectFromLocation(location)
        binding.areaViewPager.apply {
            adapter = AreaListAdapter(areas, object : AreaListAdapter.OnSelectAdapterListener {
                // The level is 0 for a province, 1 for a city and 2 for a district; each pick
                // grows the tab row and moves to the next page through the tab listener.
                override fun onSelected(level: Int, area: AreaBean?) {
                    when (level) {
                        0 -> {
                            selectedProvince = area
                            if (selectedProvince?.sub.isNullOrEmpty()) {
                                selectedCity = null
                                selectedDistrict = null
                                confirmSelection(area)
                            }
                            // With one tab a second is appended; with two or three tabs left from
                            // an earlier path, the row is rebuilt to two. For example, the tabs P,
                            // C and D plus a pick of province X give X and 请选择.
                            if (binding.tabLayout.tabCount == 1) {
                                binding.tabLayout.addTab(createTab(), false)
                                binding.tabLayout.getTabAt(0)?.let { setTabText(it, area?.name ?: "") }
                                binding.tabLayout.getTabAt(1)?.let { setTabText(it, "") }
                            } else {
                                rebuildTabs(2, area?.name, "", null)
                            }
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
                        }
                        // Works like level 0, one step deeper: a third tab is appended, or the row
                        // is rebuilt to three while keeping tab 0's text.
                        1 -> {
                            selectedCity = area
                            if (selectedCity?.sub.isNullOrEmpty()) {
                                selectedDistrict = null
                                confirmSelection(area)
                            }
                            if (binding.tabLayout.tabCount == 2) {
                                binding.tabLayout.addTab(createTab(), false)
                                binding.tabLayout.getTabAt(1)?.let { setTabText(it, area?.name ?: "") }
                                binding.tabLayout.getTabAt(2)?.let { setTabText(it, "") }
                            } else {
                                val first = binding.tabLayout.getTabAt(0)?.let { getTabText(it) }
                                rebuildTabs(3, first, area?.name, "")
                            }
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2))
                        }
                        // District is the last level, so every pick here confirms and closes the
                        // sheet.
                        2 -> {
                            selectedDistrict = area
                            confirmSelection(area)
                        }
                    }
                }
            }, selectedProvince, selectedCity)
            // This turns off swiping so a page cannot be reached before its parent level is
            // chosen.
            isUserInputEnabled = false
        }

        // 根据位置恢复 Tab 并选中对应面板
        when (panel) {
            // A matched city gives a city tab; a matched district gives province, city and
            // district tabs. Otherwise one tab shows the province name or the placeholder.
            1 -> rebuildTabs(2, selectedLocation?.province, selectedLocation?.city, null)
            2 -> rebuildTabs(3, selectedLocation?.province, selectedLocation?.city, selectedLocation?.district)
            else -> rebuildTabs(1, selectedLocation?.province, null, null)
        }
        try {
            // Selecting the tab fires the listener, which moves the pager to the restored page.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(panel))
       } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
    }

    /**
     * A known user location is shown in the theme colour as "province city district" and hides the
     * locate hint; otherwise the hint and a no-permission message appear in neutral colours.
     */
    private fun refreshLocationDisplay(): Unit = with(binding) {
        LocationUtils.getUserLocation()?.also {
            // 显示地址信息
            locationIcon.setColorFilter(getColor(R.color.color_theme))
            currentLocationText.setTextColor(getColor(R.color.color_theme))
            currentLocationText.text = "${it.province} ${it.city} ${it.district}"
            tvLocate.visibility = View.GONE
        } ?: run {
            // 显示定位提示
            tvLocate.visibility = View.VISIBLE
            locationIcon.setColorFilter(getColor(R.color.color_hint))
            currentLocationText.setTextColor(getColor(R.color.color_text))
            currentLocationText.text = "未开启定位权限"
        }
    }

    // 根据位置标记选中的省市区，返回要选中的面板（0=省, 1=市, 2=区）
    private fun selectFromLocation(location: UserLocationInfoBean?): Int {
        // Priority is the explicit location first, then the saved school area; with neither,
        // nothing is marked and page 0 is returned.
        val loc = location ?: LocationUtils.getSchoolArea() ?: return 0
        // The result is 0 when only the province or nothing matches, 1 when a city matches and 2
        // when a district matches. For example, a province P with city C but no district D under C
        // gives 1.
        var panel = 0
        // 保存选中的行政区划信息
        selectedLocation = loc

        // 遍历省份数据，找到匹配的选中项
        for (provinceItem in areas) {
            // Every province flag is reset, so only the matching one stays marked. City and
            // district flags are reset only under the matched province and city.
            provinceItem.selected = false
            if (provinceItem.name == loc.province) {
                provinceItem.selected = true
                selectedProvince = provinceItem

                // 遍历市级数据，找到匹配的选中项
                provinceItem.sub?.forEach { cityItem ->
                    cityItem.selected = false
                    if (cityItem.name == loc.city) {
                        cityItem.selected = true
                        selectedCity = cityItem
                        panel = 1

                        // 遍历区级数据，找到匹配的选中项
                        cityItem.sub?.forEach { districtItem ->
                            districtItem.selected = false
                            if (districtItem.name == loc.district) {
                                districtItem.selected = true
                                selectedDistrict = districtItem
                                panel = 2
                            }
                        }
                    }
                }
            }
        }
        return panel
    }
}
