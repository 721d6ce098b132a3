/*
 * Chooses the style for coupon receive-time text. Text matching the today-expiry pattern gets the
 * PRIMARY tone at full alpha; anything else, null included, gets the caller's tone and alpha.
 */
package com.melrevex.fxvip.widget

internal object CouponReceiveTimePolicy {

    /**
     * The hour must be 00–23 and the minute 00–59, so "今日09:30 到期" matches but "今日24:00到期" does
     * not.
     */
    private val expiryPattern = Regex("今日(?:[01][0-9]|2[0-3]):[0-5][0-9][ \\t]*到期")

    fun isExpiringToday(text: String?): Boolean {
        // matches needs the whole trimmed text to fit the pattern, so any extra words around it
        // make the check fail.
        return text?.trim()?.matches(expiryPattern) == true
    }

    fun styleFor(
        text: String?,
        nonUrgentTone: CouponReceiveTimeTone,
        nonUrgentAlpha: Float
    ): CouponReceiveTimeStyle {
        return if (isExpiringToday(text)) {
            CouponReceiveTimeStyle(CouponReceiveTimeTone.PRIMARY, 1f)
        } else {
            CouponReceiveTimeStyle(nonUrgentTone, nonUrgentAlpha)
        }
    }
}
