/*
 * Keeps the isSelected flags of a coupon list in step with one chosen received_uuid and reports
 * which rows changed, so callers rebind only those.
 */
package com.melrevex.fxvip.ui.mine.adapter

import com.melrevex.fxvip.bean.DiscountBean

object CouponSelectionState {
    fun updateSelection(coupons: List<DiscountBean>, selectedUuid: String?): List<Int> {
        val changedIndices = ArrayList<Int>()
        coupons.forEachIndexed { index, coupon ->
            val shouldSelect = !selectedUuid.isNullOrEmpty() && coupon.received_uuid == selectedUuid
            if (coupon.isSelected != shouldSelect) {
                coupon.isSelected = shouldSelect
                changedIndices.add(index)
            }
        }
        return changedIndices
    }

    fun findSelectedUuid(coupons: List<DiscountBean>): String? {
        return coupons.firstOrNull { it.isSelected }?.received_uuid
    }
}
