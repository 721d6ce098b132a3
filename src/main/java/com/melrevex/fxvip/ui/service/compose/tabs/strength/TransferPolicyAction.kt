/*
 * Builds a click handler that sends a ViewTransferPolicy action for this policy to onAction, but
 * only when it is invoked.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.TransferPolicy
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

internal fun transferPolicyAction(
    onAction: (CollegeDetailAction) -> Unit,
    policyBean: TransferPolicy
) = {
    onAction(CollegeDetailAction.ViewTransferPolicy(policyBean))
}
