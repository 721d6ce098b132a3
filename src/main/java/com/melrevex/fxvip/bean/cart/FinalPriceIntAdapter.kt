/*
 * Gson adapter for nullable Int prices: numbers and strings are parsed from their text by
 * CartItemBeanKt.toFinalPriceIntOrNull, other tokens read as null, and writing emits a number or
 * JSON null.
 */
package com.melrevex.fxvip.bean.cart

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FinalPriceIntAdapter : TypeAdapter<Int?>() {
    override fun read(reader: JsonReader): Int? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            JsonToken.NUMBER,
            JsonToken.STRING -> {
                // nextString also returns a NUMBER token's literal text, so one parse covers both
                // token kinds.
                CartItemBeanKt.toFinalPriceIntOrNull(reader.nextString())
            }

            else -> {
                // Skipping consumes the whole unexpected value, so the fields after it still read.
                reader.skipValue()
                null
            }
        }
    }

    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }
}
