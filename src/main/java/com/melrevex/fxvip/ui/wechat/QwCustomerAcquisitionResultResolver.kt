/*
 * Turns a nullable acquisition bean into one resolved result. A missing bean or show flag gives
 * Unavailable, and a false flag gives Hidden. Otherwise the channel number decides which bean
 * fields must be present. Blank or missing required fields fall back to Unavailable rather than
 * giving an empty target.
 */
package com.melrevex.fxvip.ui.wechat

import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionLinkBean

object QwCustomerAcquisitionResultResolver {

    fun resolve(bean: QwCustomerAcquisitionLinkBean?): QwCustomerAcquisitionResolvedResult {
        val isShow = bean?.isShow
        // The show flag is read first so that a null bean and a null flag share this one exit;
        // only true reaches the channel switch.
        if (bean == null || isShow == null) return QwCustomerAcquisitionResolvedResult.Unavailable
        return when (isShow) {
            false -> QwCustomerAcquisitionResolvedResult.Hidden
            else -> when (bean.channel ?: CHANNEL_UNSET) {
                CHANNEL_UNSET, CHANNEL_LINK -> {
                    // Trimming makes a whitespace-only link such as "  " count as empty, giving
                    // Unavailable.
                    val link = bean.link?.trim().orEmpty()
                    if (link.isEmpty()) {
                        QwCustomerAcquisitionResolvedResult.Unavailable
                    } else {
                        QwCustomerAcquisitionResolvedResult.OpenLink(link)
                    }
                }
                CHANNEL_MINI_PROGRAM -> {
                    val path = QwCustomerAcquisitionMiniProgramRoute.buildQrCodeUrl(
                        bean.scanPageRoute,
                        bean.qrCode,
                        bean.scanBackgroundImageUrls ?: listOfNotNull(bean.scanBackgroundImageUrl)
                    )
                    if (path != null) {
                        QwCustomerAcquisitionResolvedResult.OpenMiniProgram(path)
                    } else {
                        QwCustomerAcquisitionResolvedResult.Unavailable
                    }
                }
                CHANNEL_CUSTOMER_SERVICE -> {
                    val wecomConsultLink = bean.wecomConsultLink?.trim().orEmpty()
                    val wecomConsultLinkId = bean.wecomConsultLinkId?.trim().orEmpty()
                    // Both values are required; if either is blank after trimming, the result is
                    // Unavailable.
                    if (wecomConsultLink.isEmpty() || wecomConsultLinkId.isEmpty()) {
                        QwCustomerAcquisitionResolvedResult.Unavailable
                    } else {
                        QwCustomerAcquisitionResolvedResult.OpenCustomerService(
                            wecomConsultLink,
                            wecomConsultLinkId
                        )
                    }
                }
                // 未知渠道：提示升级
                else -> QwCustomerAcquisitionResolvedResult.UpgradeRequired
            }
        }
    }

    /**
     * Any channel value outside 0 to 3, for example 4, reaches the UpgradeRequired branch.
     */
    private const val CHANNEL_UNSET = 0

    private const val CHANNEL_LINK = 1

    private const val CHANNEL_MINI_PROGRAM = 2

    private const val CHANNEL_CUSTOMER_SERVICE = 3
}
