/*
 * Binds each row of the service list, one row per ServiceListBean. convert picks a style branch
 * from serverType: volunteer, tour, or anything else for subject selection. It fills the text
 * through bindStudentInfo or bindTourInfo, rounds the progress box and then calls
 * setTabAppearance. setTabAppearance colors the step tab, builds the stage list, cuts it to a
 * window of up to three tabs around the last enabled stage, and posts updateCurrentStep. Rows are
 * recycled, so all three branches set the same group of views, so that a reused row does not keep
 * another type's look.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceListBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceListBinding
import com.melrevex.fxvip.ui.course.widget.ServiceListStepTab
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getDrawable
import com.melrevex.fxvip.widget.RoundOutlineProvider

/**
 * 服务列表页面Adapter
 */
class ServiceListAdapter(data: List<ServiceListBean>) :
    BaseQuickAdapter<ServiceListBean, BaseViewHolder>(
        R.layout.item_service_list, data
    ) {

    /**
     * A serverType that matches neither Volunteer nor Tour, including null, gets the
     * subject-selection styling in the else branch.
     */
    override fun convert(helper: BaseViewHolder, item: ServiceListBean) {
        helper.convertWithBinding(ItemServiceListBinding::bind) {
            when (item.serverType) {
                // 志愿填报
                ServiceListBean.ServiceType.Volunteer.value -> {
                    // 填充学生信息
                    bindStudentInfo(this, item)
                    // 背景
                    root.setBackgroundResource(R.drawable.gradient_service_volunteer_background)
                    // 装饰图
                    ivServiceDecoration.setImageResource(R.drawable.icon_service_volunteer_decoration)
                    // 课程名称
                    val yearText =
                        if (item.serviceYear.isNullOrEmpty()) "" else "${item.serviceYear}届"
                    // The year gets the 届 suffix and comes before the course name: serviceYear
                    // "24" with courseName "Plan" gives "24届Plan". A null or empty year leaves
                    // only the course name.
                    tvCourseName.text = "$yearText${item.courseName}"
                    // 信息卡背景
                    ivInfoCardBackground.setImageResource(R.drawable.icon_service_list_info_card_background)
                    // 服务进度背景色
                    flProcessRoot.setBackgroundColor(Color.parseColor("#FFF3F9FF"))
                    // 详情箭头颜色
                    ivDetailTip.imageTintList =
                        ColorStateList.valueOf(
                            getColor(R.color.service_volunteer_blue)
                        )
                }
                // 研学旅行
                ServiceListBean.ServiceType.Tour.value -> {
                    // 填充旅游信息
                    bindTourInfo(this, item)
                    // 背景
                    root.setBackgroundResource(R.drawable.gradient_service_tour_background)
                    // 装饰图
                    ivServiceDecoration.setImageResource(R.drawable.icon_service_tour_decoration)
                    // 课程名称
                    tvCourseName.text = item.tourData?.productName
                    // 信息卡背景
                    ivInfoCardBackground.setImageResource(R.drawable.icon_service_list_info_tour_card_background)
                    // 服务进度背景色
                    flProcessRoot.setBackgroundColor(Color.parseColor("#FFF5FBF1"))
                    // 详情箭头颜色
                    ivDetailTip.imageTintList =
                        ColorStateList.valueOf(
                            getColor(R.color.service_tour_green)
                        )
                }
                // 学科选修
                else -> {
                    // 填充学生信息
                    bindStudentInfo(this, item)
                    // 背景
                    root.setBackgroundResource(R.drawable.gradient_service_subject_selection_background)
                    // 装饰图
                    ivServiceDecoration.setImageResource(R.drawable.icon_service_subject_selection_decoration)
                    // 课程名称
                    tvCourseName.text = item.courseName
                    // 信息卡背景
                    ivInfoCardBackground.setImageResource(R.drawable.icon_service_list_info_card_background)
                    // 服务进度
                    flProcessRoot.setBackgroundColor(Color.parseColor("#FFF4FAFD"))
                    // 详情箭头
                    ivDetailTip.imageTintList =
                        ColorStateList.valueOf(
                            getColor(R.color.service_tab_blue)
                        )
                }
            }
            // 服务进度背景圆角
            flProcessRoot.run {
                // The background color set in the branch above is clipped to a rounded outline
                // with a dp_8 radius. This sits after the when block, so every service type gets
                // it.
                clipToOutline = true
                outlineProvider =
                    RoundOutlineProvider(DisplayUtil.getDimensionPixelSize(R.dimen.dp_8).toFloat())
            }
            // This runs after the branch styling because it also sets the tvDetailTip text color
            // for the row's type.
            setTabAppearance(this, helper, item)
        }
    }

    /**
     * 填充学生信息[item]
     */
    private fun bindStudentInfo(binding: ItemServiceListBinding, item: ServiceListBean) {
        binding.apply {
            // The score views are made visible again here because bindTourInfo hides them, and a
            // recycled row may still have them hidden.
            ivScoreSign.visibility = View.VISIBLE
            tvStudentScore.visibility = View.VISIBLE

            tvStudentName.text = item.studentInfo?.name
            // The subjects are joined with "/", so ["A","B"] gives "A/B". A null or empty subject
            // list gives an empty string.
            val subjectName = ((item.studentInfo?.subject?.toList())
                ?.takeIf { subject -> subject.isNotEmpty() })?.joinToString("/") ?: ""
            // A blank province counts as missing. Province "P" with subjects "A/B" shows "P A/B",
            // and with no province only "A/B" is shown.
            val province = item.studentInfo?.province?.takeIf { !it.isBlank() }
            if (province != null) {
                tvStudentProvince.text = "$province $subjectName"
            } else {
                tvStudentProvince.text = subjectName
            }
            // A score that is null, blank or "0" is shown as "-".
            tvStudentScore.text = item.studentInfo?.score
                ?.takeIf { it.isNotBlank() && it != "0" } ?: "-"
        }
    }

    /**
     * 填充旅游信息[item]
     */
    private fun bindTourInfo(binding: ItemServiceListBinding, item: ServiceListBean) {
        binding.apply {
            // Tour rows have no score, so the score sign and value are hidden. The student name
            // and province views are reused for the customer name and the date range.
            ivScoreSign.visibility = View.GONE
            tvStudentScore.visibility = View.GONE

            tvStudentName.text = item.tourData?.customerName
            tvStudentProvince.text =
                "${item.tourData?.startDate} - ${item.tourData?.endDate}"
            tvStudentScore.text = item.studentInfo?.score
                ?.takeIf { it.isNotBlank() && it != "0" } ?: "-"
        }
    }

    /**
     * 设置Tab选项卡UI效果
     */
    private fun setTabAppearance(
        binding: ItemServiceListBinding,
        holder: BaseViewHolder,
        item: ServiceListBean
    ) {
        binding.serviceTab.apply {
            // Selecting any tab is passed on as a click on the whole row, so a tab tap reaches
            // whatever click listener the row has.
            mOnTabSelectListener = object : ServiceListStepTab.OnTabSelectListener {
                override fun onTabSelected(position: Int) {
                    holder.itemView.performClick()
                }
            }
            startMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_38)
            val isVolunteer = item.serverType == ServiceListBean.ServiceType.Volunteer.value
            // In this branch the shared arrow drawable is used without a tint. The other two
            // branches mutate it before tinting, so their color does not leak into other users of
            // the same drawable state.
            if (isVolunteer) {
                val selectColor = getColor(R.color.service_volunteer_blue)
                binding.tvDetailTip.setTextColor(selectColor)
                selectedBackgroundColor = selectColor
                selectedArrowDrawable = getDrawable(R.drawable.icon_service_step_tab_list_arrow)
                val color = getColor(R.color.service_tab_gray)
                applyTabColors(this, color)
                // The current-step icon is mutated before it gets a partly transparent ARGB tint,
                // so the tint stays on this tab.
                this.tabCurrentIcon?.mutate()?.setTint(Color.parseColor("#CC3081FF"))
            } else if (item.serverType == ServiceListBean.ServiceType.Tour.value) {
                val selectColor = getColor(R.color.service_tour_green)
                binding.tvDetailTip.setTextColor(selectColor)
                selectedBackgroundColor = selectColor
                selectedArrowDrawable = getDrawable(R.drawable.icon_service_step_tab_list_arrow)?.mutate()?.apply {
                    setTint(selectColor)
                }
                val color = getColor(R.color.service_tour_light_green)
                applyTabColors(this, color)
                this.tabCurrentIcon?.mutate()?.setTint(Color.parseColor("#CC5DBB1A"))
            } else {
                val selectColor = getColor(R.color.service_tab_blue)
                binding.tvDetailTip.setTextColor(selectColor)
                selectedBackgroundColor = selectColor
                selectedArrowDrawable = getDrawable(R.drawable.icon_service_step_tab_list_arrow)?.mutate()?.apply {
                    setTint(selectColor)
                }
                val color = getColor(R.color.service_subject_light_blue)
                applyTabColors(this, color)
                this.tabCurrentIcon?.mutate()?.setTint(Color.parseColor("#CC00A7EE"))
            }
            // The unselected text color is the same for every service type.
            tabUnSelectedTextColor = getColor(R.color.color_title)

            // Tour rows build three fixed stages from tourData.process. Process p enables stages
            // with index ≤ p and finishes stages with index < p, and null counts as 0. For
            // example, process 1 gives stage 0 finished, stage 1 enabled but not finished, and
            // stage 2 locked. Other types use serviceProcess, or an empty list when it is null.
            val tabsList = if (item.serverType == ServiceListBean.ServiceType.Tour.value) {
                buildTourStages(item.tourData?.process)
            } else {
                item.serviceProcess?.toList() ?: emptyList()
            }

            // 超过三个阶段时，只显示当前阶段附近的三个
            val (visibleTabs, startIndex) =
                if (tabsList.size > 3) {
                    // currentIndex is the position of the last stage with processEnabled == true
                    // in the full list, or -1 when no stage is enabled.
                    val currentIndex =
                        tabsList.lastOrNull { it.processEnabled == true }?.let {
                            tabsList.indexOf(it)
                        }
                            ?: -1

                    when {
                        // With no enabled stage, or only the first one, the window is the first
                        // three tabs: for 5 stages that is indexes 0..2 with offset 0.
                        currentIndex == -1 || currentIndex == 0 -> tabsList.subList(0, 3) to 0
                        // When the last stage is current, the window is the final three: for 5
                        // stages that is indexes 2..4 with offset 2.
                        currentIndex == tabsList.size - 1 -> {
                            val startIdx = tabsList.size - 3
                            tabsList.subList(startIdx, tabsList.size) to startIdx
                        }

                        else -> {
                            // Otherwise the current stage sits in the middle of the window. For
                            // currentIndex 2 of 5 the window is 1..3. Here currentIndex is at most
                            // size − 2, so startIdx + 3 never passes the list end.
                            val startIdx = currentIndex - 1
                            tabsList.subList(
                                startIdx,
                                startIdx + 3
                            ) to startIdx
                        }
                    }
                } else {
                    // Lists of three or fewer stages are shown whole, with offset 0.
                    tabsList to 0
                }

            // The window goes in together with its offset into the full stage list.
            setStepTabs(visibleTabs, startIndex)

            // Marking the current step is queued on the view, so it runs after this binding pass
            // has set the tabs.
            post {
                updateCurrentStep(
                    stages = visibleTabs,
                    binding = binding,
                    tab = this,
                    item = item
                )
            }
        }
    }

    /**
     * 应用 Tab 颜色配置
     */
    private fun applyTabColors(tab: ServiceListStepTab, color: Int) {
        // Both gradients use the same RGB with alpha 0 at their outer end. The start fades in from
        // transparent to the color, and the end fades out from the color to transparent.
        tab.startGradientColors = intArrayOf(
            ColorUtils.setAlphaComponent(color, 0),
            color
        )
        tab.endGradientColors = intArrayOf(
            color,
            ColorUtils.setAlphaComponent(color, 0)
        )
        tab.leftLineColor = color
        tab.dashColor = color
        // The locked icon is mutated and recolored only when it is a GradientDrawable. For any
        // other drawable type, tabUnFinishedIcon is set to null.
        tab.tabUnFinishedIcon = (getDrawable(R.drawable.icon_service_stage_locked)?.mutate() as? GradientDrawable)?.apply {
            this.color = ColorStateList.valueOf(color)
        }
    }

    /**
     * 更新当前步骤状态
     */
    private fun updateCurrentStep(
        stages: List<ServiceStageBean>,
        binding: ItemServiceListBinding,
        tab: ServiceListStepTab,
        item: ServiceListBean
    ) {
        // The step index is relative to the visible window, not the full list. If full index 2 is
        // current inside window 1..3, setCurrentStep gets 1. When no stage is enabled, nothing
        // here runs, and the red point is not set either.
        stages.lastOrNull { it.processEnabled == true }?.let { currentStage ->
            val stageIndex = stages.indexOf(currentStage)
            binding.serviceTab.setCurrentStep(stageIndex)

            // The red point count comes only from tourData and is 0 when it is absent. Non-tour
            // rows therefore always pass 0.
            val redPoints = item.tourData?.redPoints ?: 0
            tab.setTabRedPoint(redPoints)

            if (stageIndex > 2) {
                binding.serviceTab.scrollToTabPosition(stageIndex)
            }
        }
    }

    /**
     * 构建旅游阶段
     */
    private fun buildTourStages(process: Int?) = listOf(
        "出行必备",
        "研学行程",
        "学习总结"
    ).mapIndexed { index, name ->
        ServiceStageBean(
            stepName = name,
            sort = index + 1,
            processEnabled = (process ?: 0) >= index,
            processIsFinished = (process ?: 0) > index
        )
    }
}
