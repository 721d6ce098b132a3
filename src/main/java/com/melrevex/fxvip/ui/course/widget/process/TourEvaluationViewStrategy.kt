/*
 * Builds the status row for the student evaluation step of a tour service process. A finished
 * stage inflates the sign widget layout with a viewing prompt and a debounced click that reports
 * ActionCheckEvaluation to the adapter listener, together with the bean and position. Any other
 * state delegates to createNormalWaitView with a fixed waiting message.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.databinding.ItemServiceProcessAgreementSignWidgetBinding
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionCheckEvaluation
import com.melrevex.fxvip.utils.extensions.getColor

class TourEvaluationViewStrategy(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {

    override fun getDefaultTitle(): CharSequence =
        context.getString(R.string.fuwubuzhou_xueyuanpingjia)

    override fun createTourStatusView(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View? {
        // A null processIsFinished falls through to the wait view, the same as false.
        if (bean.processIsFinished == true) {
            // The layout is inflated without a parent and not attached, so the caller attaches the
            // returned root.
            return ItemServiceProcessAgreementSignWidgetBinding.inflate(
                LayoutInflater.from(context), null, false
            ).apply {
                ivSign.setText(R.string.fuwubuzhou_xueyuanpingjia)
                ivSign.setTextColor(textColor)
                tvContent.text = bean.titleNotNull
                tvTip.visibility = View.VISIBLE
                tvTip.text = "带团教师已完成评价，去看看吧"
                tvTip.setTextColor(getColor(R.color.color_text))
                tvAction.setBackgroundSolidColor(textColor)
                tvAction.text = "去查看"
                ClickUtils.applySingleDebouncing(root) {
                    actionListener.onStepAction(ActionCheckEvaluation, bean, position)
                }

                // The badge is added only when redPoint exists and flags EVALUATE_TEACHER_REMIND.
                // A null redPoint compares as not true.
                if (bean.redPoint?.hasNotification(TourServiceDetailRedPointBean.RedPointType.EVALUATE_TEACHER_REMIND) == true){
                    showBadge(root)
                }
            }.root
        } else {
            return createNormalWaitView(
                R.string.fuwubuzhou_xueyuanpingjia,
                bean.titleNotNull,
                "带团教师总结中，请耐心等待"
            )
        }
    }

}
