/*
 * Requests a coupon's scope by id and emits it as an event through couponScope; a null response
 * body emits nothing there and posts a failure toast instead.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.CouponScopeBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class MyCouponFViewModel : BaseViewModel() {

    private val couponScope = EventLiveData<CouponScopeBean>()

    fun getCouponScope() = couponScope

    fun jumpCouponScope(id: String) {
        launchRequest(
            block = { getApiService().getCouponScope(id) },
            success = { data ->
                if(data != null){
                    couponScope.postValue(data)
                }else {
                    showToast.postValue("获取优惠券适用信息失败，请稍后重试")
                }
            }
        )
    }
}
