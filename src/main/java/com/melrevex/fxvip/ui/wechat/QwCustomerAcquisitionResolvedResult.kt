/*
 * Closed set of resolved outcomes: three are data objects with no payload, and three carry the
 * target to open as non-null strings, so a when over it needs no else branch.
 */
package com.melrevex.fxvip.ui.wechat

sealed interface QwCustomerAcquisitionResolvedResult {
    data object Hidden : QwCustomerAcquisitionResolvedResult

    data object UpgradeRequired : QwCustomerAcquisitionResolvedResult

    /**
     * Both the consult link and its id are required and non-null.
     */
    data class OpenCustomerService(
        val wecomConsultLink: String,
        val wecomConsultLinkId: String
    ) : QwCustomerAcquisitionResolvedResult

    data class OpenLink(val link: String) : QwCustomerAcquisitionResolvedResult

    data class OpenMiniProgram(val path: String) : QwCustomerAcquisitionResolvedResult

    data object Unavailable : QwCustomerAcquisitionResolvedResult
}
