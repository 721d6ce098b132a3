/*
 * Fetches the province list and returns the wrapped response unchanged.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.ProvinceBean

private suspend fun loadExamProvinces(): BaseBean<ProvinceBean> = getApiService().getProvinces()
