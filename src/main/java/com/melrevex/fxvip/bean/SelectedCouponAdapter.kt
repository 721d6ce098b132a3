/*
 * Custom Gson deserializer that turns a coupon field into a DiscountBean. It accepts a lone object
 * or a one-element array and hands the unwrapped element back to the Gson context for field
 * mapping.
 */
package com.melrevex.fxvip.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class SelectedCouponAdapter : JsonDeserializer<DiscountBean> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): DiscountBean? {
        if (json == null || json.isJsonNull) return null

        // Accept either a plain object or an array holding exactly one object
        val target = when {
            json.isJsonArray -> {
                val arr = json.asJsonArray
                // An empty or multi-element array is rejected rather than picking an element, so
                // the caller sees a parse failure.
                if (arr.size() == 1) arr.first() else throw JsonParseException("selected_coupon must be an object or a single-item array")
            }

            else -> json
        }

        return if (target == null || target.isJsonNull) null else context.deserialize<DiscountBean>(
            target,
            DiscountBean::class.java
        )
    }
}
