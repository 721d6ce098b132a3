/*
 * Gson adapter for a nullable list of nullable strings, used for an event_ids JSON value. Writing
 * emits a JSON array and keeps null entries. Reading accepts JSON null or an array whose elements
 * are strings or nulls, and throws JsonParseException for anything else.
 */
package com.melrevex.fxvip.analytics.server

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class ServerAnalyticsEventIdsAdapter : TypeAdapter<List<String?>?>() {
    override fun write(writer: JsonWriter, value: List<String?>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        value.forEach { itemId ->
            if (itemId == null) {
                writer.nullValue()
            } else {
                writer.value(itemId)
            }
        }
        writer.endArray()
    }

    override fun read(reader: JsonReader): List<String?>? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            throw JsonParseException("event_ids 必须是数组")
        }

        val result = mutableListOf<String?>()
        reader.beginArray()
        while (reader.hasNext()) {
            when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    result.add(null)
                }

                JsonToken.STRING -> {
                    val itemId = reader.nextString()
                    // A blank string fails the whole read, so every string left in the result is
                    // non-blank. Null entries keep their positions, e.g. ["a", null] reads as [a,
                    // null].
                    if (itemId.isBlank()) {
                        throw JsonParseException("event_ids 成功回执不能为空字符串")
                    }
                    result.add(itemId)
                }

                else -> throw JsonParseException("event_ids 元素必须是字符串或 null")
            }
        }
        reader.endArray()
        return result
    }
}
