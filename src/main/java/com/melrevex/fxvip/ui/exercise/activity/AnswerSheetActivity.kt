/*
 * Shows the answer sheet for a practice test as one grid per question classification and runs an
 * elapsed-time clock while the sheet is open. The list of SheetBean items comes from DataHolder;
 * buildSheetGroups splits it into groups, and each group becomes one AnswerSheetGridView that
 * reports taps back to onItemClick. The clock's shown time is the current run (now minus
 * AppConstant.lastSyncTime) plus the time already saved in AppConstant.lastSyncTimeBackup. Each
 * pause adds the current run to the saved total and stops the clock. Each resume sets lastSyncTime
 * to now and starts it again. Leaving the screen, pausing and submitting all go through confirm
 * dialogs or the pause popup, and results reach other screens as rxManager events.
 */
package com.melrevex.fxvip.ui.exercise.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.common.base.BaseModel
import com.melrevex.common.base.BasePresenter
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.AnswerSheetNewBean
import com.melrevex.fxvip.bean.SheetBean
import com.melrevex.fxvip.databinding.ActivityAnswerSheetLayoutBinding
import com.melrevex.fxvip.event.AnswerEvent
import com.melrevex.fxvip.utils.DataHolder
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.AnswerSheetGridView
import com.melrevex.fxvip.widget.dialog.AnswerPausePopup
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

/**
 * @desc  练习做题 答题卡 Activity
 */
class AnswerSheetActivity : BaseAppActivity<BasePresenter<*, *>?, BaseModel?>(), OnItemClickListener {
    private val binding: ActivityAnswerSheetLayoutBinding by BaseActivityViewBinding<ActivityAnswerSheetLayoutBinding>(ActivityAnswerSheetLayoutBinding::class.java)
    // Filled by AnswerSheetActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mTvAlarm: TextView? = null
    @JvmField var mSheetRootView: LinearLayout? = null
    @JvmField var mIvBack: ImageView? = null
    private var sheetBeans: ArrayList<SheetBean>? = null
    /**
     * Created lazily by startTimer and set to null by stopTimer, so a null value means the clock
     * is not scheduled.
     */
    private var timeRunnable: TimeRunnable? = null
    /**
     * True when the extra was set by the caller of start. In that case back shows a close icon and
     * closes the screen at once. Otherwise it asks through showExitDialog.
     */
    private var fromWhere = false
    private val sheetGroups: MutableList<AnswerSheetNewBean> = ArrayList()
    /**
     * Made on the thread that builds the activity, so each tick of the clock runs there and can
     * update tvAlarm.
     */
    private val handler = Handler()
    private var pausePopup: AnswerPausePopup? = null
    /**
     * Holds only the dialog built most recently; each show method replaces it, and dismissDialog
     * acts on that one.
     */
    private var dialogBuilder: CommonDialog.Builder? = null
    override fun getLayoutId(): Int = R.layout.activity_answer_sheet_layout

    override fun initData() {}
    override fun initView() {
        fromWhere = intent.getBooleanExtra(FROM_WHERE_KEY, false)
        if (fromWhere) {
            binding.ivBack.setImageResource(R.mipmap.ic_titlebar_close)
        } else {
            binding.ivBack.setImageResource(R.mipmap.ic_back)
        }
        // The list comes from shared DataHolder state and may be null. In that case no grids are
        // built, and the counts below treat it as empty.
        sheetBeans = DataHolder.getInstance()[AppConstant.sheetTip] as ArrayList<SheetBean>?
        startTimer()
        if (sheetBeans != null && sheetBeans!!.size > 0) {
            sheetGroups.clear()
            buildSheetGroups()
            if (sheetGroups.size > 0) {
                binding.clContent.removeAllViews()
                for (newBean in sheetGroups) {
                    val view = AnswerSheetGridView(this, newBean.sheetList, this)
                    view.setTitle(newBean.title)
                    binding.clContent.addView(view)
                }
            }
        }
        binding.ivBack.setOnClickListener(this::onViewClicked)
        binding.tvAlarm.setOnClickListener(this::onViewClicked)
        binding.tvSubmit.setOnClickListener(this::onViewClicked)
        // Lets another screen close this one by posting eventSheetFinish.
        rxManager.subscribeEvent(AppConstant.eventSheetFinish) { _: Any? -> finish() }
    }

    /**
     * 返回已答题数量
     */
    private fun countAnswered(): Int {
        var answeredCount = 0
        // Counts items whose isAnswer is set; a missing list counts as none answered.
        val beans = sheetBeans ?: return 0
        for (i in beans.indices) {
            if (beans[i].isAnswer) {
                answeredCount++
            }
        }
        return answeredCount
    }

