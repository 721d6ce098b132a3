/*
 * Shows a month calendar of live classes. On start and on every month swipe, it records the year
 * and month and asks the presenter for that month's data, which comes back through
 * showLiveCalendar. That callback drops replies for a month no longer shown, indexes each day's
 * livings by the bean's date string, marks those days on the CalendarView and lists the chosen
 * day's livings in a RecyclerView. Picking another day redraws the marks and refills the list from
 * that index without a new request. Once data arrives, calendar permission is requested, and on
 * grant the month's livings go to CalendarUtil; tapping a list item opens a playback or live room.
 */
package com.melrevex.fxvip.ui.course.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.LiveCalendarBean
import com.melrevex.fxvip.bean.LivingBean
import com.melrevex.fxvip.bean.MyCourseLivingBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityCalendarLayoutBinding
import com.melrevex.fxvip.ui.course.adapter.LiveCalendarAdapter
import com.melrevex.fxvip.ui.course.contract.LiveCalendarContract
import com.melrevex.fxvip.ui.course.model.LiveCalendarModel
import com.melrevex.fxvip.ui.course.presenter.LiveCalendarPresenter
import com.melrevex.fxvip.utils.CalendarUtil
import com.melrevex.fxvip.utils.PermissionHelper
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.dialog.CalendarTipDialog
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.util.Date

/**
 * 直播课日历页面
 */
open class LiveCalendarActivity : BaseAppActivity<LiveCalendarPresenter?, LiveCalendarModel?>(), LiveCalendarContract.View, OnItemClickListener {
    private val binding by BaseActivityViewBinding(ActivityCalendarLayoutBinding::class.java)
    // Filled by LiveCalendarActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mCalendarView: CalendarView? = null
    @JvmField var mTvTime: TextView? = null
    @JvmField var mRecyclerView: RecyclerView? = null
    @JvmField var mTvNoResult: View? = null
    /**
     * Marked days of the loaded month, keyed by the library Calendar's toString; setSchemeDate
     * reads this map, and both select listeners edit its entries in place.
     */
    private val schemeMap: HashMap<String?, Calendar?> = HashMap<String?, Calendar?>()
    /**
     * Livings of the loaded month, keyed by the raw date string from each LiveCalendarBean;
     * showLivingsForDate looks days up here, so formatDate must produce the same text.
     */
    private val livingsByDate: HashMap<String, List<LivingBean>> = HashMap<String, List<LivingBean>>()
    /**
     * Year and 1-based month whose data was last requested; replies for any other month are
     * dropped by isSameMonth.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    /**
     * Day shown after a reply arrives; set by initView and onMonthChange before each load.
     */
    private var selectedDay = 0
    /**
     * Raw "time" extra; null or empty means the screen opens on the current month.
     */
    private var selectedTime: String? = null
    /**
     * Last tapped item, read by the eventSaveMessage handler.
     */
    private var selectedLiving: LivingBean? = null
    /**
     * Backing list handed to each new LiveCalendarAdapter; it is cleared and refilled in place.
     */
    private val livings = ArrayList<LivingBean?>()

    override fun getLayoutId(): Int = R.layout.activity_calendar_layout

    /**
     * @param liveCalendarBeans 日历数据
     * @return 转成直播实体
     */
    fun convertCalendarBeans(liveCalendarBeans: List<LiveCalendarBean>): List<MyCourseLivingBean> {
        // Flattens every day's livings into one list, copying only uuid, name, teacher name, start
        // and end time. A day whose livings is null adds nothing, and empty input gives an empty
        // list.
        val list: MutableList<MyCourseLivingBean> = ArrayList()
        for (entry in liveCalendarBeans) {
            for (livingBean in entry.livings ?: listOf()) {
                val bean = MyCourseLivingBean()
                bean.uuid = livingBean.uuid
                bean.name = livingBean.name
                bean.teacher_name = livingBean.teacher_name
                bean.start_time = livingBean.start_time
                bean.end_time = livingBean.end_time
                list.add(bean)
            }
        }
        return list
    }

    override fun initData() {
        // Links the presenter to this view and the model; loadCalendar dereferences presenter with
        // !!, so this must happen before any load.
        this.presenter!!.attach(this, this.model)
    }

    override fun getDefaultPageName(): PageName {
        return PageName.LIVE_CALENDAR
    }

