// Stand-in for the player SDK foundation's JSON helpers, on the served Gson.
package net.torlevo.android.player.sdk.foundation.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@PublishedApi
internal val gson = Gson()

fun Any.encodeToJson(): String = gson.toJson(this)

fun Any.toJson(): String = gson.toJson(this)

/** Null when the text is not JSON of that type. */
fun <T> decodeFromJson(json: String, type: Type): T? = runCatching { gson.fromJson<T>(json, type) }.getOrNull()

@JvmName("decodeFromJsonText")
fun <T> String.decodeFromJson(type: Type): T? = decodeFromJson(this, type)

inline fun <reified T> decodeFromJson(json: String): T? = decodeFromJson(json, object : TypeToken<T>() {}.type)
