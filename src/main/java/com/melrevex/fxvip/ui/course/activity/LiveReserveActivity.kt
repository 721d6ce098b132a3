/*
 * Runs a live-class booking screen. The user picks a subject from a horizontal list, moves through
 * a month calendar on which days with schedules are marked, picks time slots for a day, and
 * submits them. Data moves in this order: initTopData asks the presenter for subjects, and
 * showLiveSubjects picks one and calls updateMonthTitle. That calls initReserveData, whose answer
 * reaches showLiveReserveInfo, which fills mDates and mSchemes. loadDaySchedules then copies one
 * day's slots into mTemps for the adapter. Item clicks toggle slots in bookedInfos, which the
 * order button turns into a PeriodsBody. A successful booking reloads the chain from the subject
 * request.
 */
package com.melrevex.fxvip.ui.course.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.LiveReserveBean
import com.melrevex.fxvip.bean.LiveReserveBodyBean
import com.melrevex.fxvip.bean.PeriodsBody
import com.melrevex.fxvip.bean.ReserveSubjectBean
import com.melrevex.fxvip.databinding.ActivityReserveLayoutBinding
import com.melrevex.fxvip.ui.course.adapter.LiveReserveAdapter
import com.melrevex.fxvip.ui.course.adapter.LivingStatusAdapter
import com.melrevex.fxvip.ui.course.contract.LiveReserveContract
import com.melrevex.fxvip.ui.course.model.LiveReserveModel
import com.melrevex.fxvip.ui.course.presenter.LiveReservePresenter
import com.melrevex.fxvip.utils.SpannableTextUtil
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.dialog.ReserveFailPopup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

/**
 *   @desc :    直播预约
 */
