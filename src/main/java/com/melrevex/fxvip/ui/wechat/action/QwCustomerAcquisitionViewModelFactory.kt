/*
 * Builds QwCustomerAcquisitionViewModel instances from an action, a visibility store, a page key
 * and an enabled flag, all fixed when the factory is constructed.
 */
package com.melrevex.fxvip.ui.wechat.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionViewModel
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionVisibilityStore

internal class QwCustomerAcquisitionViewModelFactory(
    private val action: QwCustomerAcquisitionAction,
    private val visibilityStore: QwCustomerAcquisitionVisibilityStore,
    private val pageKey: String,
    private val enabled: Boolean,
) : ViewModelProvider.Factory {
    /**
     * 仅支持创建 QwCustomerAcquisitionViewModel，其他类型抛出 IllegalArgumentException。
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for QwCustomerAcquisitionViewModel itself and for any supertype,
        // such as ViewModel.
        require(modelClass.isAssignableFrom(QwCustomerAcquisitionViewModel::class.java))
        // Each call returns a new instance built from the stored values.
        return QwCustomerAcquisitionViewModel(
            action,
            visibilityStore,
            pageKey,
            enabled,
        ) as T
    }
}
