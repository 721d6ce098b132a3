/*
 * Version-aware readers for Parcelable and Serializable values in a Bundle: on API 33 and above
 * they call the class-checked getters, and below it the older untyped ones. A null bundle yields
 * null in every variant that accepts one. The reified functions take the type from the call site,
 * while the Typed variants take an explicit Class for callers without a reified type.
 */
package com.melrevex.fxvip.utils.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

/**
 * 兼容api33以前的getParcelableArrayList
 * @param T 携带序列化数据的对象
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> getParcelableArrayListCompat(bundle: Bundle?, key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getParcelableArrayList(key, T::class.java)
    } else {
        bundle?.getParcelableArrayList(key)
    }
}

/**
 * 兼容api33以前的getParcelable
 * @param T 携带序列化数据的对象
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> getParcelableCompat(bundle: Bundle?, key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getParcelable(key, T::class.java)
    } else {
        bundle?.getParcelable(key)
    }
}

@Suppress("DEPRECATION")
fun <T : Parcelable> getParcelableCompatTyped(bundle: Bundle?, key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getParcelable(key, clazz)
    } else {
        bundle?.getParcelable(key)
    }
}

/**
 * 兼容api33以前的获取serializableList
 * @param T 携带序列化数据的对象
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.getSerializableArrayListCompat(key: String): ArrayList<T>? {
    // Sets the receiver bundle's class loader to the one that loaded T before reading, which
    // changes the bundle itself.
    classLoader = T::class.java.classLoader
    val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, ArrayList::class.java) as? ArrayList<*>
    } else {
        getSerializable(key) as? ArrayList<*>
    }

    // Elements that are not T are dropped and the rest are copied into a new ArrayList; a missing
    // key or a value that is not a list gives null.
    return list?.filterIsInstance<T>()?.let { ArrayList(it) }
}

/**
 * 兼容api33以前的获取serializable类型
 * @param T 携带序列化数据的对象
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> getSerializableCompat(bundle: Bundle?, key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getSerializable(key, T::class.java)
    } else {
        // The safe cast gives null instead of throwing when the stored value is not a T.
        bundle?.getSerializable(key) as? T
    }
}

@Suppress("DEPRECATION")
fun <T : Serializable> getSerializableCompatTyped(bundle: Bundle?, key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getSerializable(key, clazz)
    } else {
        bundle?.getSerializable(key) as? T
    }
}
