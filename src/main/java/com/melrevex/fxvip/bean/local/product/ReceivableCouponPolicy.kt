/*
 * Validates raw receivable-coupon beans into UI models, then derives display values from them:
 * count and cents total, discount text, unclaimed UUIDs and tour-tab layout. The other functions
 * rely on normalize's unique non-blank UUIDs and mold 1 or 2. After a claim, decideReceive checks
 * the response, and a Merge result feeds markReceived.
 */
package com.melrevex.fxvip.bean.local.product

import com.melrevex.fxvip.bean.product.ProductReceivableCouponBean

import java.math.BigDecimal

object ReceivableCouponPolicy {
    fun normalize(raw: List<ProductReceivableCouponBean?>?): List<ReceivableCouponUiModel> {
        val seen = hashSetOf<String>()
        return raw.orEmpty().mapNotNull { bean ->
            val uuid = bean?.uuid?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val received = bean.isReceived ?: return@mapNotNull null
            val mold = bean.mold?.takeIf { it == 1 || it == 2 } ?: return@mapNotNull null
            // This check comes after validation, so a rejected entry never reserves its UUID, and
            // the first valid duplicate wins.
            if (!seen.add(uuid)) return@mapNotNull null
            ReceivableCouponUiModel(
                uuid = uuid,
                mold = mold,
                amount = bean.amount?.takeIf { it in 0..Int.MAX_VALUE.toLong() }?.toInt(),
                discount = bean.discount?.takeIf { it in 0..100 }?.toInt(),
                miniAmountDisplay = bean.miniAmountDisplay.orEmpty(),
                receiveTimeDisplay = bean.receiveTimeDisplay.orEmpty(),
                isReceived = received,
            )
        }
    }

    fun aggregate(coupons: List<ReceivableCouponUiModel>): ReceivableCouponAggregate {
        // The total is null if any mold-1 coupon lacks an amount or the sum overflows; for
        // example, amounts 150 and 200 give "3.5".
        val totalCents = coupons
            .filter { it.mold == 1 }
            .mapNotNull { it.amount?.toLong() }
            .takeIf { amounts -> amounts.size == coupons.count { it.mold == 1 } }
            ?.let(::sumCents)
        return ReceivableCouponAggregate(
            coupons.size,
            totalCents?.let(::formatCents),
        )
    }

    fun discountText(coupon: ReceivableCouponUiModel): String = when (coupon.mold) {
        1 -> coupon.amount?.toLong()?.let(::formatCents).orEmpty()
        // A discount of 85 renders as "8.5折".
        2 -> coupon.discount?.let { "${it / 10.0}折" }.orEmpty()
        else -> ""
    }

    fun unreceivedUuids(coupons: List<ReceivableCouponUiModel>): List<String> = coupons
        .asSequence()
        .filterNot { it.isReceived }
        .map { it.uuid }
        .distinct()
        .toList()

    fun hasUnreceived(coupons: List<ReceivableCouponUiModel>): Boolean = coupons.any { !it.isReceived }

    fun decideReceive(
        isRefresh: Boolean,
        message: String?,
        success: Int?,
        fail: Int?,
        card: List<String?>?,
        requestedUuids: List<String>,
    ): CouponReceiveDecision {
        // Non-refresh calls only pass through a non-blank message.
        if (!isRefresh) return CouponReceiveDecision.Refresh(message?.takeIf { it.isNotBlank() })
        // Any positive success count triggers a plain refresh without further checks.
        if ((success ?: 0) > 0) return CouponReceiveDecision.Refresh(null)
        if (success == null || fail == null || success < 0 || fail < 0) {
            return CouponReceiveDecision.InvalidResponse
        }
        val requested = requestedUuids.toSet()
        // The request must be non-empty and duplicate-free, and it must have fully failed, so fail
        // must equal its size.
        if (requestedUuids.isEmpty() || requested.size != requestedUuids.size || fail != requestedUuids.size) {
            return CouponReceiveDecision.InvalidResponse
        }
        // This return exits decideReceive, so one null or blank card entry invalidates the whole
        // response.
        val returnedList = card.orEmpty().map { value ->
            value?.takeIf { it.isNotBlank() } ?: return CouponReceiveDecision.InvalidResponse
        }
        val returned = returnedList.toSet()
        // For example, requested [a, b] with success 0, fail 2 and card [b, a] yields Merge({a,
        // b}).
        return if (returnedList.size == fail && returned.size == returnedList.size && returned == requested) {
            CouponReceiveDecision.Merge(returned)
        } else {
            CouponReceiveDecision.InvalidResponse
        }
    }

    /**
     * Only ever sets isReceived to true; coupons whose UUIDs are not in the set are left
     * unchanged.
     */
    fun markReceived(
        coupons: List<ReceivableCouponUiModel>,
        receivedUuids: Set<String>,
    ): List<ReceivableCouponUiModel> = coupons.map { coupon ->
        if (coupon.uuid in receivedUuids) coupon.copy(isReceived = true) else coupon
    }

    /**
     * Scrolling turns off both rounding and the divider, while collapsing sets margins of -18 and
     * 42 and an extra height of 18.
     */
    fun tourLayoutState(
        couponTabExpanded: Boolean,
        scrolled: Boolean,
    ): TourCouponLayoutState = TourCouponLayoutState(
        tabRounded = !couponTabExpanded && !scrolled,
        dividerVisible = couponTabExpanded && !scrolled,
        tabTopMarginDp = if (couponTabExpanded) 0 else -18,
        spacerTopMarginDp = if (couponTabExpanded) 0 else 42,
        collapsingMinimumHeightExtraDp = if (couponTabExpanded) 0 else 18,
    )

    /**
     * Reads the value as scale-2 cents: 1050 gives "10.5" and 100 gives "1".
     */
    fun formatCents(cents: Long): String = BigDecimal
        .valueOf(cents, 2)
        .stripTrailingZeros()
        .toPlainString()

    /**
     * Returns 0 for no values, and null as soon as a running sum overflows Long.
     */
    fun sumCents(values: Iterable<Long>): Long? {
        var total = 0L
        values.forEach { value ->
            total = try {
                Math.addExact(total, value)
            } catch (_: ArithmeticException) {
                return null
            }
        }
        return total
    }
}
