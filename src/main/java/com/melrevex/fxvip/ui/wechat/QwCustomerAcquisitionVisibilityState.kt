/*
 * Models the load lifecycle of the visibility data. Only Ready carries a snapshot, so isVisible
 * returns false for every slot while the state is Unknown, Loading or Failed.
 */
package com.melrevex.fxvip.ui.wechat

sealed interface QwCustomerAcquisitionVisibilityState {
    data object Unknown : QwCustomerAcquisitionVisibilityState
    data object Loading : QwCustomerAcquisitionVisibilityState
    data class Ready(
        val snapshot: QwCustomerAcquisitionVisibilitySnapshot,
    ) : QwCustomerAcquisitionVisibilityState

    data object Failed : QwCustomerAcquisitionVisibilityState

    fun isVisible(slot: Int): Boolean {
        return (this as? Ready)?.snapshot?.isVisible(slot) == true
    }
}