    /**
     * Guards the permission callbacks, which can arrive after the screen has started finishing.
     */
    private fun isActive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    override fun showLiveCalendar(year: String?, month: String?, calendarBeans: MutableList<LiveCalendarBean>?) {
        // The error view is hidden on every reply, even one that is then dropped as stale.
        hideNetworkErrorView()
        // A reply for a month the user has already swiped away from is ignored. For example,
        // "2024" with "03" parses to 2024 and 3 and matches only if selectedYear is 2024 and
        // selectedMonth is 3; unparsable text gives null and never matches.
        if (!isSameMonth(year, month)) {
            return
        }
        // Both indexes are rebuilt from scratch, so days from an earlier reply cannot linger.
        livingsByDate.clear()
        schemeMap.clear()
        if (calendarBeans != null && calendarBeans.size > 0) {
            // Despite its name, this is the day of the time extra when one parses, otherwise the
            // current day. It is formatted with DATE_PATTERN so it can equal a bean's date string.
            val todayKey = TimeUtil.formatTime(TimeUtil.DATE_PATTERN, this.getSelectedTimeMillis())
            for (calendarBean in calendarBeans) {
                val dateString = calendarBean.date
                if (dateString.isNullOrEmpty()) continue
                // Days with an empty or unparsable date are skipped entirely: they get neither a
                // mark nor an index entry.
                val date = TimeUtil.parseDate(dateString, TimeUtil.DATE_PATTERN) ?: continue

                val dayLivings = calendarBean.livings ?: listOf()
                livingsByDate[dateString] = dayLivings

                val calendar = java.util.Calendar.getInstance()
                // java.util.Calendar months are zero-based, hence the + 1 passed to
                // createCalendar.
                calendar.setTimeInMillis(date.getTime())

                // 有直播的日期标记为 "2"
                val calendarView = this.createCalendar(
                    calendar[java.util.Calendar.YEAR],
                    calendar[java.util.Calendar.MONTH] + 1,
                    calendar[java.util.Calendar.DAY_OF_MONTH],
                    "2"
                )

                // The matching day gets an extra scheme "3" added alongside its "2" mark.
                if (dateString == todayKey) {
                    val selected = Calendar.Scheme()
                    selected.setScheme("3")
                    calendarView.addScheme(selected)
                }

                val key: String? = calendarView.toString()
                schemeMap[key] = calendarView
            }

            binding.calendarView.setSchemeDate(schemeMap)
            binding.calendarView.clearSingleSelect()

            // Shows the list for selectedDay of the loaded month, even when that day has no mark.
            this.showLivingsForDate(selectedYear, selectedMonth, selectedDay)

            // Stores whether the permission was already held before asking. onGranted shows the
            // tip dialog only when this is false, so the dialog appears on a fresh grant but not
            // when permission was already present.
            SPUtils.getInstance().put(AppConstant.studyCalendarTip, PermissionHelper.isGranted("CALENDAR"))

            this.requestCalendarPermission(convertCalendarBeans(calendarBeans))
        } else {
            // Pushing the emptied map removes marks left over from a previous month.
            binding.calendarView.setSchemeDate(schemeMap)

            this.showEmptyView()
        }
    }

    private fun isSameMonth(yearText: String?, monthText: String?): Boolean {
        val year = yearText?.toIntOrNull()
        val month = monthText?.toIntOrNull()
        return year == selectedYear && month == selectedMonth
    }

