/*
 * Bundles a request with its traceId, context, authenticated flag, generation and login-retry flag
 * into one immutable value.
 */
package com.melrevex.fxvip.ui.wechat

data class QwCustomerAcquisitionRequestTicket(
    val traceId: String,
    val context: QwCustomerAcquisitionContext,
    val request: QwCustomerAcquisitionRequest,
    val authenticated: Boolean,
    val generation: Int,
    val isLoginRetry: Boolean
)
