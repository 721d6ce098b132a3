package com.melrevex.common.commonutils

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

class KVDataPersistenceUtils private constructor() {
    companion object {
        private const val logTag = "KVUtils"

        /**
         * Single shared instance, created on first access only.
         */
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
        fun <T> MMKV.writeObject(
            key: String,
            value: T?
        ) {
            if (value == null) {
                putString(key, null)
                return
            }
            val json = GsonUtils.toJson(value)
            writeValue(key, json)
        }

        @JvmStatic
        fun <T> MMKV.readObject(
            key: String,
            type: Class<T>
        ): T? {
            try {
                val json = readValue(key, String::class.java) ?: return null
                return GsonUtils.fromJson(json, type)
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        fun <T> MMKV.readList(
            key: String,
            type: Class<T>,
        ): List<T>? {
            val json = readValue(key, String::class.java)
            // An empty string counts as no list.
            if (json.isNullOrEmpty()) {
                return null
            }
            return GsonUtils.fromJson<List<T>>(json, GsonUtils.getListType(type))
        }

        @JvmStatic
        fun MMKV.writeValue(
            key: String,
            value: Any?
        ) {
            when (value) {
                is ByteArray -> putBytes(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is String -> putString(key, value)
                else -> Log.e(logTag, "save unKnownValue")
            }
        }

        @JvmStatic
        fun <T> MMKV.readValue(
            key: String,
            type: Class<T>
        ): T? {
            return try {
                // Boolean, Int, Long and Float accept both the primitive and the boxed class. A
                // missing key reads as false, 0, 0L or 0f, which looks the same as a stored
                // default. An unlisted type gives null.
                val value: Any? = when (type) {
                    ByteArray::class.java -> getBytes(key, null)
                    Boolean::class.java, Boolean::class.javaObjectType -> getBoolean(key, false)
                    Int::class.java, Int::class.javaObjectType -> getInt(key, 0)
                    Long::class.java, Long::class.javaObjectType -> getLong(key, 0L)
                    Float::class.java, Float::class.javaObjectType -> getFloat(key, 0f)
                    String::class.java -> getString(key, null)
                    else -> null
                }
                // Erased generic, so the cast checks nothing here.
                @Suppress("UNCHECKED_CAST")
                value as T?
            } catch (e: Exception) {
                null
            }
        }
    }
}
