/*
 * Requests the unpaid order for a given tag and returns the wrapped response unchanged.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.UnpaidOrderBean

private suspend fun fetchUnpaidOrder(tag: String): BaseBean<UnpaidOrderBean> = getApiService().getUnpaidOrder(tag)
