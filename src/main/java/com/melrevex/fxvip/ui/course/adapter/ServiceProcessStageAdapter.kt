/*
 * Renders each service process step as a card: step number, name, locked or unlocked styling, an
 * optional tip, an optional satisfaction questionnaire entry, and a step-specific content view.
 * getItemViewType turns each bean's stepType into one of the local TYPE constants. convert then
 * reads that type back from the holder to decide tip visibility and passes it to
 * ProcessViewFactory, which builds the content view. The satisfaction step becomes one of two
 * types depending on serviceType. User actions reach the host through ProcessStepClickListener
 * with the bean and its index in the data list.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceListBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessBinding
import com.melrevex.fxvip.ui.course.widget.ProcessViewFactory
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.getColor

/**
 * serviceType defaults to Volunteer and is used in two places: splitting the satisfaction step
 * type and being passed to ProcessViewFactory; actionListener is shared by the questionnaire entry
 * and every factory-built view.
 */
class ServiceProcessStageAdapter(
    private val serviceType: ServiceListBean.ServiceType = ServiceListBean.ServiceType.Volunteer,
    private var actionListener: ProcessStepClickListener,
) : BaseQuickAdapter<ServiceStageBean, BaseViewHolder>(R.layout.item_service_process) {

    /**
     * Item view types passed to ProcessViewFactory as stageType; 0 is returned for any stepType
     * not matched below.
     */
    companion object {
        const val TYPE_AGREEMENT = 1
        const val TYPE_COURSE = 2
        const val TYPE_REGISTRATION = 3
        const val TYPE_ADD_WECHAT = 4
        const val TYPE_IMITATE = 5
        const val TYPE_INTENTION_FORM = 6
        const val TYPE_SOURCE = 7
        const val TYPE_VOLUNTEER = 8
        const val TYPE_SCHOOL = 9
        const val TYPE_SATISFACTION_VOLUNTEER = 10 // 满意度问卷（志愿服务）
        const val TYPE_SUBJECT = 11
        const val TYPE_SATISFACTION_OTHER = 12 // 满意度问卷（其他服务）
    }

    /**
     * Header rows keep the base adapter's type, and data rows are offset by headerLayoutCount; for
     * example, with one header, position 3 reads data[2].
     */
    override fun getItemViewType(position: Int): Int {
        if (position < headerLayoutCount) {
            return super.getItemViewType(position)
        }

        return when (data[position - headerLayoutCount].stepType) {
            ServiceStageBean.AdapterType.AGREEMENT.value -> TYPE_AGREEMENT
            ServiceStageBean.AdapterType.COURSE.value -> TYPE_COURSE
            ServiceStageBean.AdapterType.REGISTRATION.value -> TYPE_REGISTRATION
            ServiceStageBean.AdapterType.ADDWECHAT.value -> TYPE_ADD_WECHAT
            ServiceStageBean.AdapterType.IMITATE.value, ServiceStageBean.AdapterType.IMITATE.value -> TYPE_IMITATE
            ServiceStageBean.AdapterType.INTENTION_FORM.value -> TYPE_INTENTION_FORM
            ServiceStageBean.AdapterType.SOURCE.value -> TYPE_SOURCE
            ServiceStageBean.AdapterType.VOLUNTEER.value -> TYPE_VOLUNTEER
            ServiceStageBean.AdapterType.SCHOOL.value -> TYPE_SCHOOL
            // One satisfaction stepType maps to two view types, so Volunteer services get
            // TYPE_SATISFACTION_VOLUNTEER (10) and every other service gets
            // TYPE_SATISFACTION_OTHER (12).
            ServiceStageBean.AdapterType.SATISFACTION.value ->
                if (serviceType == ServiceListBean.ServiceType.Volunteer) TYPE_SATISFACTION_VOLUNTEER else TYPE_SATISFACTION_OTHER

            ServiceStageBean.AdapterType.SUBJECT.value -> TYPE_SUBJECT
            else -> 0
        }
    }

    override fun convert(holder: BaseViewHolder, bean: ServiceStageBean) {
        val binding = holder.bindingOf { ItemServiceProcessBinding.bind(it) }

        // The number comes from the bean's index in the data list rather than the holder position,
        // so headers do not shift it; index 2 passes 3 to MyUtils.toChineseNumber.
        binding.tvProcessStep.text = "第${MyUtils.toChineseNumber(mData.indexOf(bean) + 1)}步"
        binding.tvProcessName.text = bean.stepName

        // Comparing with true makes a null processEnabled render as locked, with grey styling and
        // the lock sign visible.
        if (bean.processEnabled == true) {
            binding.tvProcessStep.setBackgroundResource(R.drawable.shape_solid_theme_alpha_8_right_r_14)
            binding.tvProcessStep.setTextColor(getColor(R.color.color_theme))
            binding.ivUnlockSign.visibility = View.GONE
        } else {
            binding.tvProcessStep.setBackgroundResource(R.drawable.shape_solid_light_grey_right_r_14)
            binding.tvProcessStep.setTextColor(Color.parseColor("#FF88A0C9"))
            binding.ivUnlockSign.visibility = View.VISIBLE
        }

        // 优先尝试展示提示文案; 若某些类型明确不需要提示, 会在 when 中处理可见性, 否则统一隐藏
        val tipShown = bean.info?.prompt?.takeIf { it.isNotBlank() }?.let { tip ->
            when (holder.itemViewType) {
                // Registration and agreement steps hide the tip even when a prompt exists; the let
                // block still yields true, so the hide below is skipped, having already happened
                // here.
                TYPE_REGISTRATION -> binding.groupTip.visibility = View.GONE
                TYPE_AGREEMENT -> binding.groupTip.visibility = View.GONE
                else -> {
                    binding.tvTip.setTextColor(getColor(R.color.color_text))
                    binding.groupTip.visibility = View.VISIBLE
                    binding.tvTip.text = tip
                }
            }
            // True means a non-blank prompt was handled; a null or blank prompt leaves tipShown
            // false.
            true
        } ?: false

        // Hiding here also clears a tip left visible by a recycled holder that previously showed
        // another step.
        if (!tipShown) {
            binding.groupTip.visibility = View.GONE
        }

        // A blank or null questionnaire hides the entry; otherwise a debounced click sends
        // ActionStepServiceSatisfaction with this bean's data index.
        if (bean.serviceQuestionnaire?.takeIf { it.isNotBlank() } != null) {
            binding.flServiceQuestionRoot.visibility = View.VISIBLE
            ClickUtils.applyGlobalDebouncing(binding.flServiceQuestionRoot) { view ->
                actionListener.onProcessAction(
                    action = ServiceProcessStageFragment.ActionStepServiceSatisfaction,
                    serviceStage = bean,
                    position = data.indexOf(bean)
                )
            }
        } else {
            // Explicit hiding is needed because recycled holders may still show the entry from an
            // earlier bind.
            binding.flServiceQuestionRoot.visibility = View.GONE
        }

        renderProcessView(binding, holder.itemViewType, bean)
    }

    private fun renderProcessView(
        binding: ItemServiceProcessBinding,
        viewType: Int,
        item: ServiceStageBean
    ) {
        // Without clearing first, a recycled holder would stack the new step's content under the
        // previous one.
        binding.processContentRoot.removeAllViews()
        val context = binding.processContentRoot.context
        // 使用工厂为不同步骤创建各自的内容视图
        ProcessViewFactory.createProcessView(
            context = context,
            serviceType = serviceType,
            stageType = viewType,
            bean = item,
            actionListener = actionListener,
            position = data.indexOf(item)
        )?.let {
            // The factory can return null, and in that case the container stays empty.
            binding.processContentRoot.addView(it)
        }
    }

    /**
     * Receives every step action together with the bean and its data index, from both the
     * questionnaire entry and the factory-built views.
     */
    interface ProcessStepClickListener {
        fun onProcessAction(
            action: ServiceProcessStageFragment.ProcessAction,
            serviceStage: ServiceStageBean,
            position: Int
        )
    }

}
