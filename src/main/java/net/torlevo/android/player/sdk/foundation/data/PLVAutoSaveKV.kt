/*
 * Keeps one value as JSON under a fixed key in private SharedPreferences, readable and writable
 * directly or as a delegated property, and autoSaveKV builds it from a reified type. With no
 * application context, reads give null and writes do nothing.
 */
package net.torlevo.android.player.sdk.foundation.data

import android.content.Context
import android.content.SharedPreferences

import java.lang.reflect.Type

import kotlin.reflect.KProperty

import net.torlevo.android.player.sdk.foundation.app.PLVApplicationContext
import net.torlevo.android.player.sdk.foundation.json.decodeFromJson
import net.torlevo.android.player.sdk.foundation.json.encodeToJson

class PLVAutoSaveKV<T : Any>(
    spName: String = "plv_auto_save_kv", private val key: String,
    private val type: Type
) {
    private val sp: SharedPreferences? =
        PLVApplicationContext.getApplicationContext()?.getSharedPreferences(
            spName,
            Context.MODE_PRIVATE
        )

    fun get(): T? {
        // A missing key gives null before any decoding is tried.
        return sp?.getString(key, null)?.decodeFromJson<T>(type)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return get()
    }

    fun set(value: T) {
        // apply() writes to disk asynchronously, yet later get calls on the same preferences
        // already see the new value.
        sp?.edit()?.putString(key, value.encodeToJson())?.apply()
    }

    // null values are ignored and leave the stored value untouched
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        if (value != null) {
            set(value)
        }
    }
}

inline fun <reified T : Any> autoSaveKV(
    spName: String = "plv_auto_save_kv", key: String
): PLVAutoSaveKV<T> {
    return PLVAutoSaveKV(spName, key, T::class.java)
}
