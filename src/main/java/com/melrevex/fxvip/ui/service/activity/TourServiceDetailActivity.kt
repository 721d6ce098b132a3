/*
 * Shows one tour service's detail screen, keyed by the uuid passed in the launching Intent.
 * onCreate stores that uuid on the view model, subscribes to two app events and the detail
 * LiveData, then lays out the views; onResume asks the view model to load the detail whenever
 * shouldReload is true. Each loaded bean is pushed into header text, date and time rows, a
 * location layout that switches between a started and a not-started arrangement, tab enablement,
 * and a ViewPager2 with one fragment page per process stage. An app bar offset listener fades the
 * toolbar in, and swaps the tab strip's background as the header collapses.
 */
package com.melrevex.fxvip.ui.service.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginTop
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPixelSize
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.tour.TourServiceDetailDataBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ActivityTourServiceDetailBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.service.dialog.SelectMapDialog
import com.melrevex.fxvip.ui.service.fragment.TourServiceProcessFragment
import com.melrevex.fxvip.ui.service.viewmodel.TourServiceDetailViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.addAutoDestroyOffsetChangeListener
import com.melrevex.fxvip.utils.viewpager.CustomTabViewHelper
import com.google.common.collect.Range

class TourServiceDetailActivity: BaseAppVMActivity() {

    companion object {
        private const val uuidExtraKey = "uuid"

        /**
         * Builds the same Intent as buildIntent and starts it at once.
         */
        @JvmStatic
        fun start(context: Context, uuid: String) {
            val intent =  Intent(context, TourServiceDetailActivity::class.java)
            intent.putExtra(uuidExtraKey, uuid)
            context.startActivity(intent)
        }

        @JvmStatic
        fun buildIntent(context: Context, uuid: String): Intent {
            val intent =  Intent(context, TourServiceDetailActivity::class.java)
            intent.putExtra(uuidExtraKey, uuid)
            return intent
        }
    }

    private val binding: ActivityTourServiceDetailBinding by activityViewBinding(ActivityTourServiceDetailBinding::inflate)

    private val viewModel: TourServiceDetailViewModel by BaseVMActivityViewModelDelegate(TourServiceDetailViewModel::class.java)

    /**
     * Starts true so the first onResume loads the detail; onRefreshEvent sets it to true again.
     */
    private var shouldReload: Boolean = true

    private fun loadDetail() {
        // A missing extra becomes an empty id rather than null. onCreate sets this before the
        // first onResume triggers a load.
        viewModel.tourId = intent.getStringExtra(uuidExtraKey) ?: ""
    }

    private fun observeData() {
        rxManager?.subscribeEvent(AppConstant.eventRefreshTourServer, this::onRefreshEvent)
        rxManager?.subscribeEvent(AppConstant.eventTourServiceChecked, this::onProcessEvent)
        viewModel.detailData.observe(this, this::onDetailLoaded)
    }

    private fun onRefreshEvent(event: Any?) {
        shouldReload = true
    }

    private fun onProcessEvent(redPointIndex: Int?) {
        // Forwards the index carried by the tour-service-checked event to the view model's
        // finishRedPoint.
        viewModel.finishRedPoint(redPointIndex!!)
    }

