/*
 * A Gson TypeAdapter that always turns the detail field into a list, whether the JSON holds an
 * array, a single object or null. read chooses a branch by the next token. It reads objects with
 * an internal Gson and wraps them in a list. write always emits an array, so one object read in
 * comes back out as a one-element array.
 */
package com.melrevex.fxvip.bean

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

// 兼容 detail: {} 与 detail: [] 两种格式
class CheckOrderDetailListAdapter : TypeAdapter<List<CheckOrderBean.DetailBean?>>() {
    /**
     * This is a separate default Gson, so adapters or settings registered on the outer Gson do not
     * apply to DetailBean here.
     */
    private val gson = Gson()

    @Throws(IOException::class)
    override fun read(reader: JsonReader): List<CheckOrderBean.DetailBean?>? {
        // peek consumes nothing, so each branch must consume exactly one value to keep the reader
        // aligned.
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.BEGIN_ARRAY -> {
                readDetailArray(reader)
            }
            JsonToken.BEGIN_OBJECT -> {
                //如果为一个对象 转换为 DetailBean
                val detail = readDetailObject(reader)
                // Example: detail: {"x":1} becomes a list of size 1.
                listOf(detail)
            }
            else -> {
                // Strings, numbers or booleans are skipped and yield null instead of throwing.
                reader.skipValue()
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, list: List<CheckOrderBean.DetailBean?>?) {
        if (list == null) {
            out.nullValue()
            return
        }

        out.beginArray()
        for (item in list) {
            if (item == null) {
                out.nullValue()
            } else {
                gson.toJson(item, CheckOrderBean.DetailBean::class.java, out)
            }
        }
        out.endArray()
    }

    /**
     * 处理数组类型的detail字段
     */
    private fun readDetailArray(reader: JsonReader): MutableList<CheckOrderBean.DetailBean?> {
        val list = mutableListOf<CheckOrderBean.DetailBean?>()
        reader.beginArray()
        while (reader.hasNext()) {
            // Null elements stay as null entries, so [{…}, null] gives a list of size 2.
            val item = if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                null
            } else {
                readDetailObject(reader)
            }
            list.add(item)
        }
        // endArray consumes the closing bracket so that parsing of the enclosing object can
        // continue.
        reader.endArray()
        return list
    }

    /**
     * 将对象转换为DetailBean
     */
    private fun readDetailObject(reader: JsonReader): CheckOrderBean.DetailBean {
        return gson.fromJson(reader, CheckOrderBean.DetailBean::class.java)
    }
}
