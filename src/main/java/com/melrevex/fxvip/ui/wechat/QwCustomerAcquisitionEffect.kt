/*
 * Defines the closed set of one-shot outcomes a customer-acquisition flow can emit, such as asking
 * for login, showing an upgrade, or opening a link, consult page or mini-program path. Consumers
 * can match exhaustively over the cases.
 */
package com.melrevex.fxvip.ui.wechat

sealed interface QwCustomerAcquisitionEffect {
    /**
     * Every case carries this, so any effect can be correlated without matching on its type.
     */
    val traceId: String?

    data class RequestLogin(
        override val traceId: String?,
    ) : QwCustomerAcquisitionEffect

    data class ShowUpgrade(
        override val traceId: String?,
    ) : QwCustomerAcquisitionEffect

    data class ShowUnavailable(
        override val traceId: String?,
    ) : QwCustomerAcquisitionEffect

    data class OpenLink(
        val link: String,
        override val traceId: String?,
    ) : QwCustomerAcquisitionEffect

    data class OpenCustomerService(
        val wecomConsultLink: String,
        val wecomConsultLinkId: String,
        override val traceId: String?,
    ) : QwCustomerAcquisitionEffect

    data class OpenMiniProgram(
        val path: String,
        override val traceId: String?,
    ) : QwCustomerAcquisitionEffect
}
