/*
 * Shows a tour service's stages as a list with one row per ServiceStageBean. Each row has a step
 * label, name, lock state, optional tip and questionnaire entry, plus a stage-specific content
 * view that ProcessViewFactory builds for the row's view type. getItemViewType maps each bean's
 * stepType to a TYPE_ constant, and convert passes that type to the factory. Taps from the row and
 * from the built view go to the single ProcessStepClickListener along with the bean and its index
 * in data. getItemViewType also fills a blank contract title, so computing a view type can change
 * the data.
 */
package com.melrevex.fxvip.ui.service.adapter

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean.AdapterType.TOUR_BOOK
import com.melrevex.fxvip.bean.vip.ServiceStageBean.AdapterType.TOUR_CONTRACT
import com.melrevex.fxvip.bean.vip.ServiceStageBean.AdapterType.TOUR_EVALUATE
import com.melrevex.fxvip.bean.vip.ServiceStageBean.AdapterType.TOUR_GAIN_SHARE
import com.melrevex.fxvip.bean.vip.ServiceStageBean.AdapterType.TOUR_QUESTIONNAIRE
import com.melrevex.fxvip.bean.vip.ServiceStageBean.AdapterType.TOUR_SUMMARIZE
import com.melrevex.fxvip.bean.vip.ServiceStageBean.AdapterType.TOUR_TEACHER
import com.melrevex.fxvip.bean.vip.ServiceStageBean.AdapterType.TOUR_TRIP
import com.melrevex.fxvip.databinding.ItemServiceProcessBinding
import com.melrevex.fxvip.ui.course.widget.ProcessViewFactory
import com.melrevex.fxvip.ui.service.helper.ActionStepServiceSatisfactionForTour
import com.melrevex.fxvip.ui.service.helper.TourProcessAction
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.getColor

/**
 * stageIndex 2 labels steps as activities ("活动…"); any other value labels them as numbered steps
 * ("第…步").
 */
