/*
 * Holds a single nullable, reassignable type string describing a checkout template.
 */
package com.melrevex.fxvip.bean.checkout

data class CheckoutTemplateResponse(
    var type: String?,
)
