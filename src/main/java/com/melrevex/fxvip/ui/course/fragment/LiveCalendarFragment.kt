/*
 * Shows a month calendar of a course's live classes and, below it, the lives for one chosen day.
 * Each month change (first load, swiping months, pull-to-refresh or a refresh event) stores the
 * year and month and asks the presenter for that month. showMyLiveCalendar then fills mVodMap
 * keyed by date string, marks those days on the calendar and lists the selected day, or today's
 * day number if none is selected. Day taps pass through the select or intercept listener, which
 * reset the markers and call getDayList. Item clicks remember the item and open a live room, a
 * playback or a cancel popup, and a confirmed cancel ends in showCancelReserveResult.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppLazyFragment
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.LiveCalendarBean
import com.melrevex.fxvip.bean.LivingBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.databinding.FragmentLiveCalendarLayoutBinding
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity
import com.melrevex.fxvip.ui.course.activity.MyLivingActivity
import com.melrevex.fxvip.ui.course.adapter.MyLiveCalendarAdapter
import com.melrevex.fxvip.ui.course.contract.LiveListContract
import com.melrevex.fxvip.ui.course.model.LiveListModel
import com.melrevex.fxvip.ui.course.presenter.LiveListPresenter
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.widget.dialog.CancelLiveReservePopup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

@Deprecated("未展示页面")
class LiveCalendarFragment : BaseAppLazyFragment<LiveListPresenter, LiveListModel>(), LiveListContract.View,
    OnItemClickListener {
    /**
     * Non-null only from initView until onDestroyView; asynchronous callbacks read this field and
     * return early when it is null instead of using the throwing getter below.
     */
    private var mBinding: FragmentLiveCalendarLayoutBinding? = null
    private val binding: FragmentLiveCalendarLayoutBinding
        get() = mBinding!!
    /**
     * mMonth is 1-based (1 to 12), matching the calendar's month callback and the +1 applied in
     * showMyLiveCalendar.
     */
    private var mYear = 0
    private var mMonth = 0
    /**
     * Last clicked item; showCancelReserveResult removes exactly this object from mDayList.
     */
    private var mSelectedLiveItem: LivingBean? = null
    /**
     * Assigned in onAttach by a cast, so hosting this fragment in any other activity throws;
     * supplies courseUuid for every request.
     */
    private lateinit var livingActivity: MyLivingActivity

    /**
     * Null until a day is tapped; decides which day is listed after a reload and whether a refresh
     * counts as an init.
     */
    private var mSelectedCalendar: Calendar? = null
    /**
     * Keyed by Calendar.toString() and never cleared here, so marked days from earlier months stay
     * in the map passed to setSchemeDate.
     */
    private val mSchemeCalendars: HashMap<String, Calendar> = HashMap()

    /**
     * Replaced on each non-empty response; keys are the raw date strings from the response.
     */
    private val mVodMap: HashMap<String, List<LivingBean>> = HashMap()//整个月的所有直播课
    /**
     * Single list reused for the adapter; onItemClick positions index into it.
     */
    private val mDayList: ArrayList<LivingBean> = ArrayList() //当天直播课


    /**
     * Zero-pads month and day to two digits (month 3 becomes "03", 11 stays "11"), so a lookup in
     * mVodMap hits only when the response dates use the same padded year-month-day form.
     */
    private fun convertDate(year: Int, month: Int, day: Int): String {
        return year.toString() + "-" + (if (month < 10) "0$month" else month.toString()) +
                "-" + if (day < 10) "0$day" else day.toString()
    }

    /**
     * The type string becomes the day's scheme, which the intercept listener compares against "2".
     */
    private fun newCalendar(year: Int, month: Int, day: Int, type: String): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setScheme(type)
        return calendar
    }

    /**
     * Builds a new layout manager and adapter on every call rather than updating the old one; an
     * empty list shows the placeholder instead.
     */
    private fun showDayList(dayList: List<LivingBean>) {
        val binding = mBinding ?: return
        if (dayList.isEmpty()) {
            showEmpty()
            return
        }
        binding.recyclerView.visibility = View.VISIBLE
        binding.tvNoResult.visibility = View.GONE
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        val liveListAdapter = MyLiveCalendarAdapter(activity, dayList, R.layout.item_live_list)
        liveListAdapter.setOnItemClickListener(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = liveListAdapter
    }

    private fun showEmpty() {
        val binding = mBinding ?: return
        binding.tvNoResult.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Clears the shared list first, so a date absent from mVodMap yields an empty list and the
     * placeholder.
     */
    private fun getDayList(year: Int, month: Int, day: Int) {
        mDayList.clear()
        val date = convertDate(year, month, day)
        if (mVodMap.containsKey(date)) mDayList.addAll(mVodMap[date]!!)
        showDayList(mDayList)
    }

    /**
     * Writes isInit to a global flag in AppConstant before requesting, then sets the title as year
     * and month with no padding.
     */
    private fun onMonthChange(year: Int, month: Int, isInit: Boolean) {
        AppConstant.isLiveCalendarInit = isInit
        mYear = year
        mMonth = month
        mBinding?.tvTime?.text = "${year}年${month}月"
        requestLivings()
    }

    private fun requestLivings() {

        // Year and month go out as unpadded strings, for example month 3 as "3".
        presenter.getMyLiveCalendarInfo(livingActivity.courseUuid, mYear.toString() + "", mMonth.toString() + "", 0)
    }

    /**
     * A null or empty response only ends the refresh and shows the placeholder; mVodMap and
     * existing markers keep their previous contents.
     */
    override fun showMyLiveCalendar(livingBeans: List<LiveCalendarBean>?) {
        val binding = mBinding ?: return
        binding.smartRefresh.finishRefresh()
        if (livingBeans == null || livingBeans.isEmpty()) {
            showEmpty()
            return
        }
        mVodMap.clear()
        for (livingBean in livingBeans) {
            val key = livingBean.date
            val liveList = livingBean.livings
            mVodMap[key] = liveList
            // Parses the date string back into numbers; java.util.Calendar months are 0-based,
            // hence the +1.
            val date = TimeUtil.parseDate(livingBean.date, TimeUtil.dateFormatYMD)
            val instance = java.util.Calendar.getInstance()
            instance.timeInMillis = date.time
            val year = instance[java.util.Calendar.YEAR]
            val month = instance[java.util.Calendar.MONTH] + 1
            val day = instance[java.util.Calendar.DAY_OF_MONTH]
            val calendar = newCalendar(year, month, day, "2")
            // The day equal to the selected day, or to today when nothing is selected, gets an
            // extra "3" scheme on top of its "2".
            val time = mSelectedCalendar?.getTimeInMillis() ?: System.currentTimeMillis()
            if (livingBean.date == TimeUtil.formatTime(TimeUtil.dateFormatYMD, time)) {
                val scheme = Calendar.Scheme()
                scheme.setScheme("3")
                calendar.addScheme(scheme)
            }
            mSchemeCalendars[calendar.toString()] = calendar
            // Runs inside the loop, pushing the whole map again for each entry.
            binding.calendar.setSchemeDate(mSchemeCalendars)
        }
        binding.calendar.clearSingleSelect()
        if (mSelectedCalendar != null) {
            getDayList(mSelectedCalendar!!.getYear(), mSelectedCalendar!!.getMonth(), mSelectedCalendar!!.getDay())
        } else {
            // Uses today's day-of-month with the displayed year and month, so after swiping to
            // another month it lists that month's same day number.
            getDayList(mYear, mMonth, binding.calendar.curDay)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_calendar_layout
    }

    override fun showMyLiveList(livingBeans: List<LiveCalendarBean>?) {}
    override fun showLiveHasFinishedList(liveCalendarBeanList: PageBean<LiveCalendarBean>?) {}
    /**
     * Removes the remembered item whatever the result bean contains, then rebuilds the list.
     */
    override fun showCancelReserveResult(baseBean: BaseBean<*>?) {
        mDayList.remove(mSelectedLiveItem)
        showDayList(mDayList)
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    /**
     * When the fragment becomes hidden, any single selection on the calendar is dropped.
     */
    override fun lazyLoad(isVisible: Boolean) {
        if (!isVisible) {
            mBinding?.calendar?.clearSingleSelect()
        }
    }

    override fun initView() {
        mBinding = FragmentLiveCalendarLayoutBinding.bind(rootView)
        val binding = this.binding

        binding.smartRefresh.setEnableLoadMore(false)
        // Limits scrolling to a range that starts in January 2019 and reaches December, 100 years
        // past the current year.
        binding.calendar.setRange(2019, 1, 1, binding.calendar.curYear + 100, 12, -1)
        binding.calendar.scrollToCurrent()
        binding.calendar.clearSingleSelect()
        binding.calendar.setOnMonthChangeListener { year, month -> onMonthChange(year, month, false) }
        binding.calendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            // Reached only for days not intercepted, i.e. without scheme "2": all extra markers
            // are cleared and that day is listed.
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                mSelectedCalendar = calendar
                for ((_, value) in mSchemeCalendars.entries) {
                    //清空所有天数的标记
                    if (value.getSchemes() != null) {
                        value.getSchemes().clear()
                    }
                }

                binding.calendar.setSchemeDate(mSchemeCalendars)
                binding.calendar.invalidate()
                getDayList(calendar.getYear(), calendar.getMonth(), calendar.getDay())
            }
        })
        binding.calendar.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            // Returning true for scheme "2" sends taps on days with lives to
            // onCalendarInterceptClick instead of normal selection.
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                // 有直播课的日期被拦截，交由 onCalendarInterceptClick() 处理选中
                val type = calendar.getScheme()
                return "2" == type
            }

            // Only the tapped day keeps an extra "3" marker; clearing the schemes list leaves the
            // single scheme "2" set by newCalendar, so these days stay intercepted.
            override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
                mSelectedCalendar = calendar
                binding.calendar.clearSingleSelect()
                for ((_, value) in mSchemeCalendars.entries) {
                    //清空其他天数的标记
                    if (calendar.getYear() == value.getYear() && calendar.getMonth() == value.getMonth() &&
                        calendar.getDay() == value.getDay()
                    ) {
                        value.getSchemes()?.clear()
                        val scheme = Calendar.Scheme()
                        scheme.setScheme("3")
                        value.addScheme(scheme)
                        continue
                    }
                    if (value.getSchemes() != null) {
                        value.getSchemes().clear()
                    }
                }

                //只显示选中天数 标记
                binding.calendar.setSchemeDate(mSchemeCalendars)
                binding.calendar.invalidate()
                getDayList(calendar.getYear(), calendar.getMonth(), calendar.getDay())
            }
        })
        rxManager.subscribeEvent<Any?>(AppConstant.eventSaveMessage) { event: Any? ->
            val selectedLiveItem = mSelectedLiveItem ?: return@subscribeEvent
            val paramsInfoBean = ParamsInfoBean()
            paramsInfoBean.live_name = selectedLiveItem.name
            paramsInfoBean.live_room_id = selectedLiveItem.classroom.toString()
            paramsInfoBean.courseType = if (3 == selectedLiveItem.status) "直播课回放" else "直播课"
        }


        //上拉  下拉 监听
        binding.smartRefresh.setOnRefreshListener { refreshLayout ->
            mBinding ?: return@setOnRefreshListener
            // Reloads the displayed month; it counts as an init only while no day has been
            // selected.
            onMonthChange(
                mYear,
                mMonth,
                mSelectedCalendar == null
            )
        }

        //刷新列表
        rxManager.subscribeEvent<Any>(AppConstant.eventFreshLivingCalendar) {
            // The payload is cast to Int, so a non-Int event throws; only 0 reloads, and it jumps
            // to the current real month rather than the displayed one.
            if (it as Int == 0) {
                val currentBinding = mBinding ?: return@subscribeEvent
                onMonthChange(
                    currentBinding.calendar.curYear,
                    currentBinding.calendar.curMonth,
                    true
                )
            }
        }

        binding.left.setOnClickListener { v: View? ->
            binding.calendar.scrollToPre() //向左滑动
        }
        binding.right.setOnClickListener { v: View? ->
            binding.calendar.scrollToNext()
        }
        // First load for the current month, flagged as init.
        onMonthChange(binding.calendar.curYear, binding.calendar.curMonth, true)
    }

    /**
     * Ignores rapid repeat taps; position must still be valid in mDayList, which cancel results
     * can shrink.
     */
    override fun onItemClick(view: View, position: Int) {
        if (ValidateUtil.isDoubleClick()) return
        val liveItem = mDayList[position]
        mSelectedLiveItem = liveItem
        when (view.id) {
            // This one button acts by direct: 1 enters the live room, 2 opens a cancel popup, 3
            // starts playback, and any other value does nothing.
            R.id.tv_cancel_reserve -> {
                if (liveItem.direct == 1) {
                    CourseRtcActivity.enterLiveRoom(activity, liveItem.classroom.toString())
                } else if (liveItem.direct == 2) {
                    val popz = CancelLiveReservePopup(activity, liveItem.timeTxt, object : ICallBack1<Any> {
                        override fun todo(data: Any) {
                            // Runs only when the popup confirms; the presenter's result returns
                            // through showCancelReserveResult.
                            presenter.cancelReserve(liveItem.uuid, livingActivity.courseUuid)
                        }
                    })
                    popz.showPopupWindow()
                } else if (liveItem.direct == 3) {
                    CourseRtcPlaybackActivity.startAction(
                        requireActivity(),
                        liveItem.classroom.toString(),
                        liveItem.name
                    )
                }
            }
            R.id.tv_wait_class -> CourseRtcActivity.enterLiveRoom(
                activity,
                liveItem.classroom.toString()
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LiveCalendarFragment {
            return LiveCalendarFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not MyLivingActivity fails here with ClassCastException.
        livingActivity = context as MyLivingActivity
    }

    override fun onDestroyView() {
        // Cleared before super so callbacks arriving after the view is gone find no binding and
        // return.
        mBinding = null
        super.onDestroyView()
    }
}
