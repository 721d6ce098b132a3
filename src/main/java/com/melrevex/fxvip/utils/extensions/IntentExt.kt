/*
 * Typed reads and writes for Intent extras. An enum travels as its ordinal, keyed by the enum
 * class's name. Parcelable, Parcelable-list and Serializable reads first point the extras class
 * loader at T's loader. They then pick the API 33 typed getter or the older untyped one by SDK
 * level.
 */
package com.melrevex.fxvip.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

/**
 * A missing key yields the -1 default, which maps to null. Any other value indexes enumConstants
 * directly, so an ordinal outside the enum's range throws here.
 */
inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T? =
    getIntExtra(T::class.java.name, -1).takeIf { it != -1 }
        ?.let { T::class.java.enumConstants[it] }

inline fun <reified T : Parcelable> Intent?.getParcelableArrayList(key: String): ArrayList<T>? =
    runCatching {
        // A null receiver skips everything and yields null. Any exception from unparcelling is
        // caught by runCatching and also becomes null.
        this?.apply { setExtrasClassLoader(T::class.java.classLoader) }?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayListExtra(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayListExtra(key)
            }
        }
    }.getOrNull()

inline fun <reified T : Parcelable> Intent?.getParcelable(key: String): T? =
    runCatching {
        this?.apply { setExtrasClassLoader(T::class.java.classLoader) }?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra(key)
            }
        }
    }.getOrNull()

/**
 * Works like the Parcelable readers. On older SDKs the untyped result is checked with a safe cast,
 * so a value of another type returns null instead of throwing.
 */
inline fun <reified T : Serializable> Intent?.getSerializable(key: String): T? {
    return runCatching {
        this?.apply { setExtrasClassLoader(T::class.java.classLoader) }?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                (getSerializableExtra(key) as? T)
            }
        }
    }.getOrDefault(null)
}

/**
 * The key is T's class name, so one Intent holds at most one value per enum type. A later put of
 * the same type overwrites the earlier one.
 */
inline fun <reified T : Enum<T>> Intent.putEnumExtra(victim: T): Intent =
    putExtra(T::class.java.name, victim.ordinal)
