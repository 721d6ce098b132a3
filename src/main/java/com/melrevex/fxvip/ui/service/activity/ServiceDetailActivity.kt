/*
 * Shows one purchased service's detail screen: a header with course, subjects, province and score,
 * a horizontal step tab strip, and a vertical list of process stages inside a MotionLayout that
 * collapses the header on scroll. onCreate reads the service id and type from the intent, then
 * initView builds the colours, MotionScene keyframes, title bar and list, and only then
 * observeViewModel starts binding data. Each onResume while shouldRefresh is true asks the view
 * model to load the detail, and the serviceDetail observer rebinds header, tabs and list. A
 * refresh event from rxManager sets shouldRefresh again, and subscriptions holds image upload work
 * until onDestroy clears it.
 */
package com.melrevex.fxvip.ui.service.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnDrawListener
import androidx.constraintlayout.motion.widget.Key
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.easefun.polyv.livecommon.ui.widget.seekbar.PLVSeekbarUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.vip.ServiceListBean
import com.melrevex.fxvip.databinding.ActivityServiceDetailBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.course.listener.ServiceProcessStepClickListener
import com.melrevex.fxvip.ui.course.widget.ServiceListStepTab
import com.melrevex.fxvip.ui.service.dialog.AddTeacherWechatDialog
import com.melrevex.fxvip.ui.service.dialog.SaveTeacherWechatDialog
import com.melrevex.fxvip.ui.service.viewmodel.ServiceDetailViewModel
import com.melrevex.fxvip.utils.UploadImageUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getDrawable
import kotlin.math.max
import kotlin.math.min
import rx.subscriptions.CompositeSubscription

