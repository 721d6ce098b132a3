/*
 * Holds one outcome of a visibility load request: the phases before and after, and the reason
 * text.
 */
package com.melrevex.fxvip.ui.wechat

data class QwCustomerAcquisitionVisibilityLoadDecision(
    val accepted: Boolean,
    val trigger: QwCustomerAcquisitionVisibilityLoadTrigger,
    val previousPhase: QwCustomerAcquisitionVisibilityLoadPhase,
    val currentPhase: QwCustomerAcquisitionVisibilityLoadPhase,
    val reason: String,
)
