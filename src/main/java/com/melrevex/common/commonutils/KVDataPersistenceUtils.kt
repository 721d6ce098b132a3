/*
 * Wraps MMKV storage with typed helpers. Objects are stored as Gson JSON strings, and plain values
 * go to the matching MMKV getter or setter based on their runtime type. Two stores are created
 * lazily, both in multi-process mode: a named cache and the default store. initialize has to run
 * before either store is first used.
 */
package com.melrevex.common.commonutils

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

class KVDataPersistenceUtils private constructor() {
    companion object {
        private const val logTag = "KVUtils"

        @JvmStatic
        val instance: KVDataPersistenceUtils by lazy { KVDataPersistenceUtils() }

        @JvmStatic
        val cache: MMKV by lazy { MMKV.mmkvWithID("cacheID", MMKV.MULTI_PROCESS_MODE)!! }

        @JvmStatic
        val persistance: MMKV by lazy { MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)!! }

        @JvmStatic
        fun initialize(context: Context) {
            MMKV.initialize(context)
        }

        @JvmStatic
        fun <T> writeObject(
            mmkv: MMKV,
            key: String,
            value: T?
        ) {
            // A null value writes a null string under the key instead of serialising anything.
            if (value == null) {
                mmkv.putString(key, null)
                return
            }
            val json = GsonUtils.toJson(value)
            writeValue(mmkv, key, json)
        }

        @JvmStatic
        fun <T> readObject(
            mmkv: MMKV,
            key: String,
            type: Class<T>
        ): T? {
            try {
                // A missing key or JSON that Gson cannot parse both give null rather than
                // throwing.
                val json = readValue(mmkv, key, String::class.java) ?: return null
                return GsonUtils.fromJson(json, type)
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        fun <T> readList(
            mmkv: MMKV,
            key: String,
            type: Class<T>,
        ): List<T>? {
            val json = readValue(mmkv, key, String::class.java)
            // An empty stored string is treated as missing. Unlike readObject, parse errors here
            // are not caught.
            if (json.isNullOrEmpty()) {
                return null
            }
            return GsonUtils.fromJson<List<T>>(json, GsonUtils.getListType(type))
        }

        @JvmStatic
        fun writeValue(
            mmkv: MMKV,
            key: String,
            value: Any?
        ) {
            // Types with no branch, such as Double or Short, are only logged, and nothing is
            // stored.
            when (value) {
                is ByteArray -> mmkv.putBytes(key, value)
                is Boolean -> mmkv.putBoolean(key, value)
                is Int -> mmkv.putInt(key, value)
                is Long -> mmkv.putLong(key, value)
                is Float -> mmkv.putFloat(key, value)
                is String -> mmkv.putString(key, value)
                else -> Log.e(logTag, "save unKnownValue")
            }
        }

        @JvmStatic
        fun <T> readValue(
            mmkv: MMKV,
            key: String,
            type: Class<T>
        ): T? {
            return try {
                // Primitive and boxed classes both match, so Kotlin and Java callers reach the
                // same branch. Missing boolean or number keys read as false or 0, not null, and
                // unsupported types return null.
                val value: Any? = when (type) {
                    ByteArray::class.java -> mmkv.getBytes(key, null)
                    Boolean::class.java, Boolean::class.javaObjectType -> mmkv.getBoolean(key, false)
                    Int::class.java, Int::class.javaObjectType -> mmkv.getInt(key, 0)
                    Long::class.java, Long::class.javaObjectType -> mmkv.getLong(key, 0L)
                    Float::class.java, Float::class.javaObjectType -> mmkv.getFloat(key, 0f)
                    String::class.java -> mmkv.getString(key, null)
                    else -> null
                }
                // This cast is unchecked, so a wrong T is not detected here and fails later, where
                // the caller uses the value.
                @Suppress("UNCHECKED_CAST")
                value as T?
            } catch (e: Exception) {
                null
            }
        }
    }
}
