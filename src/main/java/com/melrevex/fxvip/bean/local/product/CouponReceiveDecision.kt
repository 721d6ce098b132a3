package com.melrevex.fxvip.bean.local.product

/**
 * What to do with the answer to a coupon claim: mark the claimed coupons received (Merge), reload
 * the coupons with an optional toast (Refresh), or treat the answer as unusable.
 */
sealed class CouponReceiveDecision {

    data class Merge(val receivedUuids: Set<String>) : CouponReceiveDecision()

    data class Refresh(val toastMessage: String?) : CouponReceiveDecision()

    object InvalidResponse : CouponReceiveDecision()
}
