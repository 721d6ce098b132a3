package com.melrevex.common.commonutils

object CollectionUtils {

    /**
     * True for null or an empty collection.
     */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    /**
     * The first [count] elements (all of them when there are fewer); empty for null.
     */
    @JvmStatic
    fun <T> take(collection: Collection<T>?, count: Int): List<T> {
        return collection?.take(count) ?: emptyList()
    }
}
