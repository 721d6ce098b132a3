/*
 * Singleton factory that builds a fresh, empty EventLiveData of string and agreement-bean pairs on
 * every invocation.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.bean.IsAgreementBean

private object AgreementEventLiveDataFactory : () -> EventLiveData<Pair<String, IsAgreementBean>> {

    override fun invoke(): EventLiveData<Pair<String, IsAgreementBean>> = EventLiveData()
}
