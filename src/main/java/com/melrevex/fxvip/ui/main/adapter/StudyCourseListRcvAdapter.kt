/*
 * Binds each MyCourseBean row into the item_study_course layout: a rounded cover image, the name,
 * a progress bar with a "learned n%" label, an optional validity line, a teacher line and an
 * optional evaluation entry. All the work happens in convert, which reads the bean and writes to
 * the view binding. The only state shared between rows is the lazily computed corner radius. Rows
 * are recycled, so each optional section sets both its shown and its hidden state, and a reused
 * row keeps no value from an earlier bean.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.MyCourseBean
import com.melrevex.fxvip.bean.showEvaluation
import com.melrevex.fxvip.databinding.ItemStudyCourseBinding
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.utils.MessageUtils
import com.melrevex.fxvip.utils.ProgressUtil
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.measureTextWidth

class StudyCourseListRcvAdapter(
    data: MutableList<MyCourseBean>
) : BaseQuickAdapter<MyCourseBean, BaseViewHolder>(R.layout.item_study_course, data) {

    /**
     * Corner radius in pixels. It is resolved on first use and then reused for every row.
     */
    private val imageCorner by lazy {
        DisplayUtil.getDimensionPixelSize(R.dimen.dp_8)
    }

    override fun convert(holder: BaseViewHolder, bean: MyCourseBean) {
        val binding = holder.bindingOf(ItemStudyCourseBinding::bind)
        binding.coverImage.displayRoundCorners(
            url = bean.appImage,
            radius = imageCorner,
        )
        binding.courseNameText.text = bean.name
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows 0. Any other
        // value goes through ProgressUtil.toPercent and is then converted to an Int.
        val progress = if (TextUtils.isEmpty(bean.progress)) 0 else ProgressUtil.toPercent(bean.progress).toInt()
        // 进度条
        binding.progressIndicator.setProgress(progress)
        binding.progressSignText.apply {
            text = "已学$progress%"
            // 宽度随文字宽度自适应
            try {
                val layoutParams = layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // The label width is the measured text width plus a fixed dp_20 allowance. For
                    // example, 60 px of text plus a 40 px allowance gives 100 px.
                    layoutParams.width = Math.round(measureTextWidth()) + DisplayUtil.getDimensionPixelSize(R.dimen.dp_20)
                    setLayoutParams(layoutParams)
                } else {
                    // If the view has no ConstraintLayout params, new ones are built by reflection
                    // from a declared no-arg constructor. Any exception here is only logged, and
                    // the label keeps its old width.
                    val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val params = constructor.newInstance() as ConstraintLayout.LayoutParams
                    params.width = Math.round(measureTextWidth()) + DisplayUtil.getDimensionPixelSize(R.dimen.dp_20)
                    setLayoutParams(params)
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
        // progressSpace is placed along its constraints by horizontalBias, which runs from 0 to 1.
        // A progress string of "0.4" puts it 40% of the way across.
        binding.progressSpace.run {
            try {
                val layoutParams = layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    try {
                        // The bias takes the raw progress string, not the percent above. Null
                        // gives 0, and so does a non-numeric value.
                        layoutParams.horizontalBias = bean.progress?.toFloatOrNull() ?: 0.0f
                    } catch (e: Exception) {
                    }
                    setLayoutParams(layoutParams)
                } else {
                    val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val params = constructor.newInstance() as ConstraintLayout.LayoutParams
                    try {
                        // Unlike the branch above, toFloat throws on a non-numeric string. The
                        // inner catch swallows that exception, and the bias is left unset.
                        params.horizontalBias = bean.progress?.toFloat() ?: 0.0f
                    } catch (e: Exception) {
                    }
                    setLayoutParams(params)
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }

        // 有效期
        val deadline = bean.deadline
        // A null or blank deadline hides the line. Otherwise MessageUtils.validityRange formats it
        // using the adapter's context.
        if (deadline.isNullOrBlank()) {
            binding.validateTimeText.setVisibility(View.GONE)
        } else {
            binding.validateTimeText.text = MessageUtils.validityRange(this.mContext, deadline)
            binding.validateTimeText.setVisibility(View.VISIBLE)
        }
        // 讲师信息
        bean.teachers?.takeIf { it.isNotEmpty() }?.let {
            binding.teacherText.text =
                StringBuffer().append("主讲人：").append(it.mapNotNull { it?.name }.joinToString("、"))
        } ?: binding.teacherText.setText("")

        // 评价
        bean.takeIf { it.showEvaluation() }?.apply {
            binding.evaluationLayout.setVisibility(View.VISIBLE)
            // Repeated taps are debounced into one. Each tap first posts eventOrderEvaluate with
            // an empty payload, then opens questionnaire_url in WebViewActivity.
            ClickUtils.applySingleDebouncing(binding.evaluationLayout) {
                RxBus.getInstance().postEventWithName(AppConstant.eventOrderEvaluate, "")
                WebViewActivity.start(mContext, this.questionnaire_url, "")
            }
        } ?: binding.evaluationLayout.setVisibility(View.GONE)
    }
}
