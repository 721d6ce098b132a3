/*
 * Picks the row view for the summary stage of a service process from the state of the
 * ServiceStageBean. A finished stage with a summary inflates a widget whose row tap sends
 * ActionCheckSummarize, with a badge when SUMMARIZE_REMIND is flagged. A finished stage without
 * one shows the no-data view, and an unfinished stage shows a wait row.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.databinding.ItemServiceProcessAgreementSignWidgetBinding
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionCheckSummarize
import com.melrevex.fxvip.utils.extensions.getColor

class TourSummarizeViewStrategy(context: Context, bean: ServiceStageBean) : ProcessViewStrategy(context, bean) {
    override fun createTourStatusView(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View? {
        return when {
            // isNullOrBlank means a whitespace-only summary counts as missing. For example,
            // summarize = "  " fails this branch and falls through to the no-data view below.
            bean.processIsFinished == true && bean.summarize.isNullOrBlank().not() -> {

                ItemServiceProcessAgreementSignWidgetBinding.inflate(LayoutInflater.from(context), null, false)
                    .apply {
                        ivSign.setText(R.string.fuwubuzhou_yanxuehuigu)
                        ivSign.setTextColor(textColor)
                        tvContent.setText(bean.titleNotNull)
                        tvTip.isVisible = true
                        tvTip.text = "回顾已生成，去看看吧"
                        tvTip.setTextColor(getColor(R.color.color_text))

                        tvAction.setBackgroundSolidColor(textColor)
                        tvAction.setText("去查看")

                        ClickUtils.applySingleDebouncing(root) {
                            actionListener.onStepAction(ActionCheckSummarize, bean, position)
                        }

                        bean.redPoint?.takeIf {
                            it.hasNotification(TourServiceDetailRedPointBean.RedPointType.SUMMARIZE_REMIND)
                        }?.also {
                            showBadge(root)
                        }
                    }.root
            }

            // Reached only when the stage is finished but summarize is null or blank.
            bean.processIsFinished == true -> {
                createTourNoDataView(R.string.fuwubuzhou_yanxuehuigu, actionListener, position)
            }

            else -> {
                // Both a false and a null processIsFinished land here, because the checks above
                // compare against true.
                createNormalWaitView(
                    R.string.fuwubuzhou_yanxuehuigu,
                    bean.titleNotNull,
                    "官方制作中，请耐心等待"
                )
            }
        }
    }

    override fun getDefaultTitle(): CharSequence = context.getString(R.string.fuwubuzhou_yanxuehuigu)
}
