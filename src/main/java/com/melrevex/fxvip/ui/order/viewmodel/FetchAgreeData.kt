/*
 * Suspending helper that asks the shared study repository for one agreement's status and returns
 * the wrapped response unchanged.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.IsAgreementBean
import com.melrevex.fxvip.ui.main.repository.StudyRepository

private suspend fun fetchAgreeData(agreementId: String): BaseBean<IsAgreementBean> =
    StudyRepository.INSTANCE.fetchAgreementStatus(agreementId)
