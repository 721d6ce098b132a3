/*
 * Builds the status row for a college application planning step. createStatusView checks the bean
 * in order. A finished step with a volunteer URL gets a download row, a case reported by
 * maybeFinishedButNoData gets the no-data view, and anything else gets a waiting row. Tapping the
 * download row sends ActionCollegeApplicationPlan, the bean and the position to the adapter's
 * listener, then logs the click.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessVolunteerViewUnlockWidgetBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 大学申请规划视图策略
 */
class VolunteerViewStrategy8(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {
    override fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // isNullOrEmpty rejects both null and "", so a finished step without a URL falls through
        // to the checks below instead of offering a download.
        if (bean.mustFinished() && !bean.info?.volunteerUrl.isNullOrEmpty()) {
            ItemServiceProcessVolunteerViewUnlockWidgetBinding.inflate(
                LayoutInflater.from(context), null, false
            ).apply {
                ivSign.setImageResource(R.drawable.icon_service_process_finished)

                tvAction.isVisible = true
                tvAction.text = "下载志愿表"

                tvContent.text = bean.titleNotNull

                ClickUtils.applySingleDebouncing(root) { view ->
                    onCollegeApplicationPlanClick(actionListener, this@VolunteerViewStrategy8, position, view)
                }

                // This return exits createStatusView from inside apply, so the later checks never
                // run for the download case.
                return root
            }
        }

        if (bean.maybeFinishedButNoData()) {
            return createNoDataView(actionListener = actionListener, position = position)
        }

        return createNormalWaitView(
            content = bean.titleNotNull,
            moreInfoText = context.getString(R.string.please_wait_for_generate_plan)
        )
    }

    /**下载大学申请规划方案*/
    @QtDataInstrumented
    private fun onCollegeApplicationPlanClick(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        strategy: VolunteerViewStrategy8,
        position: Int,
        view: View
    ) {
        // Unlike the tour strategies, this handler uses the stage adapter's onProcessAction and a
        // fragment-level action constant.
        actionListener.onProcessAction(
            ServiceProcessStageFragment.ActionCollegeApplicationPlan, strategy.bean, position
        )
        ClickTracker.trackViewOnClick(view)
    }
}
