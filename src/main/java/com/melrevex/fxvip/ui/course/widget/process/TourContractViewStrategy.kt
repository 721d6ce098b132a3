/*
 * Builds the status row for the contract step of a tour service process, choosing a finished
 * layout or a pending sign layout from the stage bean. Each branch sets a debounced click on the
 * row root that calls the adapter's step listener. The click passes an action object, the bean and
 * the row position. A different action object in each case lets the listener tell which kind of
 * row was tapped.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.databinding.ItemServiceProcessAgreementSignWidgetBinding
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionCheckContract
import com.melrevex.fxvip.ui.service.helper.ActionClickFinishedNoDataForTour
import com.melrevex.fxvip.ui.service.helper.ActionInputContract
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getString

class TourContractViewStrategy(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {

    override fun getDefaultTitle(): CharSequence = getString(R.string.qianhetong)

    override fun createTourStatusView(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // A null processIsFinished counts as unfinished, because only an explicit true takes the
        // finished branch.
        return if (bean.processIsFinished == true) {
            createNormalEnableView(R.string.qianhetong, bean.titleNotNull) { binding -> binding.run {
                // A finished stage with a null or blank contractUrl still gets a clickable row. It
                // reports ActionClickFinishedNoDataForTour instead of ActionCheckContract, so the
                // listener never receives a check request without a contract URL.
                if (!bean.contractUrl.isNullOrBlank()) {
                    tvTip.visibility = View.VISIBLE
                    tvTip.setTextColor(getColor(R.color.color_text))
                    tvTip.text = "已签署合同"
                    tvAction.text = "查看"
                    tvAction.setTextColor(getColor(R.color.color_text))
                    tvAction.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_theme_arrow_right_10,
                        0
                    )
                    tvAction.compoundDrawableTintList =
                        ColorStateList.valueOf(getColor(R.color.color_hint))
                    // applySingleDebouncing ignores rapid repeat taps on the row, so a quick
                    // double tap yields one onStepAction call rather than two.
                    ClickUtils.applySingleDebouncing(root) {
                        actionListener.onStepAction(ActionCheckContract, bean, position)
                    }
                } else {
                    // Hides the tip and clears the action text, leaving only the tinted arrow as
                    // the row's visible affordance.
                    tvTip.visibility = View.GONE
                    tvAction.text = ""
                    tvAction.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_theme_arrow_right_10, 0
                    )
                    tvAction.compoundDrawableTintList =
                        ColorStateList.valueOf(getColor(R.color.color_hint))
                    ClickUtils.applySingleDebouncing(root) {
                        actionListener.onStepAction(ActionClickFinishedNoDataForTour, bean, position)
                    }
                }
            } }
        } else {
            // Inflated with no parent and attachToRoot false, so the returned root is detached and
            // the caller must add it to a container.
            ItemServiceProcessAgreementSignWidgetBinding.inflate(
                LayoutInflater.from(context), null, false
            ).apply {
                ivSign.setText(R.string.qianhetong)
                ivSign.setTextColor(textColor)
                tvContent.text = bean.titleNotNull
                tvTip.visibility = View.VISIBLE
                // A present remindText is shown as is, even when empty. Only a null value falls
                // back to the fixed prompt.
                tvTip.text = bean.remindText ?: "请尽快签署合同"
                tvAction.setBackgroundSolidColor(getColor(R.color.service_tour_green))
                ClickUtils.applySingleDebouncing(root) {
                    actionListener.onStepAction(ActionInputContract, bean, position)
                }
                // The badge shows only when redPoint is non-null and reports CONTRACT_SIGN. A null
                // redPoint makes the comparison false, so no badge is added.
                if (bean.redPoint?.hasNotification(TourServiceDetailRedPointBean.RedPointType.CONTRACT_SIGN) == true){
                    showBadge(root)
                }
            }.root
        }
    }
}