    private fun setupAppBarListener() {
        binding.appbar.addAutoDestroyOffsetChangeListener(this) { appBarLayout, verticalOffset ->
            val offset = -verticalOffset.toFloat()
            // Example: if dp_44 resolved to 132 px, a 66 px scroll gives 0.5; at 132 px or more
            // the value reaches 1 and leaves the fade range.
            val offsetFraction: Float = offset / dimenPixelSize(R.dimen.dp_44)
            // The view tag records whether the previous callback was inside the fade range, so the
            // title and solid background are applied once on leaving it, not on every offset
            // event.
            val wasInRange = when (val tag = appBarLayout.getTag(R.id.tag_scroll_during)) {
                is Boolean -> {
                    tag
                }
                else -> false
            }
            // The lower bound is -0f because the negation above yields -0f at full expansion, and
            // Float comparison orders -0f below 0f; with this bound both zeros fall inside [-0,
            // 1).
            val isIn = Range.closedOpen(-0f, 1f)
            if (isIn.contains(offsetFraction)) {
                if (binding.toolbar.getTitleTxt().isNotEmpty()) {
                    binding.toolbar.setTitleTxt("")
                }
                binding.toolbar.background = ColorDrawable(com.melrevex.fxvip.utils.extensions.getColor(R.color.service_tour_green)).apply {
                    // Example: fraction 0.5 gives alpha 127, fraction 0 gives a fully transparent
                    // toolbar. A new drawable is built on each callback inside the range.
                    alpha = (255 * offsetFraction).toInt()
                }
                appBarLayout.setTag(R.id.tag_scroll_during, true)
            } else {
                if (wasInRange) {
                    binding.toolbar.setTitleTxt(viewModel.detailData.value?.productName)
                    binding.toolbar.setBackgroundResource(R.color.service_tour_green)
                }
                appBarLayout.setTag(R.id.tag_scroll_during, false)
            }
            /// 头部View滑动
            val fraction = offset / appBarLayout.totalScrollRange
            val wasScrollInRange = when (val tag = appBarLayout.getTag(R.id.tag_scroll_in_range)) {
                is Boolean -> {
                    tag
                }
                else -> false
            }
            if (isIn.contains(fraction)) {
                // Reading clipChildren first means the children and background change only once
                // per entry into the range.
                if (binding.appbar.clipChildren) {
                    binding.appbar.clipChildren = false
                    binding.viewTabBackground.setBackgroundResource(R.drawable.shape_top_r18_solid_white)
                }
                appBarLayout.setTag(R.id.tag_scroll_in_range, true)
            } else {
                // Runs only on the first callback after reaching full collapse, turning clipping
                // back on and making the tab strip background solid green.
                if (wasScrollInRange) {
                    binding.appbar.clipChildren = true
                    binding.viewTabBackground.setBackgroundResource(R.color.service_tour_green)
                }
                appBarLayout.setTag(R.id.tag_scroll_in_range, false)
            }
        }
    }

    private fun onDetailLoaded(bean: TourServiceDetailDataBean?) {
        // Receives each LiveData value. LiveData delivers only once the activity is started, so
        // this runs after initView has installed the pager adapter.
        bindDetail(bean)
    }