class ServiceDetailActivity : BaseAppVMActivity() {
    private val binding: ActivityServiceDetailBinding by activityViewBinding(
        ActivityServiceDetailBinding::inflate
    )
    private val viewModel: ServiceDetailViewModel by BaseVMActivityViewModelDelegate(ServiceDetailViewModel::class.java)
    /**
     * Collects the upload subscriptions started by uploadImages so that onDestroy can clear them
     * together.
     */
    private val subscriptions = CompositeSubscription()
    private val addTeacherWechatDialog by lazy {
        AddTeacherWechatDialog()
    }
    private val saveTeacherWechatDialog: SaveTeacherWechatDialog by lazy {
        SaveTeacherWechatDialog(this)
    }
    /**
     * Starts true so the first onResume loads the detail; onRefreshEvent is the only place shown
     * that sets it.
     */
    private var shouldRefresh = true
    /**
     * Must run after initView, because the binding below expects rvProcess to already hold a
     * ServiceProcessStageAdapter; if it does not, the safe cast skips the list update.
     */
    private fun observeViewModel(){
        viewModel.serviceDetail.observe(this) { bean ->
            val detail = bean ?: return@observe
            // 非空文本前加一个空格
            fun String.prefixWithSpace() = if (isNotEmpty()) " $this" else this
            // 绑定：标题 / 科目 / 省份 / 成绩
            binding.tvCourseName.text = detail.courseName
            // A null subject list gives "", and ["Physics","Chemistry"] gives "Physics/Chemistry",
            // which is then shown as " Physics/Chemistry".
            val subjects=detail.subject?.joinToString("/").orEmpty().trim()
            binding.tvStudentSubject.text = subjects.prefixWithSpace()
            // A blank province becomes "", and only the SubjectSelection type appends "考生", so
            // that type with a blank province shows just "考生".
            binding.tvStudentProvince.text="${detail.province?.takeIf { it.isNotBlank() }.orEmpty()}"+
                    if(viewModel.serviceType == ServiceListBean.ServiceType.SubjectSelection.value) "考生" else ""
            // Score "0" shows " -分", null or "" shows "", and "85" shows " 85分"; the space is
            // added only to non-empty text.
            binding.tvStudentScore.text = (if (detail.score == "0") "-分" else (if (detail.score.isNullOrEmpty()) "" else "${detail.score}分")).trim().prefixWithSpace()
            // 绑定：流程步骤标签
            val stages = detail.serviceProcess?.toList().orEmpty()
            binding.tab.apply {
                enableSwitchSelected = true
                // Tapping a tab scrolls the stage list to the same index, so tab index and list
                // position must refer to the same stage.
                mOnTabSelectListener = (object : ServiceListStepTab.OnTabSelectListener {
                    override fun onTabSelected(index: Int) {
                        binding.rvProcess.smoothScrollToPosition(index)
                    }
                })
                startMargin = DisplayUtil.getDimension(R.dimen.dp_1)
                bigTabWidth = DisplayUtil.getDimension(R.dimen.dp_109)
                smallTabWidth = DisplayUtil.getDimension(R.dimen.dp_90)
                val tabTextSize = DisplayUtil.getDimension(R.dimen.dp_12)
                val tabPadding = DisplayUtil.getDimension(R.dimen.dp_16)
                val firstTextWidth =
                    PLVSeekbarUtils.measureText("1. ${stages.getOrNull(0)?.stepName.orEmpty()}", tabTextSize.toFloat()).width()
                // Text width is capped at the room left in a small tab; with smallTabWidth 90,
                // tabPadding 16 and text width 100, the width used is 74.
                val firstItemWidth = min(firstTextWidth, smallTabWidth - tabPadding)
                val lastTextWidth =
                    PLVSeekbarUtils.measureText("1. ${stages.getOrNull(stages.size - 1)?.stepName.orEmpty()}", tabTextSize.toFloat()).width()
                val lastItemWidth = min(lastTextWidth, smallTabWidth - tabPadding)
                // Side padding is offset by half the unused width of the first and last small tab.
                // With base 15, smallTabWidth 90, tabPadding 16 and text width 40, the left
                // padding is 15 - (90-40-16)/2 = -2.
                setPadding((DisplayUtil.getDimension(R.dimen.dp_15) - (smallTabWidth - firstItemWidth - tabPadding) / 2f).toInt(), 0, (DisplayUtil.getDimension(R.dimen.dp_16) - (smallTabWidth - lastItemWidth - tabPadding) / 2f).toInt(),0)
                tabBottomPadding = DisplayUtil.getDimension(R.dimen.dp_12)
                startGradientColors = intArrayOf(getColor(R.color.transparent),getColor(R.color.transparent))
                endGradientColors = intArrayOf(getColor(R.color.transparent),getColor(R.color.transparent))
                leftLineColor = getColor(R.color.alpha_10_white)
                dashColor = getColor(R.color.alpha_10_white)
                // The locked icon is tinted only if the drawable is a GradientDrawable; otherwise
                // the cast yields null and tabUnFinishedIcon is set to null.
                tabUnFinishedIcon = (getDrawable(R.drawable.icon_service_stage_locked) as? GradientDrawable)?.apply {
                    setColor(ColorStateList.valueOf(getColor(R.color.alpha_20_white)))
                }
                tabFinishedIcon = getDrawable(R.drawable.icon_service_detail_step_tab_finished)
                tabCurrentIcon = getDrawable(R.drawable.icon_service_step_tab_current)?.apply {
                    setTint(getColor(R.color.alpha_80_white))
                }
                selectedBackgroundColor = getColor(R.color.alpha_90_white)
                selectedArrowDrawable = getDrawable(R.drawable.icon_service_step_tab_detail_arrow)
                tabSelectedTextColor = if(viewModel.serviceType == ServiceListBean.ServiceType.Volunteer.value) getColor(R.color.service_volunteer_blue) else getColor(R.color.service_tab_blue)
                tabUnSelectedTextColor = getColor(R.color.alpha_60_white)
                setStepTabs(stages)
                // Posted so that the current step and scrolls are applied after setStepTabs has
                // laid out the tabs.
                post {
                    // 优先找到最后一个可用项，按区间设置 current 与滚动
                    val lastEnabled = stages.lastOrNull { it.processEnabled == true }
                    lastEnabled?.let { stage ->
                        val lastEnabledIndex = stages.indexOf(stage)
                        setCurrentStep(lastEnabledIndex)
                        // Index 3 only scrolls the tab strip. Index 5 also passes the next check,
                        // which jumps the MotionLayout to its end state and scrolls the list to
                        // that stage. Indices 0 to 2 only mark the current step.
                        if (lastEnabledIndex > 2) {
                            this.scrollToTabPosition(lastEnabledIndex)
                        }
                        if (lastEnabledIndex > 3) {
                            binding.root.setProgress(1f)
                            binding.rvProcess.scrollToPosition(lastEnabledIndex)
                        }
                    }
                }
            }
            // 绑定：流程列表
            (binding.rvProcess.adapter as? ServiceProcessStageAdapter)?.apply {
                // Any exception while replacing the adapter data is printed and the old list stays
                // on screen.
                try {
                    setNewData(stages) // 刷新数据
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Goes through onError, so the message is shown as a toast.
     */
    private fun showUnavailableMessage() = onError("该流程暂不可用，请刷新页面后重试")
    /**
     * Blank messages are dropped, so callers can pass "" to report an error without showing a
     * toast.
     */
    private fun onError(message: String) {
        if (message.isNotBlank()) {
            showToast(message)
        }
    }
    /**
     * Each progress callback replaces the loading text, for example "当前进度 2/5"; both success and
     * error stop the loading before toasting, and a null error message falls back to "上传失败".
     */
    private fun uploadImages(imageUris: List<Uri>) {
        showLoading(message = "正在上传中")
        UploadImageUtils.uploadImages(
            context = this,
            uris = imageUris,
            disposableManager = subscriptions,
            uploadProgress = { currentProgress, total ->
                showLoading(message = "当前进度 $currentProgress/$total")
            },
            onSuccess = { uploadedUrls ->
                stopLoading()
                showToast("上传成功")
            },
            onError = { errorMessage ->
                stopLoading()
                showToast(errorMessage ?: "上传失败")
            }
        )
    }
    private fun logScroll(row: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        Log.d("onScrollChange", "scrollY:$scrollY")
    }
    /**
     * Runs on every draw pass. In the end (collapsed) state it fills an empty title with the
     * course name, and in any other state it clears a non-blank title.
     */
    private fun updateTitleBar(activity: ServiceDetailActivity) {
        if (binding.root.currentState == R.id.end) {
            if (activity.binding.titleBar.getTitleTxt().isBlank()) {
                activity.binding.titleBar.setTitleTxt(activity.viewModel.serviceDetail.value?.courseName)
            }
        }else {
            if (activity.binding.titleBar.getTitleTxt().isNotBlank()) {
                // The title is cleared by writing spaces, not an empty string. Spaces still count
                // as blank, so the next draw sees a blank title and does not reset it again.
                activity.binding.titleBar.setTitleTxt("                                                       ")
            }
        }
    }
    /**
     * Only raises the flag; the reload waits for the next onResume, and the event payload is
     * ignored.
     */
    private fun onRefreshEvent(activity: ServiceDetailActivity, event: Any?) {
        activity.shouldRefresh = true
    }
    /**
     * The status bar setting and the colours below depend on viewModel.serviceType, so onCreate
     * must set it before calling this. A type that is neither Volunteer nor SubjectSelection
     * leaves the sign and top background as they are in the layout.
     */
    private fun initView() {
        SystemUiUtils.getInstance().setStatusBarDarkFont(this, true)
        // 设置顶部蓝色背景图片：
        if (viewModel.serviceType == ServiceListBean.ServiceType.Volunteer.value) {
            binding.ivSign.setImageResource(R.drawable.icon_service_volunteer_detail_sign)
            binding.ivTopBackground.setBackgroundColor(getColor(R.color.service_volunteer_blue))
        }else if(viewModel.serviceType == ServiceListBean.ServiceType.SubjectSelection.value){
            binding.ivSign.setImageResource(R.drawable.icon_service_subject_selection_detail_sign)
            binding.ivTopBackground.setBackgroundColor(getColor(R.color.service_tab_blue))
        }
        // 通过代码修改关键帧的颜色
        val motionScene = binding.root.scene
        val transition = motionScene.definedTransitions.firstOrNull()
        val configuredTransition = motionScene.getTransitionById(transition?.id ?: -1)

        // Only the first defined transition is edited, and only keyframes that target the title
        // bar.
        configuredTransition?.keyFrameList?.forEach { keyFrame ->
            keyFrame.getKeyFramesForView(binding.titleBar.id).forEach { key ->
                try {
                    // Reads the private custom attribute map of each keyframe through reflection;
                    // any failure, such as a missing field, is silently skipped and leaves that
                    // keyframe's colours unchanged.
                    val customConstraintsField = Key::class.java.getDeclaredField("mCustomConstraints")
                    customConstraintsField.isAccessible = true
                    (customConstraintsField.get(key) as? HashMap<String,ConstraintAttribute>)?.forEach { (constraint, attribute) ->
                        if (constraint == "Background_color") {
                            // The keyframe at position 100 gets the opaque type colour and every
                            // other keyframe gets the transparent variant, so the title bar
                            // background fades in as the header collapses.
                            if (key.framePosition == 100) {
                                attribute.setColorValue(
                                    if (viewModel.serviceType == ServiceListBean.ServiceType.Volunteer.value) getColor(R.color.service_volunteer_blue) else getColor(R.color.service_tab_blue)
                                )
                            }else{
                                attribute.setColorValue(
                                    if (viewModel.serviceType == ServiceListBean.ServiceType.Volunteer.value) getColor(R.color.alpha_0_service_volunteer_blue) else getColor(R.color.alpha_0_service_tab_blue)
                                )
                            }
                        }
                    }
                   // Writes the same map back into the field after its attributes were changed in
                   // place.
                   customConstraintsField.set(key, (customConstraintsField.get(key) as? HashMap<String,ConstraintAttribute>))
                } catch (e: Exception) {
                    // 反射失败时忽略
                }
            }
        }
        // Rebuilt after the keyframe edits so that the transitions use the new colours.
        binding.root.rebuildScene()//重新rebuild MotionScene
        binding.titleBar.apply {
            binding.titleBar.apply {
                setTitleVisibility(true)
                setTitleTextColor(getColor(R.color.white))
                setLeftDrawable(R.drawable.icon_toolbar_back_white)
                setToolbarBackgroundColor(getColor(R.color.transparent))
                binding.titleBar.expandToStatusBar()
                setToolbarBackgroundTransparentWithAnimation(onEnd = {})
            }
        }
        binding.root.setOnScrollChangeListener { row, scrollX, scrollY, oldScrollX, oldScrollY -> logScroll(row, scrollX, scrollY, oldScrollX, oldScrollY) }
        // The listener stays registered for the life of the view tree, so updateTitleBar runs on
        // every frame that is drawn, including during the collapse animation.
        binding.root.viewTreeObserver.addOnDrawListener(OnDrawListener {
            updateTitleBar(this)
        })
        // In the expanded state the course name sits below the status bar plus a 44dp bar. In the
        // collapsed state its top margin is 0.
        binding.root.getConstraintSet(R.id.start).getConstraint(R.id.tv_course_name).layout.topMargin = BarUtils.getStatusBarHeight() + DisplayUtil.getDimension(R.dimen.dp_44)
        binding.root.getConstraintSet(R.id.end).getConstraint(R.id.tv_course_name).layout.topMargin = 0
        binding.rvProcess.apply {
            layoutManager = LinearLayoutManager(context)
            val itemSpace = DisplayUtil.getDimension(R.dimen.dp_12)
            val itemPadding = DisplayUtil.getDimension(R.dimen.dp_16)
            setItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    // The colour at the top of the gradient matches the header background picked
                    // in this method, and the bottom colour is its fully transparent variant.
                    private val gradientDrawable = if(viewModel.serviceType == ServiceListBean.ServiceType.Volunteer.value) GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(getColor(R.color.service_volunteer_blue),getColor(R.color.alpha_0_service_volunteer_blue))
                       ) else GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(getColor(R.color.service_tab_blue),getColor(R.color.alpha_0_service_tab_blue))
                       )
                    private val gradientHeight: Int = DisplayUtil.getDimension(R.dimen.dp_70)
                    // Holds the largest top value the first item has reached, so that the gradient
                    // stays fixed to the content.
                    private var offset = 0
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // The first item gets dp_4 less top space than the gap between items.
                        // Every item gets horizontal padding and itemSpace below it.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.set(itemPadding, itemSpace - DisplayUtil.getDimension(R.dimen.dp_4), itemPadding, itemSpace)
                        } else {
                            outRect.set(itemPadding, 0, itemPadding, itemSpace)
                        }
                    }

                    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                        super.onDraw(c, parent, state)
                        if (parent.childCount == 0) return
                        val layoutManager = parent.layoutManager as LinearLayoutManager
                        val firstChild = layoutManager.findViewByPosition(0)
                        // Draws only while position 0 is attached. If the first item first lays
                        // out at top 12, offset becomes 12 and the gradient starts at 0. After
                        // scrolling up 30 its top is -18, offset stays 12, and the gradient starts
                        // at -30, moving with the list.
                        if (firstChild != null) {
                            // 在首项顶部绘制渐变背景
                            offset = max(firstChild.top, offset)
                            c.save()
                            // The gradient spans the full canvas width and gradientHeight pixels
                            // down from its start.
                            gradientDrawable.setBounds(0, firstChild.top - offset, c.width, gradientHeight + firstChild.top - offset)
                            gradientDrawable.draw(c)
                            c.restore()
                        }
                    }
                }
            )
            // Click handling is passed in as callbacks, so stage actions reuse this activity's
            // toasts, loading dialog and event bus; postEvent sends serviceType as the event key
            // with a null payload.
            val adapter = ServiceProcessStageAdapter(
                serviceType = viewModel.resolveServiceType(),
                actionListener = ServiceProcessStepClickListener(
                    mContext = this@ServiceDetailActivity,
                    fragmentManager = supportFragmentManager,
                    courseId = viewModel.serviceId,
                    serviceType = viewModel.serviceType,
                    onError = { onError(it) },
                    postEvent = { serviceType ->
                        rxManager?.postEvent(serviceType, null)
                    },
                    showLoading = { text -> showLoading(text) },
                    stopLoading = { stopLoading() }
                )
            )
            binding.rvProcess.adapter = adapter
        }
    }

    /**
     * A missing or blank id only shows a toast; the screen still builds, and serviceId keeps
     * whatever value the view model holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra(serviceUuidKey)?.takeIf { it.isNotBlank() }
        if (id != null) {
            viewModel.serviceId = id
        } else {
            showToast("数据异常，请刷新列表后重试")
        }
        // A missing or blank type falls back to Volunteer, so every type check below has a value
        // to compare against.
        viewModel.serviceType = intent.getStringExtra(serviceTypeKey)?.takeIf { it.isNotBlank() } ?:ServiceListBean.ServiceType.Volunteer.value
        initView()
        observeViewModel()
        //注册刷新事件
        rxManager?.let { it -> it.subscribeEvent<Any?>(AppConstant.eventRefreshMyServer) { event ->
            onRefreshEvent(this, event)
        } }
    }
    /**
     * Clears pending upload subscriptions before the base class tears the activity down.
     */
    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }
    /**
     * Loads on the first resume and after any refresh event, because the flag starts true and only
     * the event sets it.
     */
    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            viewModel.loadServiceDetail()
        }
    }
    companion object {

        /**
         * These keys must match what onCreate reads; both start and createIntent write them.
         */
        private val serviceUuidKey="serviceUUID"
        private val serviceTypeKey="serviceType"
        @JvmStatic fun start(
            context: Context,
            serviceUUID: String,type:String) {
            val intent = Intent(context, ServiceDetailActivity::class.java)
                .putExtra(serviceTypeKey, type)
                .putExtra(serviceUuidKey, serviceUUID)
            context.startActivity(intent)
        }
        /**
         * Builds the same intent as start but returns it to the caller instead of launching it.
         */
        @JvmStatic fun createIntent(
            context: Context,
            serviceUUID: String,type:String) :Intent{
                return Intent(context, ServiceDetailActivity::class.java)
                    .putExtra(serviceTypeKey, type)
                    .putExtra(serviceUuidKey, serviceUUID)
            }
    }
}
