/*
 * Sends the coupon-claim body with the token captured in the auth snapshot and analytics
 * properties, then returns the wrapped result.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.ReceiveDiscountResultBean
import com.melrevex.fxvip.bean.body.ReceiveIdsBody
import com.melrevex.fxvip.utils.SensorsDataUtil

internal suspend fun requestReceiveCoupons(
    body: ReceiveIdsBody,
    snapshot: AuthRequestSnapshot,
): BaseBean<ReceiveDiscountResultBean> {
    // Both analytics property sets are read from SensorsDataUtil on each call and passed after the
    // body and token.
    return apiService.receiveProductCoupons(
        body,
        snapshot.tokenSnapshot,
        SensorsDataUtil.getPresetPropertiesJson(),
        SensorsDataUtil.getCommonProperties(),
    )
}