    /**
     * 创建答题卡分组数据
     */
    private fun buildSheetGroups() {
        // 按分类把题目归入各自的分组
        for (sheetBean in sheetBeans!!) {
            var isExist = false
            for (newBean in sheetGroups) {
                // Titles are unique across groups, so at most one group matches even though the
                // loop does not break.
                if (newBean.title!! == sheetBean.classification) {
                    newBean.point = sheetBean.point
                    newBean.sheetList.add(sheetBean)
                    isExist = true
                }
            }
            if (!isExist) {
                val list: MutableList<SheetBean> = ArrayList()
                val newBean = AnswerSheetNewBean()
                list.add(sheetBean)
                newBean.point = sheetBean.point
                newBean.title = sheetBean.classification
                newBean.sheetList = list
                sheetGroups.add(newBean)
            }
        }
    }

    /**
     * 发送提交事件的公共逻辑
     */
    private fun submitAnswerEvent() {
        // The loading indicator stays up until another part of the app handles the eventSheet
        // event. This method does not hide it.
        showLoading("")
        val retEvent = AnswerEvent()
        retEvent.answerCount = AnswerEvent.STATE_ONE
        rxManager.postEvent(AppConstant.eventSheet, retEvent)
    }

    /**
     * 显示提交所有题目并确定提交的弹窗
     */
    private fun showSubmitDialog() {
        dialogBuilder = CommonDialog.Builder(this).setMessage("确定交卷吗？提交后无法修改").setConfirmText("确定交卷").setCancelText("我再想想").setListener(object : CommonDialog.OnListener {
            override fun onConfirm(dialog: Dialog) {
                // Ignores a quick second tap so the submit event is not posted twice.
                if (ValidateUtil.isDoubleClick()) {
                    return
                }
                submitAnswerEvent()
            }

            override fun onCancel(dialog: Dialog) {
                // Resuming: the saved total already includes the time before the dialog opened. A
                // fresh lastSyncTime makes the clock count on from there and not repeat that time.
                AppConstant.lastSyncTime = System.currentTimeMillis()
                startTimer()
                dialog.dismiss()
            }
        })
        if (!dialogBuilder!!.isShowing) {
            dialogBuilder!!.show()
        }
    }

    /**
     * 显示退出页面的弹窗
     */
    private fun showExitDialog() {
        dialogBuilder = CommonDialog.Builder(this).setMessage("确定退出测试吗？").setConfirmText("确定").setCancelText("取消").setListener(object : CommonDialog.OnListener {
            override fun onConfirm(dialog: Dialog) {
                // Tells the exam screen to close as well, then closes this one.
                rxManager.postEvent(AppConstant.eventAnswerFinish, "")
                finish()
            }

            override fun onCancel(dialog: Dialog) {
                AppConstant.lastSyncTime = System.currentTimeMillis()
                startTimer()
                dialog.dismiss()
            }
        })
        if (!dialogBuilder!!.isShowing) {
            dialogBuilder!!.show()
        }
    }

    /**
     * 显示提交未完成的所有题目的弹窗
     */
    private fun showUnfinishedDialog(remaining: Int) {
        // remaining is total minus answered. For example, 7 of 10 answered gives "3 questions
        // left".
        dialogBuilder = CommonDialog.Builder(this).setMessage("你还有" + remaining + "道题未做，确定交卷吗？").setConfirmText("确定交卷").setCancelText("我再想想").setListener(object : CommonDialog.OnListener {
            override fun onConfirm(dialog: Dialog) {
                if (ValidateUtil.isDoubleClick()) {
                    return
                }
                submitAnswerEvent()
            }

            override fun onCancel(dialog: Dialog) {
                AppConstant.lastSyncTime = System.currentTimeMillis()
                startTimer()
                dialog.dismiss()
            }
        })
        if (!dialogBuilder!!.isShowing) {
            dialogBuilder!!.show()
        }
    }

    /**
     * 显示暂停的弹窗
     */
    private fun showPausePopup() {
        // The count is taken again on every call, so a reused popup shows current progress.
        val answeredCount = countAnswered()
        val content = "已答" + answeredCount + "/" + "共" + (sheetBeans?.size ?: 0) + "题"
        if (pausePopup == null) {
            // The popup is built once and reused. Later calls only change its progress text.
            pausePopup = AnswerPausePopup(this, content, object : ICallBack1<Any?> {
                override fun todo(clicked: Any?) {
                    val v = clicked as View
                    when (v.id) {
                        // Each of these closes the pause without submitting, so the clock resumes
                        // from now.
                        R.id.iv_close, R.id.tv_action, R.id.click_to_dismiss -> {
                            AppConstant.lastSyncTime = System.currentTimeMillis()
                            startTimer()
                        }

                        R.id.tv_confirm -> {
                            // The clock stays stopped here. It restarts only if the user cancels
                            // the dialog that follows.
                            handleSubmitCheck(countAnswered(), sheetBeans?.size ?: 0)
                        }
                    }
                }
            })
        } else {
            pausePopup!!.setProgressText(this, content)
        }
        if (pausePopup != null && !pausePopup!!.isShowing()) {
            // Closing an open dialog here also resets lastSyncTime. The popup then takes its
            // place, so only one of them shows at a time.
            dismissDialog()
            pausePopup!!.showPopupWindow()
        }
    }

