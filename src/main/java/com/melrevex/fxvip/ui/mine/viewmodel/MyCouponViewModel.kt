/*
 * Loads a coupon list and exposes it read-only through couponList, while only this class writes
 * the mutable backing field.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.CouponListBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class MyCouponViewModel : BaseViewModel() {

    private val mutableCouponList = MutableLiveData<List<CouponListBean>>()
    val couponList: LiveData<List<CouponListBean>> = mutableCouponList


    /**
     * 获取优惠券列表，并按状态 0、1、2 的顺序排序
     */
    fun loadCouponList() {
        launchRequest(
            block = { getApiService().getCouponList(2) },
            success = { data ->
                val unsorted = data?.filterNotNull().orEmpty()
                val order = listOf(0, 1, 2)
                mutableCouponList.value = unsorted.sortedWith(compareBy { coupon -> order.indexOf(coupon.state) })
            }
        )
    }

}
