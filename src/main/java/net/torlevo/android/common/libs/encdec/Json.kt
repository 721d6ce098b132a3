/*
 * Converts objects to and from JSON through one shared Gson instance. Decoding returns null
 * instead of throwing, and the reified overloads build the Type from T.
 */
package net.torlevo.android.common.libs.encdec

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/*
* Json
* */

private val gson = Gson()

fun encodeToJson(obj: Any): String{
    return gson.toJson(obj)
}

fun Any.toJson(): String{
    return gson.toJson(this)
}

@Suppress("UNCHECKED_CAST")
fun <T> decodeFromJson(json: String,type: Type): T?{
    // runCatching turns any parse or type error into null, so callers cannot tell bad JSON from a
    // failed conversion.
    return runCatching { gson.fromJson<T>(json,type) }.getOrNull()
}
fun<T> String.decodeJson(type: Type): T?{
    return decodeFromJson(this, type)
}

inline fun <reified T> decodeFromJson(json: String): T?{
    // The anonymous TypeToken subclass keeps the full generic type, so List<Foo> decodes into Foo
    // elements.
    return decodeFromJson(json, object: TypeToken<T>(){}.type)
}

inline fun <reified T> String.decodeJson(): T?{
    return decodeFromJson(this)
}
