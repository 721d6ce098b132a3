/*
 * Fetches student identity information and returns the wrapped response without inspecting it.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.StudentIdentityInfoBean

private suspend fun loadStudentIdentityInfo(): BaseBean<StudentIdentityInfoBean> = getApiService().getStudentIdentityInfo()
