/*
 * Builds the status view for one service-process step from a ServiceStageBean and chooses one of
 * three forms. If processIsFinished is true, it shows a completed row with a green action label
 * and a leading finished icon. Otherwise, a usable serviceSatisfactionUrl produces a themed action
 * row whose tap reports ActionServiceSatisfaction. Without that URL it falls back to the base
 * class's createNoDataView. Each row comes from a ProcessViewStrategy helper, and a trailing
 * lambda adjusts the inflated binding.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.utils.extensions.getColor

class SatisfactionViewStrategy10(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {

    override fun getDefaultTitle(): CharSequence = context.getString(R.string.wenjuan)

    override fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // Comparing with true makes a null processIsFinished count as not finished, so such beans
        // go to the URL check below.
        if (bean.processIsFinished == true) {
            return createNormalEnableView(
                R.string.wenjuan,
                bean.titleNotNull,
                "已完成",
                actionColor = getColor(R.color.color_text)
            ) { binding ->
                binding.tvAction.apply {
                    setTextColor(getColor(R.color.order_quick_open_green))
                    compoundDrawablePadding = DisplayUtil.getDimenPx(R.dimen.dp_6)
                    // The icon sits at the start of the text with the padding set just above.
                    // Zeros for the other three sides mean no drawable on those sides.
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_service_process_finished, 0, 0, 0)
                }
            }
        } else {
            // A null, empty or whitespace-only URL all count as absent and lead to the no-data
            // view.
            return if (bean.serviceSatisfactionUrl.isNullOrBlank().not()) {
                createNormalEnableView(
                    R.string.wenjuan,
                    bean.titleNotNull,
                    context.getString(R.string.go_input),
                    R.drawable.icon_theme_arrow_right_10,
                    getColor(R.color.color_theme)
                ) { binding ->
                    ClickUtils.applySingleDebouncing(binding.root) {
                        // applySingleDebouncing lets rapid repeated taps on the row trigger this
                        // callback only once per debounce window.
                        actionListener.onProcessAction(
                            ServiceProcessStageFragment.ActionServiceSatisfaction,
                            bean,
                            position
                        )
                    }
                }
            } else {
                createNoDataView(R.string.wenjuan, actionListener, position)
            }
        }
    }
}
