/*
 * Holds the enrollment plan screen's state: the request key and query behind it, loading and
 * loaded flags, fetched plans, and an optional empty reason.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.AdmissionPlanBean
import com.melrevex.fxvip.bean.vip.AdmissionPlanQuery

data class EnrollmentPlanUiState(
    val requestKey: String? = null,
    val query: AdmissionPlanQuery? = null,
    val loading: Boolean = false,
    val loaded: Boolean = false,
    val hasRequested: Boolean = false,
    val plans: List<AdmissionPlanBean> = emptyList(),
    val emptyReason: String? = null
)
