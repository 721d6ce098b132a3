/*
 * Pairs an entry number with optional entryParams, which may be null.
 */
package com.melrevex.fxvip.ui.wechat

data class QwCustomerAcquisitionRequest(
    val entry: Int,
    val entryParams: String?
)