class LiveReserveActivity : BaseAppActivity<LiveReservePresenter, LiveReserveModel>(),
    LiveReserveContract.View, OnItemClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_reserve_layout
    }

    private val binding: ActivityReserveLayoutBinding by BaseActivityViewBinding(
        ActivityReserveLayoutBinding::class.java
    )
    // Filled by LiveReserveActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mRecyclerTop: RecyclerView? = null
    @JvmField var mCalendarView: CalendarView? = null
    @JvmField var mTvTime: TextView? = null
    @JvmField var mRecyclerView: RecyclerView? = null
    @JvmField var mTvNoResult: View? = null
    @JvmField var mTvLeftClassTime: TextView? = null
    @JvmField var mTvConfirmReserve: TextView? = null

    /**
     * Marked calendar days, keyed by the marked Calendar's own toString(). The whole map is handed
     * to setSchemeDate each time marks change.
     */
    private val mSchemes: HashMap<String, Calendar> = HashMap()
    /**
     * Schedules per day, keyed by the date string the server sent. loadDaySchedules looks days up
     * with a zero-padded year-month-day string, so only keys in that form are ever found.
     */
    private val mDates: HashMap<String, List<LiveReserveBean.SchedulesBean>> = HashMap()
    /**
     * The list the current adapter shows and that onItemClick indexes into. loadDaySchedules
     * clears and refills this same list, so it must not be replaced.
     */
    private val mTemps: ArrayList<LiveReserveBean.SchedulesBean> = ArrayList()
    /**
     * Slots the user has picked, in tap order. setBitInfo adds or removes by the slot's isSelect
     * flag, so a slot is never added twice.
     */
    private val bookedInfos: ArrayList<LiveReserveBean.SchedulesBean> = ArrayList()

    /**
     * Starts true and is set false by the first subject tap. After that, showLiveReserveInfo no
     * longer adds the "3" scheme to the matching day.
     */
    private var enable = true

    /**
     * Last month shown. A value of 0 means none yet, and showLiveSubjects then falls back to the
     * calendar's current year and month.
     */
    private var year = 0
    private var month = 0
    /**
     * Slot from the last item tap, which setBitInfo toggles; unSelect clears it.
     */
    private var tempInfo: LiveReserveBean.SchedulesBean? = null

    private var adapter: LiveReserveAdapter? = null

    private var couserUuid: String? = null
    private var subjectBean: ReserveSubjectBean? = null
    /**
     * Index of the chosen subject, kept across reloads and clamped against each new subject list.
     */
    private var topPosition = 0

    override fun initData() {
        presenter.attach(this, model)
    }

    private var selectedCalendar: Calendar? = null

    /**
     * Position received from the starter, posted back with the refresh event after a successful
     * booking.
     */
    private var position = 0

    override fun initView() {
        position = intent.getIntExtra(POSITION, 0)
        couserUuid = intent.getStringExtra(COURSE_UUID)
        // The order button stays disabled until setBitInfo finds at least one picked slot.
        binding.tvOrder.isEnabled = false
        binding.tvTime.paint.isFakeBoldText = true
        val topLayoutManager = LinearLayoutManager(this)
        topLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTop.layoutManager = topLayoutManager
        binding.calendar.setRange(2019, 1, 1, binding.calendar.curYear + 100, 12, -1)
        binding.calendar.scrollToCurrent()
        binding.calendar.clearSingleSelect()
        // Each month swipe updates the title and requests that month's schedules, with auto-play
        // turned off.
        binding.calendar.setOnMonthChangeListener { year, month ->
            updateMonthTitle(year, month, false)
        }
        binding.calendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            // The getSchemes() list of every marked day is cleared, the marks are pushed back to the
            // calendar, and then the chosen day's schedules are loaded.
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                selectedCalendar = calendar
                for ((_, value) in mSchemes) {
                    if (value.getSchemes() != null) {
                        value.getSchemes().clear()
                    }
                }
                binding.calendar.setSchemeDate(mSchemes)
                binding.calendar.requestLayout()
                loadDaySchedules(calendar.getYear(), calendar.getMonth(), calendar.getDay())
            }
        })

        binding.calendar.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
                // Days marked "2" reach this method instead of onCalendarSelect. The single
                // selection is cleared, and the tapped day is shown through the scheme added
                // below.
                selectedCalendar = calendar
                binding.calendar.clearSingleSelect()
                for (entry in mSchemes.entries) {
                    val value = entry.value
                    // Only getDay(), the value later passed as day, is compared. The tapped day gets a
                    // fresh "3" scheme and every other marked day has its getSchemes() list cleared.
                    if (calendar.getDay() == value.getDay()) {
                        val scheme = Calendar.Scheme()
                        scheme.setScheme("3")
                        value.addScheme(scheme)
                    } else {
                        if (value.getSchemes() != null) {
                            value.getSchemes().clear()
                        }
                    }
                }
                binding.calendar.setSchemeDate(mSchemes)
                binding.calendar.invalidate()
                loadDaySchedules(calendar.getYear(), calendar.getMonth(), calendar.getDay())
            }

            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                // Only days whose getScheme() equals "2" are intercepted and sent to
                // onCalendarInterceptClick(). "2" is the same string passed when building every
                // marked day in showLiveReserveInfo.
                return "2" == calendar.getScheme()
            }
        })
        binding.tvOrder.setOnClickListener {
            handleClick(it)
        }
        binding.left.setOnClickListener {
            handleClick(it)
        }
        binding.right.setOnClickListener {
            handleClick(it)
        }
        initTopData()
    }

    /**
     * Handles the three click listeners set in initView: month back, month forward, and submit.
     */
    fun handleClick(view: View) {
        when (view.id) {
            R.id.left -> binding.calendar.scrollToPre()
            R.id.right -> binding.calendar.scrollToNext()
            R.id.tv_order -> {
                // If the course, the subject or the picked slots are missing, no request is sent
                // and the button is only disabled.
                if (couserUuid.isNullOrBlank() || subjectBean?.uuid.isNullOrBlank() || bookedInfos.isEmpty()) {
                    binding.tvOrder.isEnabled = false
                } else {
                    // Each picked slot becomes one body entry with its period, its teacher and the
                    // current subject's uuid, so two picked slots send two entries.
                    val body = PeriodsBody()
                    val list = mutableListOf<LiveReserveBodyBean>()
                    bookedInfos.forEach {
                        val bodyBean = LiveReserveBodyBean()
                        bodyBean.period = it.period
                        bodyBean.subject_uuid = subjectBean?.uuid
                        bodyBean.teacher_uuid = it.teacher_uuid
                        list.add(bodyBean)
                    }
                    body.periods = list
                    presenter.confirmReserve(couserUuid!!, body)
                }

            }
            else -> {

            }
        }
    }

    /**
     * Builds the map key with zero-padded month and day, so month 3 and day 5 become "03" and
     * "05". If the key is missing, mTemps stays empty and setupScheduleList shows the empty view.
     */
    private fun loadDaySchedules(
        year: Int, month: Int, day: Int
    ) {
        mTemps.clear()
        var yearStr = "$year"
        val monthStr = if (month < 10) "0" + month else month.toString()
        val dayStr = if (day < 10) "0$day" else "$day"
        yearStr = "$yearStr-$monthStr-$dayStr"
        if (mDates[yearStr] != null) {
            mTemps.addAll(mDates[yearStr]!!)
        }
        setupScheduleList(mTemps)
    }

    /**
     * Local factory that shadows the library constructor and returns a library Calendar for the
     * given day, carrying dateStr as its scheme.
     */
    private fun Calendar(
        year: Int, month: Int, day: Int, dateStr: String
    ): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setScheme(dateStr)
        return calendar
    }

    /**
     * With no course uuid the screen is reset; otherwise the subject list is requested and arrives
     * in showLiveSubjects.
     */
    private fun initTopData() {
        if (couserUuid.isNullOrBlank()) {
            resetState()
            return
        }
        presenter.getLiveSubject(couserUuid!!)
    }

    override fun showLiveSubjects(items: List<ReserveSubjectBean>?) {
        val subjects = items ?: emptyList()
        if (subjects.isEmpty()) {
            resetState()
            return
        }

        // Keeps the earlier choice when it still exists. For example, topPosition 4 with three
        // subjects becomes 2.
        topPosition = topPosition.coerceIn(0, subjects.lastIndex)
        val livingStatusAdapter = LivingStatusAdapter(this, subjects, R.layout.item_living_status)
        livingStatusAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A tap picks a new subject, repaints the list selection and reloads both the
                // schedules for the stored year and month and the class-time counter.
                val selected = subjects.getOrNull(position) ?: return
                topPosition = position
                enable = false
                AppConstant.isAutoPlay = true
                subjectBean = selected
                livingStatusAdapter.setSelectedPosition(position)
                livingStatusAdapter.notifyDataSetChanged()
                initReserveData()
                changeChildSubject()
            }
        })
        binding.rvTop.adapter = livingStatusAdapter
        subjectBean = subjects[topPosition]
        changeChildSubject()
        livingStatusAdapter.setSelectedPosition(topPosition)
        livingStatusAdapter.notifyDataSetChanged()
        // Auto-play is allowed here only while no calendar day has been selected yet.
        updateMonthTitle(
            if (year != 0) year else binding.calendar.curYear,
            if (month != 0) month else binding.calendar.curMonth,
            selectedCalendar == null
        )
    }

    /**
     * Rebuilds all marks and day lists from scratch, so picked slots and earlier marks are dropped
     * before the new data is read.
     */
    override fun showLiveReserveInfo(items: List<LiveReserveBean>?) {
        unSelect()
        mTemps.clear()
        mDates.clear()
        mSchemes.clear()
        binding.calendar.clearSchemeDate()
        if (items != null && items.isNotEmpty()) {
            for (item in items) {
                // Items without a date are skipped. Items whose date does not parse still keep
                // their schedules in mDates but get no calendar mark.
                val dayKey = item.date ?: continue
                val schedules = item.schedules ?: emptyList()
                mDates[dayKey] = schedules

                val reserveDate = TimeUtil.parseDate(dayKey, TimeUtil.DATE_FORMAT) ?: continue
                val calendar = java.util.Calendar.getInstance()
                calendar.timeInMillis = reserveDate.time
                // java.util.Calendar months start at 0, so one is added to match the month
                // numbering the calendar view and loadDaySchedules use.
                val schemeCalendar = Calendar(
                    calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH),
                    "2"
                )

                // The date compared is the selected day if there is one, otherwise the current
                // time, formatted the same way as the server keys.
                val referenceTime = selectedCalendar?.getTimeInMillis() ?: System.currentTimeMillis()
                val today = TimeUtil.formatTime(TimeUtil.DATE_FORMAT, referenceTime)
                if (dayKey == today) {
                    if (enable) {
                        val scheme = Calendar.Scheme()
                        scheme.setScheme("3")
                        schemeCalendar.addScheme(scheme)
                    }
                }
                val key = schemeCalendar.toString()
                mSchemes[key] = schemeCalendar
                binding.calendar.setSchemeDate(mSchemes)
            }
            binding.calendar.clearSingleSelect()
            val calendar = selectedCalendar
            if (calendar != null) {
                // Reloads the selected day's slots. Without a selected day, it uses the stored
                // year and month with the calendar's current day.
                loadDaySchedules(calendar.getYear(), calendar.getMonth(), calendar.getDay())
            } else {
                loadDaySchedules(
                    year, month, binding.calendar.curDay
                )
            }
        } else {
            // With no items, the list shows the empty view and all marks are removed.
            showEmpty()
            binding.calendar.clearSchemeDate()
            mSchemes.clear()
        }
    }

    /**
     * 科目信息改变的时候要更新
     */
    private fun changeChildSubject() {
        // Shows the subject's remaining and total count, e.g. "3/10", and colours only the leading
        // remain digits ("3") with the theme colour.
        val subject = subjectBean
        if (subject != null) {
            binding.tvLeftClassTime.text =
                "${subject.remain}/${subject.total}"
            binding.tvLeftClassTime.paint.isFakeBoldText = true
            SpannableTextUtil.Builder(
                this@LiveReserveActivity,
                binding.tvLeftClassTime,
                binding.tvLeftClassTime.text.toString()
            )
                .setForegroundColor(R.color.color_theme, 0, subject.remain.toString().length)
        }
    }

    /**
     * Every month title change also sends a schedule request through initReserveData.
     */
    private fun updateMonthTitle(year: Int, month: Int, allowAutoPlay: Boolean) {
        AppConstant.isAutoPlay = allowAutoPlay
        this.year = year
        this.month = month
        binding.tvTime.text = year.toString() + "年" + month + "月"
        initReserveData()
    }

    /**
     * Both the course uuid and the subject uuid are needed; without either, the screen is reset
     * instead of requesting.
     */
    private fun initReserveData() {
        val uuid = couserUuid
        val subject = subjectBean
        val subjectUuid = subject?.uuid
        if (uuid.isNullOrBlank() || subjectUuid.isNullOrBlank()) {
            resetState()
            return
        }
        presenter.getLiveReserveInfo(
            uuid,
            year.toString(),
            month.toString(),
            subjectUuid
        )
    }

    /**
     * Brings the screen back to having no subject: the counter shows "0/0", the subject list and
     * marks are removed, and the empty view is shown.
     */
    private fun resetState() {
        subjectBean = null
        topPosition = 0
        mTemps.clear()
        mDates.clear()
        mSchemes.clear()
        binding.calendar.clearSchemeDate()
        binding.rvTop.adapter = null
        binding.tvLeftClassTime.text = "0/0"
        showEmpty()
    }

    /**
     * unSelect runs first, so hiding the list also drops any picked slots and disables the button.
     */
    private fun showEmpty() {
        unSelect()
        binding.tvNoResult.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * A new adapter is built on each call over the given list, here always mTemps.
     */
    private fun setupScheduleList(
        schedules: List<LiveReserveBean.SchedulesBean>
    ) {
        if (schedules.isEmpty()) {
            showEmpty()
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvNoResult.visibility = View.GONE
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = linearLayoutManager
            // Change animations are turned off so that notifyItemChanged in onItemClick redraws a
            // toggled row in place.
            binding.recyclerView.isNestedScrollingEnabled = false
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            adapter =
                LiveReserveAdapter(this, schedules, R.layout.item_live_reserve)
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.adapter = adapter
            adapter?.setOnItemClickListener(this)
        }
    }

    /**
     * Clears isSelect on the slot objects themselves. These are the same objects held in mDates,
     * so reopening that day shows them unselected.
     */
    private fun unSelect() {
        for (booked in bookedInfos) {
            booked.isSelect = false
        }
        tempInfo?.isSelect = false
        tempInfo = null
        bookedInfos.clear()
        binding.tvOrder.isEnabled = false
    }

    /**
     * Taps outside mTemps are ignored. A subject whose remain is exactly 0 blocks picking with a
     * toast, while a null remain does not block.
     */
    override fun onItemClick(view: View, position: Int) {
        if (position < 0 || position >= mTemps.size) return
        if (subjectBean?.remain == 0) {
            ToastUtils.show("剩余课时不足")
            return
        }
        tempInfo = mTemps[position]
        setBitInfo()
        adapter?.let {
            it.setDataSource(mTemps)
            it.notifyItemChanged(position)
        }
    }

    /**
     * Tells other screens to refresh their calendar with the starting position, then clears the
     * picks and reloads subjects so the counts update.
     */
    override fun onReserveSuccess() {
        rxManager.postEvent(AppConstant.eventFreshLivingCalendar, position)
        unSelect()
        adapter?.notifyDataSetChanged()
        ToastUtils.show("直播预约成功")
        initTopData()
    }

    override fun onReserveFailed(code: Int, msg: String?) {
        // Error code 63201 shows its message in ReserveFailPopup; every other code shows the
        // message as a toast.
        if (63201 == code) {
            ReserveFailPopup(this, msg).showPopupWindow()
        } else {
            ToastUtils.show(msg)
        }
    }

    /**
     * Toggles tempInfo: a selected slot is removed from bookedInfos and an unselected one is
     * added, then its flag is flipped. The button is enabled while at least one slot stays picked.
     */
    private fun setBitInfo() {
        if (tempInfo == null) {
            binding.tvOrder.isEnabled = bookedInfos.size > 0
            return
        }
        if (tempInfo!!.isSelect) {
            bookedInfos.remove(tempInfo)
        } else {
            bookedInfos.add(tempInfo!!)
        }
        tempInfo!!.isSelect = !tempInfo!!.isSelect
        binding.tvOrder.isEnabled = bookedInfos.size > 0
    }

    companion object {
        private const val COURSE_UUID = "course_uuid"
        private const val POSITION = "position"

        @JvmStatic
        fun start(activity: Activity, courseUuid: String?, position: Int) {
            val intent = Intent(activity, LiveReserveActivity::class.java)
            intent.putExtra(COURSE_UUID, courseUuid)
            intent.putExtra(POSITION, position)
            activity.startActivity(intent)
        }
    }
}
