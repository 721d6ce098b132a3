/*
 * Fetches the user's NCEE information, passing null as the service call's only argument.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean

private suspend fun loadNceeInfo(): BaseBean<UserNCEEInfoBean> = getApiService().getUserNCEEInfo(null)
