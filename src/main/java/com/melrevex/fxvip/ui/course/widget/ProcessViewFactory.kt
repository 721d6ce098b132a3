/*
 * Turns one service stage into its row view by picking a ProcessViewStrategy subclass from the
 * stage number, setting the strategy's text color, then asking it for either an active status view
 * or a locked view. Tour services and the other services share this flow but use different
 * strategy tables and different listener types. For a locked stage, this object attaches the click
 * handling itself. Taps on a locked stage are debounced, sent to the caller's listener with the
 * stage bean and its position, and then reported to the click tracker.
 */
package com.melrevex.fxvip.ui.course.widget

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceListBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.course.widget.process.AddWechatViewStrategy4
import com.melrevex.fxvip.ui.course.widget.process.AgreementViewStrategy1
import com.melrevex.fxvip.ui.course.widget.process.CourseViewStrategy2
import com.melrevex.fxvip.ui.course.widget.process.ImitateViewStrategy5
import com.melrevex.fxvip.ui.course.widget.process.IntentionFormViewStrategy6
import com.melrevex.fxvip.ui.course.widget.process.ProcessViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.RegistrationViewStrategy3
import com.melrevex.fxvip.ui.course.widget.process.SatisfactionViewStrategy10
import com.melrevex.fxvip.ui.course.widget.process.SchoolViewStrategy9
import com.melrevex.fxvip.ui.course.widget.process.SourceViewStrategy7
import com.melrevex.fxvip.ui.course.widget.process.SubjectSatisfactionViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.SubjectSelectionViewStrategy11
import com.melrevex.fxvip.ui.course.widget.process.TourBookViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.TourContractViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.TourEvaluationViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.TourGainViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.TourQuestionnaireViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.TourSummarizeViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.TourTeacherViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.TourTripViewStrategy
import com.melrevex.fxvip.ui.course.widget.process.VolunteerViewStrategy8
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionClickLockedForTour
import com.melrevex.fxvip.ui.service.helper.ActionClickWaitingContractForTour
import com.melrevex.fxvip.utils.extensions.getColor
import com.quick.qt.analytics.autotrack.ClickTracker

object ProcessViewFactory {

    // 出行服务的不同阶段，创建不同的View
    fun createTourProcessView(
        context: Context,
        stageType: Int,
        bean: ServiceStageBean,
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View? {
        // Stage numbers map to tour-specific strategies. For example, stageType 3 yields
        // TourTripViewStrategy, while 0, 9 or any other unlisted number falls back to the plain
        // ProcessViewStrategy built from the same bean.
        val strategy: ProcessViewStrategy = when (stageType) {
            1 -> TourTeacherViewStrategy(context, bean)
            2 -> TourContractViewStrategy(context, bean)
            3 -> TourTripViewStrategy(context, bean)
            4 -> TourBookViewStrategy(context, bean)
            5 -> TourQuestionnaireViewStrategy(context, bean)
            6 -> TourGainViewStrategy(context, bean)
            7 -> TourEvaluationViewStrategy(context, bean)
            8 -> TourSummarizeViewStrategy(context, bean)
            else -> ProcessViewStrategy(context, bean)
        }
        // Every tour stage uses the tour green, and the color is assigned before either create
        // call below.
        strategy.textColor = getColor(R.color.service_tour_green)
        // Only an explicit true enables the stage; a null or false processEnabled takes the locked
        // branch.
        return if (bean.processEnabled == true) {
            strategy.createTourStatusView(actionListener, position)
        } else {
            // The click behaviour for a locked stage is added here, after the strategy has built
            // the view.
            val view = strategy.createLockedView()
            // Debouncing drops rapid repeat taps, and the listener gets the action before the tap
            // is passed to the click tracker. A stage with contractNotSend reports
            // ActionClickWaitingContractForTour instead of the generic locked action, so the
            // listener can tell the two locked cases apart.
            ClickUtils.applySingleDebouncing(view) { v: View? ->
                val action =
                    if (bean.contractNotSend) ActionClickWaitingContractForTour else ActionClickLockedForTour
                actionListener.onStepAction(action, bean, position)
                ClickTracker.trackViewOnClick(v)
            }
            view
        }
    }

    // 志愿、选科等服务的不同阶段，创建不同的View
    fun createProcessView(
        context: Context,
        serviceType: ServiceListBean.ServiceType,
        stageType: Int,
        bean: ServiceStageBean,
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int,
    ): View? {
        // The same numbers mean different stages here than in the tour method. For example, 3
        // gives RegistrationViewStrategy3 here but TourTripViewStrategy there, and 13 or above
        // falls back to the base ProcessViewStrategy.
        val strategy: ProcessViewStrategy = when (stageType) {
            1 -> AgreementViewStrategy1(context, bean)
            2 -> CourseViewStrategy2(context, bean)
            3 -> RegistrationViewStrategy3(context, bean)
            4 -> AddWechatViewStrategy4(context, bean)
            5 -> ImitateViewStrategy5(context, bean)
            6 -> IntentionFormViewStrategy6(context, bean)
            7 -> SourceViewStrategy7(context, bean)
            8 -> VolunteerViewStrategy8(context, bean)
            9 -> SchoolViewStrategy9(context, bean)
            10 -> SatisfactionViewStrategy10(context, bean)
            11 -> SubjectSelectionViewStrategy11(context, bean)
            12 -> SubjectSatisfactionViewStrategy(context, bean)
            else -> ProcessViewStrategy(context, bean)
        }
        // This when has no else, so it must cover every ServiceType, and a new type will not
        // compile until it gets a color here. A Tour service sent through this method gets the
        // tour green but the non-tour stage strategies.
        val textColor = when (serviceType) {
            ServiceListBean.ServiceType.Volunteer -> getColor(R.color.service_volunteer_blue)
            ServiceListBean.ServiceType.SubjectSelection -> getColor(R.color.service_tab_blue)
            ServiceListBean.ServiceType.Tour -> getColor(R.color.service_tour_green)
        }
        strategy.textColor = textColor
        return if (bean.processEnabled == true) {
            strategy.createStatusView(actionListener, position)
        } else {
            val view = strategy.createLockedView()
            // Locked taps here always send ServiceProcessStageFragment.ActionClickLocked; this
            // path has no separate waiting-contract action.
            ClickUtils.applySingleDebouncing(view) { v: View? ->
                actionListener.onProcessAction(ServiceProcessStageFragment.ActionClickLocked, bean, position)
                ClickTracker.trackViewOnClick(v)
            }
            view
        }
    }
}