class TourServiceProcessAdapter(
    private var actionListener: ProcessStepClickListener,
    val stageIndex: Int
) : BaseQuickAdapter<ServiceStageBean, BaseViewHolder>(R.layout.item_service_process) {

    private val transparentColor = getColor(R.color.transparent)
    private val backwardColor = getColor(R.color.color_background)

    /**
     * Each visibility is set in both branches of its test, so a recycled row always ends up
     * matching the current bean.
     */
    override fun convert(holder: BaseViewHolder, bean: ServiceStageBean) {
        val binding = holder.bindingOf(ItemServiceProcessBinding::bind)
        // sort is converted to Int and passed to MyUtils.toChineseNumber. A null sort leaves the
        // label empty through orEmpty.
        binding.tvProcessStep.text = bean.sort?.toInt()?.let {
            when (stageIndex) {
                2 -> "活动${MyUtils.toChineseNumber(it)}"
                else -> "第${MyUtils.toChineseNumber(it)}步"
            }
        }.orEmpty()
        binding.tvProcessName.text = bean.stepName
        // A null processEnabled is treated as locked, which shows the unlock sign and the grey
        // label style.
        if (bean.processEnabled == true) {
            binding.tvProcessStep.setBackgroundResource(R.drawable.shape_solid_tour_service_green_alpha_8_right_r_14)
            binding.tvProcessStep.setTextColor(getColor(R.color.service_tour_green))
            binding.ivUnlockSign.visibility = View.GONE
        } else {
            binding.tvProcessStep.setBackgroundResource(R.drawable.shape_solid_light_grey_right_r_14)
            binding.tvProcessStep.setTextColor(Color.parseColor("#FF88A0C9"))
            binding.ivUnlockSign.visibility = View.VISIBLE
        }
        // A non-blank remindText is always required. Teacher rows hide the tip once
        // tourTeacherInfoAvailable() is true, and trip rows hide it once trip.uuid is non-blank.
        // Other types need only the non-blank text.
        bean.remindText?.takeIf {
            it.isNotBlank()
                    && (holder.itemViewType != TYPE_TEACHER || !bean.tourTeacherInfoAvailable())
                    && (holder.itemViewType != TYPE_TRIP || !bean.trip?.uuid.isNullOrBlank())
        }?.let {
            binding.tvTip.setTextColor(getColor(R.color.color_text))
            binding.groupTip.visibility = View.VISIBLE
            binding.tvTip.text = it
        } ?: run { binding.groupTip.visibility = View.GONE }

        bean.serviceQuestionnaire?.takeIf { it.isNotBlank() }?.let {
            binding.flServiceQuestionRoot.visibility = View.VISIBLE
            // The index is looked up with data.indexOf when the tap happens, not at bind time, so
            // it reflects the list at that moment. It is a data index, so headers are not counted.
            ClickUtils.applyGlobalDebouncing(binding.flServiceQuestionRoot) {
                actionListener.onStepAction(
                    ActionStepServiceSatisfactionForTour,
                    bean,
                    data.indexOf(bean)
                )
            }
        } ?: run { binding.flServiceQuestionRoot.visibility = View.GONE }
        // The view type is recomputed from the adapter position, which also runs the
        // contract-title fill before the factory reads the bean.
        bindProcessView(binding, getItemViewType(holder.adapterPosition), bean)
    }

    private fun bindProcessView(
        binding: ItemServiceProcessBinding,
        viewType: Int,
        bean: ServiceStageBean
    ) {
        // Old content is removed on every bind. If the factory returns null, the area stays empty.
        binding.processContentRoot.removeAllViews()
        // Clipping is turned off on both the container and the row root, so the built view may
        // draw past its own bounds and padding.
        binding.processContentRoot.clipToPadding = false
        binding.processContentRoot.clipChildren = false
        binding.root.clipToPadding = false
        binding.root.clipChildren = false
        ProcessViewFactory.createTourProcessView(
            binding.processContentRoot.context,
            viewType,
            bean,
            actionListener,
            data.indexOf(bean)
        )?.let {
            binding.processContentRoot.addView(it)
        }
    }

    /**
     * Header positions defer to the base class. Data rows subtract headerLayoutCount, so with one
     * header, position 3 reads data[2]. An unmatched stepType yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < headerLayoutCount -> super.getItemViewType(position)
            //导师
            data[position - headerLayoutCount].stepType == TOUR_TEACHER.value -> TYPE_TEACHER
            data[position - headerLayoutCount].stepType == TOUR_CONTRACT.value -> {
                data[position - headerLayoutCount].fillTitleIfEmpty(TOUR_CONTRACT.description)
                TYPE_CONTRACT
            }

            data[position - headerLayoutCount].stepType == TOUR_TRIP.value -> TYPE_TRIP
            data[position - headerLayoutCount].stepType == TOUR_BOOK.value -> TYPE_BOOK
            data[position - headerLayoutCount].stepType == TOUR_QUESTIONNAIRE.value -> TYPE_QUESTIONNAIRE
            data[position - headerLayoutCount].stepType == TOUR_GAIN_SHARE.value -> TYPE_GAIN_SHARE
            data[position - headerLayoutCount].stepType == TOUR_EVALUATE.value -> TYPE_EVALUATE
            data[position - headerLayoutCount].stepType == TOUR_SUMMARIZE.value -> TYPE_SUMMARIZE
            else -> 0
        }
    }

    /**
     * The title is overwritten only when it is null or blank, so a title the server supplied is
     * kept.
     */
    private fun ServiceStageBean.fillTitleIfEmpty(value: String) {
        if (title.isNullOrBlank()) {
            title = value
        }
    }

    /**
     * pos is the bean's index in data, not its adapter position.
     */
    interface ProcessStepClickListener {
        fun onStepAction(type: TourProcessAction, data: ServiceStageBean, pos: Int)
    }

    /**
     * Each TYPE_ value is distinct and non-zero, so 0 is left for beans whose stepType matches no
     * known stage.
     */
    companion object {
        const val TYPE_TEACHER = 1//导师代表
        const val TYPE_CONTRACT = 2//签约
        const val TYPE_TRIP = 3//班次选择
        const val TYPE_BOOK = 4//领取教材
        const val TYPE_QUESTIONNAIRE = 5//分享者问卷调查
        const val TYPE_GAIN_SHARE = 6//获取分享者信息
        const val TYPE_EVALUATE = 7//课程评估
        const val TYPE_SUMMARIZE = 8//研学总结
    }
}
