package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.RfaPolicy
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

/**
 * Click handler that sends a ViewRfaPolicy action holding the stored policy to onAction each time
 * it is invoked.
 */
internal class RfaPolicyClick(
    private val onAction: (CollegeDetailAction) -> Unit,
    private val policy: RfaPolicy,
) : () -> Unit {
    override fun invoke() {
        onAction(CollegeDetailAction.ViewRfaPolicy(policy))
    }
}