    /**
     * Reuses the view's ConstraintLayout params (or reflectively creates new ones),
     * applies [block] and logs any failure.
     */
    private inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParamsSafely(block: T.() -> Unit) {
        try {
            // If the view's current params are not T, a no-argument T is built reflectively; any
            // failure there or in block is caught and only logged, and the view keeps its old
            // params.
            val params = layoutParams as? T
                ?: T::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as T
            params.block()
            // Assigning the params back is what makes the changes from block take effect on the
            // view.
            layoutParams = params
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
    }

    private fun bindDetail(bean: TourServiceDetailDataBean?) {
        // A null value leaves every view as it was.
        if (bean == null) {
            return
        }
        val infoBinding = binding.layoutDetailInfo
        // Enables tab i only when the current process index is at least i. Example: currentProcess
        // 1 gives [true, true, false]; null counts as 0 and gives [true, false, false].
        binding.tabLayout.tabEnabled = (0..2).map {
            (bean.currentProcess?:0) >= it
        }
        (binding.vpProcessRoot.adapter as? ServiceProcessStagePagerAdapter)?.serviceData =bean.serviceProcess?: arrayListOf()
        (binding.vpProcessRoot.adapter as? ServiceProcessStagePagerAdapter)?.notifyDataSetChanged()

        infoBinding.tvCountDown.text = bean.topDateText
        infoBinding.tvTitle.text = bean.productName
        infoBinding.tvHintFirst.text = bean.encouragement?.getOrNull(0)
        infoBinding.tvHintSecond.text = bean.encouragement?.getOrNull(1)
        infoBinding.layoutTimeCost.apply {
            tvCostDesc.text = bean.daysAndNights
            bean.startDatetime?.apply {
                // Text before the first space goes to the date view and text after it to the time
                // view. With no space, or a second space right after the first, the time view is
                // hidden. A null value leaves both views untouched.
                val pieces = this.split(' ')
                tvStartDate.text = pieces.getOrNull(0)
                if (pieces.getOrNull(1)?.isNotBlank() == true) {
                    tvStartTime.isVisible = true
                } else {
                    tvStartTime.isVisible = false
                }
                tvStartTime.text = pieces.getOrNull(1)
            }
            bean.endDatetime?.apply {
                val pieces = this.split(' ')
                tvEndDate.text = pieces.getOrNull(0)
                if (pieces.getOrNull(1)?.isNotBlank() == true) {
                    tvEndTime.isVisible = true
                } else {
                    tvEndTime.isVisible = false
                }
                tvEndTime.text = pieces.getOrNull(1)
            }
        }
        // Re-registered on each bind, so the handler sees the latest bean. Debouncing drops rapid
        // repeat taps. A null or blank meeting point makes the tap do nothing.
        ClickUtils.applySingleDebouncing(infoBinding.tvLocation) {
            bean.meetingPoint?.takeIf { it.isNotBlank() }?.let {
                SelectMapDialog().showMapDialog(supportFragmentManager, it)
            }
        }
        ClickUtils.applySingleDebouncing(infoBinding.ivLocationSign) {
            bean.meetingPoint?.takeIf { it.isNotBlank() }?.let {
                SelectMapDialog().showMapDialog(supportFragmentManager, it)
            }
        }
        // The end marker shows only from process index 2 onward. Null counts as 0 and hides it.
        if ((bean.currentProcess?:0) >= 2) {
            binding.layoutDetailInfo.ivEnd.isVisible = true
        } else {
            binding.layoutDetailInfo.ivEnd.isVisible = false
        }

        bean.apply {
            // Any non-null meeting point, even a blank one, is shown with the location color and a
            // visible sign icon. Null clears the text and keeps the icon's space while hiding it.
            meetingPoint?.let {
                infoBinding.tvLocation.text = it
                infoBinding.tvLocation.setTextColor(com.melrevex.fxvip.utils.extensions.getColor(R.color.tour_service_detail_location_text_color))
                infoBinding.ivLocationSign.visibility = View.VISIBLE
            } ?: run {
                infoBinding.tvLocation.text = ""
                infoBinding.tvLocation.setTextColor(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_title))
                infoBinding.ivLocationSign.visibility = View.INVISIBLE
            }
        }
        // Unlike the checks above, a null currentProcess is not equal to 0, so null takes this
        // started layout: label inset dp_16 from the white background, location on the label's
        // baseline to its right, smaller decoration margins and the gather-time group gone.
        if (bean.currentProcess != 0) {
            infoBinding.tvLocationLabel.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                startToStart = infoBinding.whiteBackground.id
                setMargins(
                    dimenPixelSize(R.dimen.dp_16),
                    infoBinding.tvLocationLabel.marginTop,
                    infoBinding.tvLocationLabel.marginEnd,
                    infoBinding.tvLocationLabel.marginBottom
                )
            }
            infoBinding.tvLocation.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                startToEnd = infoBinding.tvLocationLabel.id
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                baselineToBaseline = infoBinding.tvLocationLabel.id
                setMargins(dimenPixelSize(R.dimen.dp_12), 0, 0, 0)
            }
            infoBinding.ivDecoration2.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                setMargins(0, 0, 0, dimenPixelSize(R.dimen.dp_5))
            }
            infoBinding.ivDecoration4.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                setMargins(0, 0, 0, dimenPixelSize(R.dimen.dp_5))
            }
            infoBinding.gatherTimeGroup.visibility = View.GONE
        } else {
            //还没出发
            infoBinding.tvGatherTime.text = bean.meetingDatetimeText ?: ""
            infoBinding.tvLocationLabel.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                startToStart = infoBinding.guideLineLocationStart.id
                setMargins(
                    0,
                    infoBinding.tvLocationLabel.marginTop,
                    infoBinding.tvLocationLabel.marginEnd,
                    infoBinding.tvLocationLabel.marginBottom
                )
            }
            infoBinding.tvLocation.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                startToStart = infoBinding.tvLocationLabel.id
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                topToBottom = infoBinding.tvLocationLabel.id
                baselineToBaseline = ConstraintLayout.LayoutParams.UNSET
                setMargins(0, dimenPixelSize(R.dimen.dp_4), 0, 0)
            }
            infoBinding.ivDecoration2.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                setMargins(0, 0, 0, dimenPixelSize(R.dimen.dp_20))
            }
            infoBinding.ivDecoration4.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                setMargins(0, 0, 0, dimenPixelSize(R.dimen.dp_20))
            }
            infoBinding.gatherTimeGroup.visibility = View.VISIBLE
        }
        bean.apply {
            // Selects the tab for the current stage after tab enablement has been set above. Null
            // selects tab 0.
            binding.tabLayout.setCurrentItem(currentProcess ?: 0)
        }
    }

    private fun initView() {
        SystemUiUtils.getInstance().setStatusBarDarkFont(this, true)
        binding.toolbar.apply {
            // The toolbar is drawn under the status bar and starts transparent; the app bar
            // listener later fades in its background.
            expandToStatusBar()
            setToolbarBackgroundColor(com.melrevex.fxvip.utils.extensions.getColor(R.color.transparent))
            // Registering the listener is deferred to a later main-thread message instead of
            // happening during onCreate.
            post {
                setupAppBarListener()
            }
        }

        binding.layoutDetailInfo.countDownRoot.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
            topMargin = BarUtils.getStatusBarHeight() + dimenPixelSize(R.dimen.dp_39_5)
        }
        // The collapsed header keeps status bar height plus dp_44, the same distance the toolbar
        // fade uses.
        binding.collapsingToolbar.minimumHeight = BarUtils.getStatusBarHeight() + dimenPixelSize(R.dimen.dp_44)
        binding.vpProcessRoot.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
            // Pager height is the screen height minus the status bar and dp_93.
            height = DisplayUtil.getScreenHeight(binding.vpProcessRoot.context) - BarUtils.getStatusBarHeight() - dimenPixelSize(R.dimen.dp_93)
        }
        (binding.vpProcessRoot.adapter) = ServiceProcessStagePagerAdapter(this, arrayListOf())
        // Swiping is disabled, so pages change only through the tab layout or setCurrentItem.
        binding.vpProcessRoot.setUserInputEnabled(false)
        CustomTabViewHelper.setupCustomTabViewWithViewPager(binding.tabLayout, binding.vpProcessRoot)
    }

    /**
     * One page per entry in serviceData. Each page's fragment is built from its index alone.
     */
    inner class ServiceProcessStagePagerAdapter(
        activity: FragmentActivity,
        var serviceData: ArrayList<ArrayList<ServiceStageBean>>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = serviceData.size

        override fun createFragment(position: Int): Fragment {
            // Throws when the list has no entry at this position or the entry is null.
            if (serviceData.size < position) throw IllegalAccessException("")
            if (serviceData.getOrNull(position) == null) throw IllegalAccessException("")
            return TourServiceProcessFragment.newInstance(position)
        }

        override fun getItemId(position: Int): Long {
            // Item ids equal positions, so a page at a given index keeps the same id across
            // notifyDataSetChanged.
            return position.toLong()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the tour id is set before any load, and observers are registered before
        // onResume starts loading.
        loadDetail()
        observeData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Loads on the first resume and on any resume after a refresh event set the flag.
        if (shouldReload) {
            viewModel.loadTourServiceDetail()
        }
    }
}
