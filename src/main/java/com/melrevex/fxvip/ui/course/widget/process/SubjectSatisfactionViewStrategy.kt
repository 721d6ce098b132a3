/*
 * Builds the status view for a questionnaire-style service stage, choosing between two layouts
 * from the base ProcessViewStrategy according to bean.processIsFinished. Both branches go through
 * createNormalEnableView with the same label and the stage title, and each passes a callback that
 * adjusts the inflated binding after the base has filled it. Only the unfinished branch wires a
 * click, which reports ActionServiceSatisfaction with the bean and adapter position to the
 * listener supplied by the adapter.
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

class SubjectSatisfactionViewStrategy(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {
    override fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // Comparing with true makes a null flag count as unfinished, so a stage of unknown state
        // gets the clickable branch.
        return if (bean.processIsFinished == true) {
            // The finished branch sets no click listener, so tapping it does nothing; its callback
            // runs after the base applies actionColor, so the green text and left-side finished
            // icon win over color_text.
            createNormalEnableView(R.string.wenjuan,
                bean.titleNotNull,
                "已完成",
                actionColor = getColor(R.color.color_text),
                callBack = {
                    it.tvAction.setTextColor(getColor(R.color.order_quick_open_green))
                    it.tvAction.compoundDrawablePadding = DisplayUtil.getDimensionPixelSize(R.dimen.dp_6)
                    it.tvAction.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_service_process_finished,
                        0,
                        0,
                        0,
                    )
                })
        } else {
            createNormalEnableView(
                R.string.wenjuan,
                bean.titleNotNull,
                context.getString(R.string.go_input),
                R.drawable.icon_theme_arrow_right_10,
                getColor(R.color.color_theme)
            ) {
                // Debouncing keeps a quick double tap from reporting the action twice.
                ClickUtils.applySingleDebouncing(it.root, View.OnClickListener {
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionServiceSatisfaction,
                        bean,
                        position
                    )
                })
            }
        }
    }

    override fun getDefaultTitle(): CharSequence {
        return context.getString(R.string.wenjuan)
    }
}
