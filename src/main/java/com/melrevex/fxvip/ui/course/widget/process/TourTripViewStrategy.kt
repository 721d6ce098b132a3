/*
 * Renders the trip-information step of a tour service in one of three states, plus a locked
 * fallback. When the step is finished, a non-blank trip uuid yields a read-only "view" row;
 * otherwise it yields an expired row with no action. While the step is unfinished, an input row
 * with an optional badge invites the user to register. Taps go through debounced private handlers
 * that forward the matching action, the bean and the row position to the adapter's listener, then
 * log the click.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.databinding.ItemServiceProcessAgreementSignWidgetBinding
import com.melrevex.fxvip.databinding.ItemServiceProcessNormalUnlockWidgetBinding
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionCheckTripInfo
import com.melrevex.fxvip.ui.service.helper.ActionInputTripInfo
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getString
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 行程信息view策略
 */
class TourTripViewStrategy(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {
    /**
     * The same title text labels the locked view, so the locked and unlocked states show one
     * consistent title.
     */
    override fun getDefaultTitle(): CharSequence {
        return getString(R.string.hangchengxinxi)
    }

    override fun createTourStatusView(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener, position: Int
    ): View {
        // The == true check treats a null processIsFinished as unfinished, which leads to the
        // input row at the end of this method.
        if (bean.processIsFinished == true) {
            // A null, empty or blank uuid counts as no registered trip; for example, uuid " "
            // leads to the expired row below.
            if (bean.trip?.uuid?.isNotBlank() == true) {
                return createNormalEnableView(
                    R.string.hangchengxinxi,
                    bean.titleNotNull,
                    callBack = { binding -> binding.run {
                        tvTip.isVisible = true
                        tvTip.setTextColor(getColor(R.color.color_text))
                        tvTip.text = "已登记行程信息"

                        tvAction.text = "查看"
                        tvAction.setTextColor(getColor(R.color.color_text))
                        // Places a right-arrow icon after the action text, and the next line tints
                        // it with the hint color.
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.icon_theme_arrow_right_10, 0
                        )
                        tvAction.compoundDrawableTintList =
                            ColorStateList.valueOf(getColor(R.color.color_hint))

                        ClickUtils.applySingleDebouncing(root) { view ->
                            onCheckTripInfoClick(actionListener, this@TourTripViewStrategy, position, view)
                        }
                    } })
            }
            // Reached when the step is finished but no trip was registered, so the user can only
            // read the message.
            return createNormalEnableView(R.string.hangchengxinxi,
                bean.titleNotNull,
                callBack = { binding -> binding.run {
                    tvTip.isVisible = true
                    tvTip.setTextColor(getColor(R.color.color_text))
                    // Only null falls back to the default message. An empty remindText is shown as
                    // is, whereas createLockedView hides the tip for blank text.
                    tvTip.text = bean.remindText ?: "登记时间已过，行程信息请通知带团教师"

                    // isGone removes the action entirely, and no click handler is set on this row.
                    tvAction.isGone = true
                } })
        }

        return ItemServiceProcessAgreementSignWidgetBinding.inflate(
            LayoutInflater.from(context), null, false
        ).apply {
            ivSign.setText(R.string.hangchengxinxi)
            ivSign.setTextColor(textColor)
            tvContent.text = bean.titleNotNull

            tvTip.isVisible = true
            tvTip.text = " 行程确定后，请及时登记"
            tvAction.text = "去填写"
            tvAction.setBackgroundSolidColor(getColor(R.color.service_tour_green))

            ClickUtils.applySingleDebouncing(root) { view ->
                onInputTripInfoClick(actionListener, this@TourTripViewStrategy, position, view)
            }

            // The badge is only added in the unfinished state; the two finished rows never show
            // it.
            bean.redPoint?.apply {
                if (hasNotification(TourServiceDetailRedPointBean.RedPointType.TRIP_FILL)) {
                    showBadge(root)
                }
            }

        }.root
    }

    /**
     * Locked rows get no click handler and always use the gray icon color instead of textColor.
     */
    override fun createLockedView(): View {
        return ItemServiceProcessNormalUnlockWidgetBinding.inflate(
            LayoutInflater.from(context), null, false
        ).apply {
            ivSign.text = getDefaultTitle()
            ivSign.setTextColor(getColor(R.color.service_locked_icon_gray))

            tvAction.isVisible = false

            tvContent.text = bean.titleNotNull

            // The tip is shown only for a non-blank remindText; null, empty or whitespace-only
            // text hides it.
            bean.remindText?.takeIf { it.isNotBlank() }?.let {
                tvTip.isVisible = true
                tvTip.text = bean.remindText
                tvTip.setTextColor(getColor(R.color.color_text))
            } ?: kotlin.run {
                tvTip.isVisible = false
            }

        }.root
    }

    /**填写行程信息*/
    @QtDataInstrumented
    private fun onInputTripInfoClick(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        strategy: TourTripViewStrategy,
        position: Int,
        view: View
    ) {
        actionListener.onStepAction(ActionInputTripInfo, strategy.bean, position)
        ClickTracker.trackViewOnClick(view)
    }

    /**查看行程信息*/
    @QtDataInstrumented
    private fun onCheckTripInfoClick(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        strategy: TourTripViewStrategy,
        position: Int,
        view: View
    ) {
        actionListener.onStepAction(ActionCheckTripInfo, strategy.bean, position)
        ClickTracker.trackViewOnClick(view)
    }
}
