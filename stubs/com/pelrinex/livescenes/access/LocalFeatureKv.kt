// Stand-in for the live SDK's local feature store: one value by key, kept as JSON in the app's
// preferences.
package com.pelrinex.livescenes.access

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import java.lang.reflect.Type

internal class LocalFeatureKv(private val type: Type, private val key: String) {
    private val gson = Gson()
    private val prefs by lazy { Utils.getApp().getSharedPreferences("plv_local_feature", Context.MODE_PRIVATE) }

    fun get(): Any? = prefs.getString(key, null)?.let { runCatching { gson.fromJson<Any>(it, type) }.getOrNull() }

    fun set(value: Any?) {
        prefs.edit().putString(key, gson.toJson(value)).apply()
    }
}
