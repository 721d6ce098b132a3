package com.melrevex.common.ext

fun <T> List<T>?.orEmptyList(): List<T> = this ?: emptyList()

/**
 * A one-item list holding the whole list, for adapters that show a list as one row; empty when
 * the list is null or empty.
 */
fun <T> List<T>?.wrapIfNotEmpty(): List<List<T>> =
    if (isNullOrEmpty()) emptyList() else listOf(this)

/**
 * A one-item list of [transform] applied to the whole list; empty when the list is null or empty.
 */
fun <T, R> List<T>?.mapIfNotEmpty(transform: (List<T>) -> R): List<R> =
    if (isNullOrEmpty()) emptyList() else listOf(transform(this))
