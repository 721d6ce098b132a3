/*
 * Shows live sessions for a course in two tabs, a calendar and a list, and opens other course
 * screens from its buttons. start packs a course uuid and an exclusive flag into the intent.
 * initView reads them back to decide whether the confirm button and the VIP cover are shown, then
 * wires every click to onViewClicked and builds the pager. Each page change stores the tab index
 * in currentPage and posts it as an event, and the reserve screen later receives that index.
 */
package com.melrevex.fxvip.ui.course.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.TabEntity
import com.melrevex.fxvip.databinding.ActivityMylivingLayoutBinding
import com.melrevex.fxvip.ui.course.contract.MyLivingContract
import com.melrevex.fxvip.ui.course.fragment.LiveCalendarFragment
import com.melrevex.fxvip.ui.course.fragment.LiveListFragment
import com.melrevex.fxvip.ui.course.model.MyLivingModel
import com.melrevex.fxvip.ui.course.presenter.MyLivingPresenter
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * ClassName: MyLivingActivity
 *
 * Description:我的直播页面
 */
@Deprecated(message = "未展示页面")
open class MyLivingActivity : BaseAppActivity<MyLivingPresenter, MyLivingModel>(),
    MyLivingContract.View {
    private val binding: ActivityMylivingLayoutBinding by
        BaseActivityViewBinding(
            ActivityMylivingLayoutBinding::class.java,
        )

    /**
     * 当前所处的页面
     */
    private var currentPage = 0
    @JvmField
    var courseUuid: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_myliving_layout
    }

    override fun initData() {
        // Links the presenter to this view and the model.
        presenter.attach(this, model)
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // Filled by start; stays null if the extra is missing.
        courseUuid = getIntent().getStringExtra(EXTRA_COURSE_UUID)
        // setFlags replaces every existing paint flag with the underline flag alone rather than
        // adding to them.
        binding.tvReserve.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        // Null and empty uuids both hide the confirm button, so its click path only runs when a
        // uuid is present.
        binding.tvCourseConfirm
            .setVisibility(if (courseUuid.isNullOrEmpty()) View.GONE else View.VISIBLE)
        // The flag defaults to false, so a missing extra hides the cover.
        if (getIntent().getBooleanExtra(EXTRA_EXCLUSIVE, false)) {
            binding.vipExclusiveCover.setVisibility(View.VISIBLE)
        } else {
            binding.vipExclusiveCover.setVisibility(View.GONE)
        }
        // All five views share one handler that dispatches on view id.
        binding.ivBack.setOnClickListener(this::onViewClicked)
        binding.tvCourseConfirm.setOnClickListener(this::onViewClicked)
        binding.tvLookingMyLivingPlan.setOnClickListener(this::onViewClicked)
        binding.vipExclusiveCover.setOnClickListener(this::onViewClicked)
        binding.tvReserve.setOnClickListener(this::onViewClicked)
        setupViewPager()
    }

    private fun setupViewPager() {
        // Title order must match the fragment order below: index 0 is the calendar, index 1 the
        // list.
        val titles = arrayOf<String?>("直播日历", "直播列表")
        val tabEntities = ArrayList<CustomTabEntity?>()
        for (i in titles.indices) {
            tabEntities.add(TabEntity(titles[i], 0, 0))
        }
        val fragments = ArrayList<Fragment?>()
        val calendarFragment = LiveCalendarFragment()
        val listFragment = LiveListFragment()
        fragments.add(calendarFragment)
        fragments.add(listFragment)
        // The fragment and tab lists are handed to MyUtils to bind the tab layout to the pager.
        MyUtils.setupTabAndPager(
            getSupportFragmentManager(),
            binding.myLivingTabLayout,
            binding.myLivingViewpager,
            fragments,
            tabEntities,
            0,
        )
        binding.myLivingViewpager
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Kept so the reserve click can pass the visible tab, for example 1 while the
                    // list tab is shown.
                    currentPage = position
                    // Broadcasts the selected index under eventFreshLivingCalendar through
                    // rxManager.
                    rxManager.postEvent(AppConstant.eventFreshLivingCalendar, position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    /**
     * The VIP cover has no branch and falls into else, so its click is only tracked; every click,
     * matched or not, reaches ClickTracker afterwards.
     */
    @QtDataInstrumented
    fun onViewClicked(view: View) {
        when (view.getId()) {
            R.id.iv_back -> finish()
            R.id.tv_course_confirm -> CourseConfirmActivity.start(this, courseUuid)
            // The plan and reserve screens can receive a null uuid, because only the confirm
            // button is hidden when the uuid is missing.
            R.id.tv_looking_my_living_plan -> MyLivingPlanActivity.start(this, courseUuid)
            R.id.tv_reserve -> LiveReserveActivity.start(this, courseUuid, currentPage)
            else -> {}
        }
        ClickTracker.trackViewOnClick(view)
    }

    companion object {
        private const val EXTRA_COURSE_UUID = "courseUuid"
        private const val EXTRA_EXCLUSIVE = "exclusive"

        /**
         *
         * @param context
         * @param courseUuid 是否是已报课程的直播页面
         * @param exclusive 是否为vip专属课程
         */
        @JvmStatic
        fun start(context: Context, courseUuid: String?, exclusive: Boolean) {
            // The extras use the same keys that initView reads back.
            val intent = Intent(context, MyLivingActivity::class.java)
            intent.putExtra(EXTRA_COURSE_UUID, courseUuid)
            intent.putExtra(EXTRA_EXCLUSIVE, exclusive)
            context.startActivity(intent)
        }
    }
}
