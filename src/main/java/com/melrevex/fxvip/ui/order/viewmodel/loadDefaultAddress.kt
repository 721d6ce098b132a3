/*
 * Fetches the address list as a paged response, with no page, size or filter arguments.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.ModifyAddressResponse
import com.melrevex.fxvip.bean.PageBean

private suspend fun loadDefaultAddress(): BaseBean<PageBean<ModifyAddressResponse>> = getApiService().getAddressList()