    private fun showEmptyView() {
        binding.noResultLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun initView() {
        // Read before parseSelectedDate is first called below, which depends on it.
        selectedTime = intent.getStringExtra(TIME_EXTRA_KEY)

        // The lower bound is fixed at the start of 2019; the upper bound is 100 years past the
        // current year.
        binding.calendarView.setRange(2019, 1, 1, binding.calendarView.getCurYear() + 100, 12, -1)

        val selectedDate = this.parseSelectedDate()
        if (selectedDate == null) {
            binding.calendarView.scrollToCurrent()
        } else {
            val selectedCalendar = java.util.Calendar.getInstance()
            selectedCalendar.setTime(selectedDate)
            binding.calendarView.scrollToCalendar(
                selectedCalendar[java.util.Calendar.YEAR],
                selectedCalendar[java.util.Calendar.MONTH] + 1,
                selectedCalendar[java.util.Calendar.DAY_OF_MONTH]
            )
        }
        binding.calendarView.clearSingleSelect()

        binding.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                // Cleared so the select listeners cannot re-push the previous month's marks before
                // the new reply arrives.
                schemeMap.clear()
                val selectedDate = this@LiveCalendarActivity.parseSelectedDate()
                if (selectedDate != null) {
                    val selectedCalendar = java.util.Calendar.getInstance()
                    selectedCalendar.setTime(selectedDate)
                    // The extra's day is kept only when swiping back to its own month. For
                    // example, with the extra on March 15, swiping to March gives 15, while any
                    // other month gives today's day of month.
                    selectedDay = if (year == selectedCalendar[java.util.Calendar.YEAR] && month == selectedCalendar[java.util.Calendar.MONTH] + 1) {
                        selectedCalendar[java.util.Calendar.DAY_OF_MONTH]
                    } else {
                        binding.calendarView.getCurDay()
                    }
                } else {
                    selectedDay = binding.calendarView.getCurDay()
                }
                updateYearMonth(year, month)
            }
        })

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Each stored entry's getSchemes() list is emptied, and the map is pushed again before the
                // chosen day's livings are shown.
                for ((_, value) in schemeMap) {
                    // Removes the added "3" schemes before the map is pushed again.
                    if (value!!.getSchemes() != null) {
                        value.getSchemes().clear()
                    }
                }
                binding.calendarView.setSchemeDate(schemeMap)
                binding.calendarView.invalidate()

                this@LiveCalendarActivity.showLivingsForDate(calendar.getYear(), calendar.getMonth(), calendar.getDay())
            }

            override fun onCalendarOutOfRange(calendar: Calendar) {}
        })

        binding.calendarView.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                // Only days marked "2", the ones with livings, are routed to
                // onCalendarInterceptClick.
                return "2" == calendar.getScheme()
            }

            override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
                binding.calendarView.clearSingleSelect()

                for ((_, value) in schemeMap) {
                    // Matching by day of month alone is enough because schemeMap only holds the
                    // loaded month's days. The tapped day gets scheme "3", and every other day's
                    // added schemes are cleared.
                    if (calendar.getDay() == value!!.getDay()) {
                        val selected = Calendar.Scheme()
                        selected.setScheme("3")
                        value.addScheme(selected)
                    } else if (value.getSchemes() != null) {
                        value.getSchemes().clear()
                    }
                }

                binding.calendarView.setSchemeDate(schemeMap)
                binding.calendarView.invalidate()

                this@LiveCalendarActivity.showLivingsForDate(calendar.getYear(), calendar.getMonth(), calendar.getDay())
            }
        })

        // The retry action is set only when this screen is on top; retrying reloads the current
        // month.
        rxManager.subscribeEvent(AppConstant.eventNetworkError, { o: Any? ->
            if (this@LiveCalendarActivity.isTopActivity(this@LiveCalendarActivity)) {
                this@LiveCalendarActivity.networkErrorView.tryAgain {
                    this@LiveCalendarActivity.loadCalendar()
                }
            }
        })
        // Another screen can ask for a reload of the current month through this event.
        rxManager.subscribeEvent<Any?>(AppConstant.eventReloadMyCourse) { o: Any? -> this@LiveCalendarActivity.loadCalendar() }
        rxManager.subscribeEvent<Any?>(AppConstant.eventSaveMessage) { o: Any? ->
            val record = selectedLiving ?: return@subscribeEvent
            val bean = ParamsInfoBean()
            bean.live_name = record.name
            bean.live_room_id = record.classroom.toString()
            bean.courseType = if (3 == record.status) "直播课回放" else "直播课"
        }

        // Picks the first day and month, using the same fallback as the scroll above: no extra, or
        // one that does not parse, means today.
        if (TextUtils.isEmpty(selectedTime)) {
            selectedDay = binding.calendarView.getCurDay()
            updateYearMonth(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth())
        } else {
            val selectedDate = this.parseSelectedDate()
            if (selectedDate == null) {
                selectedDay = binding.calendarView.getCurDay()
                updateYearMonth(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth())
            } else {
                val selectedCalendar = java.util.Calendar.getInstance()
                selectedCalendar.setTime(selectedDate)
                selectedDay = selectedCalendar[java.util.Calendar.DAY_OF_MONTH]
                updateYearMonth(
                    selectedCalendar[java.util.Calendar.YEAR],
                    selectedCalendar[java.util.Calendar.MONTH] + 1
                )
            }
        }
    }

    private fun updateYearMonth(year: Int, month: Int) {
        // Sets this global flag on every month load, before the request is made.
        AppConstant.isAutoPlay = true
        selectedYear = year
        selectedMonth = month
        // The title shows the year and 1-based month, with no zero padding.
        binding.tvTime.setText(selectedYear.toString() + "年" + selectedMonth + "月")
        this.loadCalendar()
    }

    /**
     * 请求日历权限，授权后将直播写入系统日历
     * @param recordBeanList 直播实体列表
     */
    private fun requestCalendarPermission(recordBeanList: List<MyCourseLivingBean>?) {
        // Called after each non-empty reply, so swiping through months asks again each time.
        PermissionHelper.requestPermission(this, "CALENDAR", object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                if (!isActive()) {
                    return
                }
                // Shown only when the stored pre-request state was false, that is, on a newly
                // granted permission.
                if (!SPUtils.getInstance().getBoolean(AppConstant.studyCalendarTip)) {
                    CalendarTipDialog(this@LiveCalendarActivity).showPopupWindow()
                }
                // The dialog can still show even when there is nothing to write.
                if (recordBeanList == null || recordBeanList.isEmpty()) {
                    return
                }
                CalendarUtil.addLivingToCalendar(recordBeanList)
            }

            override fun onDenied() {
                if (!isActive()) {
                    return
                }
                this@LiveCalendarActivity.showWarningToast("本功能需要日历权限")
            }
        })
    }

    private fun loadCalendar() {
        // Sends plain decimal strings, for example month 3 as "3", which isSameMonth parses back
        // when the reply arrives.
        this.presenter!!.getLiveInfo(selectedYear.toString(), selectedMonth.toString())
    }

    private fun showLivingsForDate(year: Int, month: Int, day: Int) {
        // Clearing in place also empties the list held by the currently attached adapter.
        livings.clear()

        // Builds the key in the same form as the bean date strings; a day with no entry leaves the
        // list empty and shows the empty view.
        val dateKey = this.formatDate(year, month, day)

        val dayLivings = livingsByDate[dateKey]
        if (dayLivings != null) {
            livings.addAll(dayLivings)
        }
        this.setupLivingList(livings)
    }

    private fun formatDate(year: Int, month: Int, day: Int): String {
        // Pads to two digits. For example, year 2024, month 3 and day 5 become "2024-03-05".
        val monthText = if (month < 10) "0$month" else month.toString()
        val dayText = if (day < 10) "0$day" else day.toString()
        return year.toString() + "-" + monthText + "-" + dayText
    }

    private fun parseSelectedDate(): Date? {
        if (selectedTime == null || TextUtils.isEmpty(selectedTime)) {
            return null
        }
        // Uses TIME_PATTERN, unlike the DATE_PATTERN used for bean dates; a string that does not
        // match gives the result of TimeUtil.parseDate.
        return TimeUtil.parseDate(selectedTime, TimeUtil.TIME_PATTERN)
    }

    private fun createCalendar(year: Int, month: Int, day: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setScheme(text)
        return calendar
    }

    private fun getSelectedTimeMillis(): Long {
        val selectedDate = this.parseSelectedDate()
        // Falls back to now when there is no usable time extra.
        return if (selectedDate != null) selectedDate.getTime() else System.currentTimeMillis()
    }

    override fun onItemClick(view: View, position: Int) {
        // Repeated quick taps are ignored.
        if (ValidateUtil.isDoubleClick()) {
            return
        }

        val bean = livings[position]
        // Kept so the eventSaveMessage handler can read the tapped item later.
        selectedLiving = bean
        // Status 3 opens CourseRtcPlaybackActivity. Otherwise, living_tp 1 enters the room, and
        // any other type opens it with the flag true.
        if (3 == bean!!.status) {
            CourseRtcPlaybackActivity.startAction(this, bean.classroom.toString(), bean.name)
        } else if (bean.living_tp == 1) {
            CourseRtcActivity.enterLiveRoom(this, bean.classroom.toString())
        } else {
            CourseRtcActivity.openLiveRoom(this, bean.classroom.toString(), true)
        }
    }

    private fun setupLivingList(dataList: MutableList<LivingBean?>) {
        // On an empty list, the previous adapter stays attached but hidden behind the empty view.
        if (dataList.isEmpty()) {
            this.showEmptyView()
            return
        }

        binding.recyclerView.visibility = View.VISIBLE
        binding.noResultLayout.visibility = View.GONE

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.isNestedScrollingEnabled = false
        // A new adapter is built on every call, each given the shared livings list.
        val adapter = LiveCalendarAdapter(this, dataList, R.layout.item_live_calendar)

        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    companion object {
        /**
         * Intent extra read by initView; it is parsed with TimeUtil.TIME_PATTERN.
         */
        private const val TIME_EXTRA_KEY = "time"

        @JvmStatic
        fun start(activity: Activity) {
            // With no extra, the screen opens on the current month and day.
            activity.startActivity(Intent(activity, LiveCalendarActivity::class.java))
        }

        @JvmStatic
        fun startWithTime(activity: Activity, time: String?) {
            val intent = Intent(activity, LiveCalendarActivity::class.java)
            // A null time is stored as a null extra and behaves like start.
            intent.putExtra(TIME_EXTRA_KEY, time)
            activity.startActivity(intent)
        }
    }
}
