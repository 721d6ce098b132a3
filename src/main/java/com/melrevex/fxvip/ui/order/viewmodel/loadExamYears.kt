/*
 * Fetches the new-member year list and returns its wrapped response directly.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.NewMemberYearBean

private suspend fun loadExamYears(): BaseBean<NewMemberYearBean> = getApiService().getNewMemberYears()