    /**
     * 执行提交检查逻辑
     */
    private fun handleSubmitCheck(answeredCount: Int, totalCount: Int) {
        // Uses unfinishedDialog when questions are left. With an empty list, 0 equals 0 and the
        // plain submit dialog is shown.
        if (answeredCount < totalCount) {
            showUnfinishedDialog(totalCount - answeredCount)
        } else if (answeredCount == totalCount) {
            showSubmitDialog()
        }
    }

    /**
     * 关闭弹窗
     */
    private fun dismissDialog() {
        if (dialogBuilder != null && dialogBuilder!!.isShowing) {
            // Resetting lastSyncTime means a later "backup += now - lastSyncTime" adds about zero.
            // The time before this dialog opened was already saved when the clock stopped.
            AppConstant.lastSyncTime = System.currentTimeMillis()
            dialogBuilder!!.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        if (timeRunnable == null) {
            timeRunnable = TimeRunnable()
        }
        // Zero delay draws the time at once. After that, TimeRunnable schedules itself every
        // second.
        handler.postDelayed(timeRunnable!!, 0)
    }

    /**
     * 停止计时
     */
    private fun stopTimer() {
        if (timeRunnable != null) {
            // Takes any pending tick off the handler, so no tick is left after stopTimer.
            handler.removeCallbacks(timeRunnable!!)
            timeRunnable = null
        }
    }

    protected override fun onStop() {
        super.onStop()
        stopTimer()
        // Pauses only when the whole app goes to the background, not when this activity is just
        // covered.
        if (BaseApplication.isInBackground) {
            // If the popup is already open, the clock was paused and its time saved when it
            // opened, so nothing is added again.
            if (pausePopup != null && pausePopup!!.isShowing()) {
                return
            }
            dismissDialog()
            // Saves the current run before the popup shows. For example, lastSyncTime 60 s ago and
            // backup 30 s makes backup 90 s.
            AppConstant.lastSyncTimeBackup += System.currentTimeMillis() - AppConstant.lastSyncTime
            showPausePopup()
        }
    }

    @QtDataInstrumented
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> if (fromWhere) {
                finish()
            } else {
                // The clock stops before the exit dialog opens. Cancelling restarts it, while
                // confirming closes the screen.
                stopTimer()
                AppConstant.lastSyncTimeBackup += System.currentTimeMillis() - AppConstant.lastSyncTime
                showExitDialog()
            }

            R.id.tv_alarm -> {
                // Every path that pauses the clock saves the current run first. Otherwise the time
                // since lastSyncTime would be lost when the clock restarts.
                AppConstant.lastSyncTimeBackup += System.currentTimeMillis() - AppConstant.lastSyncTime
                stopTimer()
                showPausePopup()
            }

            R.id.tv_submit -> {
                AppConstant.lastSyncTimeBackup += System.currentTimeMillis() - AppConstant.lastSyncTime
                stopTimer()
                handleSubmitCheck(countAnswered(), sheetBeans?.size ?: 0)
            }
        }
        // Sends the click to the analytics tracker after it is handled.
        ClickTracker.trackViewOnClick(view)
    }

    override fun onItemClick(view: View, position: Int) {
        // Sends the tapped position with DEFAULT_STATE, which is different from the STATE_ONE used
        // for submitting, then closes the sheet.
        val retEvent = AnswerEvent()
        retEvent.questionIndex = position
        retEvent.answerCount = AnswerEvent.DEFAULT_STATE
        rxManager.postEvent(AppConstant.eventSheet, retEvent)
        finish()
    }

    private inner class TimeRunnable : Runnable {
        override fun run() {
            // Saved time plus the current run. For example, backup 90000 ms and a current run of
            // 15000 ms gives 105000 ms.
            val millisAll = System.currentTimeMillis() - AppConstant.lastSyncTime + AppConstant.lastSyncTimeBackup
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            // Formatting the elapsed milliseconds in GMT+0 shows them as a duration. For example,
            // 3723000 ms shows as 01:02:03.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+0")
            val timeStr = simpleDateFormat.format(millisAll)
            binding.tvAlarm.text = timeStr
            // Schedules itself again, so the clock runs until stopTimer removes it.
            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        private const val FROM_WHERE_KEY = "fromWhere"

        @JvmStatic
        fun start(activity: Activity, fromWhere: Boolean) {
            val intent = Intent(activity, AnswerSheetActivity::class.java)
            intent.putExtra(FROM_WHERE_KEY, fromWhere)
            activity.startActivity(intent)
        }
    }
}
