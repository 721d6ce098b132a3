/*
 * Checks, through Gson, how CartItemBean reads server JSON: quoted prices become whole numbers,
 * and status strings set its sold-out and lose flags.
 */
package com.melrevex.fxvip.bean.cart

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CartItemBeanTest {

    @Test
    fun cartItemJsonReadsQuotedPricesAndUnavailableStatus() {
        val item = Gson().fromJson(
            """{"status":" s0ld_out ","final_price":"12.90","discount_amount":3}""",
            CartItemBean::class.java
        )
        // The quoted "12.90" comes out as 12, so the fraction is dropped.
        assertEquals(12, item.finalPrice)
        assertEquals(3, item.discountAmount)
        assertTrue(item.isSoldOutStatus)
        assertFalse(item.canCheckoutSelect)

        // An empty price string reads as null, not zero.
        val lost = Gson().fromJson("""{"status":"LOSE","final_price":""}""", CartItemBean::class.java)
        assertNull(lost.finalPrice)
        assertTrue(lost.isLoseStatus)
    }
}
