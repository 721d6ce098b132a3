/*
 * Pushes a new module list to the confirm order screen. It submits the list to the adapter,
 * refreshes the price summary and bindings, and drops the floating tip when the list has no
 * student info group.
 */
package com.melrevex.fxvip.ui.order.activity

import androidx.core.view.doOnNextLayout
import com.melrevex.fxvip.ui.order.template.ConfirmOrderModule
import com.melrevex.fxvip.ui.order.template.TemplateModuleType

private fun setModuleLayoutListener(activity: ConfirmOrderActivity, list: List<ConfirmOrderModule>) {
    // Waits for the list's next layout, so the summary is recomputed once the new rows are laid
    // out.
    activity.binding.rvModules.doOnNextLayout {
        activity.updatePriceSummary(list)
    }
}

fun ConfirmOrderActivity.updateModuleList(list: List<ConfirmOrderModule>) {
    confirmOrderModuleAdapter.submitList(list) {
        setModuleLayoutListener(this, list)
    }
    // Also runs right away, and the layout callback runs it again after the list is committed.
    updatePriceSummary(list)
    refreshObserverAndBinding(useBottomAction = false, moduleList = list)

    // Without a student info group there is nothing for the floating tip to point at
    if (list.none { it.type == TemplateModuleType.STUDENT_INFO_GROUP }) {
        studentInfoLayout = null
        removeFloatingTip()
    }
}
