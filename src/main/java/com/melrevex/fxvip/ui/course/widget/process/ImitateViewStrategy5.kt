/*
 * Builds the row for the mock volunteer-plan stage, checking three cases in order. When
 * mustFinished() holds and a volunteerUrl exists, it shows a finished widget with a download
 * action that reports ActionViewImitation. When maybeFinishedButNoData() holds, it delegates to
 * the base no-data view. Otherwise it shows a wait view saying the plan is being generated.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessVolunteerViewUnlockWidgetBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 模拟志愿填报可以查看
 */
class ImitateViewStrategy5(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {

    override fun createStatusView(actionListener: ServiceProcessStageAdapter.ProcessStepClickListener, position: Int): View {
        return when {
            // Both parts must hold. A null info makes the safe call yield null, which
            // isNullOrEmpty treats as empty, so a finished stage without a URL falls through to
            // the next check and no download is offered.
            bean.mustFinished() && !bean.info?.volunteerUrl.isNullOrEmpty() -> {
                val binding =
                    ItemServiceProcessVolunteerViewUnlockWidgetBinding.inflate(
                        LayoutInflater.from(context), null, false
                    )
                binding.ivSign.setImageResource(R.drawable.icon_service_process_finished)

                binding.tvAction.apply {
                    visibility = View.VISIBLE
                    text = "下载模拟志愿表"
                }
                binding.tvContent.text = bean.titleNotNull
                ClickUtils.applySingleDebouncing(binding.root) {
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionViewImitation, bean, position
                    )
                    ClickTracker.trackViewOnClick(it)
                }
                binding.root
            }
            bean.maybeFinishedButNoData() -> {
                // This is the only fallback branch given the listener and position; the wait view
                // below receives neither.
                createNoDataView(actionListener = actionListener, position = position)
            }
            else -> {
                // Unlike the teacher stage, no titleRes is passed here, so the title is left to
                // the base helper.
                createNormalWaitView(
                    content = bean.titleNotNull,
                    moreInfoText = context.getString(R.string.please_wait_for_generate_plan)
                )
            }
        }
    }
}
