/*
 * Closed set of outputs, so a when over QwCustomerAcquisitionOutput can cover every variant
 * without an else branch; StartRequest wraps a whole ticket, not a bare request.
 */
package com.melrevex.fxvip.ui.wechat

sealed interface QwCustomerAcquisitionOutput {
    data class VisibilityOverride(
        val entry: Int,
        val isShow: Boolean,
        val traceId: String
    ) : QwCustomerAcquisitionOutput

    data class ClickSuppressed(val reason: String) : QwCustomerAcquisitionOutput

    data class ResponseDiscarded(
        val traceId: String,
        val reason: String
    ) : QwCustomerAcquisitionOutput

    data class Effect(val effect: QwCustomerAcquisitionEffect) : QwCustomerAcquisitionOutput

    data class StartRequest(val ticket: QwCustomerAcquisitionRequestTicket) : QwCustomerAcquisitionOutput
}
