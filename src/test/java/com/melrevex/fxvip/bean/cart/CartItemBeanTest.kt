package com.melrevex.fxvip.bean.cart

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CartItemBeanTest {

    private fun parse(json: String): CartItemBean = Gson().fromJson(json, CartItemBean::class.java)

    @Test
    fun cartRowReadsTheServersPriceTextAndOnlyANormalItemCanBeCheckedOut() {
        val soldOut = parse("""{"uuid":"c1","final_price":"1990.50","discount_amount":12,"status":" s0ld_out "}""")
        assertEquals(1990, soldOut.finalPrice)
        assertEquals(12, soldOut.discountAmount)
        assertTrue(soldOut.isSoldOutStatus)
        assertTrue(soldOut.hasExplicitUnavailableStatus)
        assertFalse(soldOut.canCheckoutSelect)

        val normal = parse("""{"uuid":"c2","final_price":"","status":"normal"}""")
        assertEquals(null, normal.finalPrice)
        assertTrue(normal.canCheckoutSelect)
    }
}
